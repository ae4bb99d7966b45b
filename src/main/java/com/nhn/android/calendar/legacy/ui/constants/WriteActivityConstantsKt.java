package com.nhn.android.calendar.legacy.ui.constants;

public final class WriteActivityConstantsKt {

    /**
     * Compile-time constant that is inlined into callers, so changing it requires recompiling
     * them.
     */
    public static final int requestCode = 5598;
}
