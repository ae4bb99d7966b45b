/*
 * Callback for back presses; returning true tells BaseActivity that the press was consumed.
 */
package com.nhn.android.calendar.ui.base;

public interface BackPressedListener {
    boolean onBackPressed();
}
