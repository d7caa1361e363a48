/*
 * Form that posts a title and body to the channel given by the ExtraChid extra. Both fields are
 * trimmed and must be non-empty before any request is sent. A reply of exactly "1" counts as
 * success, which returns RESULT_OK to the caller and closes the screen.
 */
package tsou.lib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import tsou.lib.R;
import tsou.lib.base.TsouProtocolActivity;
import tsou.lib.util.HelpClass;

/**
 * 在 ExtraChid 频道中发布
 */
public class EditBBSReport extends TsouProtocolActivity implements View.OnClickListener {
	public static final int TASK_BBSREPORT = 1;
	private EditText mTitle, mContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_report);
		mTitle = (EditText) findViewById(R.id.report_title);
		mContent = (EditText) findViewById(R.id.report_content);
		findViewById(R.id.save_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimming means input made only of whitespace is rejected as empty.
		String title = mTitle.getText().toString().trim();
		String content = mContent.getText().toString().trim();
		if (HelpClass.isEmpty(title) || HelpClass.isEmpty(content)) {
			mToastShow.show("标题和内容不能为空");
			return;
		}
		request(mServersPort.Blog_Add(getIntent().getStringExtra("ExtraChid"), title, content),
				new OnReplyListener() {
					@Override
					public void onReply(String reply) {
						// A null reply from a failed request also ends up in the failure branch,
						// because equals is called on the constant.
						if ("1".equals(reply)) {
							mToastShow.show("发布成功");
							setResult(RESULT_OK);
							finish();
						} else {
							mToastShow.show("发布失败");
						}
					}
				});
	}
}
