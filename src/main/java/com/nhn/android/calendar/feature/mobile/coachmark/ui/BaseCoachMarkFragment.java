/*
 * Shows one coach mark as a transparent dialog and records when it ends. The CoachMark enum value
 * travels in the fragment arguments: putCoachMark stores it, and onCreate reads it back into
 * coachMark. Each resume reports a coach mark screen view. onDestroy calls finish, which clears
 * that coach mark's stored flag and logs a CoachMarkFinishEvent, so this happens whichever way the
 * dialog goes away.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.common.AppModuleConnectors;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment;

public abstract class BaseCoachMarkFragment extends TransparentDialogFragment {

    private static final String COACH_MARK_ARG = "coach-mark";

    protected CoachMarkManager.CoachMark coachMark;

    /**
     * Call this before the fragment is added so that onCreate finds the value. It replaces any
     * arguments already set on the fragment.
     */
    static BaseCoachMarkFragment putCoachMark(final BaseCoachMarkFragment fragment, final CoachMarkManager.CoachMark coachMark) {
        final Bundle args = new Bundle();
        args.putSerializable(COACH_MARK_ARG, coachMark);

        fragment.setArguments(args);
        return fragment;
    }

    private void sendCoachMarkScreen() {
        Nds.sendScreen(NdsEvents.Screen.COACH_MARK);
    }

    void dismissFragment() {
        dismissAllowingStateLoss();
    }

    protected void finish() {
        // Relies on onCreate having filled coachMark from the arguments. Each enum constant
        // decides for itself what finishing writes.
        coachMark.finishCoachMark();
        AppModuleConnectors.DEFAULT.log(new CoachMarkFinishEvent(coachMark));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read back on every onCreate, so it survives recreation through the
        // arguments bundle.
        coachMark = (CoachMarkManager.CoachMark) getArgs().getSerializable(COACH_MARK_ARG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        sendCoachMarkScreen();
    }
}
