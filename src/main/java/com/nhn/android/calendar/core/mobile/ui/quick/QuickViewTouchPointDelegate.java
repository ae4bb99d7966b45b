/*
 * Lets callers turn a motion event, which may be null, into a touch point, or return null.
 */
package com.nhn.android.calendar.core.mobile.ui.quick;

import android.graphics.Point;
import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

public interface QuickViewTouchPointDelegate {
    @Nullable
    Point getTouchPoint(@Nullable MotionEvent motionEvent);
}
