/*
 * Wraps the activity_sticker_write layout in a typed holder. inflate builds the view tree and
 * hands its root to bind, which looks up four child views by id and fails at once if any is
 * absent. Callers then reach the bottom frame, the confirm frame, the fragment container and its
 * enclosing linear layout through public final fields, and use getRoot for the whole tree.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;
import com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker.StickerConfirmFrameLayout;

public final class ActivityStickerWriteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final StickerConfirmFrameLayout confirmContent;

    @NonNull
    public final FragmentContainerView mainContent;

    @NonNull
    public final LinearLayout mainContentContainer;

    private ActivityStickerWriteBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomLayout,
            @NonNull StickerConfirmFrameLayout confirmContent,
            @NonNull FragmentContainerView mainContent,
            @NonNull LinearLayout mainContentContainer
    ) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.confirmContent = confirmContent;
        this.mainContent = mainContent;
        this.mainContentContainer = mainContentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStickerWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStickerWriteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated with attach set to false even when attaching is wanted, because
        // LayoutInflater returns the parent instead of the new view when asked to attach. The
        // parent still supplies layout params, and the explicit addView below attaches the view
        // afterwards.
        View root = inflater.inflate(R.layout.activity_sticker_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStickerWriteBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // A break out of this labelled block skips the return and lands on the error path, with id
        // still holding the lookup that failed. Lookups run in this order and only the first
        // missing view is reported.
        missingId: {
            id = R.id.sticker_bottom_layout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.sticker_confirm_content;
            StickerConfirmFrameLayout confirmContent = ViewBindings.findChildViewById(rootView, id);
            if (confirmContent == null) {
                break missingId;
            }

            id = R.id.sticker_main_content;
            FragmentContainerView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.sticker_main_content_container;
            LinearLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContentContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other view type
            // makes it throw ClassCastException.
            return new ActivityStickerWriteBinding((LinearLayout) rootView, bottomLayout,
                    confirmContent, mainContent, mainContentContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a layout
        // lacking sticker_main_content yields a message ending in id/sticker_main_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
