/*
 * Binds the icon chip layout: a LinearLayout root holding an icon image and a text view. inflate
 * creates the layout detached and optionally adds it to the parent. bind then casts the root and
 * looks up both children, failing on the first one missing.
 */
package com.nhn.android.calendar.core.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.core.mobile.ui.R;

public final class LayoutIconChipViewBinding implements ViewBinding {

    /**
     * Same object as the root, since bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    private LayoutIconChipViewBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = linearLayout;
        this.layout = linearLayout2;
        this.iconImage = imageView;
        this.textView = textView;
    }

    @NonNull
    public static LayoutIconChipViewBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any ID is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = R.id.iconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new LayoutIconChipViewBinding(linearLayout, linearLayout, imageView, textView);
            }
        }
        // id still holds the failed lookup. Example: a missing textView gives a message naming
        // R.id.textView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutIconChipViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutIconChipViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens on the next step and
        // needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_icon_chip_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
