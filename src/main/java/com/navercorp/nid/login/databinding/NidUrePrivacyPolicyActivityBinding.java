/*
 * Gives typed, final references to the views of the nid_ure_privacy_policy_activity layout. Both
 * inflate overloads end in bind, which looks up each required child by id, throws if one is
 * absent, and hands the results to the private constructor. contentView is the one optional child:
 * bind looks it up outside the required checks, so that field may be null.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidUrePrivacyPolicyActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the tree has no contentView child, since bind does not fail in that case; callers
     * must check it before use.
     */
    @Nullable
    public final ConstraintLayout contentView;

    @NonNull
    public final AppCompatTextView description1;

    @NonNull
    public final AppCompatTextView description2;

    @NonNull
    public final AppCompatTextView description3;

    @NonNull
    public final AppCompatImageView exit;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public static NidUrePrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidUrePrivacyPolicyActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // happens through addView below, which throws if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.nid_ure_privacy_policy_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private NidUrePrivacyPolicyActivityBinding(
            @NonNull ConstraintLayout rootView, @Nullable ConstraintLayout contentView, @NonNull AppCompatTextView description1, @NonNull AppCompatTextView description2, @NonNull AppCompatTextView description3, @NonNull AppCompatImageView exit, @NonNull AppCompatImageView logo, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.exit = exit;
        this.logo = logo;
        this.title = title;
    }

    @NonNull
    public static NidUrePrivacyPolicyActivityBinding bind(@NonNull View rootView) {
        
        // Looked up before the labeled block and never tested, so a missing contentView leaves the
        // field null instead of throwing.
        ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that was
            // not found; with both exit and title absent, the message names exit because it is
            // checked first.
            id = R.id.description_1;
            AppCompatTextView description1 = ViewBindings.findChildViewById(rootView, id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description_2;
            AppCompatTextView description2 = ViewBindings.findChildViewById(rootView, id);
            if (description2 == null) {
                break missingId;
            }

            id = R.id.description_3;
            AppCompatTextView description3 = ViewBindings.findChildViewById(rootView, id);
            if (description3 == null) {
                break missingId;
            }

            id = R.id.exit;
            AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new NidUrePrivacyPolicyActivityBinding((ConstraintLayout) rootView, contentView, description1, description2, description3, exit, logo, title);
        }
        // Reached only by a break; getResourceName turns the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
