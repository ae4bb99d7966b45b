/*
 * Shows a transparent full-screen tooltip whose single image pops in when the view is created.
 * Tapping the image posts StickerTooltipFinished(true). Tapping anywhere else on the root view
 * posts StickerTooltipFinished(false) and also reports a setting click to analytics. Both taps
 * lead to the same scale-and-fade exit, and the dialog is dismissed only when that animation
 * completes.
 */
package com.nhn.android.calendar.ui.main.sticker.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.dialog.TransparentDialogFragment;
import com.nhn.android.calendar.ui.main.sticker.StickerAnimationUtils;
import com.nhn.android.calendar.ui.main.sticker.StickerEvent;

public class StickerTooltipDialogFragment extends TransparentDialogFragment {

    @BindView(R.id.tool_tip)
    ImageView toolTipImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar must be made transparent in onCreate, before any view exists, so the
        // tooltip can draw behind it.
        setUseTransparentStatusBar(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker_tooltip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The root listener only gets taps that the image does not consume; taps on the image
        // reach onTooltipClicked through the view binding, which is why the two paths post
        // different flags.
        view.setOnClickListener(this::onClick);
        StickerAnimationUtils.popIn(toolTipImage);
        // Runs on every view creation, so recreating the view reports the screen again.
        trackScreenView();
    }

    private void onClick(View v) {
        EventBusProvider.post(new StickerEvent.StickerTooltipFinished(false));
        dismissWithAnimation();
        trackSettingClick();
    }

    @OnClick(R.id.tool_tip)
    public void onTooltipClicked() {
        EventBusProvider.post(new StickerEvent.StickerTooltipFinished(true));
        dismissWithAnimation();
    }

    /**
     * The dialog stays on screen until the exit animation ends, because dismissal is the
     * animation's completion action; dismissAllowingStateLoss also works after state has been
     * saved.
     */
    private void dismissWithAnimation() {
        StickerAnimationUtils.scaleFadeOutWithAction(toolTipImage, this::dismissAllowingStateLoss);
    }

    private NdsEvents.Screen getScreen() {
        return NdsEvents.Screen.QUICK_STICKER_TOOLTIP;
    }

    private void trackScreenView() {
        Nds.sendScreen(getScreen());
    }

    private void trackSettingClick() {
        Nds.sendEvent(getScreen(), NdsEvents.Category.TOOLTIP_STICKER, NdsEvents.Action.SETTING);
    }
}
