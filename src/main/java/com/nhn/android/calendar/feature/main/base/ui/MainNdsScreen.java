/*
 * Maps the main screen's view settings to NdsEvents.Screen values. Most resolvers read the
 * Settings singleton on each call, while resolveScreenForType and resolveScreenForViews take the
 * types as arguments. Day outcomes depend on whether the day view is DAY_LIST, which gives the
 * list screen, or anything else, which gives the time screen. Unmatched types yield NONE, never
 * null.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.core.model.setting.DualViewType;
import com.nhn.android.calendar.legacy.database.bo.Settings;

/**
 * 메인 화면의 뷰 설정을 {@link NdsEvents.Screen}으로 변환.
 */
public class MainNdsScreen {
    public static NdsEvents.Screen resolveDayScreen() {
        // Any day view type other than DAY_LIST, null included, falls through to the time view.
        if (Settings.getInstance().getDayViewType() == DayViewType.DAY_LIST) {
            return NdsEvents.Screen.EVENT_LIST_VIEW;
        }
        return NdsEvents.Screen.EVENT_TIME_VIEW;
    }

    /**
     * 듀얼 뷰면 EVENT_DUAL_VIEW, 아니면 일 화면의 Screen.
     */
    @NonNull
    public static NdsEvents.Screen resolveDualOrDayScreen() {
        // DUAL gives EVENT_DUAL_VIEW whatever the day view type, unlike resolveScreenForViews,
        // which splits dual into list and time screens. Every other type, MONTH included, gives
        // the day screen.
        if (Settings.getInstance().getLastDualViewType() == DualViewType.DUAL) {
            return NdsEvents.Screen.EVENT_DUAL_VIEW;
        }
        return resolveDayScreen();
    }

    /**
     * MONTH/DUAL만 구분하고 나머지는 NONE.
     */
    @NonNull
    public static NdsEvents.Screen resolveMonthOrDualScreen() {
        Settings settings = Settings.getInstance();
        // Only MONTH and DUAL are matched; DAY, like any other value, ends in NONE.
        if (settings.getLastDualViewType() == DualViewType.MONTH) {
            return NdsEvents.Screen.EVENT_MONTHLY_VIEW;
        }
        if (settings.getLastDualViewType() == DualViewType.DUAL) {
            return NdsEvents.Screen.EVENT_DUAL_VIEW;
        }
        return NdsEvents.Screen.NONE;
    }

    /**
     * Same result as resolveScreenForType applied to the stored last dual view type.
     */
    public static NdsEvents.Screen resolveCurrentScreen() {
        Settings settings = Settings.getInstance();
        if (settings.getLastDualViewType() == DualViewType.MONTH) {
            return NdsEvents.Screen.EVENT_MONTHLY_VIEW;
        }
        if (settings.getLastDualViewType() == DualViewType.DUAL) {
            return NdsEvents.Screen.EVENT_DUAL_VIEW;
        }
        if (settings.getLastDualViewType() == DualViewType.DAY) {
            return resolveDayScreen();
        }
        return NdsEvents.Screen.NONE;
    }

    /**
     * 단일 DualViewType → Screen.
     */
    public static NdsEvents.Screen resolveScreenForType(DualViewType type) {
        // Null or an unlisted type gives NONE, since these == comparisons never match null.
        if (type == DualViewType.MONTH) {
            return NdsEvents.Screen.EVENT_MONTHLY_VIEW;
        }
        if (type == DualViewType.DUAL) {
            return NdsEvents.Screen.EVENT_DUAL_VIEW;
        }
        if (type == DualViewType.DAY) {
            return resolveDayScreen();
        }
        return NdsEvents.Screen.NONE;
    }

    /**
     * 현재 Settings 값으로 {@link #resolveScreenForViews}를 호출.
     */
    @NonNull
    public static NdsEvents.Screen resolveScreenFromSettings() {
        Settings settings = Settings.getInstance();
        return resolveScreenForViews(settings.getLastDualViewType(), settings.getDayViewType());
    }

    /**
     * DualViewType과 DayViewType 조합을 Screen으로 변환.
     */
    @NonNull
    public static NdsEvents.Screen resolveScreenForViews(DualViewType dualViewType,
                                                         DayViewType dayViewType) {
        if (dualViewType == DualViewType.MONTH) {
            return NdsEvents.Screen.EVENT_MONTHLY_VIEW;
        }

        // In dual view, DAY_LIST yields EVENT_DUAL_VIEW and any other day type yields
        // EVENT_DUAL_TIME_VIEW; for example, (DUAL, DAY_LIST) maps to EVENT_DUAL_VIEW.
        if (dualViewType == DualViewType.DUAL) {
            return (dayViewType == DayViewType.DAY_LIST)
                    ? NdsEvents.Screen.EVENT_DUAL_VIEW
                    : NdsEvents.Screen.EVENT_DUAL_TIME_VIEW;
        }

        // (DAY, DAY_LIST) maps to EVENT_LIST_VIEW and (DAY, any other) to EVENT_TIME_VIEW,
        // matching resolveDayScreen but using the passed type instead of Settings.
        if (dualViewType == DualViewType.DAY) {
            return (dayViewType == DayViewType.DAY_LIST)
                    ? NdsEvents.Screen.EVENT_LIST_VIEW
                    : NdsEvents.Screen.EVENT_TIME_VIEW;
        }

        return NdsEvents.Screen.NONE;
    }

    /**
     * Delegates to resolveCurrentScreen, so the result always follows the stored settings.
     */
    public static NdsEvents.Screen resolveDefaultScreen() {
        return resolveCurrentScreen();
    }
}
