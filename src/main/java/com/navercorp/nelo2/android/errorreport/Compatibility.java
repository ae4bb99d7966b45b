/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package com.navercorp.nelo2.android.errorreport;

import android.os.Build;

public final class Compatibility {
    private Compatibility() {
    }

    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }
}
