/*
 * Holds a loaded list together with the outcome type of the load.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * 异步加载的结果
 */
public class AsyncResult<T> {
	public enum ResultType {
		SUCCESS, EMPTY, FAILED, ERROR
	}

	public List<T> list;
	public ResultType type;
}
