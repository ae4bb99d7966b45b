/*
 * Binds a list row layout that holds one checkable text item inside a LinearLayout root. inflate
 * builds the row, and bind confirms the item exists before wrapping both views.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class WriteClassListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CheckedTextView classItem;

    @NonNull
    public final LinearLayout containerLayout;

    private WriteClassListItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull CheckedTextView classItem, @NonNull LinearLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.classItem = classItem;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WriteClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the row that parent's layout params without
     * adding it; true requires parent to be non-null, since addView is called on it.
     */
    @NonNull
    public static WriteClassListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.write_class_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteClassListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.write_class_item;
            CheckedTextView classItem = ViewBindings.findChildViewById(rootView, id);
            if (classItem == null) {
                break missingId;
            }

            // The container is the root itself, so this field and getRoot return the same view.
            LinearLayout containerLayout = (LinearLayout) rootView;

            return new WriteClassListItemBinding((LinearLayout) rootView, classItem,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
