/*
 * A closed set of two stateless in-app browser display modes, FullModal and Normal, each a
 * singleton reached through INSTANCE behind a private constructor. Equality goes by class alone,
 * so any two objects of one mode compare equal, and each mode returns a fixed hash. Callers can
 * therefore match on the type or compare with equals and get the same answer.
 */
package com.naver.common.feature.mobile.uns.inappbrowser;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InAppBrowserType {

    /**
     * Full-modal mode; the private constructor leaves INSTANCE as the only object callers can
     * obtain.
     */
    @StabilityInferred(parameters = 1)
    public static final class FullModal implements InAppBrowserType {
        public static final int $stable = 0;

        @NotNull
        public static final InAppBrowserType.FullModal INSTANCE = new InAppBrowserType.FullModal();

        private FullModal() {
        }

        @NotNull
        public String toString() {
            return "FullModal";
        }

        /**
         * A constant hash agrees with equals, which treats every FullModal as equal.
         */
        public int hashCode() {
            return -1269075768;
        }

        /**
         * With no fields to compare, the reference check is a shortcut and the instanceof test
         * decides the rest.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InAppBrowserType.FullModal)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Normal mode, built in the same singleton pattern as FullModal, with its own constant hash.
     */
    @StabilityInferred(parameters = 1)
    public static final class Normal implements InAppBrowserType {
        public static final int $stable = 0;

        @NotNull
        public static final InAppBrowserType.Normal INSTANCE = new InAppBrowserType.Normal();

        private Normal() {
        }

        @NotNull
        public String toString() {
            return "Normal";
        }

        public int hashCode() {
            return -411583043;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InAppBrowserType.Normal)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
