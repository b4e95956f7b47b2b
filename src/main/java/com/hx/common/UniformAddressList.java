/*
 * Collects addresses in insertion order and renders them as one string joined by a separator,
 * which defaults to a semicolon and can be set per instance.
 */
package com.hx.common;

import java.util.ArrayList;
import java.util.List;

public class UniformAddressList {

	private String spliter = ";";
	private List<UniformAddress> addresses = new ArrayList<>();

	public UniformAddressList() {
	}

	public UniformAddressList(String spliter) {
		this.spliter = spliter;
	}

	public UniformAddressList add(UniformAddress address) {
		this.addresses.add(address);
		return this;
	}

	@Override
	public String toString() {
		String result = "";
		for (UniformAddress addr : addresses) {
			result += addr.toString() + spliter;
		}
		// Drops the trailing separator: entries rendering as "a" and "b" with ";" build "a;b;" and
		// end as "a;b", while an empty list stays empty.
		if (!"".equals(result)) {
			result = result.substring(0, result.length() - spliter.length());
		}
		return result;
	}

}
