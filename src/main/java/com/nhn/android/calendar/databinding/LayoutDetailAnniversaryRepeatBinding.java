/*
 * Binds the layout_detail_anniversary_repeat layout, a FrameLayout root with an icon and a title
 * TextView. bind looks up the icon, then the title, throwing a NullPointerException with the
 * missing id's resource name at the first failure. It then casts the root once for both rootLayout
 * and containerLayout. inflate delegates to inflateAttached with no parent, and inflateAttached
 * inflates, optionally attaches, and then binds.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class LayoutDetailAnniversaryRepeatBinding implements ViewBinding {
    
    @NonNull
    private final FrameLayout rootLayout;
    
    @NonNull
    public final ImageView anniversaryRepeatIcon;
    
    @NonNull
    public final TextView anniversaryRepeatTitle;
    
    @NonNull
    public final FrameLayout containerLayout;
    
    private LayoutDetailAnniversaryRepeatBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageView anniversaryRepeatIcon,
        @NonNull TextView anniversaryRepeatTitle,
        @NonNull FrameLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.anniversaryRepeatIcon = anniversaryRepeatIcon;
        this.anniversaryRepeatTitle = anniversaryRepeatTitle;
        this.containerLayout = containerLayout;
    }
    
    @NonNull
    public static LayoutDetailAnniversaryRepeatBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.anniversaryRepeatIcon;
        // If this lookup fails, the title is never searched for, so only the first missing view is
        // reported.
        ImageView anniversaryRepeatIcon = ViewBindings.findChildViewById(rootView, id);
        if (anniversaryRepeatIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        id = R.id.anniversaryRepeatTitle;
        // A view with this id that is not a TextView fails the implicit cast from the generic
        // lookup with ClassCastException rather than a NullPointerException.
        TextView anniversaryRepeatTitle = ViewBindings.findChildViewById(rootView, id);
        if (anniversaryRepeatTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id))
            );
        }
        
        // The root is cast after both lookups succeed, so a wrong root type shows up only when the
        // children are present.
        FrameLayout containerLayout = (FrameLayout) rootView;
        
        return new LayoutDetailAnniversaryRepeatBinding(
            (FrameLayout) rootView,
            anniversaryRepeatIcon,
            anniversaryRepeatTitle,
            containerLayout
        );
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
    
    @NonNull
    public static LayoutDetailAnniversaryRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no parent-derived layout params.
        return inflateAttached(inflater, null, false);
    }
    
    @NonNull
    public static LayoutDetailAnniversaryRepeatBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false here so that adding to parent happens in one place below, and only
        // when attachToParent is true. A null parent with true would fail at addView.
        View root = inflater.inflate(R.layout.layout_detail_anniversary_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
}
