/*
 * Binds the layout_detail_color layout: a FrameLayout root with a grid view, a color icon, name
 * and title texts, and a text view named dummyTextForAlign. bind checks these five children in a
 * fixed order, throwing a NullPointerException that carries the resource name of the first missing
 * id and skipping the rest. It then casts the root for both rootLayout and containerLayout.
 * inflate forwards to inflateAttached with no parent, and inflateAttached inflates the layout,
 * attaches it only on request, and returns bind's result.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailColorBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final View colorGridView;

    @NonNull
    public final ImageView colorIcon;

    @NonNull
    public final TextView colorName;

    @NonNull
    public final TextView colorTitle;

    @NonNull
    public final TextView dummyTextForAlign;

    @NonNull
    public final FrameLayout containerLayout;

    private LayoutDetailColorBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull View colorGridView,
        @NonNull ImageView colorIcon,
        @NonNull TextView colorName,
        @NonNull TextView colorTitle,
        @NonNull TextView dummyTextForAlign,
        @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.colorGridView = colorGridView;
        this.colorIcon = colorIcon;
        this.colorName = colorName;
        this.colorTitle = colorTitle;
        this.dummyTextForAlign = dummyTextForAlign;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static LayoutDetailColorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that each failure branch can turn it into a
        // resource name for the message.
        int id;

        id = R.id.colorGridView;
        View colorGridView = ViewBindings.findChildViewById(rootView, id);
        if (colorGridView == null) {
            // Example: a layout lacking colorGridView fails here first, and the message names
            // colorGridView even if colorIcon or others are also missing.
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.colorIcon;
        ImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
        if (colorIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.colorName;
        TextView colorName = ViewBindings.findChildViewById(rootView, id);
        if (colorName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.colorTitle;
        TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
        if (colorTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.dummyTextForAlign;
        // Checked like the visible texts; a layout without this id fails to bind, even though no
        // other view here depends on it.
        TextView dummyTextForAlign = ViewBindings.findChildViewById(rootView, id);
        if (dummyTextForAlign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }

        // The cast follows all five lookups, so a wrong root type with every child present gives
        // ClassCastException here.
        FrameLayout containerLayout = (FrameLayout) rootView;

        return new LayoutDetailColorBinding(
            (FrameLayout) rootView,
            colorGridView,
            colorIcon,
            colorName,
            colorTitle,
            dummyTextForAlign,
            containerLayout
        );
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutDetailColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateAttached with no parent and no attachment; the returned root is
        // detached.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailColorBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attaching happens only in the branch below, where a
        // null parent would fail at addView.
        View root = inflater.inflate(R.layout.layout_detail_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
