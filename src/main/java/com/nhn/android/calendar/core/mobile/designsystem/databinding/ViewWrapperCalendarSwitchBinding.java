/*
 * Gives typed access to the one ComposeView in the view_wrapper_calendar_switch layout. The
 * inflate method adds the layout into a given parent and binds against that parent. The bind
 * method finds the compose view under any root and throws when it is absent, so every constructed
 * binding holds a view.
 */
package com.nhn.android.calendar.core.mobile.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.designsystem.R;

public final class ViewWrapperCalendarSwitchBinding implements ViewBinding {
    @NonNull
    public final ComposeView calendarSwitchComposeView;
    @NonNull
    private final View rootView;

    private ViewWrapperCalendarSwitchBinding(@NonNull View rootView, @NonNull ComposeView calendarSwitchComposeView) {
        this.rootView = rootView;
        this.calendarSwitchComposeView = calendarSwitchComposeView;
    }

    @NonNull
    public static ViewWrapperCalendarSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into a non-null parent attaches the views to it, which is why the parent, not
        // the inflated layout, becomes the binding's root.
        inflater.inflate(R.layout.view_wrapper_calendar_switch, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewWrapperCalendarSwitchBinding bind(@NonNull View rootView) {
        int id = R.id.calendarSwitchComposeView;
        // The search is by id under rootView; a found view of another type would fail the cast
        // with ClassCastException.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            return new ViewWrapperCalendarSwitchBinding(rootView, composeView);
        }
        // The id's resource name goes into the message to show which required view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
