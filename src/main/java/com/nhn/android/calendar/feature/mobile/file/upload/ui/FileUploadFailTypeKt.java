/*
 * Defines noFailType as -1, a value distinct from any zero-based enum ordinal.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

public final class FileUploadFailTypeKt {
    public static final int noFailType = -1;
}
