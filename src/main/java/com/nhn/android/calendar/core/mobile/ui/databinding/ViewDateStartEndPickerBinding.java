/*
 * Binds the start/end date picker layout. The code inflates it straight into a caller's parent
 * view, then binds it with that parent as root. Each half, start and end, has a CalendarView
 * inside an ExpandableLayout, a date TextView inside a ConstraintLayout, and two FrameLayout
 * wrappers. A container ExpandableLayout, a picker content LinearLayout, an icon title view and a
 * Lottie arrow complete the set. bind looks up all sixteen children in a fixed order and stops at
 * the first missing one, so a built binding has every field non-null.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.core.mobile.ui.R;
import com.nhn.android.calendar.core.mobile.ui.layout.ExpandableLayout;
import com.nhn.android.calendar.core.mobile.ui.view.IconTitleView;

public final class ViewDateStartEndPickerBinding implements ViewBinding {

    /**
     * Found by R.id.container. Like every field here, it is non-null once bind returns.
     */
    @NonNull
    public final ExpandableLayout container;

    /**
     * The end-side CalendarView and its ExpandableLayout are two separate lookups, so the layout
     * must carry both IDs.
     */
    @NonNull
    public final CalendarView endDatePicker;

    @NonNull
    public final ExpandableLayout endDatePickerContainer;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final ConstraintLayout endDateTextLayout;

    /**
     * Each side has two FrameLayouts, the layout wrapper and the text wrapper, of the same type.
     * Mixing them up in bind or the constructor still compiles.
     */
    @NonNull
    public final FrameLayout endDateTextLayoutWrapper;

    @NonNull
    public final FrameLayout endDateTextWrapper;

    @NonNull
    public final IconTitleView iconTitleView;

    /**
     * Bound from R.id.picker_content. The field name differs from the resource name, so search by
     * the ID when changing the layout.
     */
    @NonNull
    public final LinearLayout pickerContent;

    /**
     * Looked up after the end-side views and before the start-side ones, matching the field order.
     */
    @NonNull
    public final LottieAnimationView routineArrowLottie;

    @NonNull
    public final CalendarView startDatePicker;

    @NonNull
    public final ExpandableLayout startDatePickerContainer;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final ConstraintLayout startDateTextLayout;

    @NonNull
    public final FrameLayout startDateTextLayoutWrapper;

    @NonNull
    public final FrameLayout startDateTextWrapper;

    /**
     * Holds the view passed to bind, which after inflate is the caller's parent rather than a view
     * created here.
     */
    @NonNull
    private final View rootView;

    /**
     * Parameters follow the alphabetical field order, not a start/end grouping. The types repeat:
     * three ExpandableLayouts, two CalendarViews, two TextViews, two ConstraintLayouts and four
     * FrameLayouts. A swapped argument therefore compiles and binds the wrong view.
     */
    private ViewDateStartEndPickerBinding(@NonNull View view, @NonNull ExpandableLayout expandableLayout, @NonNull CalendarView calendarView, @NonNull ExpandableLayout expandableLayout2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull IconTitleView iconTitleView, @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull CalendarView calendarView2, @NonNull ExpandableLayout expandableLayout3, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4) {
        this.rootView = view;
        this.container = expandableLayout;
        this.endDatePicker = calendarView;
        this.endDatePickerContainer = expandableLayout2;
        this.endDateText = textView;
        this.endDateTextLayout = constraintLayout;
        this.endDateTextLayoutWrapper = frameLayout;
        this.endDateTextWrapper = frameLayout2;
        this.iconTitleView = iconTitleView;
        this.pickerContent = linearLayout;
        this.routineArrowLottie = lottieAnimationView;
        this.startDatePicker = calendarView2;
        this.startDatePickerContainer = expandableLayout3;
        this.startDateText = textView2;
        this.startDateTextLayout = constraintLayout2;
        this.startDateTextLayoutWrapper = frameLayout3;
        this.startDateTextWrapper = frameLayout4;
    }

    @NonNull
    public static ViewDateStartEndPickerBinding bind(@NonNull View view) {
        int id = R.id.container;
        ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(view, id);
        if (expandableLayout != null) {
            id = R.id.endDatePicker;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, id);
            if (calendarView != null) {
                id = R.id.endDatePickerContainer;
                ExpandableLayout expandableLayout2 = (ExpandableLayout) ViewBindings.findChildViewById(view, id);
                if (expandableLayout2 != null) {
                    id = R.id.endDateText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.endDateTextLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.endDateTextLayoutWrapper;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.endDateTextWrapper;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout2 != null) {
                                    id = R.id.iconTitleView;
                                    IconTitleView iconTitleView = (IconTitleView) ViewBindings.findChildViewById(view, id);
                                    if (iconTitleView != null) {
                                        id = R.id.picker_content;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout != null) {
                                            // Example: with the first nine views present and
                                            // routineArrowLottie absent, id is
                                            // R.id.routineArrowLottie and the remaining six
                                            // start-side lookups never run.
                                            id = R.id.routineArrowLottie;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                            if (lottieAnimationView != null) {
                                                id = R.id.startDatePicker;
                                                CalendarView calendarView2 = (CalendarView) ViewBindings.findChildViewById(view, id);
                                                if (calendarView2 != null) {
                                                    id = R.id.startDatePickerContainer;
                                                    ExpandableLayout expandableLayout3 = (ExpandableLayout) ViewBindings.findChildViewById(view, id);
                                                    if (expandableLayout3 != null) {
                                                        id = R.id.startDateText;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView2 != null) {
                                                            id = R.id.startDateTextLayout;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (constraintLayout2 != null) {
                                                                id = R.id.startDateTextLayoutWrapper;
                                                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (frameLayout3 != null) {
                                                                    id = R.id.startDateTextWrapper;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (frameLayout4 != null) {
                                                                        // All sixteen lookups passed. The root is stored as
                                                                        // a plain View, so no cast is needed and any parent
                                                                        // type is accepted.
                                                                        return new ViewDateStartEndPickerBinding(view, expandableLayout, calendarView, expandableLayout2, textView, constraintLayout, frameLayout, frameLayout2, iconTitleView, linearLayout, lottieAnimationView, calendarView2, expandableLayout3, textView2, constraintLayout2, frameLayout3, frameLayout4);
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
        // Reached only from a failed lookup. getResourceName turns id into its full resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewDateStartEndPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException with message "parent" before anything is
        // inflated.
        if (viewGroup != null) {
            // The two-argument inflate adds the new views to viewGroup itself, and bind is given
            // viewGroup. Lookups therefore search the whole parent, including any children it
            // already had.
            layoutInflater.inflate(R.layout.view_date_start_end_picker, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent given to inflate, or the view given to bind.
        return this.rootView;
    }
}
