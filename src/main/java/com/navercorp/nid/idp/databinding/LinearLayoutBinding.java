/*
 * Wraps a LinearLayout inflated from R.layout.activity_nid_apple_login. The one-argument inflate
 * passes a null parent and no attaching to the three-argument form. That form inflates the layout,
 * adds the view to the parent only when asked, and hands it to bind.
 */
package com.navercorp.nid.idp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.navercorp.nid.idp.R;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the view is inflated with attach off and added afterwards, parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nid_apple_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root view is not a LinearLayout.
        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
