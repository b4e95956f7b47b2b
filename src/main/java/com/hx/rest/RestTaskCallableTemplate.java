package com.hx.rest;

import java.util.concurrent.Callable;

/**
 * Runs a RestTask as a Callable: subclasses do the work in handleTask, and call records success or
 * failure on the task and returns that same task.
 */
public abstract class RestTaskCallableTemplate<T> implements Callable<RestTask<T>> {

	private RestTask<T> task;

	public RestTaskCallableTemplate(RestTask<T> task) {
		this.task = task;
	}
	
	@Override
	public RestTask<T> call() {
		try {
			this.handleTask(task);
			this.task.setExecSuccessful(true);
		} catch (RestRuntimeException x) {
			System.err.println("Rest调用出现运行时异常，任务信息：" + task.toSimpleString());
			this.task.setExecSuccessful(false);
		} catch (Throwable t) {
			System.err.println("Rest调用出现未知异常，任务信息：" + task.toSimpleString());
			t.printStackTrace();
			this.task.setExecSuccessful(false);
		}
		return task;
	}
	
	protected abstract RestTask<T> handleTask(RestTask<T> task) throws RestRuntimeException;

}
