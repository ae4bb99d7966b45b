/*
 * Copies the bookmark header's top-margin dimension, as whole pixels, from the context's resources
 * into BookmarkStickerHeaderViewHolder. The holder has no bound views, so no target is kept and
 * unbind has nothing to release.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.nhn.android.calendar.R;

public class StickerHistoryListAdapter$BookmarkStickerHeaderViewHolder_ViewBinding
        implements Unbinder {

    @Deprecated
    @UiThread
    public StickerHistoryListAdapter$BookmarkStickerHeaderViewHolder_ViewBinding(
            StickerHistoryListAdapter.BookmarkStickerHeaderViewHolder target,
            View view) {
        // The view is used only for its context, and the Context constructor does the work.
        this(target, view.getContext());
    }

    @UiThread
    public StickerHistoryListAdapter$BookmarkStickerHeaderViewHolder_ViewBinding(
            StickerHistoryListAdapter.BookmarkStickerHeaderViewHolder target, Context context) {
        Resources res = context.getResources();
        target.bookmarkHeaderTopMargin = res.getDimensionPixelSize(
                R.dimen.bookmark_sticker_header_top_margin
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // Do nothing
    }
}
