/*
 * Single-method callback with no arguments and no result.
 */
package com.nhn.android.calendar.feature.write.ui;

public interface OnOkClickCallback {
    public void run();
}
