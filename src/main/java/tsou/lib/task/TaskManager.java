/*
 * Runs Task objects on one shared pool of two threads. Waiting tasks sit in a
 * PriorityBlockingQueue, so they leave in Task.compareTo order.
 */
package tsou.lib.task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在后台线程池中执行任务
 */
public class TaskManager {
	private static TaskManager instance;
	/**
	 * Core and maximum size are both 2, so any task beyond the two running ones waits in the
	 * unbounded queue.
	 */
	private final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(2, 2, 0L,
			TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

	public static synchronized TaskManager getInstance() {
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	public void submit(Task task) {
		mExecutor.execute(task);
	}
}
