/*
 * Binds the toolbar container view into InvitationListActivity. The one-argument constructor
 * searches the window's decor view and the other searches a given view. Both fail through
 * findRequiredViewAsType if the ID is absent. unbind clears the field and may be called only once.
 */
package com.nhn.android.calendar.ui.invitation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

/**
 * InvitationListActivity view binding.
 */
public class InvitationListActivity_ViewBinding implements Unbinder {
    private InvitationListActivity activity;

    @UiThread
    public InvitationListActivity_ViewBinding(InvitationListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public InvitationListActivity_ViewBinding(InvitationListActivity activity, View source) {
        this.activity = activity;

        activity.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationListActivity activity = this.activity;
        // A second unbind finds the activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbarContainer = null;
    }
}
