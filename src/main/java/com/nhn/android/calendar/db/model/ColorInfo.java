/*
 * Holds one palette entry as color strings and converts each one to an Android color int on
 * demand.
 */
package com.nhn.android.calendar.db.model;

import android.graphics.Color;

public class ColorInfo {
    public int colorId;
    public int colorIndex;
    public String normalColorCode;
    public String pressedColorCode;
    public String selectedColorCode;
    public String textColorCode;
    public String disabledColorCode;

    /**
     * Each getter parses its string on every call, and Color.parseColor throws
     * IllegalArgumentException for a string it does not recognize.
     */
    public int getNormalColor() {
        return Color.parseColor(normalColorCode);
    }

    public int getPressedColor() {
        return Color.parseColor(pressedColorCode);
    }

    public int getSelectedColor() {
        return Color.parseColor(selectedColorCode);
    }

    public int getTextColor() {
        return Color.parseColor(textColorCode);
    }

    public int getDisabledColor() {
        return Color.parseColor(disabledColorCode);
    }
}
