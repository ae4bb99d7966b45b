/*
 * Holds typed references to every view of the wheel date-time picker layout so callers can reach
 * the wheels, margin views, buttons and containers without repeated lookups. A caller either
 * inflates the layout through one of the inflate methods or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by id and passes the results to
 * the private constructor. If any required view is absent, bind throws instead of returning a
 * partial binding, so every field of a returned instance is set.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.MarginView;
import com.nhn.android.calendar.legacy.ui.picker.R;
import com.nhn.android.calendar.legacy.ui.picker.WheelDateTimePickerOptionLayout;
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView;

/**
 * Each public field is assigned once in the constructor and refers to a view inside the tree under
 * root. The binding keeps no other state and does not follow later changes to that tree.
 */
public final class WheelDateTimePickerBinding implements ViewBinding {
    /**
     * Private, so getRoot is its only accessor; when built through bind, the same LinearLayout
     * object is also exposed as contentLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Found under R.id.allday. Several field names differ from their ids, so match each field to
     * its lookup in bind rather than by name.
     */
    @NonNull
    public final Button allDayButton;

    @NonNull
    public final WheelView ampmWheel;

    @NonNull
    public final MarginView ampmMargin;

    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final MarginView hourMargin;

    @NonNull
    public final WheelView leapWheel;

    @NonNull
    public final MarginView leapMargin;

    @NonNull
    public final MarginView leftMargin;

    @NonNull
    public final Button lunarButton;

    @NonNull
    public final WheelView minWheel;

    @NonNull
    public final MarginView minMargin;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final MarginView monthMargin;

    @NonNull
    public final MarginView rightMargin;

    @NonNull
    public final Button timezoneButton;

    @NonNull
    public final Button todayButton;

    /**
     * Bound from R.id.wheel_date_time_picker_container.
     */
    @NonNull
    public final LinearLayout pickerContainer;

    /**
     * Bound from R.id.wheel_date_time_picker_option and cast to WheelDateTimePickerOptionLayout,
     * so that view must have this type or bind fails with ClassCastException.
     */
    @NonNull
    public final WheelDateTimePickerOptionLayout optionLayout;

    /**
     * Bound from R.id.wheel_date_time_picker_option_container.
     */
    @NonNull
    public final LinearLayout optionContainer;

