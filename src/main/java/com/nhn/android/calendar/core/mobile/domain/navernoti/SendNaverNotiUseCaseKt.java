/*
 * Holds one private constant, NOTI_LIMIT, equal to 15.
 */
package com.nhn.android.calendar.core.mobile.domain.navernoti;

public final class SendNaverNotiUseCaseKt {
    private static final int NOTI_LIMIT = 15;
}
