/*
 * Describes one REST job: its type, id, target ip, port and URI, a map of context values, the
 * response it produced, and a success flag with a memo. A runner such as RestTaskCallableTemplate
 * sets the success flag after handling the task. The string methods build log text with
 * commons-lang ToStringBuilder.
 */
package com.hx.rest;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public class RestTask<T> {
	private String taskType;//任务类型
	private String taskId;
	private String ip;
	private int port;
	private String restUri;
	private RestResponse<T> restResponse;
	
	private Map<String, Object> contextMap;
	
	private boolean execSuccessful;
	private String execMemo;

	public String getTaskType() {
		return taskType;
	}
	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getRestUri() {
		return restUri;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setRestUri(String restUri) {
		this.restUri = restUri;
	}
	public Map<String, Object> getContextMap() {
		return contextMap;
	}
	/**
	 * Has the same effect as setContextMap: both replace the whole map.
	 */
	public void setParams(Map<String, Object> contextMap) {
		this.contextMap = contextMap;
	}
	public RestResponse<T> getRestResponse() {
		return restResponse;
	}
	public void setRestResponse(RestResponse<T> restResponse) {
		this.restResponse = restResponse;
	}
	
	public int getTaskIdAsInt() {
		// Throws NumberFormatException when taskId is null or not a decimal integer; "12" gives
		// 12, but "t12" fails.
		return Integer.parseInt(taskId);
	}
	public void setTaskIdAsInt(int taskId) {
		this.taskId = String.valueOf(taskId);
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	
	public String toSimpleString() {
		// Lists only the identifying fields under Chinese labels and leaves out the map and
		// response, so log lines stay short.
		ToStringBuilder strBuilder = new ToStringBuilder(this);
		return strBuilder.append("任务类型", taskType).append("任务id", this.taskId).append("ip", this.ip).append("端口", this.port)
				.append("rest uri", restUri).toString();
	}
	
	public String contextMapToString() {//用于打印日志
		return ToStringBuilder.reflectionToString(this.contextMap);
	}
	
	public String responseToString() {//用于打印日志
		return ToStringBuilder.reflectionToString(this.restResponse);
	}
	
	public boolean isExecSuccessful() {
		return execSuccessful;
	}
	public void setExecSuccessful(boolean execSuccessful) {
		this.execSuccessful = execSuccessful;
	}
	public void setContextMap(Map<String, Object> contextMap) {
		this.contextMap = contextMap;
	}
	public String getExecMemo() {
		return execMemo;
	}
	public void setExecMemo(String execMemo) {
		this.execMemo = execMemo;
	}
	
	public void setParam(String param, Object value) {
		// Creates a HashMap on first use. An existing map, including one passed to setParams, is
		// written to directly, so the caller's map also gets the entry.
		if (this.contextMap == null) {
			this.contextMap = new HashMap<>();
		}
		this.contextMap.put(param, value);
	}

}
