/*
 * Holds references to the views of the view_scroll_date_time_picker layout: seven WheelViews
 * (ampm, day, hour, leap, min, month, year) and eight spacer Views (ampm, hour, leap, min, month
 * and year margins plus left and right margins). bind looks all fifteen up by ID in alphabetical
 * ID order and throws on the first one that is absent. inflate attaches the layout to a given
 * parent and binds against that parent, which becomes the root.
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

public final class ViewScrollDateTimePickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * All seven wheels, including ampm and leap, must exist in the layout for bind to succeed, so
     * hiding one has to be done at run time, not by removing it from the layout.
     */
    @NonNull
    public final WheelView ampm;

    @NonNull
    public final View ampmMargin;

    /**
     * day is the only wheel without a matching margin field; there are eight spacers for seven
     * wheels because left and right margins are also held.
     */
    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final View hourMargin;

    @NonNull
    public final WheelView leap;

    @NonNull
    public final View leapMargin;

    @NonNull
    public final View leftMargin;

    @NonNull
    public final WheelView min;

    @NonNull
    public final View minMargin;

    @NonNull
    public final WheelView month;

    @NonNull
    public final View monthMargin;

    @NonNull
    public final View rightMargin;

    @NonNull
    public final WheelView year;

    @NonNull
    public final View yearMargin;

    /**
     * Private, so a binding exists only after bind has found all fifteen children.
     */
    private ViewScrollDateTimePickerBinding(@NonNull View rootView, @NonNull WheelView ampm,
            @NonNull View ampmMargin, @NonNull WheelView day, @NonNull WheelView hour,
            @NonNull View hourMargin, @NonNull WheelView leap, @NonNull View leapMargin,
            @NonNull View leftMargin, @NonNull WheelView min, @NonNull View minMargin,
            @NonNull WheelView month, @NonNull View monthMargin, @NonNull View rightMargin,
            @NonNull WheelView year, @NonNull View yearMargin) {
        this.rootView = rootView;
        this.ampm = ampm;
        this.ampmMargin = ampmMargin;
        this.day = day;
        this.hour = hour;
        this.hourMargin = hourMargin;
        this.leap = leap;
        this.leapMargin = leapMargin;
        this.leftMargin = leftMargin;
        this.min = min;
        this.minMargin = minMargin;
        this.month = month;
        this.monthMargin = monthMargin;
        this.rightMargin = rightMargin;
        this.year = year;
        this.yearMargin = yearMargin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches ampm, ampm_margin, day, hour, hour_margin, leap, leap_margin, left_margin, min,
     * min_margin, month, month_margin, right_margin, year, year_margin in that order. Example: if
     * both leap and left_margin are missing, the search stops at leap, and the error names leap
     * only.
     */
    @NonNull
    public static ViewScrollDateTimePickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the child that was not found.
        missingId: {
            id = R.id.ampm;
            WheelView ampm = ViewBindings.findChildViewById(rootView, id);
            if (ampm == null) {
                break missingId;
            }

            id = R.id.ampm_margin;
            View ampmMargin = ViewBindings.findChildViewById(rootView, id);
            if (ampmMargin == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.hour_margin;
            View hourMargin = ViewBindings.findChildViewById(rootView, id);
            if (hourMargin == null) {
                break missingId;
            }

            id = R.id.leap;
            WheelView leap = ViewBindings.findChildViewById(rootView, id);
            if (leap == null) {
                break missingId;
            }

            id = R.id.leap_margin;
            View leapMargin = ViewBindings.findChildViewById(rootView, id);
            if (leapMargin == null) {
                break missingId;
            }

            id = R.id.left_margin;
            View leftMargin = ViewBindings.findChildViewById(rootView, id);
            if (leftMargin == null) {
                break missingId;
            }

            // A field named min exists only as a view reference here; it is unrelated to Math.min.
            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.min_margin;
            View minMargin = ViewBindings.findChildViewById(rootView, id);
            if (minMargin == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.month_margin;
            View monthMargin = ViewBindings.findChildViewById(rootView, id);
            if (monthMargin == null) {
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

            id = R.id.year_margin;
            View yearMargin = ViewBindings.findChildViewById(rootView, id);
            if (yearMargin == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded.
            return new ViewScrollDateTimePickerBinding(rootView, ampm, ampmMargin, day, hour, hourMargin, leap, leapMargin, leftMargin, min, minMargin, month, monthMargin, rightMargin, year, yearMargin);
        }
        // The resource name from getResourceName makes the message readable in place of the raw
        // integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaches view_scroll_date_time_picker to parent and binds against parent, which is then what
     * getRoot returns.
     */
    @NonNull
    public static ViewScrollDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before inflating, because @NonNull is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_scroll_date_time_picker, parent);
        return bind(parent);
    }
}
