/*
 * Wraps the write_subject_time layout, whose root LinearLayout is the only bound view, held
 * privately as the root and publicly as container. Inflation follows the same route as the other
 * bindings and ends in bind, which performs no child lookups.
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

public final class WriteSubjectTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    private WriteSubjectTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteSubjectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteSubjectTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.write_subject_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteSubjectTimeBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only null guard; a non-null root that
        // is not a LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and the root are one object, so changes through either reach the same view.
        LinearLayout container = (LinearLayout) rootView;
        return new WriteSubjectTimeBinding((LinearLayout) rootView, container);
    }
}
