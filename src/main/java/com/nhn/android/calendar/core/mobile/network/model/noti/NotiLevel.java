/*
 * Defines notification levels as an interface with two nested stateless singleton variants, each
 * compared by type rather than by identity or fields.
 */
package com.nhn.android.calendar.core.mobile.network.model.noti;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotiLevel {
    final class OpenCalendar implements NotiLevel {
        @NotNull
        public static final NotiLevel.OpenCalendar INSTANCE = new NotiLevel.OpenCalendar();

        /**
         * Private, so INSTANCE is the only object this code creates.
         */
        private OpenCalendar() {}

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            // Any OpenCalendar equals any other, since the class has no fields to compare.
            if (!(o instanceof NotiLevel.OpenCalendar)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, which treats all
            // OpenCalendar objects as equal.
            return -1282217676;
        }

        @Override
        @NotNull
        public String toString() {
            return "OpenCalendar";
        }
    }

    /**
     * Mirrors OpenCalendar: a single instance, equality by type, a fixed hash and its own name as
     * the string form.
     */
    final class ShareCalendar implements NotiLevel {
        @NotNull
        public static final NotiLevel.ShareCalendar INSTANCE = new NotiLevel.ShareCalendar();

        private ShareCalendar() {}

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NotiLevel.ShareCalendar)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 52610097;
        }

        @Override
        @NotNull
        public String toString() {
            return "ShareCalendar";
        }
    }
}
