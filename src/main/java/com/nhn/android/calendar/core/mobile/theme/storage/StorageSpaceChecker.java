/*
 * Checks storage space for theme data. Each check returns an InsufficientStorageException value,
 * or null, instead of declaring a throw.
 */
package com.nhn.android.calendar.core.mobile.theme.storage;

import com.nhn.android.calendar.core.mobile.theme.exception.InsufficientStorageException;

import org.jetbrains.annotations.Nullable;

public interface StorageSpaceChecker {

    @Nullable
    InsufficientStorageException checkReservedSpace(long reservedThemeBytes);

    @Nullable
    InsufficientStorageException checkRequiredSpace(long requiredBytes);

    long getAvailableBytes();
}
