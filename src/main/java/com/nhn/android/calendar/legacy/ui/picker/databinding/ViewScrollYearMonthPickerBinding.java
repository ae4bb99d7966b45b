/*
 * Holds references to the views of the view_scroll_year_month_picker layout: a year WheelView, a
 * month WheelView, and left, center and right spacer Views. bind finds all five by ID and throws a
 * NullPointerException naming the first one that is missing. inflate attaches the layout to a
 * given parent and binds against that parent, so the parent is the root.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.R;
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView;

public final class ViewScrollYearMonthPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A spacer named for the center, held and required just like the wheels.
     */
    @NonNull
    public final View centerMargin;

    @NonNull
    public final View leftMargin;

    /**
     * The IDs month, year, left_margin and right_margin are also used by
     * view_scroll_date_time_picker. An ID name maps to one R.id value, so views from the two
     * layouts under one parent cannot be told apart by ID alone.
     */
    @NonNull
    public final WheelView month;

    @NonNull
    public final View rightMargin;

    @NonNull
    public final WheelView year;

    private ViewScrollYearMonthPickerBinding(@NonNull View rootView, @NonNull View centerMargin,
            @NonNull View leftMargin, @NonNull WheelView month, @NonNull View rightMargin,
            @NonNull WheelView year) {
        this.rootView = rootView;
        this.centerMargin = centerMargin;
        this.leftMargin = leftMargin;
        this.month = month;
        this.rightMargin = rightMargin;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up center_margin, left_margin, month, right_margin and year in that order. Example: if
     * only year is absent, the first four succeed and the error names year.
     */
    @NonNull
    public static ViewScrollYearMonthPickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed check breaks out with id still holding the ID that was just searched.
        missingId: {
            id = R.id.center_margin;
            View centerMargin = ViewBindings.findChildViewById(rootView, id);
            if (centerMargin == null) {
                break missingId;
            }

            id = R.id.left_margin;
            View leftMargin = ViewBindings.findChildViewById(rootView, id);
            if (leftMargin == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.right_margin;
            View rightMargin = ViewBindings.findChildViewById(rootView, id);
            if (rightMargin == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null.
            return new ViewScrollYearMonthPickerBinding(rootView, centerMargin, leftMargin, month, rightMargin, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaches view_scroll_year_month_picker to parent and then binds against parent, not against
     * a separate inflated view.
     */
    @NonNull
    public static ViewScrollYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the parameter name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_scroll_year_month_picker, parent);
        return bind(parent);
    }
}
