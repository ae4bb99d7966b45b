/*
 * Wraps the empty_footer layout, holding only its root view, because no children are looked up.
 * inflate inflates the layout and passes it to bind, which only rejects null and wraps it.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class EmptyFooterBinding implements ViewBinding {

    @NonNull
    private final View root;

    private EmptyFooterBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.empty_footer, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFooterBinding bind(@NonNull View rootView) {
         // @NonNull is not enforced at run time, so this explicit check throws a clear
         // NullPointerException instead of wrapping a null root.
         if (rootView == null) {
             throw new NullPointerException("rootView");
         }

        return new EmptyFooterBinding(rootView);
    }
}
