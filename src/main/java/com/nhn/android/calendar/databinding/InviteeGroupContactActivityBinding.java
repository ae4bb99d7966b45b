/*
 * Binds the invitee group contact screen, giving callers typed access to its header, title, action
 * area, the two image buttons and the list. inflate builds the layout and hands its root to bind.
 * bind finds eight descendant views by id in declaration order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. The root LinearLayout is exposed twice,
 * through getRoot and through rootContainer, because bind passes the same view for both.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class InviteeGroupContactActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contactAction;

    @NonNull
    public final LinearLayout contactActionLayer;

    @NonNull
    public final TextView contactActionTxt;

    @NonNull
    public final ImageButton contactAll;

    @NonNull
    public final ImageButton contactCancel;

    @NonNull
    public final LinearLayout contactHeader;

    @NonNull
    public final ListView contactList;

    @NonNull
    public final TextView contactTitle;

    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Stores each argument as given. bind is the only caller in this class, so every reference has
     * already been checked for null there.
     */
    private InviteeGroupContactActivityBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout contactAction,
                                               @NonNull LinearLayout contactActionLayer,
                                               @NonNull TextView contactActionTxt,
                                               @NonNull ImageButton contactAll,
                                               @NonNull ImageButton contactCancel,
                                               @NonNull LinearLayout contactHeader,
                                               @NonNull ListView contactList,
                                               @NonNull TextView contactTitle,
                                               @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.contactAction = contactAction;
        this.contactActionLayer = contactActionLayer;
        this.contactActionTxt = contactActionTxt;
        this.contactAll = contactAll;
        this.contactCancel = contactCancel;
        this.contactHeader = contactHeader;
        this.contactList = contactList;
        this.contactTitle = contactTitle;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteeGroupContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteeGroupContactActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, which is
        // the view bind must receive. Parent is used only to build layout params.
        View root = inflater.inflate(R.layout.invitee_group_contact_activity, parent, false);
        // A true flag with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteeGroupContactActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to that lookup's id, so control falls
        // through to the error path after the block.
        missingId: {
            id = R.id.contact_action;
            // The found view is cast to the declared type. If a view with this id exists but is
            // not a LinearLayout, a ClassCastException is thrown rather than the missing-view
            // error.
            LinearLayout contactAction = ViewBindings.findChildViewById(rootView, id);
            if (contactAction == null) {
                break missingId;
            }

            id = R.id.contact_action_layer;
            LinearLayout contactActionLayer = ViewBindings.findChildViewById(rootView, id);
            if (contactActionLayer == null) {
                break missingId;
            }

            id = R.id.contact_action_txt;
            TextView contactActionTxt = ViewBindings.findChildViewById(rootView, id);
            if (contactActionTxt == null) {
                break missingId;
            }

            id = R.id.contact_all;
            ImageButton contactAll = ViewBindings.findChildViewById(rootView, id);
            if (contactAll == null) {
                break missingId;
            }

            id = R.id.contact_cancel;
            ImageButton contactCancel = ViewBindings.findChildViewById(rootView, id);
            if (contactCancel == null) {
                break missingId;
            }

            id = R.id.contact_header;
            LinearLayout contactHeader = ViewBindings.findChildViewById(rootView, id);
            if (contactHeader == null) {
                break missingId;
            }

            id = R.id.contact_list;
            ListView contactList = ViewBindings.findChildViewById(rootView, id);
            if (contactList == null) {
                break missingId;
            }

            id = R.id.contact_title;
            TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactTitle == null) {
                break missingId;
            }

            // This cast comes after all eight lookups. A root of the wrong type is therefore only
            // caught once every child id was found, and then it fails with ClassCastException.
            LinearLayout rootContainer = (LinearLayout) rootView;

            return new InviteeGroupContactActivityBinding((LinearLayout) rootView, contactAction,
                    contactActionLayer, contactActionTxt, contactAll, contactCancel, contactHeader,
                    contactList, contactTitle, rootContainer);
        }
        // This is reached only through a break. For example, a layout lacking contact_list yields
        // a message ending with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
