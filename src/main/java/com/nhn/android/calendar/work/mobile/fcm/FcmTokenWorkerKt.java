/*
 * Holds one private constant, maxAttempts, set to five.
 */
package com.nhn.android.calendar.work.mobile.fcm;

public final class FcmTokenWorkerKt {

    private static final int maxAttempts = 5;
}
