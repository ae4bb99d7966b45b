/*
 * Fills CheckedView's two drawable fields from the app resources. Every constructor ends in the
 * Context one, which loads the check image into on and the un_check image into off.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class CheckedView_ViewBinding implements Unbinder {
    @UiThread
    public CheckedView_ViewBinding(CheckedView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public CheckedView_ViewBinding(CheckedView target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public CheckedView_ViewBinding(CheckedView target, Context context) {
        target.on = ContextCompat.getDrawable(context, R.drawable.check);
        target.off = ContextCompat.getDrawable(context, R.drawable.un_check);
    }

    /**
     * Nothing to clear here; the drawables stay on the target.
     */
    @Override
    @CallSuper
    public void unbind() {

    }
}
