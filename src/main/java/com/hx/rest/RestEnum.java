/*
 * Lists the HTTP methods a REST call can use.
 */
package com.hx.rest;

public interface RestEnum {
	enum ACTION implements RestEnum {
		GET, POST, PUT, DELETE
	}
}
