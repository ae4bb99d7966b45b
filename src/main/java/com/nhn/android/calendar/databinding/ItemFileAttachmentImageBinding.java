/*
 * Inflates or binds the image attachment item layout and keeps five child views in final fields
 * with the root: the card, the image, a black cover view, the remove icon and the frame around it.
 * Both inflate overloads funnel into bind, so every path does the same lookups and fails the same
 * way. The one-argument inflate passes no parent, so the caller must attach the view and supply
 * layout params itself.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nhn.android.calendar.R;

public final class ItemFileAttachmentImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView imageCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View blackCover;

    @NonNull
    public final ImageView removeImage;

    @NonNull
    public final FrameLayout removeLayout;

    private ItemFileAttachmentImageBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull MaterialCardView imageCard,
                                           @NonNull ImageView image, @NonNull View blackCover,
                                           @NonNull ImageView removeImage,
                                           @NonNull FrameLayout removeLayout) {
        this.rootLayout = rootLayout;
        this.imageCard = imageCard;
        this.image = image;
        this.blackCover = blackCover;
        this.removeImage = removeImage;
        this.removeLayout = removeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFileAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Giving the inflater the parent lets it create layout params for the root without
        // attaching it; the optional addView follows, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_file_attachment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileAttachmentImageBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in a fixed order: card, image, cover, remove icon, remove frame. Only the
        // first gap is reported. If both the cover and the remove frame are absent, the block
        // exits at the cover check, so the message names imageBlackCover.
        missingId: {
            id = R.id.fileImageCard;
            MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageBlackCover;
            View blackCover = ViewBindings.findChildViewById(rootView, id);
            if (blackCover == null) {
                break missingId;
            }

            id = R.id.imageRemove;
            ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
            if (removeImage == null) {
                break missingId;
            }

            id = R.id.imageRemoveLayout;
            FrameLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeLayout == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout comes only after all five lookups succeed.
            // A root of another type then throws ClassCastException rather than the missing-view
            // error.
            return new ItemFileAttachmentImageBinding((ConstraintLayout) rootView, imageCard, image,
                    blackCover, removeImage, removeLayout);
        }

        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in a readable name such as id/image instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
