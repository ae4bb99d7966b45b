/*
 * Checks a file against an expected checksum string and returns a boolean result.
 */
package com.nhn.android.calendar.core.mobile.theme.verify;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface ChecksumVerifier {
    boolean verify(@NotNull File file, @NotNull String expectedChecksum);
}
