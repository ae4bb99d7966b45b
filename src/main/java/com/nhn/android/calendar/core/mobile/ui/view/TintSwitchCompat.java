package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;

import com.nhn.android.calendar.core.common.support.util.ContextUtils;
import com.nhn.android.calendar.core.mobile.ui.R;

/**
 * Switch whose thumb keeps one color in both states and whose track takes a tint color when
 * checked.
 */
public class TintSwitchCompat extends SwitchCompat {

    /**
     * These initializers run after the SwitchCompat constructor returns and before each
     * constructor body. The view context is available, and applyDefaultTint sees the colors.
     */
    int thumbColor = ContextUtils.getColor(this, R.color.theme_light_cal_sub);
    int trackColor = ContextUtils.getColor(this, R.color.theme_sub_info_alpha_40);
    int defaultTintColor = ContextUtils.getColor(this, R.color.theme_calendar_purple);

    public TintSwitchCompat(Context context) {
        super(context);
        applyDefaultTint();
    }

    public TintSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultTint();
    }

    public TintSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultTint();
    }

    public void applyDefaultTint() {
        setTintColor(defaultTintColor);
    }

    public void setTintColor(@ColorInt int tintColor) {
        // The checked entry must come before the empty catch-all, because the first matching state
        // wins.
        setThumbTintList(new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_checked },
                        new int[] {}
                },
                new int[] {
                        thumbColor,
                        thumbColor
                }));

        setTrackTintList(new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_checked },
                        new int[] {}
                },
                new int[] {
                        tintColor,
                        trackColor
                }));

        invalidate();
    }
}
