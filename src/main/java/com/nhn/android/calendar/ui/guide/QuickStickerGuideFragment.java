/*
 * Full-screen guide dialog for quick stickers. Once the view exists it binds its views, keeps the
 * coach mark invisible until first layout and then slides it in, and plays a Lottie sticker that
 * loops its second half after the first run. Confirm slides the coach mark down, then posts
 * ShowQuickStickerEvent and marks the guide done; skip does the same with HideQuickStickerEvent.
 * Tapping the backdrop posts HideQuickStickerEvent and dismisses without marking the guide done,
 * so it can show again. Each path also sends an Nds event.
 */
package com.nhn.android.calendar.ui.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.sticker.StickerAnimationUtils;

public class QuickStickerGuideFragment extends BaseGuideFragment {

    /**
     * Both view fields are assigned by ButterKnife.bind in onViewCreated and set to null by the
     * unbinder.
     */
    @BindView(R.id.sticker_write_coach_mark_container) View coachMarkView;

    @BindView(R.id.sticker_lottie_emoji) LottieAnimationView lottieSticker;

    /**
     * Puts QUICK_STICKER into the arguments so BaseGuideFragment.onCreate can restore it into
     * guide.
     */
    static BaseGuideFragment newInstance() {
        BaseGuideFragment guideFragment = new QuickStickerGuideFragment();
        return attachGuide(guideFragment, GuideManager.Guide.QUICK_STICKER);
    }

    @OnClick(R.id.sticker_write_confirm)
    public void onConfirmClicked() {
        showCoachMark();
        sendTutorialStartLog();
    }

    private void dismissWithAnimation() {
        StickerAnimationUtils.slideDownWithEnd(coachMarkView, this::hideAndDismiss);
    }

    /**
     * Unlike the button paths, this never calls completeGuide, so the sticker preference stays
     * true.
     */
    private void hideAndDismiss() {
        postStickerEvent(false);
        dismissAllowingStateLoss();
    }

    private void showCoachMark() {
        showOrHideCoachMark(true);
    }

    private void hideCoachMark() {
        showOrHideCoachMark(false);
    }

    public void showOrHideCoachMark(boolean show) {
        // Both buttons end here: when the slide-down animation finishes, its callback posts the
        // matching event and then completes the guide, which also dismisses the dialog.
        StickerAnimationUtils.slideDownWithEnd(coachMarkView, () -> postEventAndDismiss(show));
    }

    private void postStickerEvent(boolean showSticker) {
        if (showSticker) {
            EventBusProvider.post(new ShowQuickStickerEvent());
        } else {
            EventBusProvider.post(new HideQuickStickerEvent());
        }
    }

    private void postEventAndDismiss(boolean showSticker) {
        postStickerEvent(showSticker);
        completeGuide();
    }

    @OnClick(R.id.sticker_write_skip)
    public void onSkipClicked() {
        hideCoachMark();
        sendCancelLog();
    }

    private void sendCancelLog() {
        Nds.sendEvent(
                NdsEvents.Screen.QUICK_STICKER_GUIDE,
                NdsEvents.Category.GUIDE_STICKER,
                NdsEvents.Action.CANCEL
        );
    }

    private void sendTutorialStartLog() {
        Nds.sendEvent(
                NdsEvents.Screen.QUICK_STICKER_GUIDE,
                NdsEvents.Category.GUIDE_STICKER,
                NdsEvents.Action.TUTORIAL_START
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUseTransparentStatusBar(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quick_sticker_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles taps on the root view; the confirm and skip buttons get their own listeners
        // during binding.
        view.setOnClickListener(this::onCoachMarkClicked);
        // Must run before the two setup calls below, because both dereference the bound views.
        ButterKnife.bind(this, view);
        setupLottieAnimation();
        setupCoachMarkLayout();
    }

    private void setupLottieAnimation() {
        lottieSticker.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked because the animation can end after the unbinder has cleared the field.
                if (lottieSticker != null) {
                    lottieSticker.w();
                    // After the first full play, limits playback to progress 0.5 through 1 and
                    // repeats that range indefinitely.
                    lottieSticker.setMinAndMaxProgress(0.5f, 1f);
                    lottieSticker.setRepeatCount(ValueAnimator.INFINITE);
                    lottieSticker.v();
                }
            }
        });
    }

    private void setupCoachMarkLayout() {
        // Starts fully transparent so nothing shows before the slide-up. The listener removes
        // itself on the first layout pass, so the slide-in runs once and only after the view has
        // been laid out.
        coachMarkView.setAlpha(0f);
        coachMarkView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                coachMarkView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                StickerAnimationUtils.slideUpFadeIn(coachMarkView);
            }
        });
    }

    private void onCoachMarkClicked(View coachMark) {
        dismissWithAnimation();
        sendCancelLog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the sticker each time the dialog resumes.
        startLottieAnimation();
    }

    public void startLottieAnimation() {
        lottieSticker.v();
    }

    /**
     * Field-less marker events posted through EventBusProvider to tell subscribers whether to show
     * the quick sticker.
     */
    public static class ShowQuickStickerEvent {
    }

    public static class HideQuickStickerEvent {
    }

}
