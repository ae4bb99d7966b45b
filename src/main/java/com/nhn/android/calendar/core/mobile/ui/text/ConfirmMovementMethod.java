/*
 * Link-aware touch handling for a TextView that asks before following a link. A touch is mapped to
 * a character offset; a press on a URLSpan selects the link's text, and a release shows a dialog
 * showing the URL. Confirming runs the span's own click and then notifies the optional listener;
 * cancelling only notifies it. Touches that hit no link fall back to normal arrow-key movement
 * behavior.
 */
package com.nhn.android.calendar.core.mobile.ui.text;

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

import com.nhn.android.calendar.core.mobile.ui.R;

public class ConfirmMovementMethod extends ArrowKeyMovementMethod {
    /**
     * May be null; every callback checks it before use.
     */
    private OnConfirmResultListener listener;

    public static ConfirmMovementMethod withListener(@NonNull OnConfirmResultListener listener) {
        ConfirmMovementMethod method = new ConfirmMovementMethod();
        method.setListener(listener);
        return method;
    }

    public void setListener(OnConfirmResultListener listener) {
        this.listener = listener;
    }

    private AlertDialog createConfirmDialog(final Context context, final URLSpan span, final View view) {
        return new AlertDialog.Builder(context, R.style.CommonDialog)
                .setTitle(R.string.cal_link_connect_confirm_text)
                .setMessage(span.getURL())
                .setPositiveButton(R.string.cal_link_connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The span's own click runs first, then the listener receives the same
                        // URL.
                        span.onClick(view);
                        if (null != listener) {
                            listener.onLinkConfirmed(span.getURL());
                        }
                    }
                })
                .setNegativeButton(R.string.cal_link_connect_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != listener) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = (event.getActionMasked() & 0xff);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates: remove padding, then add scroll.
            // For example a touch at x 120 with 20 padding and scrollX 0 maps to layout x 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns every URLSpan that covers the touched offset; only the
            // first is used below.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                // The offset can equal the text length when the touch lands past the end of the
                // last line, and then no dialog opens.
                if (action == MotionEvent.ACTION_UP && off < widget.getText().length()) {
                    createConfirmDialog(widget.getContext(), link[0], widget).show();
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Highlights the whole link while the finger is down.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Consumes both press and release on a link so the superclass does not move the
                // cursor as well.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public interface OnConfirmResultListener {
        void onLinkConfirmed(String url);
        void onCancel();
    }
}
