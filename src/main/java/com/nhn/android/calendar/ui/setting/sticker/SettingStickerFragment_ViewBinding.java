/*
 * Binds the category list fragment's recycler view field to the view with that id and nulls it on
 * unbind. A missing or mistyped view makes the constructor fail, and a second unbind throws
 * because the fragment reference is already cleared.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingStickerFragment_ViewBinding implements Unbinder {
    private SettingStickerFragment fragment;

    @UiThread
    public SettingStickerFragment_ViewBinding(SettingStickerFragment fragment, View view) {
        this.fragment = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingStickerFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.recyclerView = null;
    }
}
