/*
 * Singleton that classifies activity request codes. File-document requests and results are
 * answered by FilePickerImpl, while codes 1, 2 and 3 split into a primary group (1) and a
 * secondary group (2 and 3).
 */
package com.nhn.android.calendar.feature.detail.views.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ScheduleDetailActivityRequest {
    public static final int STABLE = 0;

    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;

    @NotNull
    public static final ScheduleDetailActivityRequest INSTANCE = new ScheduleDetailActivityRequest();

    private ScheduleDetailActivityRequest() {}

    public final boolean isFileDocumentRequest(int requestCode) {
        return FilePickerImpl.INSTANCE.handlesRequest(requestCode);
    }

    /**
     * The answer comes from FilePickerImpl.isPermissionGranted, given both the request code and
     * the result code.
     */
    public final boolean isFileDocumentResult(int requestCode, int resultCode) {
        return FilePickerImpl.INSTANCE.isPermissionGranted(requestCode, resultCode);
    }

    /**
     * Example: 2 and 3 return true; 1 or any other code returns false.
     */
    public final boolean isSecondaryRequest(int requestCode) {
        return requestCode == REQUEST_CODE_2
                || requestCode == REQUEST_CODE_3;
    }

    public final boolean isPrimaryRequest(int requestCode) {
        // Only code 1 returns true, so no code is both primary and secondary.
        return requestCode == REQUEST_CODE_1;
    }

}
