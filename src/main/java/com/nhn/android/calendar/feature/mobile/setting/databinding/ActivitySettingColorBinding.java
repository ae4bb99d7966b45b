/*
 * Binds the color setting screen layout: a ConstraintLayout root holding a stroke view, an
 * included switchable color choice layout and an included toolbar, the last two wrapped in nested
 * bindings. bind checks the three children in the order stroke, color choice, toolbar, and binds
 * each include as soon as it is found. The first null lookup is reported by resource name in a
 * NullPointerException, and no instance is built unless all three are present.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.legacy.ui.databinding.SwitchableColorChoiceLayoutBinding;
import com.nhn.android.calendar.legacy.ui.databinding.ToolbarLayoutBinding;

public final class ActivitySettingColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up by the id stroke and kept as a plain View, so any view class under that id is
     * accepted.
     */
    @NonNull
    public final View stroke;

    /**
     * A nested binding over the included layout; its children are reached through it, not through
     * this class.
     */
    @NonNull
    public final SwitchableColorChoiceLayoutBinding switchableColorChoiceLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * Private so instances come only from bind, after all three children have been found and
     * bound.
     */
    private ActivitySettingColorBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull View stroke,
                                        @NonNull SwitchableColorChoiceLayoutBinding switchableColorChoiceLayout,
                                        @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootLayout = rootLayout;
        this.stroke = stroke;
        this.switchableColorChoiceLayout = switchableColorChoiceLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingColorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout is inflated unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingColorBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; attaching happens below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingColorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.stroke;
            View stroke = ViewBindings.findChildViewById(rootView, id);
            if (stroke == null) {
                break missingId;
            }

            id = R.id.switchable_color_choice_layout;
            // Fetched as a plain View; the typed access comes from the nested binding built right
            // after.
            View switchableColorChoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchableColorChoiceLayout == null) {
                break missingId;
            }
            // The color choice include is bound before the toolbar is looked up, so if this nested
            // bind throws, the toolbar is never checked.
            SwitchableColorChoiceLayoutBinding binding = SwitchableColorChoiceLayoutBinding.bind(
                    switchableColorChoiceLayout);

            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarContainer);

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySettingColorBinding((ConstraintLayout) rootView, stroke, binding,
                    toolbarBinding);
        }
        // getResourceName produces the package:type/name form of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
