/*
 * Binds the display-time fragment's two hour labels and list to the layout and routes taps on the
 * labels to the fragment's start and end handlers. The label views are kept in fields so unbind
 * can detach their listeners; unbind clears everything and may run only once.
 */
package com.nhn.android.calendar.ui.setting.displaytime;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingDisplayTimeViewFragment_ViewBinding implements Unbinder {
    private SettingDisplayTimeViewFragment target;

    private View startTimeView;
    private View endTimeView;

    @UiThread
    public SettingDisplayTimeViewFragment_ViewBinding(final SettingDisplayTimeViewFragment target,
                                                      View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler so a missing view reports
        // what depended on it.
        view = Utils.findRequiredView(source, R.id.setting_start_time, "field 'startTime' and method 'onStartTimeClicked'");
        target.startTime = Utils.castView(view, R.id.setting_start_time, "field 'startTime'", TextView.class);
        startTimeView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_end_time, "field 'endTime' and method 'onEndTimeClicked'");
        target.endTime = Utils.castView(view, R.id.setting_end_time, "field 'endTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndTimeClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingDisplayTimeViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
    }
}
