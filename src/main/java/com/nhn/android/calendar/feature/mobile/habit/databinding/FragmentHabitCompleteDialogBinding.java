/*
 * Binds the fragment_habit_complete_dialog layout. inflate and inflateWithParent inflate it and
 * pass the root to bind. bind finds eight child views by ID in a fixed order, including a Lottie
 * animation view and a Guideline, and builds the binding only when all of them are present. The
 * first missing child ends the search, and bind throws a NullPointerException naming that child's
 * resource.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentHabitCompleteDialogBinding implements ViewBinding {

    @NonNull
    public final Button createNewHabitButton;

    @NonNull
    public final TextView createNewHabitPromptText;

    @NonNull
    public final TextView encourageText;

    @NonNull
    public final LinearLayout encourageTextContainer;

    @NonNull
    public final TextView habitTitle;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final Guideline textGuideline;

    /**
     * The root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root
     * of another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Private, so only bind creates it after every lookup returns non-null. Three TextViews and
     * two Buttons share types, so same-typed arguments must keep bind's order:
     * createNewHabitPromptText, encourageText, then habitTitle, and createNewHabitButton before
     * rejectButton.
     */
    private FragmentHabitCompleteDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull LottieAnimationView lottieAnimationView, @NonNull Button button2, @NonNull Guideline guideline) {
        this.rootLayout = constraintLayout;
        this.createNewHabitButton = button;
        this.createNewHabitPromptText = textView;
        this.encourageText = textView2;
        this.encourageTextContainer = linearLayout;
        this.habitTitle = textView3;
        this.lottieView = lottieAnimationView;
        this.rejectButton = button2;
        this.textGuideline = guideline;
    }

    @NonNull
    public static FragmentHabitCompleteDialogBinding bind(@NonNull View view) {
        // id holds the ID of the lookup in progress. Each nested step sets it before searching, so
        // on failure it names the missing view.
        int id = R.id.createNewHabitButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.createNewHabitPromptText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.encourageText;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.encourageTextContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.habitTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.lottieView;
                            // The Lottie view is looked up like any other child; this binding only
                            // keeps the reference and starts no animation.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                            if (lottieAnimationView != null) {
                                id = R.id.rejectButton;
                                Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                                if (button2 != null) {
                                    id = R.id.textGuideline;
                                    // The Guideline is a layout helper, yet bind still treats it
                                    // as required and throws if it is absent.
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (guideline != null) {
                                        return new FragmentHabitCompleteDialogBinding((ConstraintLayout) view, button, textView, textView2, linearLayout, textView3, lottieAnimationView, button2, guideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if rejectButton is missing, six lookups succeed, id has just been set to
        // R.id.rejectButton, the seventh lookup returns null, and the message names the
        // rejectButton resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentHabitCompleteDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHabitCompleteDialogBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the view is added at most once, by addView below when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_habit_complete_dialog, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root, not encourageTextContainer or any other child.
        return this.rootLayout;
    }
}
