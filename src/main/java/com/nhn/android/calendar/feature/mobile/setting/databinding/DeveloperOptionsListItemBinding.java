/*
 * Binds a one-view list item layout whose root is itself a TextView, so bind needs no id lookup
 * and only null-checks and casts the root before building the instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class DeveloperOptionsListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootTextView;

    /**
     * Refers to the same TextView as the private root; bind passes one object for both fields.
     */
    @NonNull
    public final TextView textView;

    private DeveloperOptionsListItemBinding(@NonNull TextView rootTextView,
                                            @NonNull TextView textView) {
        this.rootTextView = rootTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static DeveloperOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the item unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeveloperOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the TextView itself; attaching happens below
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.developer_options_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeveloperOptionsListItemBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not enforced at run time, so a null root is
        // rejected here with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is anything other than a TextView.
        TextView textView = (TextView) rootView;

        return new DeveloperOptionsListItemBinding((TextView) rootView, textView);
    }
}
