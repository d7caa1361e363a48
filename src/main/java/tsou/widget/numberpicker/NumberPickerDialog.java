/*
 * Dialog for choosing a quantity from 1 to 99 with a NumberPicker. The confirm button passes the
 * chosen value to the listener, and cancel just closes the dialog.
 */
package tsou.widget.numberpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * 选择数量的对话框
 */
public class NumberPickerDialog extends AlertDialog {
	public interface OnNumberSetListener {
		void onNumberSet(int selectedNumber);
	}

	private final NumberPicker mPicker;
	private OnNumberSetListener mListener;

	public NumberPickerDialog(Context context, int theme, int number) {
		super(context, theme);
		mPicker = new NumberPicker(context);
		mPicker.setMinValue(1);
		mPicker.setMaxValue(99);
		mPicker.setValue(number);
		setView(mPicker);
		setButton(BUTTON_POSITIVE, "确定", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener is read at click time, so it may be set after construction. Without
				// one, confirming only closes the dialog.
				if (mListener != null) {
					mListener.onNumberSet(mPicker.getValue());
				}
			}
		});
		// With a null listener, cancel just dismisses the dialog.
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
	}

	public void setOnNumberSetListener(OnNumberSetListener listener) {
		mListener = listener;
	}
}
