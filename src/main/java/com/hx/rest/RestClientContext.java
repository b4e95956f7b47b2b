/*
 * Holds the settings for one REST client: primary and backup host and port, credentials, web
 * context path and API version. It also holds the client object itself and flags for caching and
 * debug output. The constructor fixes the connection values, and later only the client and the two
 * flags can change. clone gives a shallow copy, so a copy starts with the same client reference
 * until setClient replaces it.
 */
package com.hx.rest;

import java.util.Properties;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class RestClientContext implements Cloneable{
	private String host;
	private int port;
	private String user;
	private String password;
	private String webCtx;
	private String restApiVersion;
	private String hostBak;
	private int portBak;
	private boolean clientCached;

	private Object client;

	private boolean debugOn;
	
	/**
	 * debugOn and clientCached are not set here, so both start as false.
	 */
	public RestClientContext(Object client, String host, int port, String user, String password
			, String webCtx, String restApiVersion, String hostBak, int portBak, Properties config) {
		super();
		this.client = client;
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		this.webCtx = webCtx;
		this.restApiVersion = restApiVersion;
		this.hostBak = hostBak;
		this.portBak = portBak;
	}
	
	public String getHost() {
		return host;
	}
	public int getPort() {
		return port;
	}
	public String getUser() {
		return user;
	}
	public String getPassword() {
		return password;
	}
	public String getWebCtx() {
		return webCtx;
	}
	public String getRestApiVersion() {
		return restApiVersion;
	}
	public String getHostBak() {
		return hostBak;
	}
	public int getPortBak() {
		return portBak;
	}
	
	@Override
	public String toString() {//用于打印日志
		// Reflection prints every field but the password, including the client object.
		return ReflectionToStringBuilder.toStringExclude(this, "password");
	}
	
	public Object getClient() {
		return client;
	}
	public void setClient(Object client) {
		this.client = client;
	}

	public boolean isDebugOn() {
		return debugOn;
	}

	public void setDebugOn(boolean debugOn) {
		this.debugOn = debugOn;
	}

	public boolean isClientCached() {
		return clientCached;
	}

	public void setClientCached(boolean clientCached) {
		this.clientCached = clientCached;
	}

	@Override
	public Object clone() {
		RestClientContext clonedCtx = null;
		try {
			// Object.clone copies fields shallowly. Because this class implements Cloneable, the
			// catch branch is not reached in practice and null is not returned.
			clonedCtx = (RestClientContext)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return clonedCtx;
	}
	
}
