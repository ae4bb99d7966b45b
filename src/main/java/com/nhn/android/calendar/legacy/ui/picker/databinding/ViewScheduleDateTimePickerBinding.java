/*
 * Holds references to the nine views of the view_schedule_date_time_picker layout: an all-day
 * switch header, a start and end text view, a scrolling date-time picker inside an
 * ExpandableLayout, a lunar check box, a today button, a time-zone container with its list, and a
 * bottom line. bind looks each one up by ID in a fixed order and throws on the first that is
 * absent, so every view is required. inflate attaches the layout to a given parent and binds
 * against it, leaving the parent as the root. Code that drives the picker reads these fields
 * rather than searching the hierarchy.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout;
import com.nhn.android.calendar.legacy.ui.picker.R;
import com.nhn.android.calendar.legacy.ui.picker.picker2.AllDaySwitchListHeaderView;
import com.nhn.android.calendar.legacy.ui.picker.picker2.EventStartEndTextView;
import com.nhn.android.calendar.legacy.ui.picker.picker2.LunarCheckBox;
import com.nhn.android.calendar.legacy.ui.picker.picker2.PickerTodayButton;
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollDateTimePickerView;
import com.nhn.android.calendar.legacy.ui.picker.picker2.TimeZoneListView;

public final class ViewScheduleDateTimePickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AllDaySwitchListHeaderView allDaySwitch;

    /**
     * Typed as a plain View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ScrollDateTimePickerView dateTimePicker;

    /**
     * Comes from the core mobile UI package rather than picker2; bind only checks that it exists,
     * not where it sits in the hierarchy.
     */
    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final LunarCheckBox lunarCheckBox;

    @NonNull
    public final PickerTodayButton pickerTodayButton;

    @NonNull
    public final EventStartEndTextView startEndTextView;

    /**
     * Both the container and the TimeZoneListView are required, so removing either from the layout
     * makes bind throw.
     */
    @NonNull
    public final LinearLayout timeZoneContainer;

    @NonNull
    public final TimeZoneListView timeZoneListView;

    private ViewScheduleDateTimePickerBinding(@NonNull View rootView,
            @NonNull AllDaySwitchListHeaderView allDaySwitch, @NonNull View bottomLine,
            @NonNull ScrollDateTimePickerView dateTimePicker,
            @NonNull ExpandableLayout expandableLayout, @NonNull LunarCheckBox lunarCheckBox,
            @NonNull PickerTodayButton pickerTodayButton,
            @NonNull EventStartEndTextView startEndTextView,
            @NonNull LinearLayout timeZoneContainer, @NonNull TimeZoneListView timeZoneListView) {
        this.rootView = rootView;
        this.allDaySwitch = allDaySwitch;
        this.bottomLine = bottomLine;
        this.dateTimePicker = dateTimePicker;
        this.expandableLayout = expandableLayout;
        this.lunarCheckBox = lunarCheckBox;
        this.pickerTodayButton = pickerTodayButton;
        this.startEndTextView = startEndTextView;
        this.timeZoneContainer = timeZoneContainer;
        this.timeZoneListView = timeZoneListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Resolves the nine IDs in the order allDaySwitch, bottomLine, dateTimePicker,
     * expandableLayout, lunarCheckBox, pickerTodayButton, startEndTextView, timeZoneContainer,
     * timeZoneListView. Only the first missing one is reported.
     */
    @NonNull
    public static ViewScheduleDateTimePickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from any check leaves id set to the failing lookup's ID. Example: if everything
        // up to lunarCheckBox is found but pickerTodayButton is not, the block exits with id equal
        // to R.id.pickerTodayButton.
        missingId: {
            // These IDs use camelCase names, so the resource name in an error message ends in, for
            // example, id/allDaySwitch.
            id = R.id.allDaySwitch;
            AllDaySwitchListHeaderView allDaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (allDaySwitch == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.dateTimePicker;
            ScrollDateTimePickerView dateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.lunarCheckBox;
            LunarCheckBox lunarCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (lunarCheckBox == null) {
                break missingId;
            }

            id = R.id.pickerTodayButton;
            PickerTodayButton pickerTodayButton = ViewBindings.findChildViewById(rootView, id);
            if (pickerTodayButton == null) {
                break missingId;
            }

            id = R.id.startEndTextView;
            EventStartEndTextView startEndTextView = ViewBindings.findChildViewById(rootView, id);
            if (startEndTextView == null) {
                break missingId;
            }

            id = R.id.timeZoneContainer;
            LinearLayout timeZoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneContainer == null) {
                break missingId;
            }

            id = R.id.timeZoneListView;
            TimeZoneListView timeZoneListView = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneListView == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, which is what lets every field
            // be marked @NonNull.
            return new ViewScheduleDateTimePickerBinding(rootView, allDaySwitch, bottomLine, dateTimePicker, expandableLayout, lunarCheckBox, pickerTodayButton, startEndTextView, timeZoneContainer, timeZoneListView);
        }
        // getResourceName gives the package:id/name form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaches view_schedule_date_time_picker to parent and binds against parent, so getRoot
     * returns parent.
     */
    @NonNull
    public static ViewScheduleDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent, since @NonNull alone is not checked at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // bind runs on parent afterwards, so a view already under parent with one of these IDs may
        // be found instead of the new one.
        inflater.inflate(R.layout.view_schedule_date_time_picker, parent);
        return bind(parent);
    }
}
