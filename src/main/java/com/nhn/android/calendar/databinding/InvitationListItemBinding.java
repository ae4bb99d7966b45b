/*
 * Gives typed access to the views of one invitation list row, so callers can fill in its texts and
 * sticker image without looking each view up again. The two inflate methods build
 * R.layout.invitation_list_item and pass the new root to bind. bind can also be called alone on an
 * existing view. It checks ten child ids in a fixed order, then hands the found views and the root
 * to the private constructor. The first id that cannot be found stops the lookup with a
 * NullPointerException that names it. Every field is final and set once, so a binding always
 * matches the tree it was built from.
 */
package com.nhn.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.R;

public final class InvitationListItemBinding implements ViewBinding {
    /**
     * This is the root returned by getRoot. bind casts it to LinearLayout, so a root of any other
     * type makes bind fail with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView invitationContent;

    /**
     * This is not a separate child. bind stores the root view itself here, so this field and
     * getRoot refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout invitationContentLayout;

    @NonNull
    public final TextView invitationMaster;

    @NonNull
    public final TextView invitationModifiedDate;

    @NonNull
    public final TextView invitationPlace;

    @NonNull
    public final TextView invitationPlaceComma;

    @NonNull
    public final TextView invitationSchedule;

    @NonNull
    public final TextView invitationScheduleGmt;

    @NonNull
    public final ImageView invitationSticker;

    @NonNull
    public final TextView invitationTimezone;

    @NonNull
    public final TextView invitationTimezoneGmt;

    private InvitationListItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView invitationContent, @NonNull LinearLayout invitationContentLayout,
                                       @NonNull TextView invitationMaster, @NonNull TextView invitationModifiedDate,
                                       @NonNull TextView invitationPlace, @NonNull TextView invitationPlaceComma,
                                       @NonNull TextView invitationSchedule, @NonNull TextView invitationScheduleGmt,
                                       @NonNull ImageView invitationSticker, @NonNull TextView invitationTimezone,
                                       @NonNull TextView invitationTimezoneGmt) {
        this.rootView = rootView;
        this.invitationContent = invitationContent;
        this.invitationContentLayout = invitationContentLayout;
        this.invitationMaster = invitationMaster;
        this.invitationModifiedDate = invitationModifiedDate;
        this.invitationPlace = invitationPlace;
        this.invitationPlaceComma = invitationPlaceComma;
        this.invitationSchedule = invitationSchedule;
        this.invitationScheduleGmt = invitationScheduleGmt;
        this.invitationSticker = invitationSticker;
        this.invitationTimezone = invitationTimezone;
        this.invitationTimezoneGmt = invitationTimezoneGmt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InvitationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no layout_* attributes of the root that need a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvitationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false on purpose. With true, the inflater would return parent instead of
        // the new root, and bind would then search the wrong view. Here parent only supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.invitation_list_item, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. A layout missing an id therefore throws even though the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static InvitationListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it is the id that failed, and the
        // error path below turns it into a name.
        int id;
        // A null lookup breaks out of this labeled block and skips the constructor. The method
        // returns from inside the block only when all ten lookups succeed.
        missingId: {
            id = R.id.invitation_content;
            // findChildViewById searches only the views beneath rootView, not rootView itself, so
            // each of these ids must belong to a descendant.
            TextView invitationContent = ViewBindings.findChildViewById(rootView, id);
            if (invitationContent == null) {
                break missingId;
            }

            // This cast runs after the first lookup has succeeded. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view message.
            LinearLayout invitationContentLayout = (LinearLayout) rootView;

            id = R.id.invitation_master;
            TextView invitationMaster = ViewBindings.findChildViewById(rootView, id);
            if (invitationMaster == null) {
                break missingId;
            }

            id = R.id.invitation_modified_date;
            TextView invitationModifiedDate = ViewBindings.findChildViewById(rootView, id);
            if (invitationModifiedDate == null) {
                break missingId;
            }

            id = R.id.invitation_place;
            TextView invitationPlace = ViewBindings.findChildViewById(rootView, id);
            if (invitationPlace == null) {
                break missingId;
            }

            id = R.id.invitation_place_comma;
            TextView invitationPlaceComma = ViewBindings.findChildViewById(rootView, id);
            if (invitationPlaceComma == null) {
                break missingId;
            }

            id = R.id.invitation_schedule;
            TextView invitationSchedule = ViewBindings.findChildViewById(rootView, id);
            if (invitationSchedule == null) {
                break missingId;
            }

            id = R.id.invitation_schedule_gmt;
            TextView invitationScheduleGmt = ViewBindings.findChildViewById(rootView, id);
            if (invitationScheduleGmt == null) {
                break missingId;
            }

            id = R.id.invitation_sticker;
            ImageView invitationSticker = ViewBindings.findChildViewById(rootView, id);
            if (invitationSticker == null) {
                break missingId;
            }

            id = R.id.invitation_timezone;
            TextView invitationTimezone = ViewBindings.findChildViewById(rootView, id);
            if (invitationTimezone == null) {
                break missingId;
            }

            id = R.id.invitation_timezone_gmt;
            TextView invitationTimezoneGmt = ViewBindings.findChildViewById(rootView, id);
            if (invitationTimezoneGmt == null) {
                break missingId;
            }

            // This is reached only when every lookup found a view. The root cast again for
            // rootView is the same object as invitationContentLayout.
            return new InvitationListItemBinding((LinearLayout) rootView, invitationContent,
                    invitationContentLayout, invitationMaster, invitationModifiedDate, invitationPlace,
                    invitationPlaceComma, invitationSchedule, invitationScheduleGmt, invitationSticker,
                    invitationTimezone, invitationTimezoneGmt);
        }
        // Example: if invitation_place is absent, id still holds R.id.invitation_place.
        // getResourceName turns that into its package:type/entry name, and the exception message
        // ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
