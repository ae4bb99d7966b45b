/*
 * Inflates or binds the subject time item: a ConstraintLayout root with a class time text, a
 * day-of-week area (text, container, divider, layout), a delete button, a time layout, a picker
 * container and a WheelDateTimePicker. bind looks up nine children by id in a fixed order and
 * keeps them with the root. Both inflate overloads end in bind. The container field is the root
 * itself, not a child, so changes made through it affect the whole item.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePicker;

public final class ItemSubjectTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView classTime;

    @NonNull
    public final TextView dayOfWeek;

    @NonNull
    public final LinearLayout dayOfWeekContainer;

    @NonNull
    public final View dayOfWeekDivider;

    @NonNull
    public final ConstraintLayout dayOfWeekLayout;

    @NonNull
    public final ImageView deleteButton;

    /**
     * Same object as rootLayout; bind assigns the cast root view to it rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final LinearLayout timePickerContainer;

    /**
     * findChildViewById returns whatever type the assignment asks for, so the view at
     * wheel_date_picker must be a WheelDateTimePicker, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final WheelDateTimePicker datePicker;

    private ItemSubjectTimeBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView classTime,
                                   @NonNull TextView dayOfWeek,
                                   @NonNull LinearLayout dayOfWeekContainer,
                                   @NonNull View dayOfWeekDivider,
                                   @NonNull ConstraintLayout dayOfWeekLayout,
                                   @NonNull ImageView deleteButton,
                                   @NonNull ConstraintLayout container,
                                   @NonNull ConstraintLayout timeLayout,
                                   @NonNull LinearLayout timePickerContainer,
                                   @NonNull WheelDateTimePicker datePicker) {
        this.rootLayout = rootLayout;
        this.classTime = classTime;
        this.dayOfWeek = dayOfWeek;
        this.dayOfWeekContainer = dayOfWeekContainer;
        this.dayOfWeekDivider = dayOfWeekDivider;
        this.dayOfWeekLayout = dayOfWeekLayout;
        this.deleteButton = deleteButton;
        this.container = container;
        this.timeLayout = timeLayout;
        this.timePickerContainer = timePickerContainer;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSubjectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubjectTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing the parent gives the root proper layout params without attaching it; the addView
        // below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subject_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubjectTimeBinding bind(@NonNull View rootView) {
        int id;

        // id is overwritten before each lookup, so the exception names the view that failed. If
        // only timePickerContainer is missing, classTime through timeLayout are found first, and
        // the block then exits with id set to timePickerContainer.
        missingId: {
            id = R.id.classTime;
            TextView classTime = ViewBindings.findChildViewById(rootView, id);
            if (classTime == null) {
                break missingId;
            }

            id = R.id.dayOfWeek;
            TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeek == null) {
                break missingId;
            }

            id = R.id.dayOfWeekContainer;
            LinearLayout dayOfWeekContainer = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekContainer == null) {
                break missingId;
            }

            id = R.id.dayOfWeekDivider;
            View dayOfWeekDivider = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekDivider == null) {
                break missingId;
            }

            id = R.id.dayOfWeekLayout;
            ConstraintLayout dayOfWeekLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekLayout == null) {
                break missingId;
            }

            // The layout id is delete while the field is deleteButton, so renaming the field does
            // not change which view is found.
            id = R.id.delete;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // This step sets no id and needs no null check. It can fail only with a
            // ClassCastException, if the root is not a ConstraintLayout, and that happens before
            // the remaining three lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.timeLayout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.timePickerContainer;
            LinearLayout timePickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timePickerContainer == null) {
                break missingId;
            }

            // The field is datePicker, but the layout id it is found by is wheel_date_picker.
            id = R.id.wheel_date_picker;
            WheelDateTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            return new ItemSubjectTimeBinding((ConstraintLayout) rootView, classTime, dayOfWeek,
                    dayOfWeekContainer, dayOfWeekDivider, dayOfWeekLayout, deleteButton, container,
                    timeLayout, timePickerContainer, datePicker);
        }

        // Reached only through a break; getResourceName turns the last assigned id into a readable
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
