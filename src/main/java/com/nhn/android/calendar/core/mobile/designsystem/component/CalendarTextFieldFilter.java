/*
 * Filters for the calendar text field, declared as an interface whose one shown implementation,
 * Length, is an immutable value that carries a maximum length and is equal to another Length by
 * that number alone.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CalendarTextFieldFilter {
    @StabilityInferred(parameters = 1)
    public static final class Length implements CalendarTextFieldFilter {
        public static final int $stable = 0;
        private final int maxLength;

        /**
         * Stores maxLength as given; no range check is made here.
         */
        public Length(int maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Bit 1 of i11 picks the current maxLength in place of i10, and obj is ignored:
         * copy$default(Length(5), 9, 1, null) gives Length(5), while mask 0 gives Length(9).
         */
        public static Length copy$default(Length length, int i10, int i11, Object obj) {
            if ((i11 & 1) != 0) {
                i10 = length.maxLength;
            }
            return length.copy(i10);
        }

        public final int component1() {
            return this.maxLength;
        }

        @NotNull
        public final Length copy(int maxLength) {
            return new Length(maxLength);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Length)) {
                return false;
            }
            return this.maxLength == ((Length) obj).maxLength;
        }

        public final int getMaxLength() {
            return this.maxLength;
        }

        /**
         * Integer.hashCode returns the int itself, so Length(7) hashes to 7, which agrees with
         * equals.
         */
        @Override
        public int hashCode() {
            return Integer.hashCode(this.maxLength);
        }

        @Override
        @NotNull
        public String toString() {
            return "Length(maxLength=" + this.maxLength + ')';
        }
    }
}
