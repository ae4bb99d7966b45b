/*
 * Binds the back, exit, forward and refresh image views of the nid_web_browser_navigation_view
 * layout under a ConstraintLayout root. inflate builds the tree, and bind checks it and builds the
 * binding, so all four public fields are set once and are non-null afterwards. bind can also be
 * called directly on a tree that is already inflated, provided its root is a ConstraintLayout.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidWebBrowserNavigationViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView exit;

    @NonNull
    public final AppCompatImageView forward;

    @NonNull
    public final AppCompatImageView refresh;

    @NonNull
    public static NidWebBrowserNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidWebBrowserNavigationViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; addView below attaches the root, and it
        // throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.nid_web_browser_navigation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private NidWebBrowserNavigationViewBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back, @NonNull AppCompatImageView exit, @NonNull AppCompatImageView forward, @NonNull AppCompatImageView refresh) {
        this.rootView = rootView;
        this.back = back;
        this.exit = exit;
        this.forward = forward;
        this.refresh = refresh;
    }

    @NonNull
    public static NidWebBrowserNavigationViewBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // id tracks the current lookup so that, after a break, it holds the id whose view was
            // missing; if back is present but exit is absent, the error names exit, and forward
            // and refresh are never looked up.
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.exit;
            AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.forward;
            AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.refresh;
            AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new NidWebBrowserNavigationViewBinding((ConstraintLayout) rootView, back, exit, forward, refresh);
        }
        // Reached only by a break; the resource name of id completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
