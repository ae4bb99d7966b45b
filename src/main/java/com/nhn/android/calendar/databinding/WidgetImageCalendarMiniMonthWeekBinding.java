/*
 * Binds the widget_image_calendar_mini_month_week layout, a lone LinearLayout root exposed both
 * through getRoot and as week. No child lookups are made, so bind can fail only on a null root or
 * on a root that is not a LinearLayout.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class WidgetImageCalendarMiniMonthWeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout week;

    private WidgetImageCalendarMiniMonthWeekBinding(@NonNull LinearLayout rootView,
                                                    @NonNull LinearLayout week) {
        this.rootView = rootView;
        this.week = week;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and carries no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthWeekBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.widget_image_calendar_mini_month_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthWeekBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast has no type check before it, and the single object then fills both fields, so
        // week and getRoot() return the same view.
        LinearLayout week = (LinearLayout) rootView;
        return new WidgetImageCalendarMiniMonthWeekBinding(week, week);
    }
}
