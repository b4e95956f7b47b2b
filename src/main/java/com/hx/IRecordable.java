/*
 * Defines getters and setters for creation and update times and for the name and id of the
 * creating and updating user, so shared code can fill audit fields.
 */
package com.hx;

import java.util.Date;

/**
 * 增加该接口后，所有的实体类都会准备好更新时间等信息
 */
public interface IRecordable {
	void setCreateTime(Date createTime);
	Date getCreateTime();
	void setUpdateTime(Date updateTime);
	Date getUpdateTime();
	String getCreateUser();
	void setCreateUser(String createUser);
	String getCreateUserId();
	void setCreateUserId(String createUserId);
	String getUpdateUser();
	void setUpdateUser(String updateUser);
	String getUpdateUserId();
	void setUpdateUserId(String updateUserId);
}
