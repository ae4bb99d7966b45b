/*
 * Binds the sticker_bookmark_empty_list_footer layout, a ConstraintLayout root holding one text
 * view for a sub message. bind finds that text by id, failing with a NullPointerException that
 * names it when absent. It stores the root twice: privately for getRoot and publicly as rootView_.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class StickerBookmarkEmptyListFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bookmarkStickerEmptySubMessage;

    /**
     * Same ConstraintLayout as rootView; both come from the one root argument of bind.
     */
    @NonNull
    public final ConstraintLayout rootView_;

    private StickerBookmarkEmptyListFooterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bookmarkStickerEmptySubMessage,
            @NonNull ConstraintLayout rootView_
    ) {
        this.rootView = rootView;
        this.bookmarkStickerEmptySubMessage = bookmarkStickerEmptySubMessage;
        this.rootView_ = rootView_;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerBookmarkEmptyListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerBookmarkEmptyListFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so the call returns it rather than parent; addView
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.sticker_bookmark_empty_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerBookmarkEmptyListFooterBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // Breaking out with id set to bookmark_sticker_empty_sub_message is the only way to reach
        // the error path, since it is the single lookup.
        missingId: {
            id = R.id.bookmark_sticker_empty_sub_message;
            TextView bookmarkStickerEmptySubMessage = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkStickerEmptySubMessage == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a missing text is reported before a wrong root
            // type would throw ClassCastException here.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new StickerBookmarkEmptyListFooterBinding((ConstraintLayout) rootView,
                    bookmarkStickerEmptySubMessage, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
