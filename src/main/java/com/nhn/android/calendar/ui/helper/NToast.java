/*
 * Shows toasts through one static Toast built from the application context, reusing it with new
 * text and duration so each call replaces the current message instead of queuing another.
 */
package com.nhn.android.calendar.ui.helper;

import android.content.Context;
import android.widget.Toast;

public class NToast {

	private static Toast toast;

	public static void showToast(Context context, int stringId, int duration) {
		NToast.showToastText(context, context.getString(stringId), duration);
	}

	public static void showToastText(Context context, String text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text,
					duration);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}

		toast.show();
	}

}
