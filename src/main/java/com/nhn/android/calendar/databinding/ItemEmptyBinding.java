/*
 * Binds a layout that exposes nothing but its ConstraintLayout root. inflate builds it from
 * R.layout.item_empty and bind wraps the root after a null check, so getRoot is the only access
 * point.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot false makes the inflater return the empty item itself rather than parent.
        View root = inflater.inflate(R.layout.item_empty, parent, false);
        // A true flag needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail, so this check is the only guard. Without it a
        // null root would be cast and stored as null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout. Any other view type throws ClassCastException here.
        return new ItemEmptyBinding((ConstraintLayout) rootView);
    }
}
