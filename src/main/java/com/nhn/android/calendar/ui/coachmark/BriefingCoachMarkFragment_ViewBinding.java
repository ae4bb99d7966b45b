/*
 * ButterKnife binding for BriefingCoachMarkFragment. The constructor finds the required tool tip
 * view and reads three dimension resources as pixel sizes into the fragment's fields. unbind
 * clears the view reference. A second unbind throws, because target is already null.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class BriefingCoachMarkFragment_ViewBinding implements Unbinder {
    private BriefingCoachMarkFragment target;

    @UiThread
    public BriefingCoachMarkFragment_ViewBinding(BriefingCoachMarkFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no tool_tip view. The string names the field
        // in that error.
        target.toolTip = Utils.findRequiredView(source, R.id.tool_tip, "field 'toolTip'");
        Resources res = source.getContext().getResources();
        // getDimensionPixelSize converts each dimension to a whole pixel count.
        target.topMargin = res.getDimensionPixelSize(R.dimen.briefing_tool_tip_top_margin);
        target.toolbarHeight = res.getDimensionPixelSize(R.dimen.toolbar_height);
        target.toolTipHeight = res.getDimensionPixelSize(R.dimen.briefing_tool_tip_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        BriefingCoachMarkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view reference is cleared; the int dimension fields keep their values.
        target.toolTip = null;
    }
}
