/*
 * Binds the icon-title layout: a description TextView, an icon ImageView and a title TextView.
 * They are found by ID under a caller's parent after the layout is inflated into it. Lookups run
 * in the order description, icon, title and stop at the first missing one.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.R;

public final class ViewIconTitleBinding implements ViewBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView title;

    @NonNull
    private final View rootView;

    /**
     * Takes two TextView parameters, description before title. Swapping them compiles but shows
     * text in the wrong view.
     */
    private ViewIconTitleBinding(@NonNull View view, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = view;
        this.description = textView;
        this.iconImage = imageView;
        this.title = textView2;
    }

    @NonNull
    public static ViewIconTitleBinding bind(@NonNull View view) {
        int id = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.iconImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new ViewIconTitleBinding(view, textView, imageView, textView2);
                }
            }
        }
        // Example: with description and icon found but title missing, id is left at R.id.title,
        // which the message names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewIconTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws NullPointerException with message "parent". Otherwise the inflated
        // views join viewGroup, which becomes the binding root.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_icon_title, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
