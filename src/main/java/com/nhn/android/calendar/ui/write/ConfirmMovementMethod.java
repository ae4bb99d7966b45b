/*
 * A TextView movement method that asks before following a link. Pressing on a URLSpan selects the
 * link, and releasing on it shows a dialog with the URL. Confirming calls the span's onClick and
 * then the listener's onConnect; cancelling calls onCancel. Touches that are not on a link fall
 * through to ArrowKeyMovementMethod.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.nhn.android.calendar.R;

public class ConfirmMovementMethod extends ArrowKeyMovementMethod {
	public interface OnConfirmResultListener {
		void onConnect(String url);

		void onCancel();
	}

	/**
	 * May be null; both dialog buttons check for null before calling it.
	 */
	private OnConfirmResultListener listener;

	private AlertDialog createConfirmDialog(Context ctx, final URLSpan span, final View widget) {
		AlertDialog dialog = new AlertDialog.Builder(ctx, R.style.CommonDialog).setTitle(R.string.cal_link_connect_confirm_text)
				.setMessage(span.getURL())
				.setPositiveButton(R.string.cal_link_connect, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						span.onClick(widget);

						if (listener != null) {
							listener.onConnect(span.getURL());
						}
					}
				}).setNegativeButton(R.string.cal_link_connect_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onCancel();
						}
					}
				}).create();

		return dialog;
	}

	public static ConfirmMovementMethod create(@NonNull OnConfirmResultListener listener) {
		ConfirmMovementMethod instance = new ConfirmMovementMethod();
		instance.setListener(listener);
		return instance;
	}

	public void setListener(OnConfirmResultListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getActionMasked();

		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// Converts the touch point into layout coordinates by removing the text padding and
			// adding the scroll offset. For example, touch x 120 with left padding 20 and scrollX
			// 0 gives layout x 100.
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// Finds the spans covering the character at the touched offset; only the first one is
			// used.
			URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

			if (link.length != 0) {
				// A release past the last character (offset equal to the text length) opens no
				// dialog but is still consumed.
				if (action == MotionEvent.ACTION_UP && off < widget.getText().length()) {
					createConfirmDialog(widget.getContext(), link[0], widget).show();
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
				}
				return true;
			}
		}
		return super.onTouchEvent(widget, buffer, event);
	}
}
