package com.nhn.android.calendar.feature.mobile.todo.write.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed set of layout modes. Each is a singleton reached through INSTANCE, and its constructor is
 * private, so == and instanceof are enough to tell modes apart.
 */
public interface TodoWriteLayout {
    @StabilityInferred(parameters = 1)
    public static final class FullWrite implements TodoWriteLayout {
        public static final int stabilityParameter = 0;
        @NotNull
        public static final FullWrite INSTANCE = new FullWrite();

        private FullWrite() {
        }
    }
    @StabilityInferred(parameters = 1)
    public static final class FullEdit implements TodoWriteLayout {
        public static final int stabilityParameter = 0;
        @NotNull
        public static final FullEdit INSTANCE = new FullEdit();

        private FullEdit() {
        }
    }
    @StabilityInferred(parameters = 1)
    public static final class Write implements TodoWriteLayout {
        public static final int stabilityParameter = 0;
        @NotNull
        public static final Write INSTANCE = new Write();

        private Write() {
        }
    }
}
