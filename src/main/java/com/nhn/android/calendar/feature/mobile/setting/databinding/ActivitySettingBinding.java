/*
 * Binds the settings screen layout: a ConstraintLayout root with a FrameLayout content area, a
 * header line view and an included toolbar that gets its own nested binding. bind resolves the
 * content area, the header line and the toolbar container in that order, then wraps the container
 * with ToolbarLayoutBinding.bind. A child missing by id ends the sequence with a
 * NullPointerException that names it; failures inside the nested bind come from
 * ToolbarLayoutBinding itself.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.databinding.ToolbarLayoutBinding;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final View headerLine;

    /**
     * The same object as the private root, exposed as a public field; bind takes it straight from
     * rootView without an id lookup.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivitySettingBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FrameLayout contentLayout, @NonNull View headerLine,
                                   @NonNull ConstraintLayout constraintRoot,
                                   @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerLine = headerLine;
        this.constraintRoot = constraintRoot;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the layout is inflated unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root; the explicit addView below attaches
        // it and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.header_line;
            View headerLine = ViewBindings.findChildViewById(rootView, id);
            if (headerLine == null) {
                break missingId;
            }

            // The root cannot be missing, so no id is set and no null check follows; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = R.id.toolbar_container;
            // Fetched as a plain View because only the nested binding needs its concrete children.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Called only once the container is known to be non-null, so this method never hands
            // null to the nested bind.
            ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarContainer);

            // rootView goes in twice, as the private root and as constraintRoot, so getRoot() and
            // constraintRoot return the same view.
            return new ActivitySettingBinding((ConstraintLayout) rootView, contentLayout, headerLine,
                    constraintRoot, toolbarLayout);
        }
        // getResourceName gives the full package:type/name of the id that was last assigned before
        // the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
