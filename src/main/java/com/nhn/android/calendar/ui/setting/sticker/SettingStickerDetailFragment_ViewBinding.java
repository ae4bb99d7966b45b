/*
 * Binds the detail fragment's progress bar and sticker grid fields to views found in its inflated
 * layout, and clears them again on unbind. The constructor fails if either id is missing or has
 * the wrong type. unbind works once; a second call throws because the stored fragment reference
 * has already been cleared.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerDetailFragment_ViewBinding implements Unbinder {
    private SettingStickerDetailFragment fragment;

    @UiThread
    public SettingStickerDetailFragment_ViewBinding(SettingStickerDetailFragment fragment, View view) {
        this.fragment = fragment;

        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        fragment.stickerRecyclerView = Utils.findRequiredViewAsType(view, R.id.sticker_recycler_view, "field 'stickerRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingStickerDetailFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.progressBar = null;
        fragment.stickerRecyclerView = null;
    }
}
