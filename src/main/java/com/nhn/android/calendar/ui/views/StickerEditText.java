/*
 * Edit text that can be switched between editable and read-only focus states, and that reports
 * back-key releases to a listener. enableEditing makes it focusable, opens the keyboard and
 * selects all the text, while disableEditing drops focus and blocks refocus.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.UiUtils;

public class StickerEditText extends AppCompatEditText {
    private OnKeyPressedListener keyListener;

    public interface OnKeyPressedListener {
        void onBackKeyPressed();
    }

    public StickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void notifyBackPressed() {
        keyListener.onBackKeyPressed();
    }

    public void disableEditing() {
        // Focus is cleared before focusability is removed, while the view can still give it up.
        clearFocus();
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    public void enableEditing() {
        setFocusable(true);
        setFocusableInTouchMode(true);

        SoftKeyBoardUtils.showKeyboard(this);
        selectAll();
    }

    public void requestKeyboard() {
        // Does nothing while editing is disabled.
        if (isFocusable()) {
            SoftKeyBoardUtils.showKeyboardDelayed(this);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The default handling still runs and its result is returned, so the listener can't
        // consume the key.
        boolean isBackKey = super.onKeyPreIme(keyCode, event);

        // Only ACTION_UP matches, so one back press posts one notification, 300 ms later.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyListener != null) {
                UiUtils.postDelayed(this::notifyBackPressed, 300L);
            }
        }

        return isBackKey;
    }

    /**
     * Null stops new notifications from being posted.
     */
    public void setOnKeyPressedListener(OnKeyPressedListener listener) {
        keyListener = listener;
    }

}
