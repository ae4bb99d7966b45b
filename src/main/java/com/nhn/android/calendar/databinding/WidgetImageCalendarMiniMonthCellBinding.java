/*
 * Binds the widget_image_calendar_mini_month_cell layout: a FrameLayout root holding a cell
 * TextView and a todayBg ImageView. Both inflate overloads go through bind, which looks up the two
 * children in order, cell first, and throws if either is absent, so a returned binding always
 * carries both views.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WidgetImageCalendarMiniMonthCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cell;

    @NonNull
    public final ImageView todayBg;
    
    private WidgetImageCalendarMiniMonthCellBinding(@NonNull FrameLayout rootView,
                                                    @NonNull TextView cell, @NonNull ImageView todayBg) {
        this.rootView = rootView;
        this.cell = cell;
        this.todayBg = todayBg;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthCellBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent without attaching lets the parent's layout params apply while
        // the inflated root is still the view returned; attachToParent true with a null parent
        // would fail at addView.
        final View root = inflater.inflate(R.layout.widget_image_calendar_mini_month_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthCellBinding bind(@NonNull View root) {
        // Lookup order decides the error message: if both children are missing, the exception
        // names mini_month_cell, because id is not advanced past the first failure.
        int id = R.id.mini_month_cell;
        TextView cell = ViewBindings.findChildViewById(root, id);
        if (cell != null) {
            id = R.id.mini_month_cell_today_bg;
            ImageView todayBg = ViewBindings.findChildViewById(root, id);
            if (todayBg != null) {
                // The root is cast only once both children are found, so a root that is not a
                // FrameLayout throws ClassCastException here.
                return new WidgetImageCalendarMiniMonthCellBinding((FrameLayout) root, cell, todayBg);
            }
        }
        String error = "Missing required view with ID: ";
        throw new NullPointerException(error.concat(root.getResources().getResourceName(id)));
    }
}
