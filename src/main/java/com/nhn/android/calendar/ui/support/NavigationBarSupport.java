/*
 * Detects whether the device uses an on-screen navigation bar, reads its height from the system
 * dimension, and checks whether the bar view is currently shown. observeNavigationBarVisibility
 * installs an insets listener on the decor view. That listener calls back only when the visibility
 * it derives from the insets differs from the last value it recorded.
 */
package com.nhn.android.calendar.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class NavigationBarSupport {

	public interface OnNavigationBarVisibleChangedListener {
		void onNavigationBarVisibleChanged(boolean visible, int navigationBarHeight);
	}

	public static int getNavigationBarHeight() {
		final Resources resources = Resources.getSystem();
		// getIdentifier returns 0 when the system has no such dimension, and the height is then 0.
		final int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

		return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
	}

	public static boolean hasNavigationBar(Context context) {
		final int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");

		// Without the system flag, the bar is assumed present when the device lacks a hardware
		// back key or a hardware home key; it is absent only when both keys exist.
		if (id > 0) {
			return context.getResources().getBoolean(id);
		} else {
			boolean hasBackKey    = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
			boolean hasHomeKey    = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

			return !hasBackKey || !hasHomeKey;
		}
	}

	public static boolean isNavigationBarHidden(Activity activity) {
		final View decorView = activity.getWindow().getDecorView();

		if (decorView == null) {
			return false;
		}

		final View navigationBarView = decorView.findViewById(android.R.id.navigationBarBackground);

		// A bar view that is missing, GONE or not yet measured to a non-zero height counts as
		// hidden, so a call made before layout reports hidden.
		return (navigationBarView == null || navigationBarView.getVisibility() == View.GONE || navigationBarView.getHeight() == 0);
	}

	public static void observeNavigationBar(Activity activity) {
		observeNavigationBarVisibility(activity, null);
	}

	public static void observeNavigationBarVisibility(Activity activity, @Nullable OnNavigationBarVisibleChangedListener listener) {
		// Devices judged to have no bar get no insets listener, so the callback never fires for
		// them.
		if (hasNavigationBar(activity) == false) {
			return;
		}

		final View decorView = activity.getWindow().getDecorView();

		if (decorView != null) {
			ViewCompat.Y1(decorView, new ApplyWindowInsets(activity, listener));
		}
	}

	private static class ApplyWindowInsets implements OnApplyWindowInsetsListener {

		/**
		 * Despite its name, this holds whether the bar was last seen visible: the constructor
		 * stores the negation of isNavigationBarHidden, and setHidden receives the visible flag.
		 */
		private boolean hidden;
		private final OnNavigationBarVisibleChangedListener listener;

		private ApplyWindowInsets(Activity activity, @Nullable OnNavigationBarVisibleChangedListener listener) {
			this.hidden = (isNavigationBarHidden(activity) == false);
			this.listener = listener;
		}

		@Override
		public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
			dispatchVisibility(insets.o() > 0);

			return ViewCompat.e1(view, insets);
		}

		/**
		 * With no listener, no state is compared or updated, and observeNavigationBar only
		 * installs the insets listener.
		 */
		private void dispatchVisibility(boolean visible) {
			if (listener == null) {
				return;
			}

			// Example: the bar is visible at start, so the field holds true. A later visible=true
			// matches and is dropped. A visible=false calls the listener with false and then
			// stores false.
			if (matchesState(visible)) {
				return;
			}

			// The height comes from the system dimension, so it is the same whether the bar is
			// reported shown or hidden.
			listener.onNavigationBarVisibleChanged(visible, NavigationBarSupport.getNavigationBarHeight());
			setHidden(visible);
		}

		private boolean matchesState(boolean needToHidden) {
			return (hidden == needToHidden);
		}

		private void setHidden(boolean hidden) {
			this.hidden = hidden;
		}
	}
}
