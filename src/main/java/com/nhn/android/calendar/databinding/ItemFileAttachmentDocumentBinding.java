/*
 * Inflates or binds the document attachment item layout and keeps its two child views, a remove
 * button and a title text, in final fields next to the root. Both inflate overloads end in bind.
 * bind finds each child by id and either builds the holder or throws naming the first view it
 * could not find. Callers use the fields instead of repeated lookups, and getRoot returns the top
 * view to place in a list or parent.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class ItemFileAttachmentDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView removeButton;

    @NonNull
    public final TextView titleText;

    private ItemFileAttachmentDocumentBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull ImageView removeButton,
                                              @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.removeButton = removeButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFileAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is passed so the inflater can build the root's layout params from it, but
        // attaching is done by the addView below. So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_file_attachment_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileAttachmentDocumentBinding bind(@NonNull View rootView) {
        int id;

        // id is set before each lookup, so a break out of this block leaves id holding the first
        // missing view's id, which the throw below turns into a resource name.
        missingId: {
            id = R.id.documentRemove;
            ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.documentTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top view is another type
            // fails here with a ClassCastException, even when both children were found.
            return new ItemFileAttachmentDocumentBinding((ConstraintLayout) rootView, removeButton,
                    titleText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
