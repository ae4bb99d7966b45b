/*
 * Binds EmptyListTextViewHolder to the guide text view in its footer layout, and on unbind drops
 * that reference so the holder no longer points at the view.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerHistoryListAdapter$EmptyListTextViewHolder_ViewBinding
        implements Unbinder {

    private StickerHistoryListAdapter.EmptyListTextViewHolder target;

    @UiThread
    public StickerHistoryListAdapter$EmptyListTextViewHolder_ViewBinding(
            StickerHistoryListAdapter.EmptyListTextViewHolder target,
            View source) {
        this.target = target;
        // This lookup is required: if the layout has no view with this id, binding fails with a
        // message naming the field.
        target.emptyBookmarkGuideText = Utils.findRequiredView(
                source, R.id.empty_bookmark_guide_text, "field 'emptyBookmarkGuideText'"
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerHistoryListAdapter.EmptyListTextViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any repeat call hits the check above.
        this.target = null;

        target.emptyBookmarkGuideText = null;
    }
}
