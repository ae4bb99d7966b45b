/*
 * Sends analytics events for the settings screen through Nds. Each public send method passes the
 * fixed Category.MENU and one Action to the private sendEvent, which adds the shared
 * Screen.SETTINGS value. A caller picks the method that matches the menu item touched. The members
 * are @JvmStatic, so Java code can call them on the class directly.
 */
package com.nhn.android.calendar.ui.setting

import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents.Action
import com.nhn.android.calendar.common.nds.NdsEvents.Category
import com.nhn.android.calendar.common.nds.NdsEvents.Screen

internal object SettingNds {
    @JvmStatic
    val screen = Screen.SETTINGS

    /**
     * The body is empty, so calling it sends no event.
     */
    @JvmStatic
    fun initialize() {
    }

    /**
     * Every event carries the same screen, so only the category and the action differ between the
     * public methods.
     */
    private fun sendEvent(category: Category, action: Action) {
        Nds.sendEvent(screen, category, action)
    }

    /**
     * The light, auto and dark choices each send their own action, apart from the generic THEME
     * action sent by sendTheme.
     */
    @JvmStatic
    fun sendThemeLightMode() {
        sendEvent(Category.MENU, Action.THEME_LIGHT_MODE)
    }

    @JvmStatic
    fun sendDisplayTime() {
        sendEvent(Category.MENU, Action.DISPLAY_TIME)
    }

    @JvmStatic
    fun sendTimeZone() {
        sendEvent(Category.MENU, Action.TIME_ZONE)
    }

    @JvmStatic
    fun sendVersion() {
        sendEvent(Category.MENU, Action.VERSION)
    }

    @JvmStatic
    fun sendLocation() {
        sendEvent(Category.MENU, Action.LOCATION)
    }

    @JvmStatic
    fun sendAddAccount() {
        sendEvent(Category.MENU, Action.ADD_ACCOUNT)
    }

    @JvmStatic
    fun sendBrief() {
        sendEvent(Category.MENU, Action.BRIEF)
    }

    @JvmStatic
    fun sendCsCenter() {
        sendEvent(Category.MENU, Action.CS_CENTER)
    }

    @JvmStatic
    fun sendCategory() {
        sendEvent(Category.MENU, Action.CATEGORY)
    }

    @JvmStatic
    fun sendSeeDualView() {
        sendEvent(Category.MENU, Action.SEE_DUAL_VIEW)
    }

    @JvmStatic
    fun sendFontSize() {
        sendEvent(Category.MENU, Action.FONT_SIZE)
    }

    @JvmStatic
    fun sendTerms() {
        sendEvent(Category.MENU, Action.TERMS)
    }

    @JvmStatic
    fun sendLoginInfo() {
        sendEvent(Category.MENU, Action.LOGIN_INFO)
    }

    @JvmStatic
    fun sendSwipeMonth() {
        sendEvent(Category.MENU, Action.SWIPE_MONTH)
    }

    @JvmStatic
    fun sendAnnounce() {
        sendEvent(Category.MENU, Action.ANNOUNCE)
    }

    @JvmStatic
    fun sendAlert() {
        sendEvent(Category.MENU, Action.ALERT)
    }

    @JvmStatic
    fun sendPassword() {
        sendEvent(Category.MENU, Action.PASSWORD)
    }

    @JvmStatic
    fun sendSeePhoto() {
        sendEvent(Category.MENU, Action.SEE_PHOTO)
    }

    @JvmStatic
    fun sendQuickSticker() {
        sendEvent(Category.MENU, Action.QUICK_STICKER)
    }

    @JvmStatic
    fun sendRecommendEvent() {
        sendEvent(Category.MENU, Action.RECOMMEND_EVENT)
    }

    @JvmStatic
    fun sendStartDay() {
        sendEvent(Category.MENU, Action.START_DAY)
    }

    @JvmStatic
    fun sendSticker() {
        sendEvent(Category.MENU, Action.STICKER)
    }

    @JvmStatic
    fun sendSync() {
        sendEvent(Category.MENU, Action.SYNC)
    }

    /**
     * This action is separate from the one sendSync sends, so the two are reported as distinct
     * events.
     */
    @JvmStatic
    fun sendSyncPeriod() {
        sendEvent(Category.MENU, Action.SYNC_PERIOD)
    }

    @JvmStatic
    fun sendTaskCompleted() {
        sendEvent(Category.MENU, Action.TASK_COMPLETED)
    }

    /**
     * Sends the generic THEME action; the specific mode choices go through sendThemeLightMode,
     * sendThemeAuto and sendThemeDarkMode.
     */
    @JvmStatic
    fun sendTheme() {
        sendEvent(Category.MENU, Action.THEME)
    }

    @JvmStatic
    fun sendThemeAuto() {
        sendEvent(Category.MENU, Action.THEME_AUTO)
    }

    @JvmStatic
    fun sendThemeDarkMode() {
        sendEvent(Category.MENU, Action.THEME_DARK_MODE)
    }
}
