/*
 * Five in-app browser toolbar actions: Back, Next, Refresh, Share and Close. Each is a stateless
 * singleton that supplies two drawable resource ids, one for the enabled look and one for the
 * disabled look. Code that draws the toolbar can ask any action through the shared interface for
 * the right icon, without knowing which action it holds. Adding an action means one more nested
 * class that implements both getters. As with the other singletons here, each class compares equal
 * by type alone and returns a fixed hash.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.component;

import androidx.compose.runtime.internal.StabilityInferred;

import com.naver.common.feature.mobile.uns.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationMenu {

    /**
     * Drawable resource id shown while the action is usable; every implementation returns an
     * R.drawable constant.
     */
    int getEnableIconResId();

    /**
     * Drawable resource id for the unavailable state; callers choose between this and
     * getEnableIconResId.
     */
    int getDisableIconResId();

    /**
     * Back action; the private constructor leaves INSTANCE as its only object.
     */
    @StabilityInferred(parameters = 1)
    public static final class Back implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final NavigationMenu.Back INSTANCE = new NavigationMenu.Back();

        private Back() {
        }

        @NotNull
        public String toString() {
            return "Back";
        }

        /**
         * A constant hash agrees with equals, which treats every Back as equal.
         */
        public int hashCode() {
            return 170807167;
        }

        /**
         * No state to compare, so the reference check is a shortcut and the type test alone gives
         * the answer.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationMenu.Back)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Back uses separate drawables for the two states, so a disabled Back button looks
         * different from an enabled one.
         */
        public int getEnableIconResId() {
            return R.drawable.btn_browser_back_enable;
        }

        public int getDisableIconResId() {
            return R.drawable.btn_browser_back_disable;
        }
    }

    /**
     * Next action, built like Back: a private constructor, a single INSTANCE, equality by type and
     * a constant hash.
     */
    @StabilityInferred(parameters = 1)
    public static final class Next implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final NavigationMenu.Next INSTANCE = new NavigationMenu.Next();

        private Next() {
        }

        @NotNull
        public String toString() {
            return "Next";
        }

        public int hashCode() {
            return 171169163;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationMenu.Next)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Next also has distinct enabled and disabled drawables.
         */
        public int getEnableIconResId() {
            return R.drawable.btn_browser_next_enable;
        }

        public int getDisableIconResId() {
            return R.drawable.btn_browser_next_disable;
        }
    }

    /**
     * Refresh action, a singleton in the same pattern as the other menus.
     */
    @StabilityInferred(parameters = 1)
    public static final class Refresh implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final NavigationMenu.Refresh INSTANCE = new NavigationMenu.Refresh();

        private Refresh() {
        }

        @NotNull
        public String toString() {
            return "Refresh";
        }

        public int hashCode() {
            return 412819779;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationMenu.Refresh)) {
                return false;
            } else {
                return true;
            }
        }

        public int getEnableIconResId() {
            return R.drawable.btn_browser_refresh_enable;
        }

        public int getDisableIconResId() {
            return R.drawable.btn_browser_refresh_enable;
        }
    }

    /**
     * Share action, a singleton with a private constructor and type-based equality.
     */
    @StabilityInferred(parameters = 1)
    public static final class Share implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final NavigationMenu.Share INSTANCE = new NavigationMenu.Share();

        private Share() {
        }

        @NotNull
        public String toString() {
            return "Share";
        }

        public int hashCode() {
            return 1015961671;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationMenu.Share)) {
                return false;
            } else {
                return true;
            }
        }

        public int getEnableIconResId() {
            return R.drawable.btn_browser_share_enable;
        }

        public int getDisableIconResId() {
            return R.drawable.btn_browser_share_enable;
        }
    }

    /**
     * Close action, the last menu item, a singleton in the same pattern.
     */
    @StabilityInferred(parameters = 1)
    public static final class Close implements NavigationMenu {
        public static final int $stable = 0;

        @NotNull
        public static final NavigationMenu.Close INSTANCE = new NavigationMenu.Close();

        private Close() {
        }

        @NotNull
        public String toString() {
            return "Close";
        }

        public int hashCode() {
            return 1001317984;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationMenu.Close)) {
                return false;
            } else {
                return true;
            }
        }

        public int getEnableIconResId() {
            return R.drawable.btn_browser_close_enable;
        }

        public int getDisableIconResId() {
            return R.drawable.btn_browser_close_enable;
        }
    }
}
