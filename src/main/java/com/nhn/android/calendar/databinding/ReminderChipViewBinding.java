/*
 * Binds reminder_chip_view, a LinearLayout chip with a text label and a remove button. inflate
 * builds the views and calls bind, which takes the root as container, looks up the text and the
 * button by ID, and throws naming the first one missing. SubjectReminderChipViewBinding reads
 * these same two IDs from its own layout.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ReminderChipViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageButton removeButton;

    private ReminderChipViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView itemText, @NonNull ImageButton removeButton) {
        this.rootView = rootView;
        this.container = container;
        this.itemText = itemText;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderChipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderChipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.reminder_chip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderChipViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID, so a break leaves id at the first child not found. If
        // both children are missing, only reminder_chip_view_item_text is reported.
        missingId: {
            // container is the root itself, cast rather than looked up, so it can never be the
            // missing view; a non-LinearLayout root throws ClassCastException before any lookup
            // runs.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.reminder_chip_view_item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.reminder_chip_view_remove;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // The root appears twice in the constructor call, as the private root and as
            // container, and both fields refer to the same object.
            return new ReminderChipViewBinding((LinearLayout) rootView, container, itemText, removeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing remove button, the message ends with the resource name of
        // reminder_chip_view_remove.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
