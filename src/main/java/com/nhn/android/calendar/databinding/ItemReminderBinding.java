/*
 * Inflates or binds the reminder row: a LinearLayout root holding a selection indicator image and
 * the reminder text. bind looks up both children by id and returns a holder, or throws naming the
 * first id that is absent. The inflate overloads only produce the root view and then delegate to
 * bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is not a separate child: bind assigns the cast root view to both this field and
     * rootLayout, so the two always refer to the same object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView selectIndicator;

    @NonNull
    public final TextView reminderText;

    private ItemReminderBinding(@NonNull LinearLayout rootLayout,
                                @NonNull LinearLayout container,
                                @NonNull ImageView selectIndicator,
                                @NonNull TextView reminderText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.selectIndicator = selectIndicator;
        this.reminderText = reminderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent supplies layout params while inflating; attachment happens only through
        // addView, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReminderBinding bind(@NonNull View rootView) {
        int id;

        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before either child is searched for.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.reminder_select_indicator;
            ImageView selectIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectIndicator == null) {
                break missingId;
            }

            id = R.id.reminder_text;
            TextView reminderText = ViewBindings.findChildViewById(rootView, id);
            if (reminderText == null) {
                break missingId;
            }

            return new ItemReminderBinding((LinearLayout) rootView, container, selectIndicator,
                    reminderText);
        }

        // This line is reached only through a break, and id then holds whichever of the two
        // lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
