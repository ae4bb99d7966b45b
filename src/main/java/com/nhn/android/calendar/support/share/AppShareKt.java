/*
 * Exposes SHARE_LIMIT, a public compile-time int constant of 60.
 */
package com.nhn.android.calendar.support.share;

public final class AppShareKt {
    public static final int SHARE_LIMIT = 60;
}
