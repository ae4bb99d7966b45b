/*
 * Binds quick_sticker_button_layout, a FrameLayout root whose single required child is a Lottie
 * animation view. inflate builds the views and calls bind, which looks up the animation view by ID
 * and throws if it is absent, so lottieView is never null in a returned binding.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;

public final class QuickStickerButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    private QuickStickerButtonLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickStickerButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one; pass a
        // parent through the other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickStickerButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below instead of by the inflater, so a true attachToParent
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.quick_sticker_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickStickerButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so that, after the break, the exception can name the
        // lottie_view ID.
        missingId: {
            id = R.id.lottie_view;
            // The result is assigned to LottieAnimationView, so a view with this ID that is of
            // another class throws ClassCastException rather than being reported as missing.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new QuickStickerButtonLayoutBinding((FrameLayout) rootView, lottieView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
