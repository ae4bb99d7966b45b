/*
 * Kinds of list widget redraw: page backward, page forward, or full refresh.
 */
package com.nhn.android.calendar.ui.widget;

public enum ListWidgetDrawAction {
    PREV_DRAW,
    NEXT_DRAW,
    REFRESH_DRAW
}
