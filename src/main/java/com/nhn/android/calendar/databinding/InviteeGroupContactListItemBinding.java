/*
 * Binds one row of the invitee group contact list: a check image and name and number texts under a
 * RelativeLayout root. bind resolves the three children by id and reuses the root as
 * rootContainer. The first missing id throws a NullPointerException that names it. inflate builds
 * the row from its layout and then calls bind.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class InviteeGroupContactListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView contactCheck;

    @NonNull
    public final TextView contactToName;

    @NonNull
    public final TextView contactToNumber;

    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * The parameter order differs from the field order: rootContainer comes third, in the order
     * bind computes its values. Any caller must follow this signature, not the field list.
     */
    private InviteeGroupContactListItemBinding(@NonNull RelativeLayout rootView,
                                               @NonNull ImageView contactCheck,
                                               @NonNull RelativeLayout rootContainer,
                                               @NonNull TextView contactToName,
                                               @NonNull TextView contactToNumber) {
        this.rootView = rootView;
        this.contactCheck = contactCheck;
        this.rootContainer = rootContainer;
        this.contactToName = contactToName;
        this.contactToNumber = contactToNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteeGroupContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteeGroupContactListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params from parent while
        // leaving the attach decision to attachToParent.
        View root = inflater.inflate(R.layout.invitee_group_contact_list_item, parent, false);
        // If this flag is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteeGroupContactListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_check;
            // The lookup covers only descendants of rootView. An id placed on the root itself
            // would not be found and would count as missing.
            ImageView contactCheck = ViewBindings.findChildViewById(rootView, id);
            if (contactCheck == null) {
                break missingId;
            }

            // The root is reused as rootContainer, so the row's root must be a RelativeLayout.
            // Otherwise this line throws ClassCastException.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.contact_to_name;
            TextView contactToName = ViewBindings.findChildViewById(rootView, id);
            if (contactToName == null) {
                break missingId;
            }

            id = R.id.contact_to_number;
            TextView contactToNumber = ViewBindings.findChildViewById(rootView, id);
            if (contactToNumber == null) {
                break missingId;
            }

            return new InviteeGroupContactListItemBinding((RelativeLayout) rootView, contactCheck, rootContainer,
                    contactToName, contactToNumber);
        }
        // id holds the lookup that failed. For example, if the name text is missing it is
        // contact_to_name, even though contact_check succeeded before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
