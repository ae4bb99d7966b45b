/*
 * Binds WriteActivity's toolbar container in ButterKnife's binding form: the constructor looks up
 * the required view and assigns the field, and unbind clears it once.
 */
package com.nhn.android.calendar.ui.main.write;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WriteActivity_ViewBinding implements Unbinder {
    private WriteActivity activity;

    @UiThread
    public WriteActivity_ViewBinding(WriteActivity activity) {
        // Without an explicit source view, the activity's decor view is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WriteActivity_ViewBinding(WriteActivity activity, View source) {
        this.activity = activity;

        activity.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException, because the first call nulls the activity
        // reference.
        WriteActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbarContainer = null;
    }
}
