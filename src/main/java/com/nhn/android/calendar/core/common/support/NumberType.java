/*
 * Classifies a number by its sign as one of three singleton markers: Positive, Negative or Zero.
 * FloatExtKt.toNumberType chooses among them. Each class has a private constructor, so its
 * INSTANCE is the only object of that class. Callers can therefore compare markers with == as well
 * as equals.
 */
package com.nhn.android.calendar.core.common.support;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NumberType {

    final class Positive implements NumberType {
        @NotNull
        public static final Positive INSTANCE = new Positive();

        private Positive() {
        }

        /**
         * Returns true for the same object or for any other Positive. Null fails the instanceof
         * test and gives false.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof Positive) ? false : true;
            }
        }

        /**
         * Each class returns its own fixed constant. Because equals treats every instance of a
         * class as equal, one constant per class keeps hashCode consistent with equals.
         */
        @Override
        public int hashCode() {
            return 2074528487;
        }

        @Override
        @NotNull
        public String toString() {
            return "Positive";
        }
    }

    final class Negative implements NumberType {
        @NotNull
        public static final Negative INSTANCE = new Negative();

        private Negative() {
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof Negative) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -2047132381;
        }

        @Override
        @NotNull
        public String toString() {
            return "Negative";
        }
    }

    final class Zero implements NumberType {
        @NotNull
        public static final Zero INSTANCE = new Zero();

        private Zero() {
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return !(other instanceof Zero) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return 318166678;
        }

        @Override
        @NotNull
        public String toString() {
            return "Zero";
        }
    }
}