    /**
     * Not looked up by id: bind passes the root view itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WheelView yearWheel;

    @NonNull
    public final MarginView yearMargin;

    /**
     * Only bind calls this. Many adjacent parameters share a type, so the argument list in bind
     * must follow this order exactly; a swap would still compile but would bind the wrong view.
     */
    private WheelDateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button allday,
            @NonNull WheelView ampm, @NonNull MarginView ampmMargin, @NonNull WheelView day,
            @NonNull WheelView hour, @NonNull MarginView hourMargin, @NonNull WheelView leap,
            @NonNull MarginView leapMargin, @NonNull MarginView leftMargin, @NonNull Button lunar,
            @NonNull WheelView min, @NonNull MarginView minMargin, @NonNull WheelView month,
            @NonNull MarginView monthMargin, @NonNull MarginView rightMargin,
            @NonNull Button timezone, @NonNull Button today, @NonNull LinearLayout wheelDateTimePickerContainer,
            @NonNull WheelDateTimePickerOptionLayout wheelDateTimePickerOption,
            @NonNull LinearLayout wheelDateTimePickerOptionContainer,
            @NonNull LinearLayout customDateTimePickerId, @NonNull WheelView year,
            @NonNull MarginView yearMargin) {
        // Plain assignments with no checks; bind has already tested each lookup for null before
        // calling.
        this.root = rootView;
        this.allDayButton = allday;
        this.ampmWheel = ampm;
        this.ampmMargin = ampmMargin;
        this.dayWheel = day;
        this.hourWheel = hour;
        this.hourMargin = hourMargin;
        this.leapWheel = leap;
        this.leapMargin = leapMargin;
        this.leftMargin = leftMargin;
        this.lunarButton = lunar;
        this.minWheel = min;
        this.minMargin = minMargin;
        this.monthWheel = month;
        this.monthMargin = monthMargin;
        this.rightMargin = rightMargin;
        this.timezoneButton = timezone;
        this.todayButton = today;
        this.pickerContainer = wheelDateTimePickerContainer;
        this.optionLayout = wheelDateTimePickerOption;
        this.optionContainer = wheelDateTimePickerOptionContainer;
        this.contentLayout = customDateTimePickerId;
        this.yearWheel = year;
        this.yearMargin = yearMargin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere. The caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent generate layout params for
        // the root while leaving attachment to the explicit addView below. Passing true here would
        // make inflate return the parent instead, and bind would then search from the wrong root.
        View root = inflater.inflate(R.layout.wheel_date_time_picker, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so freshly inflated roots get the same missing-view
        // checks as roots supplied from outside.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in a fixed order and returns a binding only when
     * all of them are found. rootView itself must be a LinearLayout, because it is cast when the
     * binding is built.
     */
    @NonNull
    public static WheelDateTimePickerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labelled block, so
        // after a failed lookup it still names the view that was not found.
        int id;
        // Each nested if continues only when the previous lookup was non-null, and the first null
        // falls out of the whole block to the throw below. For example, if the day view is
        // missing, id is R.id.day when control leaves the block, and R.id.hour and the later ids
        // are never searched.
        missingId: {
            // id is set before each findChildViewById call so the error message names the right
            // view; assigning it after the call would report the previous id.
            id = R.id.allday;
            // findChildViewById searches the descendants of rootView. If a view with this id
            // exists but has another type, the cast throws ClassCastException rather than the
            // missing-view error.
            Button allday = (Button) ViewBindings.findChildViewById(rootView, id);
            if (allday != null) {
                id = R.id.ampm;
                WheelView ampm = (WheelView) ViewBindings.findChildViewById(rootView, id);
                if (ampm != null) {
                    id = R.id.ampm_margin;
                    MarginView ampmMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                    if (ampmMargin != null) {
                        id = R.id.day;
                        WheelView day = (WheelView) ViewBindings.findChildViewById(rootView, id);
                        if (day != null) {
                            id = R.id.hour;
                            WheelView hour = (WheelView) ViewBindings.findChildViewById(rootView, id);
                            if (hour != null) {
                                id = R.id.hour_margin;
                                MarginView hourMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                if (hourMargin != null) {
                                    id = R.id.leap;
                                    WheelView leap = (WheelView) ViewBindings.findChildViewById(rootView, id);
                                    if (leap != null) {
                                        id = R.id.leap_margin;
                                        MarginView leapMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                        if (leapMargin != null) {
                                            id = R.id.left_margin;
                                            MarginView leftMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                            if (leftMargin != null) {
                                                id = R.id.lunar;
                                                Button lunar = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (lunar != null) {
                                                    id = R.id.min;
                                                    WheelView min = (WheelView) ViewBindings.findChildViewById(rootView, id);
                                                    if (min != null) {
                                                        id = R.id.min_margin;
                                                        MarginView minMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                                        if (minMargin != null) {
                                                            id = R.id.month;
                                                            WheelView month = (WheelView) ViewBindings.findChildViewById(rootView, id);
                                                            if (month != null) {
                                                                id = R.id.month_margin;
                                                                MarginView monthMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                                                if (monthMargin != null) {
                                                                    id = R.id.right_margin;
                                                                    MarginView rightMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rightMargin != null) {
                                                                        id = R.id.timezone;
                                                                        Button timezone = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                        if (timezone != null) {
                                                                            id = R.id.today;
                                                                            Button today = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                            if (today != null) {
                                                                                id = R.id.wheel_date_time_picker_container;
                                                                                LinearLayout wheelDateTimePickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (wheelDateTimePickerContainer != null) {
                                                                                    id = R.id.wheel_date_time_picker_option;
                                                                                    WheelDateTimePickerOptionLayout wheelDateTimePickerOption = (WheelDateTimePickerOptionLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (wheelDateTimePickerOption != null) {
                                                                                        id = R.id.wheel_date_time_picker_option_container;
                                                                                        LinearLayout wheelDateTimePickerOptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (wheelDateTimePickerOptionContainer != null) {
                                                                                            // The root is reused as contentLayout instead of
                                                                                            // being looked up, so it needs no null check and
                                                                                            // leaves id unchanged. A root that is not a
                                                                                            // LinearLayout fails here with ClassCastException.
                                                                                            LinearLayout customDateTimePickerId = (LinearLayout) rootView;
                                                                                            id = R.id.year;
                                                                                            WheelView year = (WheelView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (year != null) {
                                                                                                id = R.id.year_margin;
                                                                                                MarginView yearMargin = (MarginView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (yearMargin != null) {
                                                                                                    // Reached only when every lookup returned non-null;
                                                                                                    // the arguments follow the constructor parameters
                                                                                                    // one to one.
                                                                                                    return new WheelDateTimePickerBinding((LinearLayout) rootView, allday, ampm, ampmMargin, day, hour, hourMargin, leap, leapMargin, leftMargin, lunar, min, minMargin, month, monthMargin, rightMargin, timezone, today, wheelDateTimePickerContainer, wheelDateTimePickerOption, wheelDateTimePickerOptionContainer, customDateTimePickerId, year, yearMargin);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the failing id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore never receive a binding with a null field, and a layout that lacks any
        // of the listed ids cannot be bound by this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
