/*
 * A closed set of three singleton markers for the month snap direction: snap to the next month,
 * snap to the previous month, or no snap. Each type has a private constructor and one INSTANCE,
 * compares equal by type and has a fixed hash code.
 */
package com.nhn.android.calendar.feature.mobile.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MonthSnapPosition {

    /**
     * The private constructor leaves INSTANCE as the only object created here, so == and equals
     * agree.
     */
    @StabilityInferred(parameters = 1)
    public static final class MonthSnapToNext implements MonthSnapPosition {
        public static final int STABLE_FLAGS = 0;

        @NotNull
        public static final MonthSnapToNext INSTANCE = new MonthSnapToNext();

        private MonthSnapToNext() {
        }

        @NotNull
        public String toString() {
            return "MonthSnapToNext";
        }

        public int hashCode() {
            return 1621381051;
        }

        /**
         * Any object of this class counts as equal, and the constant hashCode keeps equal objects
         * hashing alike.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MonthSnapToNext)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Same singleton pattern as MonthSnapToNext, with its own name in toString and its own
     * constant hash code.
     */
    @StabilityInferred(parameters = 1)
    public static final class MonthSnapToPrevious implements MonthSnapPosition {
        public static final int STABLE_FLAGS = 0;

        @NotNull
        public static final MonthSnapToPrevious INSTANCE = new MonthSnapToPrevious();

        private MonthSnapToPrevious() {
        }

        @NotNull
        public String toString() {
            return "MonthSnapToPrevious";
        }

        public int hashCode() {
            return 830790591;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MonthSnapToPrevious)) {
                return false;
            }
            return true;
        }
    }

    /**
     * The no-snap state, built the same way as the two direction markers.
     */
    @StabilityInferred(parameters = 1)
    public static final class NoMonthSnap implements MonthSnapPosition {
        public static final int STABLE_FLAGS = 0;

        @NotNull
        public static final NoMonthSnap INSTANCE = new NoMonthSnap();

        private NoMonthSnap() {
        }

        @NotNull
        public String toString() {
            return "NoMonthSnap";
        }

        public int hashCode() {
            return -2133276724;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoMonthSnap)) {
                return false;
            }
            return true;
        }
    }
}
