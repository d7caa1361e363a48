/*
 * Shows the page named by the ExtraWebUrl extra in a full-screen WebView with JavaScript enabled.
 * Setting a plain WebViewClient keeps link navigation inside this view.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tsou.lib.base.TsouActivity;

/**
 * 显示 ExtraWebUrl 网页
 */
public class WebViewShow extends TsouActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("ExtraWebUrl"));
	}
}
