/*
 * Argument-less action run when an OK click is reported to it.
 */
package com.nhn.android.calendar.ui.write;

public interface OnOkClickCallback {

    void run();
}
