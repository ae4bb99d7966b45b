/*
 * Enumerates the two theme storage namespaces, each carrying the directory name that its themes
 * are stored under.
 */
package com.nhn.android.calendar.core.mobile.theme.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThemeStorageNamespace {
    HOME("themes"),
    WIDGET("widget-themes");

    /**
     * Built once from values(), so getEntries returns the same list on every call instead of a
     * fresh array copy.
     */
    private static final EnumEntries<ThemeStorageNamespace> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String dirName;

    ThemeStorageNamespace(String dirName) {
        this.dirName = dirName;
    }

    @NotNull
    public final String getDirName() {
        return this.dirName;
    }

    @NotNull
    public static EnumEntries<ThemeStorageNamespace> getEntries() {
        return entries;
    }
}
