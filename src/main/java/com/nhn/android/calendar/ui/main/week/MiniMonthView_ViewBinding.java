/*
 * Fills MiniMonthView's annotated color and dimension fields from the resources of a Context. The
 * View-based and single-argument constructors both delegate to the Context one, and unbind does
 * nothing because only plain resource values are copied.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

/**
 * Each assignment matches the resource id on the corresponding BindColor or BindDimen annotation
 * of the target field.
 */
public class MiniMonthView_ViewBinding implements Unbinder {

    @UiThread
    public MiniMonthView_ViewBinding(MiniMonthView target) {
        this(target, target.getContext());
    }

    /**
     * @deprecated Use {@link #MiniMonthView_ViewBinding(MiniMonthView, Context)}
     */
    @Deprecated
    @UiThread
    public MiniMonthView_ViewBinding(MiniMonthView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public MiniMonthView_ViewBinding(MiniMonthView target, Context context) {

        Resources res = context.getResources();

        // Colors are resolved through ContextCompat so they follow the current theme of the
        // context.
        target.holidayTextColor = ContextCompat.getColor(context,
                R.color.theme_legal_holiday);
        target.todayTextColor = ContextCompat.getColor(context,
                R.color.theme_background);
        target.textColor = ContextCompat.getColor(context,
                R.color.theme_date);
        target.holidayTextAlphaColor = ContextCompat.getColor(context,
                R.color.theme_legal_holiday_alpha_20);
        target.todayBackgroundColor = ContextCompat.getColor(context,
                R.color.theme_naver_green);
        target.selectedBackgroundColor = ContextCompat.getColor(context,
                R.color.theme_sub_info_alpha_20);

        // getDimensionPixelSize converts each dimension into whole pixels, so every layout value
        // in MiniMonthView is an int.
        target.itemTopMargin = res.getDimensionPixelSize(R.dimen.week_view_item_top_margin);
        target.itemHeight = res.getDimensionPixelSize(R.dimen.week_view_item_height);
        target.radius = res.getDimensionPixelSize(R.dimen.week_view_unfill_rectangle_radius);
        target.textSize = res.getDimensionPixelSize(R.dimen.mini_month_view_text_size);
        target.topBottomPadding = res.getDimensionPixelSize(R.dimen.week_view_top_bottom_padding);
        target.leftRightPadding = res.getDimensionPixelSize(R.dimen.week_view_left_right_padding);
        target.todayOvalWidth = res.getDimensionPixelSize(R.dimen.week_view_today_width);
        target.itemHeightIf6Week = res.getDimensionPixelSize(R.dimen.week_view_6_week_item_height);
    }

    @CallSuper
    @Override
    public void unbind() {
    }
}
