/*
 * Holds a reference to the single TextView, timeZoneText, of the view_time_zone_list layout. bind
 * throws if that view is absent; inflate attaches the layout to a parent and binds against that
 * parent.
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

public final class ViewTimeZoneListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The only child this binding holds, so a successful bind means exactly this view was found.
     */
    @NonNull
    public final TextView timeZoneText;

    private ViewTimeZoneListBinding(@NonNull View rootView, @NonNull TextView timeZoneText) {
        this.rootView = rootView;
        this.timeZoneText = timeZoneText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only one lookup runs, so on failure the message always names timeZoneText.
     */
    @NonNull
    public static ViewTimeZoneListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is kept even with one lookup: a break skips the return and falls
        // through to the exception.
        missingId: {
            id = R.id.timeZoneText;
            TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneText == null) {
                break missingId;
            }

            return new ViewTimeZoneListBinding(rootView, timeZoneText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaches view_time_zone_list to parent, and parent becomes getRoot().
     */
    @NonNull
    public static ViewTimeZoneListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before any inflating happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_time_zone_list, parent);
        return bind(parent);
    }
}
