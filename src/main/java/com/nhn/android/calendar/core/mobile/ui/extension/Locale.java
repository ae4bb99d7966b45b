/*
 * Enum pairing each locale constant with a language code from getLanguage; CN and TW both hold
 * "zh", so that code alone cannot tell them apart. getEntries returns the constants, listed once
 * at class load.
 */
package com.nhn.android.calendar.core.mobile.ui.extension;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Locale {

    KO("ko"),
    EN("en"),
    JP("ja"),
    CN("zh"),
    TW("zh");

    private static final EnumEntries<Locale> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String language;

    Locale(String language) {
        this.language = language;
    }

    @NotNull
    public static EnumEntries<Locale> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLanguage() {
        return language;
    }

}
