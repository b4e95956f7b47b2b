package com.hx.rest;

/**
 * A REST call's response; reserve carries a caller's tag.
 */
public class RestResponse<T> {

	private String reserve;

	public String getReserve() {
		return reserve;
	}
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

}
