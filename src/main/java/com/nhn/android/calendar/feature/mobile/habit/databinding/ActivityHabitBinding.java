/*
 * View binding for the activity_habit layout. inflate and inflateWithParent inflate the layout and
 * pass its root to bind. bind finds the content_layout FragmentContainerView and wraps it together
 * with the root ConstraintLayout. If the child is missing, bind throws a NullPointerException
 * naming its resource, so callers get either a complete binding or an exception.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.habit.R;

public final class ActivityHabitBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView contentLayout;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivityHabitBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = fragmentContainerView;
    }

    @NonNull
    public static ActivityHabitBinding bind(@NonNull View view) {
        int id = R.id.content_layout;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null) {
            return new ActivityHabitBinding((ConstraintLayout) view, fragmentContainerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityHabitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityHabitBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflate from attaching the view, so the parent only supplies layout
        // params and the view is added at most once, by addView below.
        View viewInflate = layoutInflater.inflate(R.layout.activity_habit, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
