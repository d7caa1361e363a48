/*
 * Base for background jobs: run() just calls doTask(), and compareTo puts higher priorities first
 * when tasks wait in a priority queue.
 */
package tsou.lib.task;

/**
 * 后台任务，优先级高的先执行
 */
public abstract class Task implements Runnable, Comparable<Task> {
	public static final int TASK_PRIORITY_HEIGHT = 10;

	private final int priority;

	public Task(int priority) {
		this.priority = priority;
	}

	protected abstract void doTask();

	@Override
	public void run() {
		doTask();
	}

	@Override
	public int compareTo(Task another) {
		// For priorities 10 and 1, this returns 1 - 10 = -9 for the 10 task, so it sorts first.
		return another.priority - priority;
	}
}
