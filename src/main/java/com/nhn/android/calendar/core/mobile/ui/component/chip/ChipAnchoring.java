/*
 * Three stateless marker types, CenterAnchoring, DefaultAnchoring and None, each exposing a single
 * INSTANCE and carrying no data. Callers can only tell them apart by type or identity.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface ChipAnchoring {

    /**
     * The private constructor leaves INSTANCE as the only object, so a reference comparison is
     * enough to recognise it.
     */
    @StabilityInferred(parameters = 1)
    public static final class CenterAnchoring implements ChipAnchoring {
        public static final int STABLE = 0;

        @NotNull
        public static final CenterAnchoring INSTANCE = new CenterAnchoring();

        private CenterAnchoring() {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DefaultAnchoring implements ChipAnchoring {
        public static final int STABLE = 0;

        @NotNull
        public static final DefaultAnchoring INSTANCE = new DefaultAnchoring();

        private DefaultAnchoring() {
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class None implements ChipAnchoring {
        public static final int STABLE = 0;

        @NotNull
        public static final None INSTANCE = new None();

        private None() {
        }
    }
}
