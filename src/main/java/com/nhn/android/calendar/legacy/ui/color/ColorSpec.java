package com.nhn.android.calendar.legacy.ui.color;

/**
 * Interface fields are implicitly static final, so callers compile these values in directly.
 */
public interface ColorSpec {
    int DEFAULT_CHOICE = 1;

    int COLOR_LIST_SPAN = 10;
    int COLOR_GRID_SPAN = 14;
}
