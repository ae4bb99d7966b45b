/*
 * Holds the bookmark_sticker_header layout, whose root is a LinearLayout and which exposes no
 * child views; inflate builds the tree and bind simply wraps its root.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class BookmarkStickerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BookmarkStickerHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkStickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkStickerHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching keeps the return value as the new view rather than the
        // parent; addView does the attaching when asked.
        View root = inflater.inflate(R.layout.bookmark_sticker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookmarkStickerHeaderBinding bind(@NonNull View rootView) {
        // Without this check a null root would be cast and stored without error; the
        // NullPointerException naming rootView stops that here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BookmarkStickerHeaderBinding((LinearLayout) rootView);
    }
}
