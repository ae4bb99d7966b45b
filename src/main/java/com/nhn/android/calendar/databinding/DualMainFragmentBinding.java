/*
 * Binds the dual_main_fragment layout, whose root is a ConstraintLayout, to six container views
 * and one nested binding for the today button. inflate inflates the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and wraps the today-button view in
 * TodayButtonBinding. It then builds the object, or throws naming the first id it could not find.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.main.base.ui.CustomCoordinateLayout;
import com.nhn.android.calendar.feature.main.day.ui.DayNestedScrollView;
import com.nhn.android.calendar.feature.main.month.ui.MonthNestedScrollView;

public final class DualMainFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final DayNestedScrollView dayCalendarContainer;

    @NonNull
    public final FrameLayout dayCalendarLayout;

    @NonNull
    public final CustomCoordinateLayout dualCalendarContainer;

    @NonNull
    public final CoordinatorLayout dualCalendarLayout;

    @NonNull
    public final MonthNestedScrollView monthCalendarContainer;

    @NonNull
    public final FrameLayout monthCalendarLayout;

    /**
     * Holds a nested binding rather than a view. bind finds the view with id today_button_layout
     * and passes it to TodayButtonBinding.bind, so the field name does not match the id it comes
     * from.
     */
    @NonNull
    public final TodayButtonBinding todayButton;

    /**
     * Private: only bind creates instances, after all its lookups have succeeded.
     */
    private DualMainFragmentBinding(
            @NonNull ConstraintLayout root,
            @NonNull DayNestedScrollView dayCalendarContainer,
            @NonNull FrameLayout dayCalendarLayout,
            @NonNull CustomCoordinateLayout dualCalendarContainer,
            @NonNull CoordinatorLayout dualCalendarLayout,
            @NonNull MonthNestedScrollView monthCalendarContainer,
            @NonNull FrameLayout monthCalendarLayout,
            @NonNull TodayButtonBinding todayButton
    ) {
        this.root = root;
        this.dayCalendarContainer = dayCalendarContainer;
        this.dayCalendarLayout = dayCalendarLayout;
        this.dualCalendarContainer = dualCalendarContainer;
        this.dualCalendarLayout = dualCalendarLayout;
        this.monthCalendarContainer = monthCalendarContainer;
        this.monthCalendarLayout = monthCalendarLayout;
        this.todayButton = todayButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToRoot is true, since attachment is done with
     * parent.addView. The inflater itself is never asked to attach, but it receives parent so it
     * can build matching layout parameters.
     */
    @NonNull
    public static DualMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.dual_main_fragment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child under rootView and records in id the one being searched, so a failure
     * can be named.
     */
    @NonNull
    public static DualMainFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the code that throws; success returns from
        // inside it.
        missingId : {
            id = R.id.dayCalendarContainer;
            // The declared type drives the lookup's result type, so a view with this id that is
            // not a DayNestedScrollView causes a ClassCastException rather than a null.
            DayNestedScrollView dayCalendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (dayCalendarContainer == null) {
                break missingId;
            }

            id = R.id.dayCalendarLayout;
            FrameLayout dayCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayCalendarLayout == null) {
                break missingId;
            }

            id = R.id.dualCalendarContainer;
            CustomCoordinateLayout dualCalendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (dualCalendarContainer == null) {
                break missingId;
            }

            id = R.id.dualCalendarLayout;
            CoordinatorLayout dualCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (dualCalendarLayout == null) {
                break missingId;
            }

            id = R.id.monthCalendarContainer;
            MonthNestedScrollView monthCalendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (monthCalendarContainer == null) {
                break missingId;
            }

            id = R.id.monthCalendarLayout;
            FrameLayout monthCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthCalendarLayout == null) {
                break missingId;
            }

            id = R.id.today_button_layout;
            // Found only as a plain View, because TodayButtonBinding.bind resolves the views
            // inside it on the next step.
            View todayButton = ViewBindings.findChildViewById(rootView, id);
            if (todayButton == null) {
                break missingId;
            }
            // Runs after the null check, so TodayButtonBinding.bind receives a non-null view. Any
            // exception it raises passes out of this method unchanged.
            TodayButtonBinding binding_todayButton = TodayButtonBinding.bind(todayButton);

            // Casting rootView to ConstraintLayout throws a ClassCastException if the layout's
            // root has another type.
            return new DualMainFragmentBinding((ConstraintLayout) rootView, dayCalendarContainer,
                    dayCalendarLayout, dualCalendarContainer, dualCalendarLayout,
                    monthCalendarContainer, monthCalendarLayout, binding_todayButton);
        }
        // Converts the id of the last attempted lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
