/*
 * Wraps the item_sticker_empty_footer layout, whose root is the only view exposed; inflate builds
 * it and bind wraps it without any child lookups.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class ItemStickerEmptyFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Same object as the private rootView, exposed publicly; bind passes the one root for both.
     */
    @NonNull
    public final View rootView_;

    private ItemStickerEmptyFooterBinding(
            @NonNull View rootView,
            @NonNull View rootView_
    ) {
        this.rootView = rootView;
        this.rootView_ = rootView_;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerEmptyFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is left off during inflation so the new root is returned rather than parent;
        // addView attaches it when requested.
        View root = inflater.inflate(R.layout.item_sticker_empty_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerEmptyFooterBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException naming rootView, since no lookup would
        // otherwise catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemStickerEmptyFooterBinding(rootView, rootView);
    }
}
