/*
 * Inflates or binds the default alarm info row: a LinearLayout root with one text view for an
 * explanation message. inflate produces the root, and bind looks up that single child by id,
 * returning a holder or throwing when the child is absent.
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

public final class ItemReminderDefaultAlarmInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView explainText;

    private ItemReminderDefaultAlarmInfoBinding(@NonNull LinearLayout rootLayout,
                                                @NonNull TextView explainText) {
        this.rootLayout = rootLayout;
        this.explainText = explainText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemReminderDefaultAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReminderDefaultAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent is used for the root's layout params only; the view is attached by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_reminder_default_alarm_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReminderDefaultAlarmInfoBinding bind(@NonNull View rootView) {
        int id;

        // There is only one required child, so on an early exit id can only be
        // default_alarm_change_explain_text.
        missingId: {
            id = R.id.default_alarm_change_explain_text;
            TextView explainText = ViewBindings.findChildViewById(rootView, id);
            if (explainText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // the child was already found.
            return new ItemReminderDefaultAlarmInfoBinding((LinearLayout) rootView, explainText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
