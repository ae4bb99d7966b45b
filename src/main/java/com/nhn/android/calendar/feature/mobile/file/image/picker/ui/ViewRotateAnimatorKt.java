/*
 * Holds a 300 ms animation duration and a -180 degree rotation angle.
 */
package com.nhn.android.calendar.feature.mobile.file.image.picker.ui;

public final class ViewRotateAnimatorKt {
    private static final long ANIMATION_DURATION_MS = 300;
    private static final float ROTATION_DEGREES = -180.0f;
}
