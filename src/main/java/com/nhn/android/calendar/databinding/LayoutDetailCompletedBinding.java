/*
 * Binds the layout_detail_completed layout: a ConstraintLayout root holding an icon, an
 * AppCompatTextView name and a TintSwitchCompat. bind finds the three children in order, throwing
 * a NullPointerException with the resource name of the first id it cannot find. Only after that
 * does it cast the root, which fills both rootLayout and containerLayout. inflate and
 * inflateAttached build the view hierarchy and then rely on bind for these checks.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;

public final class LayoutDetailCompletedBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageView completeIcon;
    
    @NonNull
    public final AppCompatTextView completeName;
    
    @NonNull
    public final TintSwitchCompat completeSwitch;
    
    @NonNull
    public final ConstraintLayout containerLayout;
    
    private LayoutDetailCompletedBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView completeIcon,
        @NonNull AppCompatTextView completeName,
        @NonNull TintSwitchCompat completeSwitch,
        @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.completeIcon = completeIcon;
        this.completeName = completeName;
        this.completeSwitch = completeSwitch;
        this.containerLayout = containerLayout;
    }
    
    @NonNull
    public static LayoutDetailCompletedBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the message always names the id that was being
        // resolved.
        int id;
        
        id = R.id.completeIcon;
        ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
        if (completeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.completeName;
        // The lookup result is cast to AppCompatTextView on assignment, so a plain TextView with
        // this id would fail with ClassCastException.
        AppCompatTextView completeName = ViewBindings.findChildViewById(rootView, id);
        if (completeName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.completeSwitch;
        TintSwitchCompat completeSwitch = ViewBindings.findChildViewById(rootView, id);
        // If the icon and name were found but this switch is missing, the exception names
        // completeSwitch, and the root cast is never reached.
        if (completeSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // A root of another type fails here with ClassCastException, only after all three children
        // have been resolved.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        
        return new LayoutDetailCompletedBinding(
            (ConstraintLayout) rootView,
            completeIcon,
            completeName,
            completeSwitch,
            containerLayout
        );
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static LayoutDetailCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached view with no parent-derived layout params.
        return inflateAttached(inflater, null, false);
    }
    
    @NonNull
    public static LayoutDetailCompletedBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; addView below runs only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_detail_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
}
