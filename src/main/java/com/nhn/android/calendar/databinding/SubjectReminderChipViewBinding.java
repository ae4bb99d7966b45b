/*
 * Binds subject_reminder_chip_view, a LinearLayout chip with a text label and a remove button. It
 * reads the same child IDs as ReminderChipViewBinding, reminder_chip_view_item_text and
 * reminder_chip_view_remove, so its layout must define both for bind to succeed; only the inflated
 * layout differs. bind takes the root as container, looks up the two children in order, and throws
 * naming the first one missing.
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

public final class SubjectReminderChipViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageButton removeButton;

    private SubjectReminderChipViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView itemText,
            @NonNull ImageButton removeButton) {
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
    public static SubjectReminderChipViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubjectReminderChipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout differs from ReminderChipViewBinding's, but the IDs bind looks for are the
        // same.
        View root = inflater.inflate(R.layout.subject_reminder_chip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubjectReminderChipViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the child that was not found. If
        // both are missing, only the text ID is reported.
        missingId: {
            // The root serves as container without a lookup, so a root that is not a LinearLayout
            // throws ClassCastException before either child is searched.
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

            // rootView and container are the same object, passed once for each field.
            return new SubjectReminderChipViewBinding((LinearLayout) rootView, container, itemText,
                    removeButton);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows which
        // of the two shared chip IDs is missing in this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
