/*
 * Binds the widget_month_cell layout, whose root is itself an ImageView exposed as both rootView
 * and image. inflate always hands off to bind, which does no child lookup, only a null check and a
 * cast.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class WidgetMonthCellBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    
    @NonNull
    public final ImageView image;

    private WidgetMonthCellBinding(@NonNull ImageView rootView,
                                   @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMonthCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMonthCellBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is used here only for layout params; attaching happens afterwards through
        // addView, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.widget_month_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMonthCellBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not an ImageView throws ClassCastException; the one object then fills
        // both fields.
        ImageView image = (ImageView) rootView;
        return new WidgetMonthCellBinding(image, image);
    }
}
