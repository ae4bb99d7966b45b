/*
 * Looks up the required schedule view by id inside the given source and assigns it to the scroll
 * view's field; unbind clears that field again.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TimeScrollView_ViewBinding implements Unbinder {
    private TimeScrollView target;

    @UiThread
    public TimeScrollView_ViewBinding(TimeScrollView target) {
        this(target, target);
    }

    @UiThread
    public TimeScrollView_ViewBinding(TimeScrollView target, View source) {
        this.target = target;

        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_line_view, "field 'timeView'", TimeScheduleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeScrollView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeView = null;
    }
}
