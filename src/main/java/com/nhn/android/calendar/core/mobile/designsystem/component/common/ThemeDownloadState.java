/*
 * Download state of a theme, with three cases. NotDownloaded and Downloaded are singletons
 * compared by class, while Downloading carries a progress float with value-based equals, hashCode,
 * toString and copy. Callers tell the cases apart by type or by comparing against INSTANCE.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThemeDownloadState {

    @StabilityInferred(parameters = 1)
    public static final class Downloaded implements ThemeDownloadState {
        public static final int $stable = 0;

        @NotNull
        public static final Downloaded INSTANCE = new Downloaded();

        private Downloaded() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Class-based equality: every Downloaded equals INSTANCE.
            if (this == obj) {
                return true;
            }
            return obj instanceof Downloaded;
        }

        @Override
        public int hashCode() {
            return 1613770941;
        }

        @Override
        @NotNull
        public String toString() {
            return "Downloaded";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final /* data */ class Downloading implements ThemeDownloadState {
        public static final int $stable = 0;
        /**
         * No range is enforced; any float, including NaN or a negative value, is stored as given.
         */
        private final float progress;

        public Downloading(float f) {
            this.progress = f;
        }

        /**
         * Bit 0 of i selects the existing progress instead of f. For example, copy$default(d,
         * 0.9f, 1, null) with d.progress 0.4f returns Downloading(0.4f), while i = 0 returns
         * Downloading(0.9f). obj is not used.
         */
        public static Downloading copy$default(Downloading downloading, float f, int i, Object obj) {
            if ((i & 1) != 0) {
                f = downloading.progress;
            }
            return downloading.copy(f);
        }

        public final float component1() {
            return this.progress;
        }

        @NotNull
        public final Downloading copy(float f) {
            return new Downloading(f);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, so
            // Downloading(0.0f) does not equal Downloading(-0.0f).
            return (obj instanceof Downloading) && Float.compare(this.progress, ((Downloading) obj).progress) == 0;
        }

        public final float getProgress() {
            return this.progress;
        }

        @Override
        public int hashCode() {
            // Float.hashCode matches the Float.compare equality, so equal states hash the same.
            return Float.hashCode(this.progress);
        }

        @Override
        @NotNull
        public String toString() {
            return "Downloading(progress=" + this.progress + ")";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class NotDownloaded implements ThemeDownloadState {
        public static final int $stable = 0;

        @NotNull
        public static final NotDownloaded INSTANCE = new NotDownloaded();

        private NotDownloaded() {
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Class-based equality, as for Downloaded.
            return obj instanceof NotDownloaded;
        }

        @Override
        public int hashCode() {
            return -1072242428;
        }

        @Override
        @NotNull
        public String toString() {
            return "NotDownloaded";
        }
    }
}
