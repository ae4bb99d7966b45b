/*
 * Holds a single private constant, set to three, and no methods.
 */
package com.nhn.android.calendar.core.mobile.widget.theme;

public final class WidgetColorKt {
    /**
     * 채도 단계 수 
     */
    private static final int SATURATION_LEVEL_COUNT = 3;
}
