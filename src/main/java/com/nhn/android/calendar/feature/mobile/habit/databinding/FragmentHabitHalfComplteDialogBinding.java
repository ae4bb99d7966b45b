/*
 * Gives typed access to the five child views of fragment_habit_half_complte_dialog: two TextViews,
 * a LinearLayout, a Guideline and a Lottie animation view. inflate builds the layout and passes
 * its root to bind. bind looks up each view by id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.feature.mobile.habit.R;

public final class FragmentHabitHalfComplteDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView encourageText;

    @NonNull
    public final LinearLayout encourageTextContainer;

    @NonNull
    public final TextView habitTitle;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * A Guideline is an invisible ConstraintLayout helper, yet it is bound like any other view, so
     * its absence from the layout makes bind fail.
     */
    @NonNull
    public final Guideline textGuideline;

    private FragmentHabitHalfComplteDialogBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView encourageText,
            @NonNull final LinearLayout encourageTextContainer,
            @NonNull final TextView habitTitle,
            @NonNull final LottieAnimationView lottieView,
            @NonNull final Guideline textGuideline
    ) {
        this.rootView = rootView;
        this.encourageText = encourageText;
        this.encourageTextContainer = encourageTextContainer;
        this.habitTitle = habitTitle;
        this.lottieView = lottieView;
        this.textGuideline = textGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Five nested lookups are performed, and id always holds the one tried last, so the error
     * after the nesting names the missing view. With all five found, rootView is cast to
     * ConstraintLayout, which throws ClassCastException for any other root type.
     */
    @NonNull
    public static FragmentHabitHalfComplteDialogBinding bind(@NonNull View rootView) {
        int id = R.id.encourageText;
        TextView encourageText = ViewBindings.findChildViewById(rootView, id);
        if (encourageText != null) {
            id = R.id.encourageTextContainer;
            LinearLayout encourageTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (encourageTextContainer != null) {
                id = R.id.habitTitle;
                TextView habitTitle = ViewBindings.findChildViewById(rootView, id);
                if (habitTitle != null) {
                    id = R.id.lottieView;
                    LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                    if (lottieView != null) {
                        id = R.id.textGuideline;
                        Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
                        if (textGuideline != null) {
                            return new FragmentHabitHalfComplteDialogBinding((ConstraintLayout) rootView, encourageText, encourageTextContainer, habitTitle, lottieView, textGuideline);
                        }
                    }
                }
            }
        }
        // For example, if encourageText is present but encourageTextContainer is not, the message
        // names encourageTextContainer and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHabitHalfComplteDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes that need a parent's
        // LayoutParams are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHabitHalfComplteDialogBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflates against parent but does not attach, so the call returns the layout's own root
        // with parent-specific LayoutParams; attaching, if asked for, is a separate addView.
        final View root = inflater.inflate(R.layout.fragment_habit_half_complte_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
