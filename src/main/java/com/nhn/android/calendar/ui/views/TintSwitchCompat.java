/*
 * Switch whose thumb and track colors come from theme colors, with a checked track color that
 * setTintColor can replace. Each constructor ends by applying the default tint color.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

public class TintSwitchCompat extends SwitchCompat {
    /**
     * Field initializers run after the SwitchCompat constructor returns and before each
     * constructor body, so these colors are ready when resetTintColor runs.
     */
    int thumbColor = ThemeResourceUtils.getColorFromView(this, R.color.theme_cal_sub);
    int trackAlphaColor = ThemeResourceUtils.getColorFromView(this, R.color.theme_sub_info_alpha_40);
    int defaultTintColor = ThemeResourceUtils.getColorFromView(this, R.color.theme_naver_green);

    public TintSwitchCompat(Context context) {
        super(context);
        resetTintColor();
    }

    public TintSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetTintColor();
    }

    public TintSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetTintColor();
    }

    /**
     * Restores the checked track color to defaultTintColor.
     */
    public void resetTintColor() {
        setTintColor(defaultTintColor);
    }

    public void setTintColor(@ColorInt int tintColor) {
        // Both states get the same thumb color.
        setThumbTintList(new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[0]
                        },
                        new int[]{
                                thumbColor,
                                thumbColor
                        }
                )
        );

        // A ColorStateList uses the first matching state set, and the empty set matches any state,
        // so it must come last: checked gives tintColor, unchecked gives trackAlphaColor.
        setTrackTintList(new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[0]
                        },
                        new int[]{
                                tintColor,
                                trackAlphaColor,
                        }
                )
        );

        invalidate();
    }
}
