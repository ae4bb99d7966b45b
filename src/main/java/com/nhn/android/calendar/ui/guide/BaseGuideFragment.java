/*
 * Base dialog for a guide: attachGuide stores a Guide constant in the arguments, onCreate reads it
 * back into guide, and completeGuide records that guide as finished and closes the dialog.
 */
package com.nhn.android.calendar.ui.guide;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.ui.dialog.TransparentDialogFragment;

public class BaseGuideFragment extends TransparentDialogFragment {

    private static final String guideKey = "guide";

    protected GuideManager.Guide guide;

    static BaseGuideFragment attachGuide(BaseGuideFragment baseGuideFragment, GuideManager.Guide guide) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(guideKey, guide);
        baseGuideFragment.setArguments(bundle);

        return baseGuideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getFragmentBundle();
        guide = (GuideManager.Guide) args.getSerializable(guideKey);
    }

    void completeGuide() {
        // Relies on onCreate having already restored guide from the arguments.
        guide.finishGuide();
        dismissAllowingStateLoss();
    }

}
