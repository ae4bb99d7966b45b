/*
 * Defines a closed set of twelve reminder offsets for timed schedules, from OnTime to OneWeekAgo.
 * Each offset is a final nested class with a private constructor and one static INSTANCE. Each
 * class is equal only to objects of its own class and returns a fixed hash and its own name from
 * toString, so the instances behave as value constants. Companion gathers the singletons into one
 * ordered list and maps between a reminder and its position in that list, using -1 or null for the
 * absent case. The interface field instance exposes Companion.INSTANCE, so callers reach the list
 * through it.
 */
package com.nhn.android.calendar.core.mobile.model.reminder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 시간일정의 알림시각 값을 정의합니다.
 */
public interface TimeScheduleReminder{

    /**
     * Reading this field initializes Companion, whose static block in turn initializes every
     * reminder class it lists.
     */
    @NotNull
    Companion instance = Companion.INSTANCE;

    /**
     * Index 0 of Companion.getReminders(), so indexOf(OnTime.INSTANCE) returns 0 and
     * getReminder(0) returns this instance.
     */
    public final class OnTime implements TimeScheduleReminder {
        /**
         * The sole instance of this class; the private constructor keeps other code from creating
         * more.
         */
        @NotNull
        public static final TimeScheduleReminder.OnTime INSTANCE;

        @NotNull
        public String toString() {
            return "OnTime";
        }

        /**
         * A fixed constant that does not depend on any state; it stays consistent with equals
         * because equals matches every object of this class.
         */
        public int hashCode() {
            return 2064073684;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                // Returns true for any OnTime object; because the constructor is private, that
                // object is in practice this singleton.
                return !(other instanceof TimeScheduleReminder.OnTime) ? false : true;
            }
        }

        private OnTime() {
        }

