/*
 * Holds typed references to the views of the schedule detail calendar row layout. inflate builds
 * the layout without attaching it, optionally adds it to a parent, then hands it to bind. bind
 * looks up each required child by ID and fails on the first one missing. The root must be a
 * ConstraintLayout, and every field is non-null once construction succeeds.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.R;

public final class ItemScheduleDetailCalendarBinding implements ViewBinding {

    @NonNull
    public final TextView calendarText;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final ImageView icOpen;

    @NonNull
    public final ImageView icShare;

    /**
     * A plain View rather than a widget. It is still looked up like the others, so a layout
     * without it fails to bind.
     */
    @NonNull
    public final View margin;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemScheduleDetailCalendarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.calendarText = textView;
        this.checked = imageView;
        this.icOpen = imageView2;
        this.icShare = imageView3;
        this.margin = view;
    }

    @NonNull
    public static ItemScheduleDetailCalendarBinding bind(@NonNull View view) {
        int id = R.id.calendarText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.checked;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ic_open;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.ic_share;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView3 != null) {
                        id = R.id.margin;
                        View marginView = ViewBindings.findChildViewById(view, id);
                        if (marginView != null) {
                            // The root cast runs only after all lookups succeed. A root that is
                            // not a ConstraintLayout therefore fails with ClassCastException
                            // rather than the missing-view error.
                            return new ItemScheduleDetailCalendarBinding((ConstraintLayout) view, textView, imageView, imageView2, imageView3, marginView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScheduleDetailCalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach set to false lets it supply layout params without adding
        // the view. Attaching is done by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_schedule_detail_calendar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
