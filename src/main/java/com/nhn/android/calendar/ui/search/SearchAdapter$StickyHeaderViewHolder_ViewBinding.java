/*
 * Binds a StickyHeaderViewHolder's year label by looking it up as a required TextView; unbind
 * clears it again, and a second unbind throws because target is already null.
 */
package com.nhn.android.calendar.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SearchAdapter$StickyHeaderViewHolder_ViewBinding implements Unbinder {
    private SearchAdapter.StickyHeaderViewHolder target;

    @UiThread
    public SearchAdapter$StickyHeaderViewHolder_ViewBinding(SearchAdapter.StickyHeaderViewHolder finder, View view) {
        this.target = finder;
        // Throws as soon as the holder is created if the sticky header layout lacks a year
        // TextView.
        finder.year = Utils.findRequiredViewAsType(view, R.id.year, "field 'year'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchAdapter.StickyHeaderViewHolder stickyHeaderViewHolder = this.target;
        if (stickyHeaderViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stickyHeaderViewHolder.year = null;
    }
}
