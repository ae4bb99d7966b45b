/*
 * Base dialog for a one-time guide, shown with the transparent dialog theme. The Guide travels in
 * the fragment arguments: withGuide stores it and onCreate restores it. Subclasses call
 * completeGuide to record the guide as finished and close the dialog.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.feature.mobile.coachmark.R;
import com.nhn.android.calendar.legacy.ui.dialog.NoFrameDialogFragment;

public class GuideFragment extends NoFrameDialogFragment {

    private static final String GUIDE_ARG = "guide";

    protected GuideManager.Guide guide;

    /**
     * Call this before the fragment is added. It replaces any arguments already on the fragment.
     */
    public static GuideFragment withGuide(final GuideFragment fragment, final GuideManager.Guide guide) {
        Bundle args = new Bundle();
        args.putSerializable(GUIDE_ARG, guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getThemeResId() {
        return R.style.transparent_dialog;
    }

    public void completeGuide() {
        // Records the finish before dismissing, so the stored state is written even though the
        // dismissal skips state checks.
        guide.finishGuide();
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guide = (GuideManager.Guide) getArgs().getSerializable(GUIDE_ARG);
    }
}
