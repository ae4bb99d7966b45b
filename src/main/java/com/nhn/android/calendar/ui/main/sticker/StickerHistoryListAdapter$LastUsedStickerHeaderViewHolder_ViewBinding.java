/*
 * Binds LastUsedStickerHeaderViewHolder by finding the three required header views by id and
 * reading two top-margin dimensions as pixel sizes. unbind clears the three view references and
 * the stored holder, and it can run only once per binding.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerHistoryListAdapter$LastUsedStickerHeaderViewHolder_ViewBinding
        implements Unbinder {

    private StickerHistoryListAdapter.LastUsedStickerHeaderViewHolder target;

    @UiThread
    public StickerHistoryListAdapter$LastUsedStickerHeaderViewHolder_ViewBinding(
            StickerHistoryListAdapter.LastUsedStickerHeaderViewHolder target,
            View source) {
        this.target = target;
        // Each lookup fails with an error naming its field if the header layout lacks the id.
        target.latestUsedText = Utils.findRequiredView(source, R.id.latest_used_text, "field 'latestUsedText'");
        target.emptyLatestUsedText = Utils.findRequiredView(
                source, R.id.empty_latest_used_text, "field 'emptyLatestUsedText'"
        );
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        Context context = source.getContext();
        Resources res = context.getResources();
        // Stored as bottomHeaderTopMargin. The holder uses this margin when the recent list is
        // empty or animation is on, and uses headerTopMargin otherwise.
        target.bottomHeaderTopMargin = res.getDimensionPixelSize(
                R.dimen.quick_sticker_header_top_margin
        );
        target.headerTopMargin = res.getDimensionPixelSize(R.dimen.sticker_header_top_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerHistoryListAdapter.LastUsedStickerHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view references are cleared; the two margin ints stay on the holder.
        target.latestUsedText = null;
        target.emptyLatestUsedText = null;
        target.divider = null;
    }
}
