/*
 * Holds one RestResponse with chainable setters. setReserve forwards to the held response and does
 * nothing while none is set.
 */
package com.hx.rest;

public class RestResponseWrapper<T> {

	private RestResponse<T> restResponse;
	
	public RestResponse<T> getRestResponse() {
		return restResponse;
	}
	
	public RestResponseWrapper<T> setRestResponse(RestResponse<T> restResponse) {
		this.restResponse = restResponse;
		return this;
	}
	
	public RestResponseWrapper<T> setReserve(String reserve) {
		if (this.restResponse != null) {
			this.restResponse.setReserve(reserve);
		}
		return this;
	}
	
}
