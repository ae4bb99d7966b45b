/*
 * Binds the widget_month_row layout, a LinearLayout root exposed as both rootView and row, with no
 * children looked up. Both inflate overloads end in bind, which rejects a null root with a named
 * NullPointerException and casts any other root.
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

public final class WidgetMonthRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout row;

    private WidgetMonthRowBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout row) {
        this.rootView = rootView;
        this.row = row;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMonthRowBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates detached, with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMonthRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.widget_month_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMonthRowBinding bind(@NonNull View rootView) {
        // The explicit null check is needed because @NonNull is not enforced at run time; without
        // it the cast would let null through and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout row = (LinearLayout) rootView;
        return new WidgetMonthRowBinding(row, row);
    }
}
