/*
 * Wraps the view_wheel_date_time_item layout, whose root is itself the AutoResizeTextView, so
 * there are no children to look up. bind checks for null and casts, and the inflate overloads
 * build the view with optional manual attachment to a parent.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.legacy.ui.picker.AutoResizeTextView;
import com.nhn.android.calendar.legacy.ui.picker.R;

public final class WheelDateTimeItemBinding implements ViewBinding {
    @NonNull
    private final AutoResizeTextView root;

    private WheelDateTimeItemBinding(@NonNull AutoResizeTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public AutoResizeTextView getRoot() {
        return root;
    }

    /**
     * Casts the given view to AutoResizeTextView; a view of another class fails with a
     * ClassCastException instead of the missing-ID error used by the other bindings.
     */
    @NonNull
    public static WheelDateTimeItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WheelDateTimeItemBinding((AutoResizeTextView) rootView);
    }

    @NonNull
    public static WheelDateTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelDateTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching. attachToParent
        // true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.wheel_date_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
