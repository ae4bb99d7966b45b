/*
 * Wraps the views of the all-day header layout: bind finds the switch and the title text under a
 * root by id and throws if either is missing, and inflate adds the layout's views to parent before
 * binding parent as the root. Both fields are non-null once an instance exists, since the
 * constructor is private and bind calls it only after both lookups succeed.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.legacy.ui.picker.R;

/**
 * The all-day header of the schedule date-time picker: its title and switch.
 */
public final class ViewAllDaySwitchHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TintSwitchCompat allDaySwitch;

    @NonNull
    public final TextView titleText;

    private ViewAllDaySwitchHeaderBinding(@NonNull View rootView, @NonNull TintSwitchCompat allDaySwitch, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.allDaySwitch = allDaySwitch;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAllDaySwitchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still holding the missing
        // view's id, so the single throw below names the first absent view; the switch is looked
        // up before the title.
        missingId: {
            id = R.id.all_day_switch;
            TintSwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (allDaySwitch == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ViewAllDaySwitchHeaderBinding(rootView, allDaySwitch, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewAllDaySwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root is a merge tag, so it is inflated into parent, which becomes the root.
        if (parent == null) {
            // The annotation is not checked at run time, so a null parent is rejected here with a
            // plain message before anything is inflated.
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_all_day_switch_header, parent);
        return bind(parent);
    }
}
