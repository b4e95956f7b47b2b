/*
 * Drives the library end to end. A scheduling template's dispatch submits three echo tasks to a
 * two-thread pool, waits on each future in submission order and prints each outcome, and the pool
 * is shut down once run returns. After that, two addresses are joined into one string, and a
 * Person is filled from a map of strings and printed as JSON.
 */
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.hx.common.UniformAddress;
import com.hx.common.UniformAddressList;
import com.hx.exception.HxRuntimeException;
import com.hx.rest.RestResponse;
import com.hx.rest.RestResponseWrapper;
import com.hx.rest.RestRuntimeException;
import com.hx.rest.RestTask;
import com.hx.rest.RestTaskCallableTemplate;
import com.hx.rest.RestTasksSchedulingRunnableTemplate;
import com.hx.util.FunctionUtil;

/**
 * A caller of the library: schedules a few REST tasks, joins two addresses and maps a bean.
 */
public class Example {

	public static class Person {
		private String name;
		private Date birthday;

		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public Date getBirthday() {
			return birthday;
		}
		public void setBirthday(Date birthday) {
			this.birthday = birthday;
		}
	}

	/**
	 * Answers a task from its own fields; a task without a port fails.
	 */
	static class EchoCall extends RestTaskCallableTemplate<String> {
		EchoCall(RestTask<String> task) {
			super(task);
		}

		@Override
		protected RestTask<String> handleTask(RestTask<String> task) {
			// Zero and negative ports both count as missing.
			if (task.getPort() <= 0) {
				throw new RestRuntimeException("no port for task " + task.getTaskId());
			}
			RestResponse<String> response = new RestResponse<>();
			// The wrapper writes the tag into response, so task 1's reserve reads "GET /items/1".
			new RestResponseWrapper<String>().setRestResponse(response).setReserve("GET " + task.getRestUri());
			task.setRestResponse(response);
			return task;
		}
	}

	public static void main(String[] args) {
		ExecutorService pool = Executors.newFixedThreadPool(2);
		new RestTasksSchedulingRunnableTemplate("example") {
			@Override
			protected void dispatch() {
				List<Future<RestTask<String>>> results = new ArrayList<>();
				for (int i = 1; i <= 3; i++) {
					RestTask<String> task = new RestTask<>();
					task.setTaskType("echo");
					task.setTaskIdAsInt(i);
					task.setIp("localhost");
					// Tasks 1 and 2 get ports 8081 and 8082. Task 3 gets 0, so EchoCall throws for
					// it, and RestTest expects such a task to come back unsuccessful.
					task.setPort(i < 3 ? 8080 + i : 0);
					task.setRestUri("/items/" + i);
					results.add(pool.submit(new EchoCall(task)));
				}
				// get blocks until that task finishes, so dispatch returns only after all three
				// are done.
				for (Future<RestTask<String>> result : results) {
					try {
						RestTask<String> task = result.get();
						System.out.println(task.toSimpleString() + " -> "
								+ (task.isExecSuccessful() ? "ok, reserve " + task.getRestResponse().getReserve() : "failed"));
					} catch (Exception e) {
						throw new HxRuntimeException(e);
					}
				}
			}
		}.run();
		// Without shutdown, the pool's idle threads would keep the JVM from exiting.
		pool.shutdown();

		UniformAddressList addresses = new UniformAddressList()
				.add(new UniformAddress("localhost", 8081)).add(new UniformAddress("localhost", 8082));
		System.out.println("addresses: " + addresses);

		// The birthday text has to become a Date while the map is copied in.
		Person person = (Person) FunctionUtil.mapToBean(new Person(),
				FunctionUtil.strKeyMap("name", "Ann", "birthday", "1990-07-15"));
		System.out.println("person: " + FunctionUtil.toJson(person));
	}

}
