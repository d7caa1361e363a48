/*
 * Checked exception wrapping the cause of a failed network request or data read.
 */
package luki.base;

/**
 * 应用异常：网络或数据读取失败
 */
public class AppException extends Exception {
	private static final long serialVersionUID = 1L;

	public AppException(Throwable cause) {
		super(cause);
	}
}
