/*
 * Binds the layout_detail_calendar layout: a FrameLayout root holding a calendar name text, an
 * arrow view and three image icons for open, share and a recent tooltip. bind checks the five
 * children in field order and throws a NullPointerException naming the first id it cannot find, so
 * a layout missing several views reports only the earliest one. The root is cast last and stored
 * twice, as rootLayout and containerLayout. inflate and inflateAttached both end in bind, so the
 * same checks guard every instance.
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

public final class LayoutDetailCalendarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView calendarName;

    @NonNull
    public final View icArrow;

    @NonNull
    public final ImageView icOpen;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final ImageView icTooltipRecent;

    @NonNull
    public final FrameLayout containerLayout;

    private LayoutDetailCalendarBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull TextView calendarName,
        @NonNull View icArrow,
        @NonNull ImageView icOpen,
        @NonNull ImageView icShare,
        @NonNull ImageView icTooltipRecent,
        @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.calendarName = calendarName;
        this.icArrow = icArrow;
        this.icOpen = icOpen;
        this.icShare = icShare;
        this.icTooltipRecent = icTooltipRecent;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static LayoutDetailCalendarBinding bind(@NonNull View rootView) {
        // Each step below sets id before the lookup, so the failure message uses the id that
        // failed. For example, with calendarName and ic_arrow present but ic_open absent, the
        // message names ic_open and neither share nor tooltip is checked.
        int id;

        id = R.id.calendarName;
        TextView calendarName = ViewBindings.findChildViewById(rootView, id);
        if (calendarName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.ic_arrow;
        // The generic lookup infers View here, so this step can fail only by absence, never by
        // type.
        View icArrow = ViewBindings.findChildViewById(rootView, id);
        if (icArrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.ic_open;
        ImageView icOpen = ViewBindings.findChildViewById(rootView, id);
        if (icOpen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.ic_share;
        ImageView icShare = ViewBindings.findChildViewById(rootView, id);
        if (icShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.ic_tooltip_recent;
        // ic_tooltip_recent is the last child check; reaching the cast below means all five
        // children were found with compatible types.
        ImageView icTooltipRecent = ViewBindings.findChildViewById(rootView, id);
        if (icTooltipRecent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        // A root that is not a FrameLayout fails here with ClassCastException, after all child
        // lookups have run.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new LayoutDetailCalendarBinding(
            (FrameLayout) rootView,
            calendarName,
            icArrow,
            icOpen,
            icShare,
            icTooltipRecent,
            containerLayout
        );
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutDetailCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no layout params come from a parent and the view is
        // not attached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailCalendarBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only for layout params; parent.addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_detail_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
