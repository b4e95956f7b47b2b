/*
 * Checked exception base that passes an optional message or cause to Exception.
 */
package com.hx.exception;

public class HxException extends Exception {
	private static final long serialVersionUID = 1L;

	public HxException() {}
    public HxException(String msg) {
        super(msg);
    }

    public HxException(Throwable t) {
        super(t);
    }

}
