/*
 * Holds one global, unsynchronized background flag, and being in the foreground simply means that
 * flag is false.
 */
package com.nhn.android.calendar.support;

public class AppActiveStateController {

    public static boolean background;

    public static boolean isForeground() {
        return !background;
    }
}
