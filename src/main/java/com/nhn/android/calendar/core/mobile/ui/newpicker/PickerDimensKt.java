/*
 * Fixed picker sizes kept as floats built with Dp.h: item height 36, picker height 200, edge
 * spacing 8 and text spacing 20, each with a getter, plus a public visible item count of 5.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker;

import androidx.compose.ui.unit.Dp;

public final class PickerDimensKt {

    private static final float itemHeight = Dp.h(36);
    private static final float pickerHeight = Dp.h(200);

    public static final int visibleItemCount = 5;

    private static final float edgeSpacing = Dp.h(8);
    private static final float textSpacing = Dp.h(20);

    public static final float getPickerHeight() {
        return pickerHeight;
    }

    public static final float getItemHeight() {
        return itemHeight;
    }

    public static final float getEdgeSpacing() {
        return edgeSpacing;
    }

    public static final float getTextSpacing() {
        return textSpacing;
    }
}
