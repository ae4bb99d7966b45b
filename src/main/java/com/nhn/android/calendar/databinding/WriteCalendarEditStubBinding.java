/*
 * Binds the calendar selection editing layout: a LinearLayout root holding a header with back,
 * confirm and title views, plus an expandable list. inflate creates the view tree and forwards its
 * root to bind. bind resolves each child by id in sequence and throws on the first missing one.
 * Otherwise it wraps all the references in a binding whose fields never change.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteCalendarEditStubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ExpandableListView calendarList;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    /**
     * Only stores references; every one has been confirmed non-null by bind before this is called.
     */
    private WriteCalendarEditStubBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull LinearLayout containerLayout,
            @NonNull ExpandableListView calendarList, @NonNull ImageButton confirmButton,
            @NonNull LinearLayout header, @NonNull TextView headerTitle) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.containerLayout = containerLayout;
        this.calendarList = calendarList;
        this.confirmButton = confirmButton;
        this.header = header;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static WriteCalendarEditStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteCalendarEditStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout's own root rather than parent, which is
        // what bind needs; attaching is handled below.
        View root = inflater.inflate(R.layout.write_calendar_edit_stub, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteCalendarEditStubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.write_back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This cast comes after the back button check. So a root of the wrong type fails with
            // ClassCastException only once write_back has been found; if write_back is missing,
            // the missing-view exception is thrown instead.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.write_calendar_edit_list;
            ExpandableListView calendarList = ViewBindings.findChildViewById(rootView, id);
            if (calendarList == null) {
                break missingId;
            }

            id = R.id.write_confirm;
            ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.write_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.write_header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            return new WriteCalendarEditStubBinding((LinearLayout) rootView, backButton,
                    containerLayout, calendarList, confirmButton, header, headerTitle);
        }
        // For example, if the list is the only absent child, id holds
        // R.id.write_calendar_edit_list when the block is left, and that resource name appears in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
