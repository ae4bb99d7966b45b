/*
 * Reads a ThemeManifest out of a theme zip archive passed as a File; the result is declared
 * non-null.
 */
package com.nhn.android.calendar.core.mobile.theme.manifest;

import com.nhn.android.calendar.core.mobile.theme.model.ThemeManifest;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface ThemeManifestParser {

    @NotNull
    ThemeManifest parse(@NotNull File zipFile);
}
