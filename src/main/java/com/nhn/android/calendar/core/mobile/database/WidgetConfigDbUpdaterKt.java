/*
 * Exposes UNSET_ID, a public constant of -1 that Java code can use.
 */
package com.nhn.android.calendar.core.mobile.database;

public final class WidgetConfigDbUpdaterKt {
    public static final int UNSET_ID = -1;
}
