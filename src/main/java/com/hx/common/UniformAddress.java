package com.hx.common;

/**
 * One endpoint's address, printed as "host:port".
 */
public class UniformAddress {

	private String host;
	private int port;

	public UniformAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}

	@Override
	public String toString() {
		return host + ":" + port;
	}

}
