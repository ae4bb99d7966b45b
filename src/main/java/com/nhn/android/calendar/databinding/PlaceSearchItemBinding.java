/*
 * Binds the place_search_item layout, a LinearLayout row that holds a map icon and two TextViews
 * for a place's name and address. inflate builds the tree and passes it to bind, which finds the
 * three children by ID and fails as a whole if any of them is absent, so a returned binding never
 * has a null view. The container field is the root itself, not a separate child.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class PlaceSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView mapIcon;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    private PlaceSearchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView mapIcon, @NonNull TextView addressText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.container = container;
        this.mapIcon = mapIcon;
        this.addressText = addressText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.place_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // break leaves the labeled block at the first child that is missing, and id then holds
        // that child's ID. For example, if both the icon and the name are absent, the exception
        // names only place_search_map_icon, because that lookup runs first.
        missingId: {
            // container needs no lookup because it is the root cast to LinearLayout, so it can
            // never be reported missing. The cast throws ClassCastException if the root is of
            // another type.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.place_search_map_icon;
            // The search covers the views below rootView, not rootView itself.
            ImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapIcon == null) {
                break missingId;
            }

            id = R.id.place_search_result_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.place_search_result_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new PlaceSearchItemBinding((LinearLayout) rootView, container, mapIcon, addressText, nameText);
        }
        // getResourceName returns the package-qualified name of the ID, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
