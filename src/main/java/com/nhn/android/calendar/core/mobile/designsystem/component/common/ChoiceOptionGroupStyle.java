/*
 * Two-variant style choice for choice option groups: Fill and Stroke are singletons with private
 * constructors, so callers compare against INSTANCE or test the type. Equality is by class,
 * hashCode is a fixed constant per variant, and toString returns the variant's name.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChoiceOptionGroupStyle {

    @StabilityInferred(parameters = 1)
    public static final class Fill implements ChoiceOptionGroupStyle {
        public static final int $stable = 0;

        @NotNull
        public static final Fill INSTANCE = new Fill();

        private Fill() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Any Fill equals any other Fill, and only INSTANCE can exist because the constructor
            // is private.
            if (this == obj) {
                return true;
            }
            return obj instanceof Fill;
        }

        @Override
        public int hashCode() {
            // A constant hash agrees with the class-based equals above.
            return 1307139505;
        }

        @Override
        @NotNull
        public String toString() {
            return "Fill";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Stroke implements ChoiceOptionGroupStyle {
        public static final int $stable = 0;

        @NotNull
        public static final Stroke INSTANCE = new Stroke();

        private Stroke() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Same class-based equality as Fill: an object equals only when it is a Stroke.
            if (this == obj) {
                return true;
            }
            return obj instanceof Stroke;
        }

        @Override
        public int hashCode() {
            return -1881830682;
        }

        @Override
        @NotNull
        public String toString() {
            return "Stroke";
        }
    }
}
