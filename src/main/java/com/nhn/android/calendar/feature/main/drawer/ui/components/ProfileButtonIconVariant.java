/*
 * Two profile-button icon choices, CalendarSetting and Setting, in declaration order; getEntries
 * returns an entries list built once from values() when the enum loads.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProfileButtonIconVariant {
    CalendarSetting,
    Setting;

    private static final EnumEntries<ProfileButtonIconVariant> $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries<ProfileButtonIconVariant> getEntries() {
        return $ENTRIES;
    }
}
