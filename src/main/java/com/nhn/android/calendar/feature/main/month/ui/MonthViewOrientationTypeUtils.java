/*
 * Reads the month-view orientation setting on every call and maps it to an orientation type.
 * isHorizontal and isVertical both derive from that single read, so for any stored value exactly
 * one of them is true.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthViewOrientationType;
import com.nhn.android.calendar.legacy.database.SettingType;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MonthViewOrientationTypeUtils {
    public static final int $stable = 0;

    @NotNull
    public static final MonthViewOrientationTypeUtils INSTANCE = new MonthViewOrientationTypeUtils();

    private MonthViewOrientationTypeUtils() {

    }

    /**
     * Only a stored value equal to VERTICAL's direction code gives VERTICAL; any other value,
     * including unknown ones, gives HORIZONTAL. There is no caching, so a changed setting applies
     * from the next call.
     */
    @JvmStatic
    @NotNull
    public static final MonthViewOrientationType getOrientation() {
        int orientation = AppComponents.getSettings().getIntSetting(SettingType.MonthViewOrientation.INSTANCE);
        if (orientation != MonthViewOrientationType.VERTICAL.getDirection()) {
            return MonthViewOrientationType.HORIZONTAL;
        } else {
            return MonthViewOrientationType.VERTICAL;
        }
    }

    @JvmStatic
    public static final boolean isHorizontal() {
        return getOrientation() == MonthViewOrientationType.HORIZONTAL;
    }

    @JvmStatic
    public static final boolean isVertical() {
        return getOrientation() == MonthViewOrientationType.VERTICAL;
    }
}
