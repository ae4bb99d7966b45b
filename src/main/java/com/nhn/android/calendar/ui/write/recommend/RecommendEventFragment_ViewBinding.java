/*
 * Connects the fragment's annotated fields and click handler to views found under a source view,
 * and reverses that in unbind. The constructor fills recyclerView and emptyView and gives the
 * empty view a debouncing click listener that calls onEmptyClicked. unbind clears the fields and
 * the listener and may run only once.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class RecommendEventFragment_ViewBinding implements Unbinder {
    private RecommendEventFragment target;

    private View emptyClickView;

    @UiThread
    public RecommendEventFragment_ViewBinding(final RecommendEventFragment target, View source) {
        this.target = target;

        // The description string names the field or method for the error that ButterKnife raises
        // when the id is absent.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_event_list, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onEmptyClicked'");
        target.emptyView = view;
        emptyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendEventFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;

        // Removing the listener stops a late click from reaching a fragment whose bindings are
        // gone.
        emptyClickView.setOnClickListener(null);
        emptyClickView = null;
    }
}
