/*
 * Tests DateUtil's parsing and formatting. It checks round trips for dates, date-times and
 * timestamps, null for text in the wrong shape, and correct results while eight threads parse and
 * format at once.
 */
package com.hx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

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
		// Date-only text is not a date-time, so both time parsers are expected to give null rather
		// than midnight.
		assertNull(DateUtil.toDateTime("2024-03-05"));
		assertNull(DateUtil.toTimestamp("2024-03-05"));
	}

	@Test
	public void threadsParseAndFormatAtTheSameTime() throws Exception {
		ExecutorService executor = Executors.newFixedThreadPool(8);
		List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
		for (int i = 0; i < 8; i++) {
			// Each thread gets its own text, for example i = 2 gives "2024-03-03 12:30:00", so any
			// mix-up between threads changes the output.
			final String text = "2024-03-0" + (i + 1) + " 1" + i + ":30:00";
			results.add(executor.submit(new Callable<Boolean>() {
				public Boolean call() {
					for (int n = 0; n < 2000; n++) {
						// 2000 round trips per thread give concurrent calls many chances to
						// interfere; the first mismatch ends that thread with false.
						if (!text.equals(DateUtil.formatDateTime(DateUtil.toDateTime(text)))) {
							return false;
						}
					}
					return true;
				}
			}));
		}
		for (Future<Boolean> result : results) {
			assertEquals(true, result.get());
		}
		executor.shutdown();
	}

}
