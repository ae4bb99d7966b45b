package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

/**
 * Binds the checked and unchecked drawables into the view; it holds no other state.
 */
public class TodoCheckedView_ViewBinding implements Unbinder {

    @UiThread
    public TodoCheckedView_ViewBinding(TodoCheckedView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public TodoCheckedView_ViewBinding(TodoCheckedView target, View source) {
        this(target, source.getContext());
    }

    /**
     * The other constructors only choose which Context resolves the drawables. This one fills the
     * view's on and off fields.
     */
    @UiThread
    public TodoCheckedView_ViewBinding(TodoCheckedView target, Context context) {
        target.on = ContextCompat.getDrawable(context, R.drawable.todo_check);
        target.off = ContextCompat.getDrawable(context, R.drawable.todo_uncheck);
    }

    /**
     * Nothing to release, because only drawables are assigned and no listeners are registered.
     */
    @CallSuper
    @Override
    public void unbind() {
    }
}
