/*
 * Unchecked REST failure that RestTaskCallableTemplate logs without a stack trace.
 */
package com.hx.rest;

import com.hx.exception.HxRuntimeException;

public class RestRuntimeException extends HxRuntimeException {
	private static final long serialVersionUID = 1L;

	public RestRuntimeException() {}
    public RestRuntimeException(String msg) {
        super(msg);
    }

}
