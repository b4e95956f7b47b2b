/*
 * Unchecked counterpart of HxException that passes a message or cause to RuntimeException.
 */
package com.hx.exception;

public class HxRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public HxRuntimeException() {}
    public HxRuntimeException(String msg) {
        super(msg);
    }

    public HxRuntimeException(Throwable t) {
        super(t);
    }

}
