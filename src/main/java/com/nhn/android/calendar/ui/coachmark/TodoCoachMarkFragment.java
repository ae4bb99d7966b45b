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

public class TodoCoachMarkFragment extends BaseCoachMarkFragment {

    static BaseCoachMarkFragment newInstance() {
        return attachCoachMark(new TodoCoachMarkFragment(), CoachMarkManager.CoachMark.TODO);
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClicked() {
        // dismissAllowingStateLoss underneath lets a late click dismiss without failing after
        // state save.
        dismissSafely();

        // Uses the task guide category, unlike the monthly category of the schedule and dual coach
        // marks.
        Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_TASK, NdsEvents.Action.CANCEL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME, whereas the schedule and dual coach marks use STYLE_NO_TITLE with the
        // same theme.
        setStyle(STYLE_NO_FRAME, R.style.coachmark_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_todo_coach_mark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding here attaches the cancel button's click handler; nothing else is bound.
        ButterKnife.bind(this, view);
    }
}
