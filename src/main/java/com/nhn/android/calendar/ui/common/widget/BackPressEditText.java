/*
 * An AppCompatEditText that reports the Back key to an optional listener before the input method
 * handles it, so a screen can react even while the soft keyboard is open.
 */
package com.nhn.android.calendar.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackPressEditText extends AppCompatEditText {

	public interface OnBackPressListener {
		void onBackPressed();
	}

	private OnBackPressListener backPressListener;

	public BackPressEditText(Context context) {
		super(context);
	}

	public BackPressEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackPressEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the key-up of Back triggers the listener, so one press gives one call; with no
		// listener set nothing happens.
		if (null != backPressListener && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			backPressListener.onBackPressed();
		}
		// The event still goes to the superclass, so the keyboard's normal Back handling is kept.
		return super.onKeyPreIme(keyCode, event);
	}

	public void setBackPressListener(OnBackPressListener backPressListener) {
		this.backPressListener = backPressListener;
	}
}
