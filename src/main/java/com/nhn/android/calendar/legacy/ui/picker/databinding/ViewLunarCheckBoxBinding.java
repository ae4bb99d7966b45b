/*
 * Holds references to the two views of the view_lunar_check_box layout, an ImageView used as the
 * check mark and a TextView label. bind finds both by ID and throws if either is absent; inflate
 * attaches the layout to a parent and binds against that parent.
 */
package com.nhn.android.calendar.legacy.ui.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.legacy.ui.picker.R;

public final class ViewLunarCheckBoxBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A plain ImageView, which has no checked state of its own; any on or off look has to be set
     * on it by the code holding the binding.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final TextView lunarText;

    private ViewLunarCheckBoxBinding(@NonNull View rootView, @NonNull ImageView checkBox,
            @NonNull TextView lunarText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.lunarText = lunarText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up lunar_check_box first and then lunar_text. If the first is missing, the second is
     * never searched, and the error names lunar_check_box.
     */
    @NonNull
    public static ViewLunarCheckBoxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.lunar_check_box;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.lunar_text;
            TextView lunarText = ViewBindings.findChildViewById(rootView, id);
            if (lunarText == null) {
                break missingId;
            }

            return new ViewLunarCheckBoxBinding(rootView, checkBox, lunarText);
        }
        // id still holds the ID whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is attached to parent, and parent, not a new view, becomes getRoot().
     */
    @NonNull
    public static ViewLunarCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_lunar_check_box, parent);
        return bind(parent);
    }
}
