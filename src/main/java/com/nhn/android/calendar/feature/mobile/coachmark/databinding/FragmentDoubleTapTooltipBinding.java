/*
 * Binds the double-tap tooltip layout, a ConstraintLayout root holding an ImageView with id
 * tool_tip, to typed fields. Inflation goes through an inflate overload that always finishes in
 * bind. A root inflated elsewhere can be passed to bind directly. bind fails with an exception
 * naming the missing view rather than returning a binding with a null field.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.coachmark.R;

public final class FragmentDoubleTapTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView toolTip;

    private FragmentDoubleTapTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView toolTip) {
        this.rootView = rootView;
        this.toolTip = toolTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoubleTapTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoubleTapTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. Instead, addView below attaches the root
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_double_tap_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoubleTapTooltipBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and goes to the error path, with id
        // naming the failed lookup.
        missingId: {
            id = R.id.tool_tip;
            ImageView toolTip = ViewBindings.findChildViewById(rootView, id);
            if (toolTip == null) {
                break missingId;
            }

            // The root must really be a ConstraintLayout, or this cast throws.
            return new FragmentDoubleTapTooltipBinding((ConstraintLayout) rootView, toolTip);
        }
        // The numeric id is turned back into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
