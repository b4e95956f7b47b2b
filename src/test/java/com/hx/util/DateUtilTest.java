package com.hx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void parsesAndFormatsDatesAndTimes() {
		assertEquals("2024-03-05", DateUtil.formatDate(DateUtil.toDate("2024-03-05")));
		// an afternoon time comes back as it was written
		assertEquals("2024-03-05 14:30:00", DateUtil.formatDateTime(DateUtil.toDateTime("2024-03-05 14:30:00")));
		assertEquals("2024-03-05 14:30:00", DateUtil.formatDateTime(DateUtil.toTimestamp("2024-03-05 14:30:00")));
	}

	@Test
	public void textThatDoesNotMatchGivesNull() {
		assertNull(DateUtil.toDate("05/03/2024"));
		assertNull(DateUtil.toDateTime("2024-03-05"));
		assertNull(DateUtil.toTimestamp("2024-03-05"));
	}

}
