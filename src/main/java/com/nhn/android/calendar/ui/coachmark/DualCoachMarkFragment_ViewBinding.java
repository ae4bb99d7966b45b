/*
 * ButterKnife binding for DualCoachMarkFragment. It finds the required cancel button and routes
 * its clicks to onCancelClicked. The button is kept in a field so unbind can detach the listener.
 * A second unbind throws.
 */
package com.nhn.android.calendar.ui.coachmark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DualCoachMarkFragment_ViewBinding implements Unbinder {
    private DualCoachMarkFragment target;

    private View cancelButton;

    @UiThread
    public DualCoachMarkFragment_ViewBinding(final DualCoachMarkFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks cancel_button. The string names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
        cancelButton = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so
        // a double tap does not dismiss and log twice.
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching the listener stops the view from calling back into a fragment that is no
        // longer bound.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
