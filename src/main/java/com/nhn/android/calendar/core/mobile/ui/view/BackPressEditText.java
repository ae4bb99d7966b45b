/*
 * An edit text that calls a registered listener when the Back key is released while the input
 * method is active, before the input method itself handles the key.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackPressEditText extends AppCompatEditText {
    private BackPressListener backPressListener;

    public BackPressEditText(Context context) {
        super(context);
    }

    public BackPressEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BackPressEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if(backPressListener != null) {
            // Only the release calls the listener, so one Back press calls it once; the press-down
            // event passes through without a callback.
            if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                backPressListener.onBackPressed();
            }
        }

        // The event is still handed to the default handling, so the keyboard reacts to Back as
        // usual; the listener can observe the key but cannot consume it.
        return super.onKeyPreIme(keyCode, event);
    }


    public interface BackPressListener {
        void onBackPressed();
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;

    }
}
