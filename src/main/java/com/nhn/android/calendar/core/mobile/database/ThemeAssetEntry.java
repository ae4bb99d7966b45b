/*
 * Read-only contract for a theme asset record with non-null key, value and kind strings.
 */
package com.nhn.android.calendar.core.mobile.database;

import org.jetbrains.annotations.NotNull;

public interface ThemeAssetEntry {

    @NotNull
    public String getKey();

    @NotNull
    public String getValue();

    @NotNull
    public String getKind();

}
