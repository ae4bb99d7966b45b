/*
 * Declares the contract for external storage: checking whether it can be used, getting its
 * directory (which may throw IOException), and getting the directory's name.
 */
package com.nhn.android.calendar.core.mobile.file;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ExternalStorageUtils {
    boolean isStorageAvailable();

    @NotNull
    File getStorageDirectory() throws IOException;

    @NotNull
    String getStorageDirectoryName();
}
