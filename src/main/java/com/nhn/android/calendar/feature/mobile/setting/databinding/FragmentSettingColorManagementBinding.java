/*
 * Binds the color management fragment layout: a ConstraintLayout root with one included switchable
 * color choice layout, exposed as a nested binding. inflate hands the new tree to bind, which
 * finds the include by id, binds it and only then builds the instance. A missing include is
 * reported by resource name in a NullPointerException, so callers never get a binding without it.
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

public final class FragmentSettingColorManagementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A nested binding over the included layout; its views are reached through it.
     */
    @NonNull
    public final SwitchableColorChoiceLayoutBinding switchableColorChoiceLayout;

    /**
     * Private so instances exist only after bind has found and bound the include.
     */
    private FragmentSettingColorManagementBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull SwitchableColorChoiceLayoutBinding switchableColorChoiceLayout) {
        this.rootLayout = rootLayout;
        this.switchableColorChoiceLayout = switchableColorChoiceLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSettingColorManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the layout unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingColorManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; attaching is explicit below
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting_color_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingColorManagementBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.switchable_color_choice_layout;
            // Fetched as a plain View because only the nested binding needs to know its children.
            View switchableColorChoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchableColorChoiceLayout == null) {
                break missingId;
            }
            // Reached only with a non-null include view; any error about that layout's own
            // children is thrown by the nested bind, not by the message below.
            SwitchableColorChoiceLayoutBinding binding = SwitchableColorChoiceLayoutBinding.bind(
                    switchableColorChoiceLayout);

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSettingColorManagementBinding((ConstraintLayout) rootView, binding);
        }
        // getResourceName gives the package:type/name form of the include's id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
