/*
 * Declares one callback that receives the MotionEvent of a single tap-up.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.view.MotionEvent;

public interface OnCustomGestureListener {
    void onSingleTapUp(MotionEvent e);
}
