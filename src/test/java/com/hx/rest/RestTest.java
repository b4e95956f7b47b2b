/*
 * Unit tests for the REST helpers, each standing alone. They cover cloning a client context and
 * its log text, matching exceptions by name or class, pairing exception classes with message
 * patterns, forwarding a reserve tag, describing and serializing a task, recording a callable's
 * outcome, and a scheduling template's run absorbing dispatch errors. FailingCall and task() are
 * the shared fixtures.
 */
package com.hx.rest;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;

import com.hx.rest.RestExceptionHandle.RestExceptionWrapper;
import com.hx.util.JacksonUtil;

public class RestTest {

	/**
	 * Throws the given failure from handleTask, or returns the task unchanged when failure is
	 * null, so callRecordsTheOutcome can drive both outcomes of the template.
	 */
	static class FailingCall extends RestTaskCallableTemplate<String> {
		private RuntimeException failure;

		FailingCall(RestTask<String> task, RuntimeException failure) {
			super(task);
			this.failure = failure;
		}

		@Override
		protected RestTask<String> handleTask(RestTask<String> task) {
			if (failure != null) {
				throw failure;
			}
			return task;
		}
	}

	private static RestTask<String> task(String id) {
		RestTask<String> task = new RestTask<>();
		task.setTaskType("sync");
		task.setTaskId(id);
		task.setIp("127.0.0.1");
		task.setPort(8080);
		task.setRestUri("/api/items");
		return task;
	}

	@Test
	public void cloneSharesTheClientAndTheLogLineHidesThePassword() {
		Object client = new Object();
		// Ten arguments; the final port, 81, is the one read back as getPortBak on the copy.
		RestClientContext ctx = new RestClientContext(client, "h", 80, "u", "secret", "ctx", "v1", "hb", 81, new Properties());
		RestClientContext copy = (RestClientContext) ctx.clone();
		assertNotSame(ctx, copy);
		// The copy is a distinct object but holds the very same client instance.
		assertSame(client, copy.getClient());
		assertEquals(81, copy.getPortBak());
		// the log line names the user but not the password
		assertTrue(ctx.toString().contains("user=u"));
		assertFalse(ctx.toString().contains("secret"));
	}

	@Test
	public void throwsOnlyTheMatchingException() {
		try {
			// The name matches the class, so the exception is thrown with "bad {0}" filled in from
			// "x", giving "bad x".
			RestExceptionHandle.throwExceptionIfMatch("IllegalStateException", "java.lang.IllegalStateException", "bad {0}", "x");
			fail();
		} catch (IllegalStateException e) {
			assertEquals("bad x", e.getMessage());
		}
		// A name that does not match must return normally; any exception here fails the test.
		RestExceptionHandle.throwExceptionIfMatch("IllegalArgumentException", "java.lang.IllegalStateException", "bad");

		IllegalStateException thrown = new IllegalStateException();
		try {
			RestExceptionHandle.throwExceptionIfMatch(thrown, IllegalStateException.class);
			fail();
		} catch (IllegalStateException e) {
			assertSame(thrown, e);
		}
		// RuntimeException is a superclass of the thrown type, yet no throw is expected, so a
		// superclass does not count as a match.
		RestExceptionHandle.throwExceptionIfMatch(thrown, RuntimeException.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void wrapPairsEachClassWithItsPattern() {
		List<RestExceptionWrapper> wrappers = RestExceptionHandle.wrap(
				new Class[] { IllegalStateException.class, IllegalArgumentException.class }, new String[] { "a {0}", "b {0}" }, "p");
		assertEquals(2, wrappers.size());
		assertEquals(IllegalArgumentException.class, wrappers.get(1).getExceptionClass());
		assertEquals("b {0}", wrappers.get(1).getMsgPattern());
		// The trailing section "p" is expected on the second wrapper, not only the first.
		assertArrayEquals(new Object[] { "p" }, wrappers.get(1).getMsgSections());
	}

	@Test
	public void setReserveReachesTheResponse() {
		RestResponse<String> response = new RestResponse<>();
		new RestResponseWrapper<String>().setRestResponse(response).setReserve("r");
		assertEquals("r", response.getReserve());
		// With no response set, setReserve has nowhere to write, and the response is expected to
		// stay null.
		assertNull(new RestResponseWrapper<String>().setReserve("r").getRestResponse());
	}

	@Test
	public void describesATask() {
		RestTask<String> task = task("7");
		task.setParam("a", 1);
		// Setting "a" twice replaces its value, leaving two keys with "a" mapped to 2.
		task.setParam("a", 2);
		task.setParam("b", 3);
		assertEquals(2, task.getContextMap().size());
		assertEquals(2, task.getContextMap().get("a"));
		// The id was set as the string "7" and is read back as the int 7.
		assertEquals(7, task.getTaskIdAsInt());
		String text = task.toSimpleString();
		for (String part : new String[] { "任务类型=sync", "任务id=7", "ip=127.0.0.1", "端口=8080", "rest uri=/api/items" }) {
			assertTrue(text, text.contains(part));
		}
		RestResponse<String> response = new RestResponse<>();
		response.setReserve("r");
		task.setRestResponse(response);
		// The response nests under "restResponse" with its only property, reserve.
		assertTrue(JacksonUtil.toJson(task).contains("\"restResponse\":{\"reserve\":\"r\"}"));
	}

	@Test
	public void callRecordsTheOutcome() throws Exception {
		ExecutorService pool = Executors.newSingleThreadExecutor();
		try {
			assertTrue(pool.submit(new FailingCall(task("1"), null)).get().isExecSuccessful());
			RestTask<String> restFailure = task("2");
			// Marking the task successful first shows that the failure path resets the flag rather
			// than leaving a default.
			restFailure.setExecSuccessful(true);
			assertFalse(pool.submit(new FailingCall(restFailure, new RestRuntimeException("down"))).get().isExecSuccessful());
			RestTask<String> otherFailure = task("3");
			otherFailure.setExecSuccessful(true);
			// A non-REST exception is expected to be recorded the same way, since get returns the
			// task instead of throwing.
			assertFalse(pool.submit(new FailingCall(otherFailure, new IllegalStateException("bug"))).get().isExecSuccessful());
		} finally {
			pool.shutdown();
		}
	}

	@Test
	public void runCallsDispatchAndLetsNoExceptionOut() {
		// A one-element array lets the anonymous class bump a count that the test reads
		// afterwards.
		final int[] calls = { 0 };
		new RestTasksSchedulingRunnableTemplate("test") {
			@Override
			protected void dispatch() {
				calls[0]++;
				throw new IllegalStateException("boom");
			}
		}.run();
		// run is expected to call dispatch once and absorb its IllegalStateException; reaching
		// this line shows nothing escaped.
		assertEquals(1, calls[0]);
	}

}
