package com.hx.rest;

/**
 * Runnable base for a named scheduling round whose subclass supplies dispatch. Each run logs its
 * start and elapsed milliseconds and catches errors.
 */
public abstract class RestTasksSchedulingRunnableTemplate implements Runnable {
	protected String name;

	public RestTasksSchedulingRunnableTemplate(String name) {
		this.name = name;
	}

	@Override
	public void run() {
		try {
			this.dispatchTasks();
		} catch (Throwable t) {
			System.err.println(t.getMessage());
			t.printStackTrace();
		}
	}

	private void dispatchTasks() {
		System.out.println(name + "调度执行中...");
		long beginTime = System.currentTimeMillis();
		// Elapsed time is printed only when dispatch returns normally. On failure, the message and
		// stack trace are printed instead.
		try {
			dispatch();
			System.out.println("升级调度执行完毕。耗时(毫秒)：。" + (System.currentTimeMillis() - beginTime));
		} catch (Throwable t) {
			System.out.println(name + "调度发现未知异常，异常信息:" + t.getMessage());
			t.printStackTrace();
		}
	}

	protected abstract void dispatch();
}
