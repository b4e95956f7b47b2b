/*
 * Lets an object expose the REST client context it works with.
 */
package com.hx.rest;

public interface IRestClientContextable {
	RestClientContext getRestContext();
}