        static {
            // Runs once, when the class is first initialized, for example when Companion's static
            // block reads INSTANCE.
            TimeScheduleReminder.OnTime reminder = new TimeScheduleReminder.OnTime();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 1 of Companion.getReminders(), so getReminder(1) returns this instance.
     */
    public final class FiveMinuteAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.FiveMinuteAgo INSTANCE;

        @NotNull
        public String toString() {
            return "FiveMinuteAgo";
        }

        public int hashCode() {
            return 1620304955;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.FiveMinuteAgo) ? false : true;
            }
        }

        private FiveMinuteAgo() {
        }

        static {
            TimeScheduleReminder.FiveMinuteAgo reminder = new TimeScheduleReminder.FiveMinuteAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 2 of Companion.getReminders(), and also the object held by Companion's tenMinuteAgo
     * field.
     */
    public final class TenMinuteAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.TenMinuteAgo INSTANCE;

        @NotNull
        public String toString() {
            return "TenMinuteAgo";
        }

        public int hashCode() {
            return 1998934848;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.TenMinuteAgo) ? false : true;
            }
        }

        private TenMinuteAgo() {
        }

        static {
            TimeScheduleReminder.TenMinuteAgo reminder = new TimeScheduleReminder.TenMinuteAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 3 of Companion.getReminders(), so indexOf(FifteenMinuteAgo.INSTANCE) returns 3.
     */
    public final class FifteenMinuteAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.FifteenMinuteAgo INSTANCE;

        @NotNull
        public String toString() {
            return "FifteenMinuteAgo";
        }

        public int hashCode() {
            return -1352965632;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.FifteenMinuteAgo) ? false : true;
            }
        }

        private FifteenMinuteAgo() {
        }

        static {
            TimeScheduleReminder.FifteenMinuteAgo reminder = new TimeScheduleReminder.FifteenMinuteAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 4 of Companion.getReminders(), so getReminder(4) returns this instance.
     */
    public final class ThirtyMinuteAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.ThirtyMinuteAgo INSTANCE;

        @NotNull
        public String toString() {
            return "ThirtyMinuteAgo";
        }

        public int hashCode() {
            return -1284568821;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.ThirtyMinuteAgo) ? false : true;
            }
        }

        private ThirtyMinuteAgo() {
        }

        static {
            TimeScheduleReminder.ThirtyMinuteAgo reminder = new TimeScheduleReminder.ThirtyMinuteAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 5 of Companion.getReminders(), so indexOf(OneHourAgo.INSTANCE) returns 5.
     */
    public final class OneHourAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.OneHourAgo INSTANCE;

        @NotNull
        public String toString() {
            return "OneHourAgo";
        }

        public int hashCode() {
            return 1948224967;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.OneHourAgo) ? false : true;
            }
        }

        private OneHourAgo() {
        }

        static {
            TimeScheduleReminder.OneHourAgo reminder = new TimeScheduleReminder.OneHourAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 6 of Companion.getReminders(), so getReminder(6) returns this instance.
     */
    public final class TwoHourAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.TwoHourAgo INSTANCE;

        @NotNull
        public String toString() {
            return "TwoHourAgo";
        }

        public int hashCode() {
            return 2126670625;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.TwoHourAgo) ? false : true;
            }
        }

        private TwoHourAgo() {
        }

        static {
            TimeScheduleReminder.TwoHourAgo reminder = new TimeScheduleReminder.TwoHourAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 7 of Companion.getReminders(), so indexOf(ThreeHourAgo.INSTANCE) returns 7.
     */
    public final class ThreeHourAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.ThreeHourAgo INSTANCE;

        @NotNull
        public String toString() {
            return "ThreeHourAgo";
        }

        public int hashCode() {
            return 1770587535;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.ThreeHourAgo) ? false : true;
            }
        }

        private ThreeHourAgo() {
        }

        static {
            TimeScheduleReminder.ThreeHourAgo reminder = new TimeScheduleReminder.ThreeHourAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 8 of Companion.getReminders(), so getReminder(8) returns this instance.
     */
    public final class TwelveHourAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.TwelveHourAgo INSTANCE;

        @NotNull
        public String toString() {
            return "TwelveHourAgo";
        }

        public int hashCode() {
            return -580732892;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.TwelveHourAgo) ? false : true;
            }
        }

        private TwelveHourAgo() {
        }

        static {
            TimeScheduleReminder.TwelveHourAgo reminder = new TimeScheduleReminder.TwelveHourAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 9 of Companion.getReminders(), so indexOf(OneDayAgo.INSTANCE) returns 9.
     */
    public final class OneDayAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.OneDayAgo INSTANCE;

        @NotNull
        public String toString() {
            return "OneDayAgo";
        }

        public int hashCode() {
            return 905304651;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.OneDayAgo) ? false : true;
            }
        }

        private OneDayAgo() {
        }

        static {
            TimeScheduleReminder.OneDayAgo reminder = new TimeScheduleReminder.OneDayAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 10 of Companion.getReminders(), so getReminder(10) returns this instance.
     */
    public final class TwoDayAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.TwoDayAgo INSTANCE;

        @NotNull
        public String toString() {
            return "TwoDayAgo";
        }

        public int hashCode() {
            return -751507023;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.TwoDayAgo) ? false : true;
            }
        }

        private TwoDayAgo() {
        }

        static {
            TimeScheduleReminder.TwoDayAgo reminder = new TimeScheduleReminder.TwoDayAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Index 11 of Companion.getReminders(), the last position; getReminder(11) returns this
     * instance and any higher index is out of range.
     */
    public final class OneWeekAgo implements TimeScheduleReminder {
        @NotNull
        public static final TimeScheduleReminder.OneWeekAgo INSTANCE;

        @NotNull
        public String toString() {
            return "OneWeekAgo";
        }

        public int hashCode() {
            return 2074601911;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof TimeScheduleReminder.OneWeekAgo) ? false : true;
            }
        }

        private OneWeekAgo() {
        }

        static {
            TimeScheduleReminder.OneWeekAgo reminder = new TimeScheduleReminder.OneWeekAgo();
            INSTANCE = reminder;
        }
    }

    /**
     * Holds the shared ordered list of reminders and the lookups between a reminder and its list
     * position; it has a single instance, INSTANCE.
     */
    public final class Companion {
        /**
         * Same object as TenMinuteAgo.INSTANCE and as the list entry at index 2, exposed directly
         * through getTenMinuteAgo.
         */
        @NotNull
        private static final TimeScheduleReminder.TenMinuteAgo tenMinuteAgo;
        /**
         * Its order defines each reminder's index for indexOf and getReminder.
         */
        @NotNull
        private static final List<TimeScheduleReminder> reminders;
        @NotNull
        public static final TimeScheduleReminder.Companion INSTANCE;

        public final int indexOf(@Nullable TimeScheduleReminder reminder) {
            // Null yields -1 without touching the list. Otherwise the list search uses equals,
            // which matches by class, so indexOf(OneHourAgo.INSTANCE) returns 5; an implementation
            // that is not in the list yields -1.
            return reminder == null ? -1 : reminders.indexOf(reminder);
        }

        /**
         * Inverse of indexOf: a negative index, such as the -1 that indexOf(null) returns, gives
         * null, so the two calls round-trip. An index of 12 or more reaches List.get, which throws
         * IndexOutOfBoundsException.
         */
        @Nullable
        public final TimeScheduleReminder getReminder(int index) {
            return index < 0 ? null : reminders.get(index);
        }

        @NotNull
        public final TimeScheduleReminder.TenMinuteAgo getTenMinuteAgo() {
            return tenMinuteAgo;
        }

        /**
         * Returns the shared list field itself, so every caller sees the same twelve entries in
         * the same order.
         */
        @NotNull
        public final List<TimeScheduleReminder> getReminders() {
            return reminders;
        }

        private Companion() {
        }

        static {
            TimeScheduleReminder.Companion companion = new TimeScheduleReminder.Companion();
            INSTANCE = companion;
            // Reading TenMinuteAgo.INSTANCE initializes that class first if needed, so this field
            // is never null.
            tenMinuteAgo = TimeScheduleReminder.TenMinuteAgo.INSTANCE;
            // The array lists the twelve singletons from OnTime to OneWeekAgo. indexOf and
            // getReminder work on positions in the resulting list, so inserting or reordering here
            // shifts later indexes; for example, a new first entry would move TenMinuteAgo from 2
            // to 3.
            reminders = CollectionsKt.O(new TimeScheduleReminder[]{TimeScheduleReminder.OnTime.INSTANCE, TimeScheduleReminder.FiveMinuteAgo.INSTANCE, tenMinuteAgo, TimeScheduleReminder.FifteenMinuteAgo.INSTANCE, TimeScheduleReminder.ThirtyMinuteAgo.INSTANCE, TimeScheduleReminder.OneHourAgo.INSTANCE, TimeScheduleReminder.TwoHourAgo.INSTANCE, TimeScheduleReminder.ThreeHourAgo.INSTANCE, TimeScheduleReminder.TwelveHourAgo.INSTANCE, TimeScheduleReminder.OneDayAgo.INSTANCE, TimeScheduleReminder.TwoDayAgo.INSTANCE, TimeScheduleReminder.OneWeekAgo.INSTANCE});
        }
    }
}
