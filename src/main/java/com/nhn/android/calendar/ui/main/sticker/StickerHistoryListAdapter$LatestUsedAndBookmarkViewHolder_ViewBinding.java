/*
 * Binds LatestUsedAndBookmarkViewHolder, the holder for every sticker cell in both sections, to
 * its image, name and check views, casting each to its widget type. It also reads the padding used
 * around default sticker images. unbind releases the three views and refuses a second call.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class StickerHistoryListAdapter$LatestUsedAndBookmarkViewHolder_ViewBinding
        implements Unbinder {

    private StickerHistoryListAdapter.LatestUsedAndBookmarkViewHolder target;

    @UiThread
    public StickerHistoryListAdapter$LatestUsedAndBookmarkViewHolder_ViewBinding(
            StickerHistoryListAdapter.LatestUsedAndBookmarkViewHolder target,
            View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view is not of the given class.
        target.stickerImage = Utils.findRequiredViewAsType(source, R.id.sticker_image, "field 'stickerImage'",
                ImageView.class);
        target.stickerName = Utils.findRequiredViewAsType(source, R.id.sticker_name, "field 'stickerName'",
                TextView.class);
        target.stickerCheckImage = Utils.findRequiredViewAsType(source, R.id.sticker_check_image, "field " +
                        "'stickerCheckImage'",
                ImageView.class);
        // Read once per holder, in pixels. Because it is an int, unbind leaves it alone.
        target.defaultStickerPadding = source.getContext().getResources().getDimensionPixelSize(
                R.dimen.default_sticker_padding
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerHistoryListAdapter.LatestUsedAndBookmarkViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stickerImage = null;
        target.stickerName = null;
        target.stickerCheckImage = null;
    }
}
