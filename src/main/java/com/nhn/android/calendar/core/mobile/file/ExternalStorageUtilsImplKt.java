/*
 * Holds file-level constants: a private count limit of 100 and the public application folder name.
 */
package com.nhn.android.calendar.core.mobile.file;

import org.jetbrains.annotations.NotNull;

public final class ExternalStorageUtilsImplKt {
    private static final int MAX_COUNT = 100;

    @NotNull
    public static final String APP_FOLDER_NAME = "Sample Planner";
}
