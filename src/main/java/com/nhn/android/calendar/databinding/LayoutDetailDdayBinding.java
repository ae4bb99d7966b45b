/*
 * Binds the layout_detail_dday layout: a ConstraintLayout root with an icon, an AppCompatTextView
 * name and a TintSwitchCompat switch. bind looks up the icon, the name and the switch in that
 * order and throws a NullPointerException naming the first id it cannot find. It then casts the
 * root once for rootLayout and containerLayout. inflate and inflateAttached inflate the layout and
 * pass the root to bind.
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

public final class LayoutDetailDdayBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageView dDayIcon;
    
    @NonNull
    public final AppCompatTextView dDayName;
    
    @NonNull
    public final TintSwitchCompat dDaySwitch;
    
    @NonNull
    public final ConstraintLayout containerLayout;
    
    private LayoutDetailDdayBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView dDayIcon,
        @NonNull AppCompatTextView dDayName,
        @NonNull TintSwitchCompat dDaySwitch,
        @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.dDayIcon = dDayIcon;
        this.dDayName = dDayName;
        this.dDaySwitch = dDaySwitch;
        this.containerLayout = containerLayout;
    }
    
    @NonNull
    public static LayoutDetailDdayBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.dDayIcon;
        // The id is set before the lookup so that a failure message can name it through
        // getResourceName.
        ImageView dDayIcon = ViewBindings.findChildViewById(rootView, id);
        if (dDayIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.dDayName;
        AppCompatTextView dDayName = ViewBindings.findChildViewById(rootView, id);
        if (dDayName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.dDaySwitch;
        // Missing switch: the message names dDaySwitch after the icon and name have passed. A view
        // of another type with this id fails the assignment cast with ClassCastException.
        TintSwitchCompat dDaySwitch = ViewBindings.findChildViewById(rootView, id);
        if (dDaySwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // The root is cast after the three child checks, so a non-ConstraintLayout root fails here
        // with ClassCastException.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        
        return new LayoutDetailDdayBinding(
            (ConstraintLayout) rootView,
            dDayIcon,
            dDayName,
            dDaySwitch,
            containerLayout
        );
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static LayoutDetailDdayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place the returned root.
        return inflateAttached(inflater, null, false);
    }
    
    @NonNull
    public static LayoutDetailDdayBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below instead of by the inflater, and only when attachToParent is
        // true. A null parent then fails at addView.
        View root = inflater.inflate(R.layout.layout_detail_dday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
}
