/*
 * Binds the month_view_header layout, whose only exposed view is its LinearLayout root. inflate
 * builds the tree and bind wraps it without looking up any child views.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.R;

public final class MonthViewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MonthViewHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.month_view_header, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthViewHeaderBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only check is on the root itself. A null root fails
        // with the message "rootView" rather than a missing-ID message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new MonthViewHeaderBinding((LinearLayout) rootView);
    }
}
