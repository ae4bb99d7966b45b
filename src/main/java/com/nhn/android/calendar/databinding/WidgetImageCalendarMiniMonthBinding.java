/*
 * Binds the widget_image_calendar_mini_month layout, whose root LinearLayout is exposed both as
 * the root and as body, plus a header TextView and a rows LinearLayout found beneath it. inflate
 * calls bind after inflating, and bind either returns a complete binding or throws an exception
 * that names the missing view.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WidgetImageCalendarMiniMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout body;
    
    @NonNull
    public final TextView header;
    
    @NonNull
    public final LinearLayout rows;

    private WidgetImageCalendarMiniMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
                                                @NonNull TextView header, @NonNull LinearLayout rows) {
        this.rootView = rootView;
        this.body = body;
        this.header = header;
        this.rows = rows;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.widget_image_calendar_mini_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetImageCalendarMiniMonthBinding bind(@NonNull View root) {
        // The cast runs before any lookup, so a root of the wrong type fails with a
        // ClassCastException before the missing-view check is reached.
        LinearLayout body = (LinearLayout) root;
        int id = R.id.mini_month_header;
        TextView header = ViewBindings.findChildViewById(root, id);
        if (header != null) {
            id = R.id.mini_month_rows;
            LinearLayout rows = ViewBindings.findChildViewById(root, id);
            if (rows != null) {
                // The same root object fills both rootView and body, so getRoot() and body refer
                // to one view.
                return new WidgetImageCalendarMiniMonthBinding(body, body, header, rows);
            }
        }
        // id still names the lookup that returned null: the header id if header was missing,
        // otherwise the rows id.
        String error = "Missing required view with ID: ";
        throw new NullPointerException(error.concat(root.getResources().getResourceName(id)));
    }
}
