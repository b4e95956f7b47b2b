/*
 * Turns REST error reports into thrown exceptions. One overload rebuilds an exception from its
 * class name and a formatted message. Another rethrows a caught Throwable whose class matches
 * exactly. wrap pairs exception classes with MessageFormat patterns.
 */
package com.hx.rest;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class RestExceptionHandle {

	/**
	 * Bundles an exception class with a message pattern and its arguments for later formatting.
	 */
	public static class RestExceptionWrapper {
		private Class<? extends Throwable> exceptionClass;
		private String msgPattern;
		private Object[] msgSections;

		public RestExceptionWrapper() {}

		public RestExceptionWrapper(Class<? extends Throwable> exceptionClass) {
			this.exceptionClass = exceptionClass;
		}

		public RestExceptionWrapper(Class<? extends Throwable> exceptionClass, String message) {
			this.exceptionClass = exceptionClass;
			this.msgPattern = message;
		}

		public RestExceptionWrapper(Class<? extends Throwable> exceptionClass, String message, Object... msgSections) {
			this.exceptionClass = exceptionClass;
			this.msgPattern = message;
			this.msgSections = msgSections;
		}

		public Class<? extends Throwable> getExceptionClass() {
			return exceptionClass;
		}
		public void setExceptionClass(Class<? extends Throwable> exceptionClass) {
			this.exceptionClass = exceptionClass;
		}
		public String getMsgPattern() {
			return msgPattern;
		}
		public void setMsgPattern(String msgPattern) {
			this.msgPattern = msgPattern;
		}
		public Object[] getMsgSections() {
			return msgSections;
		}
		public void setMsgSections(Object[] msgSections) {
			this.msgSections = msgSections;
		}

	}

	@SuppressWarnings("unchecked")
	public static <T extends Throwable> void throwExceptionIfMatch(String name, String toMatchExceptionName, String pattern, Object... sections) throws T {
		// Takes the text after the last dot, so "com.hx.rest.RestRuntimeException" becomes
		// "RestRuntimeException". A name without a dot stays whole, because lastIndexOf gives -1.
		String toMatchExceptionNameSimple = toMatchExceptionName.substring(
				toMatchExceptionName.lastIndexOf(".") + 1, toMatchExceptionName.length());
		if (toMatchExceptionNameSimple.equals(name)) {
			T toThrow = null;
			try {
				String message = null;
				if (pattern != null) {
					message = fmt(pattern, sections);
				}
				Class exception = Class.forName(toMatchExceptionName);
				// The target class needs a public constructor taking one String. A null pattern
				// passes a null message.
				toThrow = ((T) exception.getConstructor(String.class).newInstance(message));
			} catch (Throwable e) {
			}
			if (toThrow != null) {
				throw toThrow;
			}
		}
	}

	public static String fmt(String pattern, Object... sections) {
		return MessageFormat.format(pattern, sections);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Throwable> void throwExceptionIfMatch(Throwable t, Class<T> clz ) throws T {
		System.out.println("clz1=" + t.getClass().getName());
		System.out.println("clz2=" + clz.getClass().getName());
		// Compares exact class names, so a subclass of clz does not match and nothing is thrown.
		if (t.getClass().getName().equals(clz.getName())) {
			throw (T) t;
		}
	}

	@SuppressWarnings("unchecked")
	public static List<RestExceptionWrapper> wrap(Class<? extends Throwable>[] exceptionClzs, String[] patterns, Object... params) {
		List<RestExceptionWrapper> wrappers = new ArrayList<RestExceptionWrapper>();
		
		int index = 0;
		for (Class<? extends Throwable> clz : exceptionClzs) {
			RestExceptionWrapper wrapper =
					new RestExceptionWrapper(clz, patterns[index], params);
			wrappers.add(wrapper);
			index += 1;
		}
		
		return wrappers;
	}
}
