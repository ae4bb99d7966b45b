/*
 * Defines a closed set of two bottom-layout kinds, Compact and Wide. Each is a field-less
 * singleton reached through INSTANCE. equals, hashCode and toString make every object of one kind
 * equal to the others and print the kind's name, so values can be compared with == or equals and
 * used as map keys. Wide also carries two int constants.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 하단 레이아웃 종류.
 */
public interface BottomThemeLayout {

    /**
     * 좁은 공간용 레이아웃.
     */
    @StabilityInferred(parameters = 1)
    final class Compact implements BottomThemeLayout {
        public static final int stabilityVersion = 0;

        @NotNull
        public static final BottomThemeLayout.Compact INSTANCE = new BottomThemeLayout.Compact();

        private Compact() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // With a private constructor, the only object that can pass this check is INSTANCE, so
            // any match counts as equal.
            if (!(o instanceof BottomThemeLayout.Compact)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, since all Compact objects
            // compare equal.
            return 686310541;
        }

        @Override
        @NotNull
        public String toString() {
            return "Compact";
        }
    }

    /**
     * 넓은 공간용 레이아웃.
     */
    @StabilityInferred(parameters = 1)
    final class Wide implements BottomThemeLayout {
        public static final int minSize = 120;
        /**
         * The same threshold that layoutForWidth compares against, where it is written as the
         * literal 450.
         */
        public static final int wideBreakpoint = 450;
        public static final int stabilityVersion = 0;

        @NotNull
        public static final BottomThemeLayout.Wide INSTANCE = new BottomThemeLayout.Wide();

        private Wide() {
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BottomThemeLayout.Wide)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2017406377;
        }

        @Override
        @NotNull
        public String toString() {
            return "Wide";
        }
    }
}
