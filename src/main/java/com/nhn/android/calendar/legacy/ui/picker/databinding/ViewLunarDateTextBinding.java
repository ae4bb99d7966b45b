/*
 * Holds references to the two TextViews of the view_lunar_date_text layout, lunar_date_text and
 * solar_date_sub_text. bind finds both by ID under a root view and throws a NullPointerException
 * naming the first one that is missing. inflate attaches the layout to a parent and binds against
 * that parent, so the parent is the root.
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

public final class ViewLunarDateTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView lunarDateText;

    /**
     * Required like lunarDateText: bind returns no binding unless this view is present as well.
     */
    @NonNull
    public final TextView solarDateSubText;

    private ViewLunarDateTextBinding(@NonNull View rootView, @NonNull TextView lunarDateText,
            @NonNull TextView solarDateSubText) {
        this.rootView = rootView;
        this.lunarDateText = lunarDateText;
        this.solarDateSubText = solarDateSubText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Searches lunar_date_text and then solar_date_sub_text. Example: with only the first present,
     * id ends as R.id.solar_date_sub_text, and the exception message carries that ID's resource
     * name.
     */
    @NonNull
    public static ViewLunarDateTextBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.lunar_date_text;
            TextView lunarDateText = ViewBindings.findChildViewById(rootView, id);
            if (lunarDateText == null) {
                break missingId;
            }

            id = R.id.solar_date_sub_text;
            TextView solarDateSubText = ViewBindings.findChildViewById(rootView, id);
            if (solarDateSubText == null) {
                break missingId;
            }

            return new ViewLunarDateTextBinding(rootView, lunarDateText, solarDateSubText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLunarDateTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused before inflating, because bind needs a non-null view to search
        // and to keep as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent attaches the views to it; the parent, not the inflated
        // layout, is then handed to bind.
        inflater.inflate(R.layout.view_lunar_date_text, parent);
        return bind(parent);
    }
}
