/*
 * Holds direct references to the views of the view_event_start_end_text layout: two FrameLayouts
 * named start and end, a DateTextView, a DateTimeTextView and a LunarDateTextView for each of the
 * two sides, and an arrow ImageView. bind resolves all nine children by ID once and throws if any
 * is absent. inflate adds the layout to a given parent and binds against that parent, so the
 * parent becomes the root. Callers then read the public final fields instead of searching the
 * hierarchy again.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.R;
import com.nhn.android.calendar.legacy.ui.picker.picker2.DateTextView;
import com.nhn.android.calendar.legacy.ui.picker.picker2.DateTimeTextView;
import com.nhn.android.calendar.legacy.ui.picker.picker2.LunarDateTextView;

public final class ViewEventStartEndTextBinding implements ViewBinding {
    /**
     * The view the children were looked up under; when the binding comes from inflate, this is the
     * parent that was passed in, not a newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final FrameLayout end;

    @NonNull
    public final DateTextView endDate;

    @NonNull
    public final DateTimeTextView endDateTime;

    @NonNull
    public final LunarDateTextView endLunarDate;

    @NonNull
    public final FrameLayout start;

    @NonNull
    public final DateTextView startDate;

    @NonNull
    public final DateTimeTextView startDateTime;

    @NonNull
    public final LunarDateTextView startLunarDate;

    /**
     * Private, so instances come only from bind, which passes a value here only after every lookup
     * returned non-null.
     */
    private ViewEventStartEndTextBinding(@NonNull View rootView, @NonNull ImageView arrowIcon,
            @NonNull FrameLayout end, @NonNull DateTextView endDate,
            @NonNull DateTimeTextView endDateTime, @NonNull LunarDateTextView endLunarDate,
            @NonNull FrameLayout start, @NonNull DateTextView startDate,
            @NonNull DateTimeTextView startDateTime, @NonNull LunarDateTextView startLunarDate) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.end = end;
        this.endDate = endDate;
        this.endDateTime = endDateTime;
        this.endLunarDate = endLunarDate;
        this.start = start;
        this.startDate = startDate;
        this.startDateTime = startDateTime;
        this.startLunarDate = startLunarDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the nine children in a fixed order and returns a binding only if all are found. The
     * first missing view ends the search, so later IDs are never checked and only one missing view
     * is reported per call.
     */
    @NonNull
    public static ViewEventStartEndTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its ID in id, so a break out of this labeled block leaves id
        // naming the view that was not found. Example: if arrow_icon and end are found but
        // end_date is not, id holds R.id.end_date when the block exits.
        missingId: {
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.end;
            FrameLayout end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.end_date;
            DateTextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.end_date_time;
            DateTimeTextView endDateTime = ViewBindings.findChildViewById(rootView, id);
            if (endDateTime == null) {
                break missingId;
            }

            id = R.id.end_lunar_date;
            LunarDateTextView endLunarDate = ViewBindings.findChildViewById(rootView, id);
            if (endLunarDate == null) {
                break missingId;
            }

            id = R.id.start;
            FrameLayout start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_date;
            DateTextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.start_date_time;
            DateTimeTextView startDateTime = ViewBindings.findChildViewById(rootView, id);
            if (startDateTime == null) {
                break missingId;
            }

            id = R.id.start_lunar_date;
            LunarDateTextView startLunarDate = ViewBindings.findChildViewById(rootView, id);
            if (startLunarDate == null) {
                break missingId;
            }

            return new ViewEventStartEndTextBinding(rootView, arrowIcon, end, endDate,
                    endDateTime, endLunarDate, start, startDate, startDateTime, startLunarDate);
        }
        // getResourceName turns the numeric ID into a readable package:id/name string for the
        // message. A NullPointerException is unchecked, so callers are not forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates view_event_start_end_text into parent and binds against parent itself, which makes
     * parent the value getRoot returns.
     */
    @NonNull
    public static ViewEventStartEndTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with the
        // parameter name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent because parent is non-null.
        // bind then searches under parent, so a view that parent already held with one of these
        // IDs may be matched instead of the new one.
        inflater.inflate(R.layout.view_event_start_end_text, parent);
        return bind(parent);
    }
}
