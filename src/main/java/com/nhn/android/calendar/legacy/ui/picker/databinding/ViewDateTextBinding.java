/*
 * Wraps the one date TextView of its layout: bind finds it by id under a root and throws naming
 * the id if it is absent, and inflate adds the layout to parent and then binds parent as root, so
 * dateText is non-null for every instance.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.R;

/**
 * The date text of a picker date view.
 */
public final class ViewDateTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dateText;

    private ViewDateTextBinding(@NonNull View rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDateTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id set, and the resource name of that id goes into
        // the exception message.
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            return new ViewDateTextBinding(rootView, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewDateTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root is a merge tag, so it is inflated into parent, which becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_date_text, parent);
        // Binding parent means the lookup runs over all of parent's children, so parent should
        // hold no other view with the date_text id.
        return bind(parent);
    }
}
