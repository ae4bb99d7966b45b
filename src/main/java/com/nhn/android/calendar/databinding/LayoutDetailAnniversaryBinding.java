/*
 * Binds the layout_detail_anniversary layout: a ConstraintLayout root holding an icon, a name text
 * and a TintSwitchCompat. bind resolves the three children by id in a fixed order and stops at the
 * first one missing, throwing a NullPointerException whose message carries that id's resource
 * name. Only after all three are found does it cast the root. inflate and inflateAttached inflate
 * the layout and then go through bind, so instances built from a fresh inflation and from an
 * existing view are checked the same way.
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

public final class LayoutDetailAnniversaryBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageView anniversaryIcon;
    
    @NonNull
    public final AppCompatTextView anniversaryName;
    
    @NonNull
    public final TintSwitchCompat anniversarySwitch;
    
    @NonNull
    public final ConstraintLayout containerLayout;
    
    private LayoutDetailAnniversaryBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView anniversaryIcon,
        @NonNull AppCompatTextView anniversaryName,
        @NonNull TintSwitchCompat anniversarySwitch,
        @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.anniversaryIcon = anniversaryIcon;
        this.anniversaryName = anniversaryName;
        this.anniversarySwitch = anniversarySwitch;
        this.containerLayout = containerLayout;
    }
    
    @NonNull
    public static LayoutDetailAnniversaryBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so the message built in a failure branch always
        // names the id that was just tried.
        int id;
        
        id = R.id.anniversaryIcon;
        ImageView anniversaryIcon = ViewBindings.findChildViewById(rootView, id);
        if (anniversaryIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.anniversaryName;
        AppCompatTextView anniversaryName = ViewBindings.findChildViewById(rootView, id);
        // Example: if the icon is found but the name is not, the message is the fixed prefix plus
        // the name from getResourceName in its package:type/entry form for anniversaryName. The
        // switch lookup is never reached.
        if (anniversaryName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.anniversarySwitch;
        // TintSwitchCompat is a project view type; a view with this id of any other type fails the
        // assignment cast with ClassCastException.
        TintSwitchCompat anniversarySwitch = ViewBindings.findChildViewById(rootView, id);
        if (anniversarySwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // This cast comes after the child checks, so a non-ConstraintLayout root with all three
        // children present fails here rather than with a NullPointerException.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        
        return new LayoutDetailAnniversaryBinding(
            (ConstraintLayout) rootView,
            anniversaryIcon,
            anniversaryName,
            anniversarySwitch,
            containerLayout
        );
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static LayoutDetailAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment gives a view with no parent-derived layout params, left
        // for the caller to place.
        return inflateAttached(inflater, null, false);
    }
    
    @NonNull
    public static LayoutDetailAnniversaryBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Once attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_detail_anniversary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
}
