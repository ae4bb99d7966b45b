/*
 * Holds constants for key generation: a length of ten characters, and an alphabet of 36 characters
 * made of digits and uppercase letters.
 */
package com.nhn.android.calendar.core.mobile.file;

import org.jetbrains.annotations.NotNull;

public final class FileUniqueKeyGeneratorKt {

    private static final int KEY_LENGTH = 10;

    @NotNull
    private static final String ALPHANUMERIC_CHARS = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
}
