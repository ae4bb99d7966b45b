/*
 * Groups four string-valued enums, NSC, Area, ContentCat and ContentId, under a holder class with
 * a private constructor and one INSTANCE. Each enum stores one string per constant, returned by
 * getValue, and exposes its constants in declaration order through getEntries. Nested enums are
 * static by language rule, so callers reach them by type name, not through INSTANCE.
 */
package com.nhn.android.calendar.core.mobile.model.pep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public final class CalendarPepNLogType {

    @NotNull
    public static final CalendarPepNLogType INSTANCE = new CalendarPepNLogType();

    /**
     * Has a single constant, so getEntries returns a one-element list.
     */
    public enum NSC {
        CALENDAR("Mnptools.cal")
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String value;

        NSC(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<NSC> getEntries() {
            return $ENTRIES;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Values are dot-separated lowercase pairs, for example NUDGE_CLICK maps to "nudge.click".
     */
    public enum Area {
        NUDGE_CLICK("nudge.click"),
        SYMBOL_CLICK("symbol.click"),
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String value;

        Area(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<Area> getEntries() {
            return $ENTRIES;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Uses the same two constant names as CalendarPepContentCategoryType but with short codes, so
     * PLACE_SUGGESTION is "scn1" here and "place-suggestion" there. Nothing in code links the two
     * enums, so renaming or adding a constant in one leaves the other unchanged.
     */
    public enum ContentCat {
        PLACE_SUGGESTION("scn1"),
        RESERVATION_SUGGESTION("scn2"),
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String value;

        ContentCat(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<ContentCat> getEntries() {
            return $ENTRIES;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Values use capitalised underscore forms, for example EVENT_DUAL_VIEW maps to
     * "Event_Dualview".
     */
    public enum ContentId {
        EVENT_WEEKLY_VIEW("Event_Weeklyview"),
        EVENT_LIST_VIEW("Event_Listview"),
        EVENT_TIME_VIEW("Event_Timeview"),
        EVENT_DUAL_VIEW("Event_Dualview"),
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String value;

        ContentId(@NotNull String value) {
            this.value = value;
        }

        @NotNull
        public static EnumEntries<ContentId> getEntries() {
            return $ENTRIES;
        }

        @NotNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Only INSTANCE is ever created from this constructor.
     */
    private CalendarPepNLogType() { /* no-op */ }
}
