/*
 * Binds the check animation views, a check and a particle LottieAnimationView, inside a layout
 * inflated directly into a caller-supplied parent. The parent itself becomes the binding root.
 * bind searches it for both animation IDs and fails on the first one missing.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.core.mobile.ui.R;

public final class ViewCheckLottieBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView checkLottie;

    @NonNull
    public final LottieAnimationView particleLottie;

    @NonNull
    private final View rootView;

    private ViewCheckLottieBinding(@NonNull View view, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieAnimationView2) {
        this.rootView = view;
        this.checkLottie = lottieAnimationView;
        this.particleLottie = lottieAnimationView2;
    }

    @NonNull
    public static ViewCheckLottieBinding bind(@NonNull View view) {
        // Example: if checkLottie is found but particleLottie is not, id holds R.id.particleLottie
        // and the exception message names it.
        int id = R.id.checkLottie;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieAnimationView != null) {
            id = R.id.particleLottie;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (lottieAnimationView2 != null) {
                return new ViewCheckLottieBinding(view, lottieAnimationView, lottieAnimationView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCheckLottieBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException with message "parent" before anything is
        // inflated.
        if (viewGroup != null) {
            // The two-argument inflate attaches the views to the parent. bind then receives the
            // parent, not the inflated result, so getRoot returns the caller's viewGroup.
            layoutInflater.inflate(R.layout.view_check_lottie, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
