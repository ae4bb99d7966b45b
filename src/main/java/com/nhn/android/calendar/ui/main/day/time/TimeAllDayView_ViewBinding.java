/*
 * Connects a TimeAllDayView to its inflated layout: it finds the row container, toggle icon,
 * over-count label and scroll view by id, wires the toggle layer's click to onAllDayMoreClicked,
 * and reads four size dimensions in pixels. Those dimensions must be set before setItems or any
 * measure, since row layout params and all height arithmetic use them. unbind clears the view
 * fields and the click listener, and can run only once.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.views.MaxHeightScrollView;

public class TimeAllDayView_ViewBinding implements Unbinder {

    private TimeAllDayView target;

    private View moreLayerView;

    @UiThread
    public TimeAllDayView_ViewBinding(TimeAllDayView view) {
        // The view is its own lookup root; TimeAllDayView.init passes the inflated child through
        // the two-argument form instead.
        this(view, view);
    }

    @UiThread
    public TimeAllDayView_ViewBinding(final TimeAllDayView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the named field when the id is missing or of another type, so a
        // mismatched layout fails here rather than later on a null.
        target.layout = Utils.findRequiredViewAsType(source, R.id.all_day_layout, "field 'layout'", LinearLayout.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.all_day_more, "field 'more'", ImageView.class);
        target.overCount = Utils.findRequiredViewAsType(source, R.id.all_day_over_count, "field 'overCount'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.all_day_scroll_view, "field 'scrollView'", MaxHeightScrollView.class);
        view = Utils.findRequiredView(source, R.id.all_day_more_layer, "method 'onAllDayMoreClicked'");
        moreLayerView = view;
        // The listener is debounced, so a rapid double tap on the layer toggles the height once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllDayMoreClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Whole-pixel sizes for the row height, the gap between rows, the padding under the list,
        // and the height cap used by calculateHeight and getHeightByItems.
        target.itemHeight = res.getDimensionPixelSize(R.dimen.time_all_day_view_item_height);
        target.itemTopMargin = res.getDimensionPixelSize(R.dimen.time_all_day_view_item_top_margin);
        target.bottomPadding = res.getDimensionPixelSize(R.dimen.time_all_day_view_bottom_padding);
        target.maxHeight = res.getDimensionPixelSize(R.dimen.time_all_day_view_max_height);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAllDayView target = this.target;
        // Only one unbind is allowed; target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.more = null;
        target.overCount = null;
        target.scrollView = null;

        // Removing the listener releases its captured reference to the view.
        moreLayerView.setOnClickListener(null);
        moreLayerView = null;
    }
}
