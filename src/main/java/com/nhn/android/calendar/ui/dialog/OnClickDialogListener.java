/*
 * Receives the OK and cancel button taps of a list dialog.
 */
package com.nhn.android.calendar.ui.dialog;

public interface OnClickDialogListener {

    public void onNegative();

    public void onPositive();

}
