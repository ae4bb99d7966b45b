/*
 * Wraps the item_write_custom_reminder layout, whose root is a LinearLayout, and keeps direct
 * references to that root and to its custom_reminder_text TextView. inflate and inflateAttached
 * both inflate the layout and hand the new root to bind, so every instance passes the same check.
 * bind can also be called on an already inflated view, and it stops with a NullPointerException
 * naming the id when the text view cannot be found.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemWriteCustomReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView customReminderText;

    @NonNull
    public final LinearLayout reminderLayout;

    private ItemWriteCustomReminderBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull LinearLayout reminderLayout,
        @NonNull TextView customReminderText) {
        this.rootLayout = rootLayout;
        this.reminderLayout = reminderLayout;
        this.customReminderText = customReminderText;
    }

    @NonNull
    public static ItemWriteCustomReminderBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with
        // ClassCastException.
        LinearLayout reminderLayout = (LinearLayout) rootView;

        int id;

        id = R.id.custom_reminder_text;
        // The generic lookup casts the result to TextView on assignment, so a view with this id
        // but a different type also fails, with ClassCastException.
        TextView customReminderText = ViewBindings.findChildViewById(rootView, id);
        if (customReminderText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        return new ItemWriteCustomReminderBinding(
            reminderLayout,
            reminderLayout,
            customReminderText
        );
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWriteCustomReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemWriteCustomReminderBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The view is added below only when asked, and in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.item_write_custom_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
