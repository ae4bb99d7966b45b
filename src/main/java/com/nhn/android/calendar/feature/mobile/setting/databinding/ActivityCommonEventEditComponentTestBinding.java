/*
 * Binds the event edit component test layout: a ScrollView root holding an all-day switch and five
 * picker views, each exposed as a typed public field. The inflate overloads build the view tree
 * and pass it to bind, which resolves every child in a fixed order and only then calls the private
 * constructor. If a lookup returns null, bind stops at that view and throws with its resource
 * name, so a caller gets either a fully populated binding or an exception.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.view.DateStartEndPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.RepeatDayPickerView;
import com.nhn.android.calendar.core.mobile.ui.view.TimeStartEndPickerView;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScheduleDateTimePicker;

public final class ActivityCommonEventEditComponentTestBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the same object as the view passed to bind.
     */
    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Looked up under the id alldaySwitch, whose casing differs from this field's name.
     */
    @NonNull
    public final SwitchCompat allDaySwitch;

    @NonNull
    public final DateStartEndPickerView dateStartEndPicker;

    @NonNull
    public final ReminderPickerView reminderPicker;

    @NonNull
    public final RepeatDayPickerView repeatDayPicker;

    @NonNull
    public final ScheduleDateTimePicker scheduleDateTimePicker;

    @NonNull
    public final TimeStartEndPickerView timeStartEndPicker;

    /**
     * Private so instances come only from bind, after it has confirmed that every child was found.
     */
    private ActivityCommonEventEditComponentTestBinding(@NonNull ScrollView rootScrollView,
                                                        @NonNull SwitchCompat allDaySwitch, @NonNull DateStartEndPickerView dateStartEndPicker,
                                                        @NonNull ReminderPickerView reminderPicker,
                                                        @NonNull RepeatDayPickerView repeatDayPicker,
                                                        @NonNull ScheduleDateTimePicker scheduleDateTimePicker,
                                                        @NonNull TimeStartEndPickerView timeStartEndPicker) {
        this.rootScrollView = rootScrollView;
        this.allDaySwitch = allDaySwitch;
        this.dateStartEndPicker = dateStartEndPicker;
        this.reminderPicker = reminderPicker;
        this.repeatDayPicker = repeatDayPicker;
        this.scheduleDateTimePicker = scheduleDateTimePicker;
        this.timeStartEndPicker = timeStartEndPicker;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static ActivityCommonEventEditComponentTestBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonEventEditComponentTestBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself; the explicit addView below
        // attaches it instead, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_event_edit_component_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonEventEditComponentTestBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in declaration order and id is overwritten before each one, so after a break
        // it still holds the id of the first missing view; for example, if both reminderPicker and
        // timeStartEndPicker are absent, the message names reminderPicker.
        missingId: {
            id = R.id.alldaySwitch;
            SwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (allDaySwitch == null) {
                break missingId;
            }

            id = R.id.dateStartEndPicker;
            DateStartEndPickerView dateStartEndPicker = ViewBindings.findChildViewById(rootView, id);
            if (dateStartEndPicker == null) {
                break missingId;
            }

            id = R.id.reminderPicker;
            ReminderPickerView reminderPicker = ViewBindings.findChildViewById(rootView, id);
            if (reminderPicker == null) {
                break missingId;
            }

            id = R.id.repeatDayPicker;
            RepeatDayPickerView repeatDayPicker = ViewBindings.findChildViewById(rootView, id);
            if (repeatDayPicker == null) {
                break missingId;
            }

            id = R.id.scheduleDateTimePicker;
            // The lookup's generic return type is inferred from the declared type, so a view of
            // the wrong class under this id fails with ClassCastException, not with the
            // missing-view message.
            ScheduleDateTimePicker scheduleDateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDateTimePicker == null) {
                break missingId;
            }

            id = R.id.timeStartEndPicker;
            TimeStartEndPickerView timeStartEndPicker = ViewBindings.findChildViewById(rootView, id);
            if (timeStartEndPicker == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new ActivityCommonEventEditComponentTestBinding((ScrollView) rootView, allDaySwitch,
                    dateStartEndPicker, reminderPicker, repeatDayPicker, scheduleDateTimePicker,
                    timeStartEndPicker);
        }
        // getResourceName yields the full package:type/name form of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
