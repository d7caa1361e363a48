/*
 * Callback contract for async loads, reporting the outcome, the result and the data source.
 */
package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

public class Async {
	/** 数据来源 */
	public enum LoadedFrom {
		NETWORK
	}

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}
}
