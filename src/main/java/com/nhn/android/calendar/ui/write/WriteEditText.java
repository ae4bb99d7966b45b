/*
 * EditText that reports a released back key, seen before the input method handles it, to an
 * optional listener and then runs the normal pre-IME handling.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class WriteEditText extends AppCompatEditText {

    public interface OnBackKeyPressedListener {
        void onBackKeyPressed();
    }

    public WriteEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP triggers the callback, so one press calls it once; the super result is
        // returned, so the event is not consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)
                && (backKeyListener != null)) {
            backKeyListener.onBackKeyPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private OnBackKeyPressedListener backKeyListener;

    public void setOnBackKeyPressedListener(OnBackKeyPressedListener onBackKeyPressedListener) {
        backKeyListener = onBackKeyPressedListener;
    }

    public WriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
