/*
 * Binds QuickStickerButton's lottie view and bottom margin from a source view, and clears the view
 * reference on unbind. The single-argument constructor uses the button itself as the source.
 */
package com.nhn.android.calendar.ui.views;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;

public class QuickStickerButton_ViewBinding implements Unbinder {
    private QuickStickerButton target;

    @UiThread
    public QuickStickerButton_ViewBinding(QuickStickerButton target) {
        this(target, target);
    }

    @UiThread
    public QuickStickerButton_ViewBinding(QuickStickerButton target, View source) {
        this.target = target;

        // Fails with an exception if the source has no view with this id or that view isn't a
        // LottieAnimationView.
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);

        Resources res = source.getContext().getResources();
        // Converted to whole pixels at bind time.
        target.bottomMargin = res.getDimensionPixelSize(R.dimen.quick_sticker_bottom_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because the first one cleared target; bottomMargin isn't reset.
        QuickStickerButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lottieAnimationView = null;
    }
}
