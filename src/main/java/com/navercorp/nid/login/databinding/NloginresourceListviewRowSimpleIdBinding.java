/*
 * Binds one row of the nloginresource_listview_row_simple_id layout, under a LinearLayout root:
 * two check icons, a delete ImageButton, a text field and a RelativeLayout. inflate creates the
 * row and bind checks it, finding five children by id and throwing a NullPointerException for the
 * first one that is absent. The sixth field, nloginresourceSimpleloginlistviewRow, is the root
 * itself, so it and getRoot return the same LinearLayout. Passing a parent container to inflate
 * gives the row that container's layout params without attaching it.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NloginresourceListviewRowSimpleIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon;

    @NonNull
    public final ImageButton nloginglobalSimpleIdManagingBtnDelete;

    @NonNull
    public final AppCompatImageView nloginglobalSimpleIdManagingCheckIcon;

    @NonNull
    public final TextView nloginglobalSimpleIdManagingTvField;

    @NonNull
    public final RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid;

    /**
     * Same object as rootView; bind obtains it by cast, not by id lookup.
     */
    @NonNull
    public final LinearLayout nloginresourceSimpleloginlistviewRow;

    @NonNull
    public static NloginresourceListviewRowSimpleIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NloginresourceListviewRowSimpleIdBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; addView below attaches only on request and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.nloginresource_listview_row_simple_id, parent, false);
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

    private NloginresourceListviewRowSimpleIdBinding(
            @NonNull LinearLayout rootView, @NonNull AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon, @NonNull ImageButton nloginglobalSimpleIdManagingBtnDelete, @NonNull AppCompatImageView nloginglobalSimpleIdManagingCheckIcon, @NonNull TextView nloginglobalSimpleIdManagingTvField, @NonNull RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid, @NonNull LinearLayout nloginresourceSimpleloginlistviewRow) {
        this.rootView = rootView;
        this.nloginglobalSimpleIdDefaultCheckIcon = nloginglobalSimpleIdDefaultCheckIcon;
        this.nloginglobalSimpleIdManagingBtnDelete = nloginglobalSimpleIdManagingBtnDelete;
        this.nloginglobalSimpleIdManagingCheckIcon = nloginglobalSimpleIdManagingCheckIcon;
        this.nloginglobalSimpleIdManagingTvField = nloginglobalSimpleIdManagingTvField;
        this.nloginresourceSimpleIdManagingIsOnlyloginid = nloginresourceSimpleIdManagingIsOnlyloginid;
        this.nloginresourceSimpleloginlistviewRow = nloginresourceSimpleloginlistviewRow;
    }

    @NonNull
    public static NloginresourceListviewRowSimpleIdBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // The labeled block jumps to the error code on the first failed lookup with id still
            // holding that view's id; a row missing both the delete button and the text field
            // reports the delete button, which is checked earlier.
            id = R.id.nloginglobal_simple_id_default_check_icon;
            AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalSimpleIdDefaultCheckIcon == null) {
                break missingId;
            }

            id = R.id.nloginglobal_simple_id_managing_btn_delete;
            ImageButton nloginglobalSimpleIdManagingBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalSimpleIdManagingBtnDelete == null) {
                break missingId;
            }

            id = R.id.nloginglobal_simple_id_managing_check_icon;
            AppCompatImageView nloginglobalSimpleIdManagingCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalSimpleIdManagingCheckIcon == null) {
                break missingId;
            }

            id = R.id.nloginglobal_simple_id_managing_tv_field;
            TextView nloginglobalSimpleIdManagingTvField = ViewBindings.findChildViewById(rootView, id);
            if (nloginglobalSimpleIdManagingTvField == null) {
                break missingId;
            }

            id = R.id.nloginresource_simple_id_managing_is_onlyloginid;
            // The last required lookup; once it succeeds, every child field is known to be
            // non-null.
            RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid = ViewBindings.findChildViewById(rootView, id);
            if (nloginresourceSimpleIdManagingIsOnlyloginid == null) {
                break missingId;
            }

            // No lookup is made here because ViewBindings.findChildViewById searches only below
            // rootView and would not match the root itself; this cast, like the one in the
            // constructor call, throws ClassCastException if the root is not a LinearLayout.
            LinearLayout nloginresourceSimpleloginlistviewRow = (LinearLayout) rootView;

            return new NloginresourceListviewRowSimpleIdBinding((LinearLayout) rootView, nloginglobalSimpleIdDefaultCheckIcon, nloginglobalSimpleIdManagingBtnDelete, nloginglobalSimpleIdManagingCheckIcon, nloginglobalSimpleIdManagingTvField, nloginresourceSimpleIdManagingIsOnlyloginid, nloginresourceSimpleloginlistviewRow);
        }
        // getResourceName turns the failing int id into its package:type/entry name, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
