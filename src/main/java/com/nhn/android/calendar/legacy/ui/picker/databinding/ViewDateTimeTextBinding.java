/*
 * Wraps three TextViews of its layout: the app-time-zone date-time text, the date text and the
 * time text. bind looks them up by id in that order under a root and throws naming the first
 * missing one; inflate adds the layout to parent and binds parent as root. All three fields are
 * non-null for every instance, as the private constructor is reached only after every lookup
 * succeeds.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.R;

/**
 * The date and time texts of a picker date-time view, with the same moment in the app time zone.
 */
public final class ViewDateTimeTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView appTimezoneDateTimeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    private ViewDateTimeTextBinding(@NonNull View rootView, @NonNull TextView appTimezoneDateTimeText, @NonNull TextView dateText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.appTimezoneDateTimeText = appTimezoneDateTimeText;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDateTimeTextBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id the exception reports when several views are
        // missing: app_timezone_date_time_text, then date_text, then time_text.
        missingId: {
            id = R.id.app_timezone_date_time_text;
            TextView appTimezoneDateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (appTimezoneDateTimeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new ViewDateTimeTextBinding(rootView, appTimezoneDateTimeText, dateText, timeText);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewDateTimeTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root is a merge tag, so it is inflated into parent, which becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_date_time_text, parent);
        // Since parent becomes the root, the three lookups search every child of parent, including
        // views it held before this inflate.
        return bind(parent);
    }
}
