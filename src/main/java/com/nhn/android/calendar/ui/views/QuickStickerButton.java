/*
 * Floating button holding a Lottie animation that slides, scales and fades in on show and out on
 * hide. Both calls first check the quick-sticker setting and collapse the view to GONE when it is
 * off. The shown flag keeps show from replaying the entrance, and the animations' start and end
 * actions drive the Lottie view, which is held on its last frame when shouldShowGuide returns
 * true. Inside a CoordinatorLayout, the attached Behavior moves the button up when a snackbar
 * appears.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.guide.GuideManager;

public class QuickStickerButton extends FrameLayout implements CoordinatorLayout.AttachedBehavior {
    @BindDimen(R.dimen.quick_sticker_bottom_margin)
    int bottomMargin;

    @BindView(R.id.lottie_view)
    LottieAnimationView lottieAnimationView;

    /**
     * True after show starts the entrance animation, false after hide starts the exit.
     */
    private boolean shown;

    /**
     * Fetched once at construction; each show and hide rereads isQuickSticker from it.
     */
    private Settings settings = Settings.getInstance();

    public QuickStickerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickStickerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void inflateView() {
        // Inflated with attachToRoot false and added explicitly; binding against the inflated
        // child fills the lottie view and the bottom margin dimension.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.quick_sticker_button_layout, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns true when the setting is off, after making the view GONE, so callers skip their
     * animation.
     */
    private boolean hideIfDisabled() {
        if (settings.isQuickSticker()) {
            return false;
        }
        setVisibility(GONE);
        return true;
    }

    private void init() {
        // Order matters: the bindings must exist before setupLottieView touches the lottie view.
        inflateView();
        setupLottieView();

        showLastFrameIfGuide();
    }

    private void setupLottieView() {
        lottieAnimationView.setBackgroundColor(Color.TRANSPARENT);
        lottieAnimationView.setSelected(false);
    }

    /**
     * True when GuideManager reports the quick sticker guide as not needed; in that case playback
     * calls are skipped and the last frame is shown.
     */
    private boolean shouldShowGuide() {
        return GuideManager.isGuideNotNeeded(GuideManager.Guide.QUICK_STICKER);
    }

    private void playAnimation() {
        if (shouldShowGuide()) {
            return;
        }
        lottieAnimationView.v();
    }

    private void showLastFrame() {
        // getMaxFrame is a float and getFrame an int, so, for example, 59.0 and 59 count as equal
        // and nothing is set.
        if (lottieAnimationView.getMaxFrame() == lottieAnimationView.getFrame()) {
            return;
        }

        lottieAnimationView.setFrame((int) lottieAnimationView.getMaxFrame());
    }

    private void showLastFrameIfGuide() {
        if (shouldShowGuide()) {
            showLastFrame();
        }
    }

    /**
     * Scale and alpha of the hidden pose; animateIn starts from them and animateOut ends at them.
     */
    private final float startScale = 0.5f;
    private final float startAlpha = 0f;

    private static final int ANIMATION_DURATION_MS = 400;

    private void animateOut() {
        // Moves the view fully below its own bottom edge plus the margin, e.g. a 56px-tall view
        // with a 16px margin travels 72px.
        int offset = getHeight() + bottomMargin;

        // Lottie playback stops as the exit begins. The view stays VISIBLE but transparent at the
        // end.
        animate()
                .translationY(offset)
                .alpha(startAlpha)
                .scaleX(startScale)
                .scaleY(startScale)
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .withStartAction(this::stopAnimation)
                .start();
    }

    private void animateIn() {
        int offset = getHeight() + bottomMargin;
        // The start pose is set before VISIBLE so the view never shows at full size in place.
        setScaleX(startScale);
        setScaleY(startScale);
        setAlpha(startAlpha);
        setTranslationY(offset);
        setVisibility(VISIBLE);

        // The Lottie view plays only after the view has settled; the start action first snaps to
        // the last frame when shouldShowGuide is true.
        animate()
                .translationY(0)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(new OvershootInterpolator())
                .withStartAction(this::showLastFrameIfGuide)
                .withEndAction(this::playAnimation)
                .start();
    }

    /**
     * Public so callers can stop playback directly; it leaves the Lottie view on its last frame.
     */
    public void stopAnimation() {
        if (shouldShowGuide()) {
            return;
        }
        lottieAnimationView.i();
        showLastFrame();
    }

    public void hide() {
        if (hideIfDisabled()) {
            return;
        }

        // hide doesn't check shown, so repeated calls restart the exit animation.
        animateOut();
        shown = false;
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new Behavior();
    }

    public void show() {
        // A second show while shown does nothing, and a disabled setting hides the view instead of
        // animating.
        if (shown || hideIfDisabled()) {
            return;
        }

        animateIn();
        shown = true;
    }

    /**
     * Lifts the button above a snackbar in the same CoordinatorLayout.
     */
    private static class Behavior extends CoordinatorLayout.Behavior<QuickStickerButton> {
        @Override
        public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull QuickStickerButton child, @NonNull View dependency) {
            return dependency instanceof Snackbar.SnackbarLayout;
        }

        @Override
        public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull QuickStickerButton child, @NonNull View dependency) {
            // min keeps the result at or below 0, so the button only moves up: a 48px snackbar at
            // translation 0 gives -48, and as it slides out to 48 the result returns to 0. This
            // writes the same translationY that the show and hide animations use.
            child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
            return true;
        }
    }
}
