/*
 * Browser navigation buttons, each giving a drawable for its enabled look and one for its disabled
 * look, so the bar can pick one by state.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import androidx.annotation.DrawableRes
import com.nhn.android.calendar.feature.mobile.inappbrowser.R

sealed interface NavigationMenu {
    @get:DrawableRes
    val enableIconResId: Int

    @get:DrawableRes
    val disableIconResId: Int

    /**
     * Back and Next have distinct disabled drawables, matching the back and next flags kept by
     * WebViewNavigationBarState.
     */
    data object Back : NavigationMenu {
        override val enableIconResId: Int get() = R.drawable.btn_browser_back_enable
        override val disableIconResId: Int get() = R.drawable.btn_browser_back_disable
    }

    data object Next : NavigationMenu {
        override val enableIconResId: Int get() = R.drawable.btn_browser_next_enable
        override val disableIconResId: Int get() = R.drawable.btn_browser_next_disable
    }

    /**
     * Refresh uses the enable drawable for both states, as do Share and Close, so their look never
     * changes with state.
     */
    data object Refresh : NavigationMenu {
        override val enableIconResId: Int get() = R.drawable.btn_browser_refresh_enable
        override val disableIconResId: Int get() = R.drawable.btn_browser_refresh_enable
    }

    data object Share : NavigationMenu {
        override val enableIconResId: Int get() = R.drawable.btn_browser_share_enable
        override val disableIconResId: Int get() = R.drawable.btn_browser_share_enable
    }

    data object Close : NavigationMenu {
        override val enableIconResId: Int get() = R.drawable.btn_browser_close_enable
        override val disableIconResId: Int get() = R.drawable.btn_browser_close_enable
    }
}
