/*
 * Single-method callback that receives a MotionEvent. TimetableFragment installs
 * onTimetableTouched as one on the draw view.
 */
package com.nhn.android.calendar.ui.timetable;

import android.view.MotionEvent;

public interface OnCustomGestureListener {
    void onSingleTapUp(MotionEvent e);
}
