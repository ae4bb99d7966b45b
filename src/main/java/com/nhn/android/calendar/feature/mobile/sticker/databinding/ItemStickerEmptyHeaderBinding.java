/*
 * Wraps the item_sticker_empty_header layout root, which may be any View type since no cast is
 * made; inflate builds it and bind only checks it for null.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class ItemStickerEmptyHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemStickerEmptyHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerEmptyHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the layout's own root comes back; addView handles attaching if
        // asked.
        View root = inflater.inflate(R.layout.item_sticker_empty_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerEmptyHeaderBinding bind(@NonNull View rootView) {
        // A null root throws here with the argument name rootView instead of being stored as a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemStickerEmptyHeaderBinding(rootView);
    }
}
