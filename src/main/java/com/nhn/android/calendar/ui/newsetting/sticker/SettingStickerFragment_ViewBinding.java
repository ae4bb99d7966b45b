/*
 * Looks up the recycler view and the sort hint in the inflated layout and stores them in the
 * fragment's fields, failing at bind time if either id is missing. unbind clears both fields.
 */
package com.nhn.android.calendar.ui.newsetting.sticker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerFragment_ViewBinding implements Unbinder {
    private SettingStickerFragment target;

    @UiThread
    public SettingStickerFragment_ViewBinding(SettingStickerFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        target.sortDesc = Utils.findRequiredView(source, R.id.sticker_sort_desc, "field 'sortDesc'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingStickerFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.sortDesc = null;
    }
}
