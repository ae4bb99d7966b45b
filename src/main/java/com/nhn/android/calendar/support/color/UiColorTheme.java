/*
 * Per-view coloring contract: each implementation maps an event resource to category, text and
 * background colors as ARGB ints.
 */
package com.nhn.android.calendar.support.color;

import android.support.annotation.ColorInt;

import com.nhn.android.calendar.ui.schedule.UIEventResource;

public interface UiColorTheme {

    @ColorInt
    int getCategoryColor(UIEventResource uiEventResource);

    @ColorInt
    int getTextColor(UIEventResource uiEventResource);

    @ColorInt
    int getBackgroundColor(UIEventResource uiEventResource);
}
