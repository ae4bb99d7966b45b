/*
 * Binds the single Lottie animation view of habit_day_layout, whose views are inflated straight
 * into a caller-supplied parent that then serves as the binding's root.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.feature.mobile.habit.R;

public final class HabitDayLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView habitLottieAnimationView;

    private HabitDayLayoutBinding(
            @NonNull final View rootView,
            @NonNull final LottieAnimationView habitLottieAnimationView
    ) {
        this.rootView = rootView;
        this.habitLottieAnimationView = habitLottieAnimationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView stays a plain View with no cast, so any container is accepted; only
     * habitLottieAnimationView must be found among its descendants.
     */
    @NonNull
    public static HabitDayLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.habitLottieAnimationView;
        LottieAnimationView habitLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (habitLottieAnimationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new HabitDayLayoutBinding(rootView, habitLottieAnimationView);
    }

    /**
     * There is no overload without a parent. The layout is attached to parent at once, and parent,
     * not a new view, becomes the root.
     */
    @NonNull
    public static HabitDayLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent
    ) {
        // Checked explicitly despite the annotation, so a null parent fails here with the message
        // "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.habit_day_layout, parent);
        // The lookup covers all of parent's children. If this is called twice on the same parent,
        // two views carry the id, and findChildViewById returns the one from the earlier child.
        return bind(parent);
    }
}
