/*
 * Binds sticker_write_layout, a LinearLayout that holds a rounded-corner frame for bottom sheet
 * content and a tutorial text. inflate builds the views and calls bind, which takes the root as
 * container and then finds the frame and the text by ID. It returns a binding only when both exist
 * and otherwise throws with the first missing ID.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.RoundCornerFrameLayout;

public final class StickerWriteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * The view with this ID must be a RoundCornerFrameLayout, since the assignment in bind throws
     * ClassCastException for any other class.
     */
    @NonNull
    public final RoundCornerFrameLayout bottomSheetContent;

    @NonNull
    public final TextView tutorialSelectionText;

    private StickerWriteLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull RoundCornerFrameLayout bottomSheetContent, @NonNull TextView tutorialSelectionText) {
        this.rootView = rootView;
        this.container = container;
        this.bottomSheetContent = bottomSheetContent;
        this.tutorialSelectionText = tutorialSelectionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unresolved; use the
        // three-argument overload to supply one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerWriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.sticker_write_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerWriteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break keeps id at the ID that failed. With both children absent,
        // bottom_sheet_content is reported because its lookup runs first.
        missingId: {
            // container is the root cast to LinearLayout, not a lookup result, so it is never
            // reported missing; another root type throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.bottom_sheet_content;
            RoundCornerFrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContent == null) {
                break missingId;
            }

            id = R.id.tutorial_selection_text;
            TextView tutorialSelectionText = ViewBindings.findChildViewById(rootView, id);
            if (tutorialSelectionText == null) {
                break missingId;
            }

            // The cast repeats the one made for container, so rootView and container refer to the
            // same object.
            return new StickerWriteLayoutBinding((LinearLayout) rootView, container, bottomSheetContent,
                    tutorialSelectionText);
        }
        // The exception is thrown only after a break, when id names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
