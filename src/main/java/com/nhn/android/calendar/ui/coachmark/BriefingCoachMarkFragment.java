/*
 * Briefing coach mark, shown as a full-screen transparent dialog. A tap anywhere on it dismisses
 * it and logs a cancel event. After ButterKnife binds the tool tip view and three dimensions, the
 * tool tip's top margin is computed from the dual-view setting and the screen size. That margin is
 * then written back into the tool tip's ConstraintLayout params.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.main.dual.DualViewType;

public class BriefingCoachMarkFragment extends BaseCoachMarkFragment {

    @BindView(R.id.tool_tip)
    View toolTip;

    @BindDimen(R.dimen.briefing_tool_tip_height)
    int toolTipHeight;

    @BindDimen(R.dimen.briefing_tool_tip_top_margin)
    int topMargin;

    @BindDimen(R.dimen.toolbar_height)
    int toolbarHeight;

    static BaseCoachMarkFragment newInstance() {
        return attachCoachMark(new BriefingCoachMarkFragment(), CoachMarkManager.CoachMark.BRIEFING);
    }

    /**
     * Set as the root view's listener, so tapping any part of the overlay lands here.
     */
    private void onClick(View view) {
        dismissSafely();

        Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_BRIEF, NdsEvents.Action.CANCEL);
    }

    private void updateToolTipPosition() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolTip.getLayoutParams();

        // The margin stacks three parts: the view-dependent offset, the fixed top-margin dimension
        // and the tool tip's own height.
        layoutParams.topMargin = computeToolTipTopMargin() + topMargin + toolTipHeight;

        toolTip.setLayoutParams(layoutParams);
    }

    // Extra offset below the toolbar; none in the day and month dual views.
    private int computeToolTipTopMargin() {
        // Settings.getInstance() is queried separately for each comparison. Any other dual view
        // type falls through to the screen-based offset.
        if (Settings.getInstance().getDualViewType() == DualViewType.DAY) {
            return 0;
        } else if (Settings.getInstance().getDualViewType() == DualViewType.MONTH) {
            return 0;
        }

        // Places the tool tip 42% of the way down the area below the status bar and toolbar.
        // Example: a 2000 px screen with an 80 px status bar and a 140 px toolbar gives round(1780
        // × 0.42) = round(747.6) = 748.
        return Math.round((DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight() - toolbarHeight) * 0.42f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUseTransparentStatusBar(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_briefing_coach_mark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The click is attached to the inflated root view, not to a child, so the whole overlay
        // acts as the dismiss target.
        view.setOnClickListener(this::onClick);

        // Must follow ButterKnife.bind, because it reads toolTip and the bound dimension fields.
        updateToolTipPosition();
    }
}
