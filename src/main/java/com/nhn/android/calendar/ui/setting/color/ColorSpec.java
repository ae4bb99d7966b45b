/*
 * Shared integer limits for color groups and color name length.
 */
package com.nhn.android.calendar.ui.setting.color;

public interface ColorSpec {

    int MIN_GROUP_GROUP = 1;

    int MAX_COLOR_GROUP = 14;

    int MAX_COLOR_NAME_LENGTH = 10;
}
