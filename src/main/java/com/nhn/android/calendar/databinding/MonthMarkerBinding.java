/*
 * Wraps the month_marker layout: the inflate overloads build the view tree and pass it to bind,
 * which finds the one required TextView and returns a binding that holds it together with the
 * RelativeLayout root. Code that already has an inflated view can call bind directly.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class MonthMarkerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView monthMarker;

    private MonthMarkerBinding(@NonNull RelativeLayout rootView, @NonNull TextView monthMarker) {
        this.rootView = rootView;
        this.monthMarker = monthMarker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not resolve the root's layout_ attributes against
        // any parent, so use the three-argument overload when those attributes matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root, and
        // attaching is always left to addView below. Calling with attachToParent true and a null
        // parent therefore throws a NullPointerException.
        View root = inflater.inflate(R.layout.month_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthMarkerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so when break leaves the block it still holds the ID that
        // was not found, and getResourceName turns it into a readable name for the exception.
        missingId: {
            id = R.id.month_marker;
            TextView monthMarker = ViewBindings.findChildViewById(rootView, id);
            if (monthMarker == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new MonthMarkerBinding((RelativeLayout) rootView, monthMarker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
