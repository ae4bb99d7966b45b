/*
 * Defines two photo viewer targets: Close, a singleton, and MoveTo, which carries an index. Both
 * compare by value. Any two Close values are equal, and two MoveTo values are equal exactly when
 * their indices match.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PhotoViewerRestoreTarget {
    @StabilityInferred(parameters = 1)
    public static final class Close implements PhotoViewerRestoreTarget {
        public static final int stabilityParameter = 0;
        @NotNull
        public static final Close instance;

        private Close() {
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Any Close equals any other Close, which is consistent with the constant hash code
            // below, so even a second instance would compare equal to instance.
            return other instanceof Close ? true : false;
        }

        @Override
        public int hashCode() {
            return 253731048;
        }

        @Override
        @NotNull
        public String toString() {
            return "Close";
        }

        static {
            instance = new Close();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class MoveTo implements PhotoViewerRestoreTarget {
        private final int index;
        public static final int stabilityParameter = 0;

        public MoveTo(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        public final int component1() {
            return this.index;
        }

        @NotNull
        public final MoveTo copy(int index) {
            return new MoveTo(index);
        }

        /**
         * Bit 0 of the mask means the index argument was left out, so the copy keeps the current
         * index. For example, on MoveTo(3), mask 1 yields MoveTo(3), while mask 0 with n = 5
         * yields MoveTo(5).
         */
        public static MoveTo copy$default(MoveTo moveTo, int n, int n2, Object object) {
            if ((n2 & 1) != 0) {
                n = moveTo.index;
            }
            return moveTo.copy(n);
        }

        @Override
        @NotNull
        public String toString() {
            return "MoveTo(index=" + this.index + ")";
        }

        @Override
        public int hashCode() {
            // The hash is derived from the index alone, which matches equals comparing only the
            // index.
            return Integer.hashCode(this.index);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoveTo)) {
                return false;
            }
            MoveTo moveTo = (MoveTo)other;
            return this.index == moveTo.index;
        }
    }
}
