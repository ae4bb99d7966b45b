/*
 * Read-only color bundle for one category color id, filled at construction from
 * CategoryColorSupport and the day-view all-day text palette; the background is always white.
 */
package com.nhn.android.calendar.support.color;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class UiColor {

    /**
     * Built during class initialization, so both color singletons must be able to load their
     * resources at that point.
     */
    public static UiColor defaultColor = of(1);

    public static UiColor of(int colorId) {
        return new UiColor(colorId);
    }

    public int getCategoryColor() {
        return categoryColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getColorId() {
        return colorId;
    }

    public int getAllDayTextColor() {
        return allDayTextColor;
    }

    private UiColor(int colorId) {
        this.colorId = colorId;
        this.categoryColor = CategoryColorSupport.getInstance().getColorValue(colorId);
        this.allDayTextColor = UiColorThemeManager.getInstance().getDayAllDayTextColor(colorId);
        this.backgroundColor = Color.WHITE;
    }

    @ColorInt
    private int colorId;

    @ColorInt
    private int categoryColor;

    @ColorInt
    private int allDayTextColor;

    @ColorInt
    private int backgroundColor;
}
