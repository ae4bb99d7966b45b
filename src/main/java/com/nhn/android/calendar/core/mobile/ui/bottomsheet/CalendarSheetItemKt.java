/*
 * NO_SELECTION is -1, which lies outside any 0-based item index.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet;

public final class CalendarSheetItemKt {
    public static final int NO_SELECTION = -1;
}
