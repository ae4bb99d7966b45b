/*
 * Holds two private int limits: title length 20 and body length 22.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule;

public final class LocalNotiConstraintKt {
    private static final int MAX_TITLE_LENGTH = 20;
    private static final int MAX_BODY_LENGTH = 22;
}
