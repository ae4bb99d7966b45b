/*
 * Fixed integer request codes for pending intents, each equal to the number in its name. They must
 * stay distinct because Android partly uses the request code to tell pending intents apart.
 */
package com.nhn.android.calendar.core.noti.intent;

import org.jetbrains.annotations.NotNull;

public final class PendingIntentRequestCodes {

    private PendingIntentRequestCodes() {
    }

    @NotNull
    public static final PendingIntentRequestCodes INSTANCE = new PendingIntentRequestCodes();

    public static final int REQUEST_CODE_1008 = 1008;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
}
