package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Models the two in-app browser presentations, full modal and normal, as singleton types of one
 * interface, so callers can tell them apart by type or by equality.
 */
public interface InAppBrowserType {

    @StabilityInferred(parameters = 1)
    final class FullModal implements InAppBrowserType {

        public static final int $stable = 0;

        /**
         * The only instance, since the constructor is private. equals accepts any FullModal, and
         * hashCode returns a fixed constant, so equal values hash alike.
         */
        @NotNull
        public static final InAppBrowserType.FullModal INSTANCE = new InAppBrowserType.FullModal();

        private FullModal() {
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Returns true for any object of this class and false for null or any other type.
            return !(other instanceof InAppBrowserType.FullModal) ? false : true;
        }

        @Override
        public int hashCode() {
            return 671623896;
        }

        @Override
        @NotNull
        public String toString() {
            return "FullModal";
        }

    }

    @StabilityInferred(parameters = 1)
    final class Normal implements InAppBrowserType {

        public static final int $stable = 0;

        /**
         * Follows the same pattern as FullModal, with one instance, type-based equals, a fixed
         * hash and a fixed name, so Normal never equals FullModal.
         */
        @NotNull
        public static final InAppBrowserType.Normal INSTANCE = new InAppBrowserType.Normal();

        private Normal() {
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof InAppBrowserType.Normal) ? false : true;
        }

        @Override
        public int hashCode() {
            return 809745837;
        }

        @Override
        @NotNull
        public String toString() {
            return "Normal";
        }

    }

}
