/*
 * Schedule (monthly) coach mark dialog. It inflates its layout in a no-title style, then binds the
 * cancel button and an action-guide image. The image is shown or hidden from an app preference
 * each time the view is created. Cancel dismisses the dialog and logs a monthly-guide cancel
 * event. Destruction then clears the SCHEDULE flag in the base class.
 */
package com.nhn.android.calendar.ui.coachmark;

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

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;

public class ScheduleCoachMarkFragment extends BaseCoachMarkFragment {

    @BindView(R.id.coach_mark_3)
    ImageView actionGuide;

    static BaseCoachMarkFragment newInstance() {
        return attachCoachMark(new ScheduleCoachMarkFragment(), CoachMarkManager.CoachMark.SCHEDULE);
    }

    /**
     * The preference is read on every view creation, so a changed setting shows the next time the
     * dialog opens.
     */
    private void updateActionGuideVisibility() {
        boolean monthSectionedSwipeOff = AppComponents.appPreferences().isMonthSectionedSwipeOff();
        // GONE rather than INVISIBLE, so the hidden image also gives up its layout space.
        actionGuide.setVisibility(monthSectionedSwipeOff ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        dismissSafely();

        // Logs under the monthly guide category, matching DualCoachMarkFragment.
        Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_MONTHLY, NdsEvents.Action.CANCEL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be chosen before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.coachmark_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_coach_mark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Must come after bind, which assigns actionGuide.
        updateActionGuideVisibility();
    }
}
