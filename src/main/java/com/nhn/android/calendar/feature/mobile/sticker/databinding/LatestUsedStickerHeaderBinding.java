/*
 * Binds the latest_used_sticker_header layout, a LinearLayout root with a text view and a
 * LinearLayout held under the id empty_latest_used_text. bind resolves both by id, first the empty
 * container and then the text, and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class LatestUsedStickerHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLatestUsedText;

    @NonNull
    public final TextView latestUsedText;

    private LatestUsedStickerHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLatestUsedText,
            @NonNull TextView latestUsedText
    ) {
        this.rootView = rootView;
        this.emptyLatestUsedText = emptyLatestUsedText;
        this.latestUsedText = latestUsedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LatestUsedStickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LatestUsedStickerHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is kept false in the inflate call so the new root is returned instead of parent;
        // addView attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.latest_used_sticker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LatestUsedStickerHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be reported by name.
        int id;
        // On a failed lookup, break skips the constructor and id still names that view. If both
        // views are missing, empty_latest_used_text is reported because it is looked up first.
        missingId: {
            id = R.id.empty_latest_used_text;
            LinearLayout emptyLatestUsedText = ViewBindings.findChildViewById(rootView, id);
            if (emptyLatestUsedText == null) {
                break missingId;
            }

            id = R.id.latest_used_text;
            TextView latestUsedText = ViewBindings.findChildViewById(rootView, id);
            if (latestUsedText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new LatestUsedStickerHeaderBinding((LinearLayout) rootView, emptyLatestUsedText,
                    latestUsedText);
        }
        // getResourceName gives the package:id/name form of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
