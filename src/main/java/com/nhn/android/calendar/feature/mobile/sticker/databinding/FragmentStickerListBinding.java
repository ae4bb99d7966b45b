/*
 * Binds the fragment_sticker_list layout: a ConstraintLayout root holding a RecyclerView of
 * stickers, a bookmark footer with an info icon, a plain View with id top_line and an included
 * bookmark layout. bind looks up each child by id in order and gives up with a
 * NullPointerException naming the first absent one. The included layout is turned into its own
 * StickerBookmarkLayoutBinding, so its inner views are reached through that nested binding.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class FragmentStickerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bookmarkStickerFooter;

    @NonNull
    public final ImageView infoIcon;

    /**
     * Nested binding for the included layout rather than a bare View; built in bind from the
     * include's root.
     */
    @NonNull
    public final StickerBookmarkLayoutBinding bookmarkLayoutInclude;

    @NonNull
    public final RecyclerView stickerRecyclerView;

    @NonNull
    public final View topLine;

    private FragmentStickerListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bookmarkStickerFooter,
            @NonNull ImageView infoIcon,
            @NonNull StickerBookmarkLayoutBinding bookmarkLayoutInclude,
            @NonNull RecyclerView stickerRecyclerView,
            @NonNull View topLine
    ) {
        this.rootView = rootView;
        this.bookmarkStickerFooter = bookmarkStickerFooter;
        this.infoIcon = infoIcon;
        this.bookmarkLayoutInclude = bookmarkLayoutInclude;
        this.stickerRecyclerView = stickerRecyclerView;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the returned view is the layout root that bind expects; addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.fragment_sticker_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // Any break leaves id holding the failed lookup and skips the constructor call, so a
        // partly found set of views is never returned.
        missingId: {
            id = R.id.bookmark_sticker_footer;
            ConstraintLayout bookmarkStickerFooter = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkStickerFooter == null) {
                break missingId;
            }

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.sticker_bookmark_layout_include;
            View bookmarkLayoutInclude = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkLayoutInclude == null) {
                break missingId;
            }
            // The include's root view is passed on to StickerBookmarkLayoutBinding.bind only after
            // the null check above, so this line is reached only with a found view. Any failure
            // inside that bind is not caught here.
            StickerBookmarkLayoutBinding binding_bookmarkLayoutInclude = StickerBookmarkLayoutBinding.bind(bookmarkLayoutInclude);

            id = R.id.sticker_recycler_view;
            RecyclerView stickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new FragmentStickerListBinding((ConstraintLayout) rootView,
                    bookmarkStickerFooter, infoIcon, binding_bookmarkLayoutInclude,
                    stickerRecyclerView, topLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
