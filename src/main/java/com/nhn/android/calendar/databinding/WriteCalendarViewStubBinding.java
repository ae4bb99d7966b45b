/*
 * Binds the calendar summary layout, whose root is a FrameLayout, to typed fields for the calendar
 * name, an icon and an arrow section. The arrow section is wrapped in a binding of its own.
 * inflate creates the tree and hands its root to bind. bind resolves each view by id and throws,
 * naming the first one that is missing.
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

public final class WriteCalendarViewStubBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView calendarName;

    @NonNull
    public final ImageView calendarViewIcon;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * A nested binding rather than a plain view, so callers reach the arrow's contents through it.
     */
    @NonNull
    public final IncludeWriteStubArrowRightBinding rightArrow;

    private WriteCalendarViewStubBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView calendarName, @NonNull ImageView calendarViewIcon,
            @NonNull FrameLayout containerLayout,
            @NonNull IncludeWriteStubArrowRightBinding rightArrow) {
        this.rootLayout = rootLayout;
        this.calendarName = calendarName;
        this.calendarViewIcon = calendarViewIcon;
        this.containerLayout = containerLayout;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WriteCalendarViewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteCalendarViewStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root rather than parent; a true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.write_calendar_view_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteCalendarViewStubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.write_calendar_name;
            TextView calendarName = ViewBindings.findChildViewById(rootView, id);
            if (calendarName == null) {
                break missingId;
            }

            id = R.id.write_calendar_view_icon;
            ImageView calendarViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewIcon == null) {
                break missingId;
            }

            FrameLayout containerLayout = (FrameLayout) rootView;

            id = R.id.write_right_arrow;
            // Found as a plain View because its contents are bound separately just below.
            View rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }
            // The arrow view reaches IncludeWriteStubArrowRightBinding.bind only after its
            // presence has been confirmed here; any checks inside the arrow view are left to that
            // call.
            IncludeWriteStubArrowRightBinding binding_rightArrow = IncludeWriteStubArrowRightBinding.bind(rightArrow);

            return new WriteCalendarViewStubBinding((FrameLayout) rootView, calendarName,
                    calendarViewIcon, containerLayout, binding_rightArrow);
        }
        // For example, if the icon is missing, the arrow is never looked up, id holds
        // R.id.write_calendar_view_icon, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
