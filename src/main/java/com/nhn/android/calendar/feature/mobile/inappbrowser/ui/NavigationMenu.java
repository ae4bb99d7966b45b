/*
 * Defines the fixed set of buttons for an in-app browser navigation bar as singleton classes under
 * one interface: Back, Next, Refresh, Share and Close. Each item gives two drawable resource ids,
 * one for the enabled state and one for the disabled state, so a caller can pick the icon from a
 * flag. Every class has a private constructor and a single INSTANCE, and its equals matches only
 * instances of the same class. Items can therefore be compared by identity, used as map keys or
 * told apart by type.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.mobile.inappbrowser.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationMenu {
    @StabilityInferred(parameters = 1)
    final class Back implements NavigationMenu {
        /**
         * A $stable value of 0 marks Back as stable for Compose, so composables that receive the
         * same item again can skip recomposition.
         */
        public static final int $stable = 0;

        @NotNull
        public static final Back INSTANCE = new Back();

        /**
         * The private constructor leaves INSTANCE as the only Back, so == and equals give the same
         * answer.
         */
        private Back() {
        }

        @NotNull
        public String toString() {
            return "Back";
        }

        @Override
        public int hashCode() {
            // A fixed constant stays consistent with equals, because every Back is equal to every
            // other Back.
            return -1706983584;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            // Any other NavigationMenu type, or null, fails this check and returns false.
            if (!(obj instanceof Back)) return false;
            return true;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_back_enable;
        }

        @Override
        public int getDisableIconResId() {
            return R.drawable.btn_browser_back_disable;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Next implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Next INSTANCE = new Next();

        private Next() {
        }

        @NotNull
        public String toString() {
            return "Next";
        }

        @Override
        public int hashCode() {
            return -1706621588;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Next)) return false;
            return true;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_next_enable;
        }

        @Override
        public int getDisableIconResId() {
            return R.drawable.btn_browser_next_disable;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Refresh implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }

        @NotNull
        public String toString() {
            return "Refresh";
        }

        @Override
        public int hashCode() {
            return 1097587138;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Refresh)) return false;
            return true;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_refresh_enable;
        }

        @Override
        public int getDisableIconResId() {
            // Returns the enable drawable here as well, so Refresh shows the same icon in both
            // states.
            return R.drawable.btn_browser_refresh_enable;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Share implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Share INSTANCE = new Share();

        private Share() {
        }

        @NotNull
        public String toString() {
            return "Share";
        }

        @Override
        public int hashCode() {
            return -1360976762;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Share)) return false;
            return true;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_share_enable;
        }

        @Override
        public int getDisableIconResId() {
            // As with Refresh, Share's disabled icon is its enable drawable.
            return R.drawable.btn_browser_share_enable;
        }
    }

    @StabilityInferred(parameters = 1)
    final class Close implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        @NotNull
        public String toString() {
            return "Close";
        }

        @Override
        public int hashCode() {
            return -1375620449;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Close)) return false;
            return true;
        }

        @Override
        public int getEnableIconResId() {
            return R.drawable.btn_browser_close_enable;
        }

        @Override
        public int getDisableIconResId() {
            // Close likewise reuses its enable drawable for the disabled state.
            return R.drawable.btn_browser_close_enable;
        }
    }

    /**
     * Resource id of the drawable shown when the item can be used.
     */
    int getEnableIconResId();

    /**
     * Resource id for the state where the item cannot be used; Back and Next have their own
     * disable drawables, while the other three return their enable one.
     */
    int getDisableIconResId();
}
