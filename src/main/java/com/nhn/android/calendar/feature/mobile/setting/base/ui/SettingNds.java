/*
 * Reports use of settings menu items to Nds. One instance holds the SETTINGS screen, and every
 * public static method passes the MENU category and one fixed action through the private
 * sendEvent, which adds that screen. Java callers use the static methods directly. No method
 * returns a value, and nothing changes between calls.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SettingNds {
    public static final int $stable = 0;
    /**
     * Only instance; every static sender routes through it.
     */
    @NotNull
    public static final SettingNds INSTANCE = new SettingNds();

    /**
     * Screen attached to every event sent from this class.
     */
    @NotNull
    private static final NdsEvents.Screen screen = NdsEvents.Screen.SETTINGS;

    private SettingNds() {
    }

    /**
     * Exposes the same SETTINGS screen used for every event here.
     */
    @JvmStatic
    @NotNull
    public static NdsEvents.Screen getScreen() {
        return screen;
    }

    /**
     * Only path to Nds.sendEvent; every sender below passes MENU as the category.
     */
    private final void sendEvent(NdsEvents.Category category, NdsEvents.Action action) {
        Nds.sendEvent(screen, category, action);
    }

    /**
     * Reports the AI action. Like sendHabitCompleted, its name lacks the sendEvent prefix the
     * other senders use.
     */
    @JvmStatic
    public static final void sendAiRecommendation() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.AI);
    }

    @JvmStatic
    public static final void sendEventAccountAdd() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.ADD_ACCOUNT);
    }

    @JvmStatic
    public static final void sendEventBlueSaturday() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SATURDAY_BLUE);
    }

    @JvmStatic
    public static final void sendEventBriefOnOff() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.BRIEF);
    }

    @JvmStatic
    public static final void sendEventCSCenter() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.CS_CENTER);
    }

    /**
     * The color category menu is reported as the plain CATEGORY action.
     */
    @JvmStatic
    public static final void sendEventColorCategory() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.CATEGORY);
    }

    @JvmStatic
    public static final void sendEventDualViewOnOff() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SEE_DUAL_VIEW);
    }

    @JvmStatic
    public static final void sendEventFontSize() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.FONT_SIZE);
    }

    /**
     * The legal agreement menu is reported as TERMS.
     */
    @JvmStatic
    public static final void sendEventLegalAgreement() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.TERMS);
    }

    @JvmStatic
    public static final void sendEventLoginInfo() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.LOGIN_INFO);
    }

    @JvmStatic
    public static final void sendEventMonthViewSwipe() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SWIPE_MONTH);
    }

    /**
     * Notice maps to ANNOUNCE, while sendEventNotification below maps to ALERT, so the two stay
     * apart.
     */
    @JvmStatic
    public static final void sendEventNotice() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.ANNOUNCE);
    }

    @JvmStatic
    public static final void sendEventNotification() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.ALERT);
    }

    @JvmStatic
    public static final void sendEventPassword() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.PASSWORD);
    }

    @JvmStatic
    public static final void sendEventPhotoOnOff() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SEE_PHOTO);
    }

    @JvmStatic
    public static final void sendEventRecommendEvent() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.RECOMMEND_EVENT);
    }

    @JvmStatic
    public static final void sendEventStartDayOfWeek() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.START_DAY);
    }

    @JvmStatic
    public static final void sendEventSticker() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.STICKER);
    }

    /**
     * SYNC here and SYNC_PERIOD below are separate actions, so sync use and sync-period changes
     * are reported apart.
     */
    @JvmStatic
    public static final void sendEventSync() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SYNC);
    }

    @JvmStatic
    public static final void sendEventSyncPeriod() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.SYNC_PERIOD);
    }

    @JvmStatic
    public static final void sendEventTaskCompleted() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.TASK_COMPLETED);
    }

    @JvmStatic
    public static final void sendEventTheme() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.THEME);
    }

    /**
     * The automatic, dark and light theme choices each have their own action, separate from the
     * THEME action of sendEventTheme.
     */
    @JvmStatic
    public static final void sendEventThemeAuto() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.THEME_AUTO);
    }

    @JvmStatic
    public static final void sendEventThemeDarkMode() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.THEME_DARK_MODE);
    }

    @JvmStatic
    public static final void sendEventThemeLightMode() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.THEME_LIGHT_MODE);
    }

    /**
     * The time-view display-time setting is reported as the DISPLAY_TIME action.
     */
    @JvmStatic
    public static final void sendEventTimeViewDisplayTime() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.DISPLAY_TIME);
    }

    @JvmStatic
    public static final void sendEventTimeZone() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.TIME_ZONE);
    }

    @JvmStatic
    public static final void sendEventVersion() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.VERSION);
    }

    /**
     * The weather toggle is reported as the LOCATION action; there is no weather action.
     */
    @JvmStatic
    public static final void sendEventWeatherOnOff() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.LOCATION);
    }

    /**
     * Reports HABIT_COMPLETED under MENU, the same category as every other sender.
     */
    @JvmStatic
    public static final void sendHabitCompleted() {
        INSTANCE.sendEvent(NdsEvents.Category.MENU, NdsEvents.Action.HABIT_COMPLETED);
    }
}
