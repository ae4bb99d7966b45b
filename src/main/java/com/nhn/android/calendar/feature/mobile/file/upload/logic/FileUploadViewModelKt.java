/*
 * Holds the file-level MIME type constants for the upload view model: a generic binary type and a
 * JPEG image type.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import org.jetbrains.annotations.NotNull;

public final class FileUploadViewModelKt {
    @NotNull
    private static final String OCTET_STREAM_MIME_TYPE = "application/octet-stream";
    @NotNull
    private static final String JPG_MIME_TYPE = "image/jpg";
}
