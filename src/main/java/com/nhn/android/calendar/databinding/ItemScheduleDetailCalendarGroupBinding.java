/*
 * Inflates or binds the calendar group item: a LinearLayout root containing a group layout, its
 * text and two divider views. bind looks each one up by id in order and then stores them with the
 * root. The inflate overloads share that path. container and rootLayout end up as the same root
 * object, so either one reaches the top view.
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

public final class ItemScheduleDetailCalendarGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout calendarGroup;

    @NonNull
    public final TextView calendarGroupText;

    @NonNull
    public final View divider;

    @NonNull
    public final View groupHeaderDivider;

    /**
     * Not found by id: bind fills this field with the root view itself.
     */
    @NonNull
    public final LinearLayout container;

    private ItemScheduleDetailCalendarGroupBinding(@NonNull LinearLayout rootLayout,
                                                   @NonNull LinearLayout calendarGroup,
                                                   @NonNull TextView calendarGroupText,
                                                   @NonNull View divider,
                                                   @NonNull View groupHeaderDivider,
                                                   @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.calendarGroup = calendarGroup;
        this.calendarGroupText = calendarGroupText;
        this.divider = divider;
        this.groupHeaderDivider = groupHeaderDivider;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemScheduleDetailCalendarGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduleDetailCalendarGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // The inflater uses the parent only for layout params; attachment is done by the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_schedule_detail_calendar_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduleDetailCalendarGroupBinding bind(@NonNull View rootView) {
        int id;

        // The four lookups run in the order calendarGroup, calendarGroupText, divider,
        // groupHeaderDivider. The first null ends the block, so later views are never searched,
        // and the exception names that first missing id.
        missingId: {
            id = R.id.calendarGroup;
            LinearLayout calendarGroup = ViewBindings.findChildViewById(rootView, id);
            if (calendarGroup == null) {
                break missingId;
            }

            id = R.id.calendarGroupText;
            TextView calendarGroupText = ViewBindings.findChildViewById(rootView, id);
            if (calendarGroupText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.groupHeaderDivider;
            View groupHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (groupHeaderDivider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here and again in the constructor call. A root of
            // another type throws ClassCastException, but only after all four children were found.
            LinearLayout container = (LinearLayout) rootView;
            return new ItemScheduleDetailCalendarGroupBinding((LinearLayout) rootView, calendarGroup,
                    calendarGroupText, divider, groupHeaderDivider, container);
        }

        // getResourceName maps the int id back to its package:type/entry name, so the message
        // identifies the missing view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
