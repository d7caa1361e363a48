/*
 * Activity base that sets up the shared protocol, server-port and toast helpers. Its request
 * method fetches a URL off the main thread and passes the text reply to a listener on the main
 * thread.
 */
package tsou.lib.base;

import android.os.AsyncTask;
import android.os.Bundle;

import luki.base.AppException;

import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.ToastShow;

/**
 * 访问服务器的Activity
 */
public class TsouProtocolActivity extends TsouActivity {
	protected Protocol mProtocol;
	protected ServersPort mServersPort;
	protected ToastShow mToastShow;

	/** 服务器应答，失败时为 null */
	public interface OnReplyListener {
		void onReply(String reply);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The helpers are assigned before super.onCreate, so they are ready for subclass code that
		// runs after it.
		mProtocol = Protocol.getInstance(this);
		mServersPort = ServersPort.getInstance();
		mToastShow = ToastShow.getInstance(this);
		super.onCreate(savedInstanceState);
	}

	/** 在后台请求 url，在主线程回调应答 */
	protected void request(final String url, final OnReplyListener listener) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					return mProtocol.getJsonData(url);
				} catch (AppException e) {
					// A failed fetch reaches the listener as a null reply, which every caller in
					// these screens treats as failure.
					return null;
				}
			}

			@Override
			protected void onPostExecute(String reply) {
				listener.onReply(reply);
			}
		}.execute();
	}
}
