/*
 * Alpha presets plus a helper that replaces only a color's alpha channel; callers pass one of
 * these constants, or any value from 0 to 255, to withAlpha.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar;

import androidx.annotation.ColorInt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.graphics.ColorUtils;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ImageCalendarPointAlpha {
    public static final int STABLE_PARAMETERS = 0;
    
    @NotNull
    public static final ImageCalendarPointAlpha INSTANCE = new ImageCalendarPointAlpha();
    
    /**
     * 100% 알파 (255)
     */
    public static final int ALPHA_FULL = 255;
    
    /**
     * 70% 알파 (178)
     */
    public static final int ALPHA_70 = 178;
    
    /**
     * 50% 알파 (128)
     */
    public static final int ALPHA_50 = 128;
    
    /**
     * 30% 알파 (76)
     */
    public static final int ALPHA_30 = 76;
    
    private ImageCalendarPointAlpha() {
        super();
    }
    
    /**
     * 지정한 색상에 알파(투명도)를 적용하여 반환합니다.
     *
     * @param color 원본 색상
     * @param alpha 알파 값 (0~255)
     * @return 알파가 적용된 색상
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, int alpha) {
        // RGB bits stay as they are and only the top byte changes, so opaque red 0xFFFF0000 with
        // ALPHA_50 becomes 0x80FF0000; an alpha outside 0 to 255 makes ColorUtils throw.
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
