/*
 * Declares no members, so it serves only as a type tag on implementing classes.
 */
package com.hx;

public interface IPersistable {

}
