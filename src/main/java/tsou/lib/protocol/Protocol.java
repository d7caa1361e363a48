/*
 * Shared singleton that performs blocking HTTP GET requests and returns the body as UTF-8 text,
 * turning every failure into an AppException.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import luki.base.AppException;

import tsou.lib.config.NetworkConstant;

/**
 * 访问服务器接口
 */
public class Protocol {
	private static Protocol instance;

	public static synchronized Protocol getInstance(Context context) {
		if (instance == null) {
			instance = new Protocol();
		}
		return instance;
	}

	/** GET 请求，相对地址以 sPortServe() 为前缀，返回响应文本 */
	public String getJsonData(String url) throws AppException {
		// A url that does not start with "http" is treated as relative and gets sPortServe()
		// prepended.
		if (!url.startsWith("http")) {
			url = NetworkConstant.sPortServe() + url;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Ten-second connect and read limits keep an unresponsive server from blocking the
			// worker thread indefinitely.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200, including other 2xx codes, counts as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new AppException(new Exception("HTTP " + conn.getResponseCode()));
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, so the loop stops there.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (AppException e) {
			// Rethrown unchanged so that HTTP status errors are not wrapped a second time.
			throw e;
		} catch (Exception e) {
			throw new AppException(e);
		}
	}
}
