/*
 * Wires WeekViewFragment's two view fields and its today button click from an inflated layout, and
 * undoes both on unbind. The button view is kept in its own field so that unbind can remove its
 * click listener. unbind works once and throws if called again.
 */
package com.nhn.android.calendar.ui.main.week;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WeekViewFragment_ViewBinding implements Unbinder {

    private WeekViewFragment target;

    private View todayButtonView;

    @UiThread
    public WeekViewFragment_ViewBinding(final WeekViewFragment target, View source) {
        this.target = target;

        target.weekViewLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekViewLayout'", WeekViewLayout.class);

        // One lookup serves both the field and the click listener; a missing id fails with a
        // message naming the field and onTodayClicked.
        View view = Utils.findRequiredView(source, R.id.today_button, "field 'todayButton' and method 'onTodayClicked'");
        target.todayButton = Utils.castView(view, R.id.today_button, "field 'todayButton'", ImageView.class);

        this.todayButtonView = view;
        // The debouncing listener passes each accepted click on to onTodayClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                target.onTodayClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weekViewLayout = null;
        target.todayButton = null;

        // Removing the listener drops the reference to the fragment that the button view held
        // through it.
        this.todayButtonView.setOnClickListener(null);
        this.todayButtonView = null;
    }

}
