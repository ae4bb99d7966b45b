/*
 * ButterKnife binding for ScheduleCoachMarkFragment. It assigns the action-guide ImageView and
 * routes cancel button clicks to onCancelClicked through a debouncing listener. unbind nulls both
 * references and detaches the listener, and throws if called twice.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class ScheduleCoachMarkFragment_ViewBinding implements Unbinder {
    private ScheduleCoachMarkFragment target;

    private View cancelButton;

    @UiThread
    public ScheduleCoachMarkFragment_ViewBinding(final ScheduleCoachMarkFragment target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if coach_mark_3 is missing from the layout or is not an ImageView.
        target.actionGuide = Utils.findRequiredViewAsType(source, R.id.coach_mark_3, "field 'actionGuide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        cancelButton = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs onCancelClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable after this.target is nulled, so its field
        // can still be cleared.
        ScheduleCoachMarkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view field so it no longer points at the released view.
        target.actionGuide = null;

        // Detaching the listener stops the released view from calling back into the fragment.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
