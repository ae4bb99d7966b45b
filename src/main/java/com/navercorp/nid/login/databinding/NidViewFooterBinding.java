/*
 * Gives typed access to the divider and the two footer text views of the nid_view_footer layout,
 * under a LinearLayout root. Both inflate overloads end in bind, which finds divider,
 * footer_account and footer_help in that order and throws a NullPointerException naming the first
 * one it cannot find. The binding is built only when all three are present.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidViewFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerAccount;

    @NonNull
    public final TextView footerHelp;

    @NonNull
    public static NidViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidViewFooterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and it fails when attachToParent is
        // true but parent is null.
        View root = inflater.inflate(R.layout.nid_view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private NidViewFooterBinding(
            @NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView footerAccount, @NonNull TextView footerHelp) {
        this.rootView = rootView;
        this.divider = divider;
        this.footerAccount = footerAccount;
        this.footerHelp = footerHelp;
    }

    @NonNull
    public static NidViewFooterBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // Each lookup first stores its id, so the code after the block can name whichever view
            // was missing.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.footer_account;
            TextView footerAccount = ViewBindings.findChildViewById(rootView, id);
            if (footerAccount == null) {
                break missingId;
            }

            id = R.id.footer_help;
            TextView footerHelp = ViewBindings.findChildViewById(rootView, id);
            if (footerHelp == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new NidViewFooterBinding((LinearLayout) rootView, divider, footerAccount, footerHelp);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
