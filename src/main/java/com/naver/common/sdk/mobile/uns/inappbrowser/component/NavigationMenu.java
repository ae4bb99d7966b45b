/*
 * Describes the buttons of the in-app browser's navigation bar. Each menu is a stateless singleton
 * that gives two drawable resource ids, one for the enabled look and one for the disabled look, so
 * the bar can choose an icon from whether the action is currently possible. Only Back and Next
 * have distinct disabled icons. Close, Refresh and Share return the same drawable for both states,
 * so they look the same either way.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.component;

import androidx.compose.runtime.internal.StabilityInferred;

import com.naver.common.sdk.mobile.uns.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationMenu {
    /**
     * Drawable resource id for the disabled state; for menus without a disabled look it equals the
     * enabled id.
     */
    int getDisableIconResId();

    /**
     * Drawable resource id for the usable state.
     */
    int getEnableIconResId();

    @StabilityInferred(parameters = 1)
    public static final class Back implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Back INSTANCE = new Back();

        private Back() {
        }

        /**
         * Equality by type only: the singleton has no fields, so any two Back objects compare
         * equal.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Back)) {
                return false;
            }
            return true;
        }

        @Override
        public int getDisableIconResId() {
            // Back has a separate disabled drawable, unlike Close, Refresh and Share.
            return R.drawable.btn_browser_back_disable;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_back_enable;
        }

        /**
         * Constant hash, consistent with the type-only equality.
         */
        public int hashCode() {
            return -538465853;
        }

        @NotNull
        public String toString() {
            return "Back";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Close implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        /**
         * As with Back, equality depends only on the type.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int getDisableIconResId() {
            // Close has no disabled drawable, so both getters return the enabled icon and the
            // button looks the same in either state.
            return R.drawable.btn_browser_close_enable;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_close_enable;
        }

        public int hashCode() {
            return 488690844;
        }

        @NotNull
        public String toString() {
            return "Close";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Next implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Next INSTANCE = new Next();

        private Next() {
        }

        /**
         * Type-only equality, matching the other menus.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Next)) {
                return false;
            }
            return true;
        }

        @Override
        public int getDisableIconResId() {
            // Like Back, Next switches between distinct disabled and enabled drawables.
            return R.drawable.btn_browser_next_disable;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_next_enable;
        }

        public int hashCode() {
            return -538103857;
        }

        @NotNull
        public String toString() {
            return "Next";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Refresh implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }

        /**
         * Type-only equality, matching the other menus.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Refresh)) {
                return false;
            }
            return true;
        }

        @Override
        public int getDisableIconResId() {
            // Refresh returns the same enabled drawable for both states.
            return R.drawable.btn_browser_refresh_enable;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_refresh_enable;
        }

        public int hashCode() {
            return 1699377279;
        }

        @NotNull
        public String toString() {
            return "Refresh";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Share implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Share INSTANCE = new Share();

        private Share() {
        }

        /**
         * Type-only equality, matching the other menus.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Share)) {
                return false;
            }
            return true;
        }

        @Override
        public int getDisableIconResId() {
            // Share likewise uses one drawable for both states.
            return R.drawable.btn_browser_share_enable;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_share_enable;
        }

        public int hashCode() {
            return 503334531;
        }

        @NotNull
        public String toString() {
            return "Share";
        }
    }
}
