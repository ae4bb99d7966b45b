/*
 * Binds the views of the toolbar_layout resource, whose root is an AppBarLayout, to typed final
 * fields. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when all seven are found;
 * otherwise it throws a NullPointerException naming the first id that was missing. Callers then
 * reach the children through the public fields and the root through getRoot.
 */
package com.nhn.android.calendar.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.calendar.legacy.ui.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the same object as root: bind casts the root view itself instead of searching for a
     * child, so there is no separate id for it.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Guideline toolbarGuideline;

    @NonNull
    public final LinearLayout toolbarLottieNavigation;

    @NonNull
    public final LottieAnimationView toolbarLottieNavigationIcon;

    @NonNull
    public final FrameLayout toolbarSubTitleContainer;

    @NonNull
    public final CheckedTextView toolbarTitle;

    @NonNull
    public final FrameLayout toolbarTitleContainer;

    private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBarLayout, @NonNull Guideline toolbarGuideline,
            @NonNull LinearLayout toolbarLottieNavigation,
            @NonNull LottieAnimationView toolbarLottieNavigationIcon,
            @NonNull FrameLayout toolbarSubTitleContainer,
            @NonNull CheckedTextView toolbarTitle,
            @NonNull FrameLayout toolbarTitleContainer) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.toolbarGuideline = toolbarGuideline;
        this.toolbarLottieNavigation = toolbarLottieNavigation;
        this.toolbarLottieNavigationIcon = toolbarLottieNavigationIcon;
        this.toolbarSubTitleContainer = toolbarSubTitleContainer;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleContainer = toolbarTitleContainer;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view separately, so the same root view reaches
        // bind either way; with attachToParent true, parent must not be null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so when several views are absent the one reported
        // is the earliest in this order; for example, with both toolbar_guideline and
        // toolbar_title gone, the error names toolbar_guideline.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast, not looked up; a layout whose root is not an AppBarLayout fails
            // here with a ClassCastException rather than with the missing-view error.
            AppBarLayout appBarLayout = (AppBarLayout) rootView;

            id = R.id.toolbar_guideline;
            Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGuideline == null) {
                break missingId;
            }

            id = R.id.toolbar_lottie_navigation;
            LinearLayout toolbarLottieNavigation = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLottieNavigation == null) {
                break missingId;
            }

            id = R.id.toolbar_lottie_navigation_icon;
            LottieAnimationView toolbarLottieNavigationIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLottieNavigationIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_sub_title_container;
            FrameLayout toolbarSubTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubTitleContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            CheckedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_container;
            FrameLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleContainer == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding((AppBarLayout) rootView, toolbar, appBarLayout,
                    toolbarGuideline, toolbarLottieNavigation, toolbarLottieNavigationIcon,
                    toolbarSubTitleContainer, toolbarTitle, toolbarTitleContainer);
        }
        // getResourceName gives the full package:type/entry name, so the message shows the
        // readable id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
