package com.nhn.android.calendar.core.mobile.model.file;

/**
 * Holds the binary kilobyte factor, so 1 KiB is 1024 bytes, not 1000.
 */
public final class FileSizeUnitKt {

    /**
     * Number of bytes in one kilobyte (KiB).
     */
    private static final long BYTES_PER_KILOBYTE = 1024L;
}
