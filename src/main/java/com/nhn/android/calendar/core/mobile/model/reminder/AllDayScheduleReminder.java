/*
 * Models the reminder choices for all-day schedules as twelve final singleton classes implementing
 * one marker interface: five midday or midnight variants and seven hourly variants from 5 to 11
 * AM. Each class has a private constructor and a static INSTANCE, an equals that matches by exact
 * type, a fixed distinct hashCode, and a toString that returns its simple class name. Callers
 * compare against the INSTANCE fields and get the default through COMPANION.getDefaultReminder,
 * which returns MiddayBeforeDay.
 */
package com.nhn.android.calendar.core.mobile.model.reminder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AllDayScheduleReminder {

    /**
     * Interface fields are implicitly public static final, and this is the outside route to the
     * default because Companion.INSTANCE is package-private.
     */
    @NotNull
    AllDayScheduleReminder.Companion COMPANION = AllDayScheduleReminder.Companion.INSTANCE;

    /**
     * The private constructor leaves INSTANCE as the only object, so == and equals agree for this
     * variant.
     */
    final class MiddayBefore2Day implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.MiddayBefore2Day INSTANCE = new AllDayScheduleReminder.MiddayBefore2Day();

        private MiddayBefore2Day() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Because the class is final, instanceof accepts exactly this type, so no two
            // different variants ever compare equal.
            return this == other || (other instanceof AllDayScheduleReminder.MiddayBefore2Day);
        }

        @Override
        public int hashCode() {
            // A fixed constant stays consistent with equals, since all equal objects share it, and
            // each of the twelve variants uses a different one.
            return 1923770455;
        }

        @NotNull
        @Override
        public String toString() {
            // Returns the bare class name without the package or the outer interface name.
            return "MiddayBefore2Day";
        }
    }

    /**
     * This variant is also the object handed out as the default by Companion.
     */
    final class MiddayBeforeDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.MiddayBeforeDay INSTANCE = new AllDayScheduleReminder.MiddayBeforeDay();

        private MiddayBeforeDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Type-based match: any MiddayBeforeDay object equals DEFAULT_REMINDER.
            return this == other || (other instanceof AllDayScheduleReminder.MiddayBeforeDay);
        }

        @Override
        public int hashCode() {
            return -1600492657;
        }

        @NotNull
        @Override
        public String toString() {
            return "MiddayBeforeDay";
        }
    }

    /**
     * Uses the same singleton pattern with its own hash constant, distinct from the other eleven.
     */
    final class MiddayBeforeWeek implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.MiddayBeforeWeek INSTANCE = new AllDayScheduleReminder.MiddayBeforeWeek();

        private MiddayBeforeWeek() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Reference check first, then an exact-type check, because the final class has no
            // subclasses.
            return this == other || (other instanceof AllDayScheduleReminder.MiddayBeforeWeek);
        }

        @Override
        public int hashCode() {
            return 1924904545;
        }

        @NotNull
        @Override
        public String toString() {
            return "MiddayBeforeWeek";
        }
    }

    /**
     * Its toString output "MiddayDay" is the plain class name.
     */
    final class MiddayDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.MiddayDay INSTANCE = new AllDayScheduleReminder.MiddayDay();

        private MiddayDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.MiddayDay);
        }

        @Override
        public int hashCode() {
            return 36578574;
        }

        @NotNull
        @Override
        public String toString() {
            return "MiddayDay";
        }
    }

    /**
     * The only variant named for midnight, and it follows the same singleton, equals and hashCode
     * pattern as the midday ones.
     */
    final class MidnightDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.MidnightDay INSTANCE = new AllDayScheduleReminder.MidnightDay();

        private MidnightDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Accepts null safely, since instanceof is false for null.
            return this == other || (other instanceof AllDayScheduleReminder.MidnightDay);
        }

        @Override
        public int hashCode() {
            return -930959470;
        }

        @NotNull
        @Override
        public String toString() {
            return "MidnightDay";
        }
    }

    /**
     * First of seven hourly variants, At5 through At11, and each is a separate final class with no
     * hour field. No variant exposes its time as a number, so callers must map each class
     * themselves.
     */
    final class At5AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At5AmOnTheDay INSTANCE = new AllDayScheduleReminder.At5AmOnTheDay();

        private At5AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // As in the other variants, equality depends on the class alone, since the class has
            // no fields.
            return this == other || (other instanceof AllDayScheduleReminder.At5AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return 787048414;
        }

        @NotNull
        @Override
        public String toString() {
            return "At5AmOnTheDay";
        }
    }

    /**
     * Its hash constant is negative, which is allowed because any fixed int keeps the equals
     * contract.
     */
    final class At6AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At6AmOnTheDay INSTANCE = new AllDayScheduleReminder.At6AmOnTheDay();

        private At6AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At6AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return -1009902945;
        }

        @NotNull
        @Override
        public String toString() {
            return "At6AmOnTheDay";
        }
    }

    /**
     * Same pattern as At5AmOnTheDay: singleton, type equality and a fixed hash.
     */
    final class At7AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At7AmOnTheDay INSTANCE = new AllDayScheduleReminder.At7AmOnTheDay();

        private At7AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At7AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return 1488112992;
        }

        @NotNull
        @Override
        public String toString() {
            return "At7AmOnTheDay";
        }
    }

    /**
     * Its toString returns "At8AmOnTheDay", the class name, unchanged.
     */
    final class At8AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At8AmOnTheDay INSTANCE = new AllDayScheduleReminder.At8AmOnTheDay();

        private At8AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At8AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return -308838367;
        }

        @NotNull
        @Override
        public String toString() {
            return "At8AmOnTheDay";
        }
    }

    /**
     * Adding a variant means copying this whole pattern, including a new hash constant that
     * differs from all twelve existing ones.
     */
    final class At9AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At9AmOnTheDay INSTANCE = new AllDayScheduleReminder.At9AmOnTheDay();

        private At9AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At9AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return -2105789726;
        }

        @NotNull
        @Override
        public String toString() {
            return "At9AmOnTheDay";
        }
    }

    /**
     * Its class name has a two-digit hour, so the hour cannot be read from a fixed character
     * position across the seven hourly variants.
     */
    final class At10AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At10AmOnTheDay INSTANCE = new AllDayScheduleReminder.At10AmOnTheDay();

        private At10AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At10AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return -1192742654;
        }

        @NotNull
        @Override
        public String toString() {
            return "At10AmOnTheDay";
        }
    }

    /**
     * The last hourly variant, and no 12 PM class exists next to the midday ones.
     */
    final class At11AmOnTheDay implements AllDayScheduleReminder {
        @NotNull
        public static final AllDayScheduleReminder.At11AmOnTheDay INSTANCE = new AllDayScheduleReminder.At11AmOnTheDay();

        private At11AmOnTheDay() {
            /*
             *  no-op
             */
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof AllDayScheduleReminder.At11AmOnTheDay);
        }

        @Override
        public int hashCode() {
            return 1305273283;
        }

        @NotNull
        @Override
        public String toString() {
            return "At11AmOnTheDay";
        }
    }

    /**
     * A stateless holder: the private constructor and package-private INSTANCE leave outside code
     * only the interface's COMPANION field.
     */
    final class Companion {
        /**
         * Points at the existing MiddayBeforeDay singleton, so the default matches
         * MiddayBeforeDay.INSTANCE under both == and equals.
         */
        @NotNull
        private static final AllDayScheduleReminder.MiddayBeforeDay DEFAULT_REMINDER = AllDayScheduleReminder.MiddayBeforeDay.INSTANCE;

        static final AllDayScheduleReminder.Companion INSTANCE = new AllDayScheduleReminder.Companion();

        private Companion() {
            /*
             * no-op
             */
        }

        /**
         * The return type is MiddayBeforeDay, not the interface, so switching the default to
         * another variant also changes this method's signature and its callers.
         */
        @NotNull
        public final AllDayScheduleReminder.MiddayBeforeDay getDefaultReminder() {
            return DEFAULT_REMINDER;
        }
    }
}
