/*
 * Assigns AnniversaryCalendarActivity's header, done and color fields from its layout and routes
 * clicks on done, the color row and cancel to its handlers. The color row and cancel are found
 * only to attach listeners and are not stored on the activity. Every lookup is required, so a
 * missing or mistyped view throws at bind time. unbind nulls the three fields and removes all
 * three listeners, and a second call throws.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.OvalView;

public class AnniversaryCalendarActivity_ViewBinding implements Unbinder {
    private AnniversaryCalendarActivity target;

    private View doneClickView;

    private View colorClickView;

    private View cancelClickView;

    @UiThread
    public AnniversaryCalendarActivity_ViewBinding(AnniversaryCalendarActivity target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnniversaryCalendarActivity_ViewBinding(final AnniversaryCalendarActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.findRequiredView(source, R.id.write_header, "field 'header'");
        view = Utils.findRequiredView(source, R.id.write_add, "field 'done' and method 'onDoneClicked'");
        // done must be an ImageButton, or castView throws.
        target.done = Utils.castView(view, R.id.write_add, "field 'done'", ImageButton.class);
        doneClickView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onDoneClicked();
            }
        });
        target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", OvalView.class);
        // The error text names only the handler, because no field holds this view.
        view = Utils.findRequiredView(source, R.id.color_layout, "method 'onColorClicked'");
        colorClickView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onColorClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.write_cancel, "method 'onBackClicked'");
        cancelClickView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnniversaryCalendarActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.header = null;
        target.done = null;
        target.color = null;

        // Detaches each listener so the views no longer reach the activity through the captured
        // target.
        doneClickView.setOnClickListener(null);
        doneClickView = null;
        colorClickView.setOnClickListener(null);
        colorClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
    }
}
