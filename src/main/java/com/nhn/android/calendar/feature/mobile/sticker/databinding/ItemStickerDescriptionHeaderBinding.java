/*
 * Binds the item_sticker_description_header layout, a LinearLayout root with three text views for
 * a description, an expiry guide and a name and artist line. inflate creates the tree and calls
 * bind, which finds the three texts by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.nhn.android.calendar.feature.mobile.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.sticker.R;

public final class ItemStickerDescriptionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stickerDescription;

    @NonNull
    public final TextView stickerExpiryGuide;

    @NonNull
    public final TextView stickerNameArtist;

    private ItemStickerDescriptionHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView stickerDescription,
            @NonNull TextView stickerExpiryGuide,
            @NonNull TextView stickerNameArtist
    ) {
        this.rootView = rootView;
        this.stickerDescription = stickerDescription;
        this.stickerExpiryGuide = stickerExpiryGuide;
        this.stickerNameArtist = stickerNameArtist;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerDescriptionHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attach off so that the returned view is the new root, not parent; the
        // optional addView then attaches it.
        View root = inflater.inflate(R.layout.item_sticker_description_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerDescriptionHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // A break here carries the id of the failed lookup to the error path. Lookups run
        // description, expiry guide, then name and artist, so with the expiry guide and name both
        // absent only the expiry guide is named.
        missingId: {
            id = R.id.sticker_description;
            TextView stickerDescription = ViewBindings.findChildViewById(rootView, id);
            if (stickerDescription == null) {
                break missingId;
            }

            id = R.id.sticker_expiry_guide;
            TextView stickerExpiryGuide = ViewBindings.findChildViewById(rootView, id);
            if (stickerExpiryGuide == null) {
                break missingId;
            }

            id = R.id.sticker_name_artist;
            TextView stickerNameArtist = ViewBindings.findChildViewById(rootView, id);
            if (stickerNameArtist == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
            return new ItemStickerDescriptionHeaderBinding((LinearLayout) rootView,
                    stickerDescription, stickerExpiryGuide, stickerNameArtist);
        }
        // getResourceName maps the stored id to a readable package:id/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
