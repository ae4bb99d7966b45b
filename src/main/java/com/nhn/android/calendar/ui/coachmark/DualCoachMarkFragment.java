/*
 * Dual-view coach mark dialog. It inflates its layout in a no-title style. The cancel button,
 * wired by ButterKnife, dismisses the dialog and logs a cancel event under the monthly guide
 * category. Dismissal leads BaseCoachMarkFragment.onDestroy to clear the DUAL flag.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;

public class DualCoachMarkFragment extends BaseCoachMarkFragment {

    static BaseCoachMarkFragment newInstance() {
        return attachCoachMark(new DualCoachMarkFragment(), CoachMarkManager.CoachMark.DUAL);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // dismissSafely uses dismissAllowingStateLoss, so a click arriving after the activity has
        // saved its state still dismisses instead of throwing.
        dismissSafely();

        // Uses the monthly guide category, the same one ScheduleCoachMarkFragment logs.
        Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_MONTHLY, NdsEvents.Action.CANCEL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.coachmark_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dual_coach_mark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This call is what hooks R.id.cancel_button to onCancelClicked; without it the button
        // does nothing.
        ButterKnife.bind(this, view);
    }
}
