/*
 * Shared base for the coach-mark dialogs. attachCoachMark stores a CoachMark enum value in the
 * fragment arguments, and onCreate reads it back into coachMark. onResume logs a coach-mark screen
 * view each time the dialog comes to the front. onDestroy marks the coach mark finished in
 * preferences and posts a CoachMarkFinishEvent.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.dialog.TransparentDialogFragment;

abstract class BaseCoachMarkFragment extends TransparentDialogFragment {
    private static final String coachMarkKey = "coach-mark";

    protected CoachMarkManager.CoachMark coachMark;

    /**
     * Each subclass's newInstance passes a fresh fragment through here. Putting the enum in the
     * arguments Bundle, rather than a field, lets it outlive the fragment being recreated by the
     * FragmentManager.
     */
    static BaseCoachMarkFragment attachCoachMark(BaseCoachMarkFragment coachMarkFragment, CoachMarkManager.CoachMark coachMark) {
        Bundle args = new Bundle();
        args.putSerializable(coachMarkKey, coachMark);
        coachMarkFragment.setArguments(args);

        return coachMarkFragment;
    }

    private void onCoachMarkFinished() {
        coachMark.finishCoachMark();
        EventBusProvider.post(new CoachMarkFinishEvent(coachMark));
    }

    private void logScreenView() {
        Nds.sendScreen(NdsEvents.Screen.COACH_MARK);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the value that attachCoachMark stored under the same key.
        coachMark = (CoachMarkManager.CoachMark) getFragmentBundle().getSerializable(coachMarkKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so the preference flag is cleared and the event posted
        // however the dialog goes away.
        onCoachMarkFinished();
    }

    @Override
    public void onResume() {
        super.onResume();

        logScreenView();
    }

    void dismissSafely() {
        dismissAllowingStateLoss();
    }

}
