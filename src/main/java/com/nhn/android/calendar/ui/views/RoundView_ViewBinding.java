/*
 * Sets RoundView's radius field to the pixel size of a dimension resource. The target-only and
 * View constructors both pass a Context to the third one.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class RoundView_ViewBinding implements Unbinder {
    @UiThread
    public RoundView_ViewBinding(RoundView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public RoundView_ViewBinding(RoundView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public RoundView_ViewBinding(RoundView target, Context context) {
        Resources res = context.getResources();
        target.radius = res.getDimensionPixelSize(R.dimen.week_view_unfill_rectangle_radius);
    }

    /**
     * Nothing to release; radius keeps its value.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
