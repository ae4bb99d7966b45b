/*
 * Declares one callback, onEventLoad, which takes no arguments and returns nothing.
 */
package com.nhn.android.calendar.ui;

public interface OnEventRefreshListener {
	public void onEventLoad();
}
