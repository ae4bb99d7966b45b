/*
 * Copies the divider colors and line thickness from resources into WeekViewLayout's bound fields;
 * both other constructors delegate to the Context one, which resolves colors through ContextCompat
 * and the dimension as a pixel size, and unbind is empty because no views are held.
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

public class WeekViewLayout_ViewBinding implements Unbinder {

    @UiThread
    public WeekViewLayout_ViewBinding(WeekViewLayout target) {
        this(target, target.getContext());
    }

    @UiThread
    @Deprecated
    public WeekViewLayout_ViewBinding(WeekViewLayout target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public WeekViewLayout_ViewBinding(WeekViewLayout target, Context context) {
        Resources res = context.getResources();
        target.firstLineColor = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_20);
        target.lineColor = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_40);
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a nonzero size.
        target.lineHeight = res.getDimensionPixelSize(R.dimen.week_view_line_height);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
