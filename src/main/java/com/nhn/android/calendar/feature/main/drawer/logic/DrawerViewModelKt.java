/*
 * Holds one shared delay constant of 2000 ms, that is, two seconds.
 */
package com.nhn.android.calendar.feature.main.drawer.logic;

public final class DrawerViewModelKt {
    public static final long DELAY_MILLIS = 2000L;
}
