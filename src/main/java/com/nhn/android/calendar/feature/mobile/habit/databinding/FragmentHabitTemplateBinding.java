/*
 * Gives typed access to six views of fragment_habit_template, whose root is a LinearLayout.
 * inflate produces the tree and passes its root to bind. bind looks up each id in a fixed order
 * and either constructs the binding or throws, naming the first id it could not find.
 */
package com.nhn.android.calendar.feature.mobile.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.habit.R;

/**
 * The root here is a LinearLayout, and the view bound as toolbar is a LinearLayout too rather than
 * a Toolbar, so Toolbar methods are not available on that field.
 */
public final class FragmentHabitTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetContainer;

    @NonNull
    public final LinearLayout habitTemplateOptionContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageButton toolbarCloseButton;

    private FragmentHabitTemplateBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ConstraintLayout bottomSheetContainer,
            @NonNull final LinearLayout habitTemplateOptionContainer,
            @NonNull final TextView subtitle,
            @NonNull final TextView title,
            @NonNull final LinearLayout toolbar,
            @NonNull final ImageButton toolbarCloseButton
    ) {
        this.rootView = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.habitTemplateOptionContainer = habitTemplateOptionContainer;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarCloseButton = toolbarCloseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches only the descendants of rootView, and the nesting stops at the first
     * null, so at most one missing view is ever reported per call.
     */
    @NonNull
    public static FragmentHabitTemplateBinding bind(@NonNull View rootView) {
        int id = R.id.bottomSheetContainer;
        ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetContainer != null) {
            // The id is snake_case while the field is camelCase; only the id matters for the
            // lookup.
            id = R.id.habit_template_option_container;
            LinearLayout habitTemplateOptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (habitTemplateOptionContainer != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.toolbar;
                        LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = R.id.toolbarCloseButton;
                            ImageButton toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarCloseButton != null) {
                                // rootView is cast to LinearLayout, so a root of any other type
                                // throws ClassCastException here even when all six views were
                                // found.
                                return new FragmentHabitTemplateBinding((LinearLayout) rootView, bottomSheetContainer, habitTemplateOptionContainer, subtitle, title, toolbar, toolbarCloseButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if bottomSheetContainer is missing, the first lookup fails, id is still
        // R.id.bottomSheetContainer, and no other view is searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHabitTemplateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHabitTemplateBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot stays false so the call returns the layout's own root, which bind casts to
        // LinearLayout; with true it would return parent instead.
        final View root = inflater.inflate(R.layout.fragment_habit_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
