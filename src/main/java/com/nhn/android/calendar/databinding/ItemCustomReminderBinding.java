/*
 * Binds one custom reminder row: a text showing the reminder and a remove button inside a
 * LinearLayout root. bind first takes the root as rootContainer, then resolves the text and the
 * button by id. It throws a NullPointerException naming the first id that is missing. inflate
 * builds the row from its layout and then binds it.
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

public final class ItemCustomReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customReminderText;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final LinearLayout rootContainer;

    /**
     * The parameter order differs from the field order, with rootContainer second. It must match
     * the argument order used in bind.
     */
    private ItemCustomReminderBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout rootContainer,
                                      @NonNull TextView customReminderText,
                                      @NonNull ImageButton removeButton) {
        this.rootView = rootView;
        this.customReminderText = customReminderText;
        this.removeButton = removeButton;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomReminderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Parent is used only for layout params. attachToRoot false makes the inflater return the
        // row root rather than parent.
        View root = inflater.inflate(R.layout.item_custom_reminder, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomReminderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast is the first step in the block. A root that is not a LinearLayout
            // fails with ClassCastException before any child lookup runs.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.custom_reminder_text;
            // Only descendants of the root are searched. custom_reminder_text must be inside the
            // row, not on the root itself.
            TextView customReminderText = ViewBindings.findChildViewById(rootView, id);
            if (customReminderText == null) {
                break missingId;
            }

            id = R.id.remove_button;
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. rootView and rootContainer are the same
            // LinearLayout.
            return new ItemCustomReminderBinding((LinearLayout) rootView, rootContainer,
                    customReminderText, removeButton);
        }
        // For example, a row layout without remove_button reaches this line with id equal to
        // R.id.remove_button, and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
