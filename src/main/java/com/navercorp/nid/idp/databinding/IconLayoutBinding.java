/*
 * Holds a LinearLayoutCompat root and three AppCompatImageView icons handed in by the caller.
 * getRoot returns that root, so the object can be used wherever a ViewBinding is expected.
 */
package com.navercorp.nid.idp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class IconLayoutBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    /**
     * Stores the views as given, with no lookup or null check, so the caller must supply the icons
     * that sit inside root.
     */
    public IconLayoutBinding(LinearLayoutCompat root,
                             AppCompatImageView firstIcon,
                             AppCompatImageView secondIcon,
                             AppCompatImageView thirdIcon) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
