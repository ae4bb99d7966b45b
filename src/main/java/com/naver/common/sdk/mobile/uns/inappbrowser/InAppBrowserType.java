/*
 * Picks how the in-app browser is presented, either as a full modal or as a normal screen. Each
 * variant is a stateless singleton reached through INSTANCE, so callers can compare with == or
 * equals, or branch on the type.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InAppBrowserType {

    @StabilityInferred(parameters = 1)
    public static final class FullModal implements InAppBrowserType {
        public static final int $stable = 0;

        @NotNull
        public static final FullModal INSTANCE = new FullModal();

        private FullModal() {
        }

        /**
         * Any FullModal equals any other because the type has no fields; with the private
         * constructor, INSTANCE is in practice the only one.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FullModal)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed hash stays consistent with equals because all FullModal objects compare equal.
         */
        public int hashCode() {
            return -845816572;
        }

        @NotNull
        public String toString() {
            return "FullModal";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Normal implements InAppBrowserType {
        public static final int $stable = 0;

        @NotNull
        public static final Normal INSTANCE = new Normal();

        private Normal() {
        }

        /**
         * Same rules as FullModal: equality by type alone.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Normal)) {
                return false;
            }
            return true;
        }

        /**
         * Fixed hash that agrees with the type-only equality.
         */
        public int hashCode() {
            return 1891834625;
        }

        @NotNull
        public String toString() {
            return "Normal";
        }
    }
}
