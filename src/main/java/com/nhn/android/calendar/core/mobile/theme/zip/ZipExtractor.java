/*
 * Unpacks the given zip file into the target directory and returns nothing.
 */
package com.nhn.android.calendar.core.mobile.theme.zip;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface ZipExtractor {
    void extract(@NotNull File zipFile, @NotNull File targetDir);
}
