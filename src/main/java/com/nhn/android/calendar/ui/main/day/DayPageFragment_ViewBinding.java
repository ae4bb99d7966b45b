/*
 * Binds DayPageFragment's list, empty view and bottom line from the inflated layout, and reads its
 * header padding in pixels. The constructor fails on a missing required view. unbind clears the
 * view fields and throws if called a second time; headerPadding, a primitive, is left as is.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class DayPageFragment_ViewBinding implements Unbinder {
    private DayPageFragment target;

    @UiThread
    public DayPageFragment_ViewBinding(DayPageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.day_recycler_view, "field 'recyclerView'", DayRecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.recyclerViewBottomLine = Utils.findRequiredView(source, R.id.recycler_view_bottom_line, "field 'recyclerViewBottomLine'");

        Resources resource = source.getContext().getResources();
        target.headerPadding = resource.getDimensionPixelSize(R.dimen.day_header_padding);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of running again.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.recyclerViewBottomLine = null;
    }
}
