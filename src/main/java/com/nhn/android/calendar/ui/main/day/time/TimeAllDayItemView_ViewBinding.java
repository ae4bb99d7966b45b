/*
 * Connects a TimeAllDayItemView to its inflated layout: it looks up the title and check views by
 * id, wires both click targets to the view's handlers, and reads the corner radius in pixels.
 * unbind reverses this and can run only once.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class TimeAllDayItemView_ViewBinding implements Unbinder {
    private TimeAllDayItemView target;

    private View todoCheckView;
    private View itemLayoutView;

    @UiThread
    public TimeAllDayItemView_ViewBinding(TimeAllDayItemView target) {
        // Uses the target itself as the root to search for child views.
        this(target, target);
    }

    @UiThread
    public TimeAllDayItemView_ViewBinding(final TimeAllDayItemView target, View source) {
        this.target = target;

        View view;
        // The findRequiredView lookups throw an exception naming the field when the id is absent
        // or of the wrong type, so a layout mismatch surfaces at bind time.
        target.textView = Utils.findRequiredViewAsType(source, R.id.schedule_name, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.todo_check, "field 'todoCheck' and method 'onTodoCheckClicked'");
        target.todoCheck = Utils.castView(view, R.id.todo_check, "field 'todoCheck'", ImageView.class);
        todoCheckView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // returns to its queue, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodoCheckClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_all_day_layout, "method 'onItemClicked'");
        itemLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // The pixel size is a whole number, and drawRoundRect uses it for both corner radii.
        target.radius = res.getDimensionPixelSize(R.dimen.rectangle_radius);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAllDayItemView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.todoCheck = null;

        // Clearing the listeners drops their captured references to target.
        todoCheckView.setOnClickListener(null);
        todoCheckView = null;
        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
    }
}
