/*
 * Binds the nid_web_browser_activity layout: a LinearLayout container, a ProgressBar inside a
 * FrameLayout, a NidWebBrowserNavigationView and a NidWebView, all under a RelativeLayout root.
 * Inflation flows into bind, which resolves all five children by id, requires each one, and passes
 * them to the private constructor. The generic lookup casts each found view to the type of its
 * local variable. A view with a matching id but the wrong class therefore fails with
 * ClassCastException instead of the missing-view error.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView;
import com.navercorp.nid.webkit.NidWebView;

public final class NidWebBrowserActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final FrameLayout loadingBarContainer;

    /**
     * The view under R.id.navigation must be this class or a subclass for the lookup's cast to
     * succeed.
     */
    @NonNull
    public final NidWebBrowserNavigationView navigation;

    @NonNull
    public final NidWebView webView;

    @NonNull
    public static NidWebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidWebBrowserActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is left to addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.nid_web_browser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private NidWebBrowserActivityBinding(
            @NonNull RelativeLayout rootView, @NonNull LinearLayout container, @NonNull ProgressBar loadingBar, @NonNull FrameLayout loadingBarContainer, @NonNull NidWebBrowserNavigationView navigation, @NonNull NidWebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.loadingBar = loadingBar;
        this.loadingBarContainer = loadingBarContainer;
        this.navigation = navigation;
        this.webView = webView;
    }

    @NonNull
    public static NidWebBrowserActivityBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // The five lookups run in a fixed order and stop at the first miss, so a missing
            // container is the one reported even if later views are also absent.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.loadingBarContainer;
            FrameLayout loadingBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingBarContainer == null) {
                break missingId;
            }

            id = R.id.navigation;
            NidWebBrowserNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.webView;
            // Checked last: when webView is the only missing view, all four earlier lookups
            // succeed before the exception is thrown.
            NidWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new NidWebBrowserActivityBinding((RelativeLayout) rootView, container, loadingBar, loadingBarContainer, navigation, webView);
        }
        // Converts the failing id into its package:type/entry name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
