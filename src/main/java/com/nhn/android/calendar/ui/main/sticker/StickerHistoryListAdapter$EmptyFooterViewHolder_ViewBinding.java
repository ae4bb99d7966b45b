/*
 * Binds EmptyFooterViewHolder by looking up its required footer view in the item layout and
 * reading the footer height dimension in pixels. The holder is kept so that unbind can later drop
 * the view reference.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerHistoryListAdapter$EmptyFooterViewHolder_ViewBinding
        implements Unbinder {

    private StickerHistoryListAdapter.EmptyFooterViewHolder target;

    @UiThread
    public StickerHistoryListAdapter$EmptyFooterViewHolder_ViewBinding(
            StickerHistoryListAdapter.EmptyFooterViewHolder target,
            View source) {
        this.target = target;
        // Fails with an error naming the field when the layout has no view with this id.
        target.emptyFooterView = Utils.findRequiredView(source, R.id.empty_footer, "field 'emptyFooterView'");
        Resources res = source.getContext().getResources();
        target.emptyFooterHeight = res.getDimensionPixelSize(
                R.dimen.sticker_list_empty_footer_height
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerHistoryListAdapter.EmptyFooterViewHolder target = this.target;
        // A second unbind call fails here, because the first call nulls the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyFooterView = null;
    }
}
