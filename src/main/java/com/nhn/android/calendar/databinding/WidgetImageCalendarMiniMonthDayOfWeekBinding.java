/*
 * Binds the widget_image_calendar_mini_month_day_of_week layout, whose root is a single TextView
 * with no children to look up. bind casts the root and stores it twice, as rootView and as text,
 * so both fields are the same view.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class WidgetImageCalendarMiniMonthDayOfWeekBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    
    @NonNull
    public final TextView text;

    private WidgetImageCalendarMiniMonthDayOfWeekBinding(@NonNull TextView rootView,
                                                         @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthDayOfWeekBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent while not attaching keeps the parent's layout params; attachment, if
        // asked for, follows through addView.
        final View root = inflater.inflate(R.layout.widget_image_calendar_mini_month_day_of_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthDayOfWeekBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so this explicit test turns a null root into a
        // NullPointerException that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        TextView text = (TextView) rootView;
        return new WidgetImageCalendarMiniMonthDayOfWeekBinding(text, text);
    }
}
