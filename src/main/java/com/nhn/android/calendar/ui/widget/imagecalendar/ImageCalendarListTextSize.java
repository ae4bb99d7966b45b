/*
 * Fixed text sizes for image calendar list rows, where each getter returns the larger value when
 * isMinimumY is true.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ImageCalendarListTextSize {
    public static final int STABLE_PARAMETERS = 0;
    
    @NotNull
    public static final ImageCalendarListTextSize INSTANCE = new ImageCalendarListTextSize();
    
    private ImageCalendarListTextSize() {
        super();
    }
    
    /**
     * For example, true gives 16 and false gives 14; the date size uses the same pair, and the
     * subtext is two smaller on both sides.
     */
    public static float getTitleTextSize(boolean isMinimumY) {
        return isMinimumY ? 16.0F : 14.0F;
    }
    
    public static float getDateTextSize(boolean isMinimumY) {
        return isMinimumY ? 16.0F : 14.0F;
    }
    
    public static float getSubtextSize(boolean isMinimumY) {
        return isMinimumY ? 14.0F : 12.0F;
    }
}
