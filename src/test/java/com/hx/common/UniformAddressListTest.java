/*
 * Checks how UniformAddressList renders: entries are joined by ";" by default or by a separator
 * given to the constructor, and an empty list renders as an empty string.
 */
package com.hx.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UniformAddressListTest {

	@Test
	public void joinsAddressesWithTheSeparator() {
		assertEquals("a:80;b:81", new UniformAddressList().add(new UniformAddress("a", 80)).add(new UniformAddress("b", 81)).toString());
		assertEquals("a:80, b:81", new UniformAddressList(", ").add(new UniformAddress("a", 80)).add(new UniformAddress("b", 81)).toString());
		assertEquals("", new UniformAddressList().toString());
	}

}
