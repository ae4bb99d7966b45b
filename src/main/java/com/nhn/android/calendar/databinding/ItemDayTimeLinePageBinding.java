/*
 * Binds one day timeline page, a FrameLayout holding a TimeScrollView and a TimeAllDayView.
 * inflate creates the page and passes its root to bind. bind resolves the two custom views by id
 * and throws a NullPointerException naming whichever is found missing first. Both are fields of
 * the app's own view types, so callers can use their specific methods without casting.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeAllDayView;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeScrollView;

public final class ItemDayTimeLinePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TimeScrollView scrollView;

    @NonNull
    public final TimeAllDayView timeAllDayView;

    private ItemDayTimeLinePageBinding(@NonNull FrameLayout rootView,
                                       @NonNull TimeScrollView scrollView,
                                       @NonNull TimeAllDayView timeAllDayView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.timeAllDayView = timeAllDayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayTimeLinePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayTimeLinePageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent only supplies layout params here. attachToRoot false returns the page root for
        // bind to search.
        View root = inflater.inflate(R.layout.item_day_time_line_page, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayTimeLinePageBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block with id still holding the id that failed.
        missingId: {
            id = R.id.scroll_view;
            // The found view is cast to TimeScrollView on assignment. A view with this id but of
            // another class throws ClassCastException instead of the missing-view error.
            TimeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This lookup runs only after scroll_view was found. If both are missing, the error
            // names scroll_view.
            id = R.id.time_all_day_view;
            TimeAllDayView timeAllDayView = ViewBindings.findChildViewById(rootView, id);
            if (timeAllDayView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new ItemDayTimeLinePageBinding((FrameLayout) rootView, scrollView,
                    timeAllDayView);
        }
        // For example, a page layout without time_all_day_view reaches here with id equal to
        // R.id.time_all_day_view, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
