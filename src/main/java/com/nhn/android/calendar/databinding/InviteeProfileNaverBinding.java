/*
 * Binds an invitee profile view: name text, an email row with icon and text, and a telephone/SMS
 * row with two icons and a text. inflate builds the layout and passes its root to bind. bind
 * resolves eight descendants by id in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 * Unlike several sibling bindings, the root is exposed only through getRoot.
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

public final class InviteeProfileNaverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout inviteeProfileEmailContainer;

    @NonNull
    public final ImageView inviteeProfileEmailIcon;

    @NonNull
    public final TextView inviteeProfileEmailText;

    @NonNull
    public final TextView inviteeProfileNameText;

    @NonNull
    public final ImageView inviteeProfileSmsIcon;

    @NonNull
    public final ImageView inviteeProfileTelIcon;

    @NonNull
    public final LinearLayout inviteeProfileTelSmsContainer;

    @NonNull
    public final TextView inviteeProfileTelText;

    /**
     * The arguments arrive in the same order as the fields are declared. bind is the only caller
     * in this class, so none of them is null.
     */
    private InviteeProfileNaverBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout inviteeProfileEmailContainer,
                                       @NonNull ImageView inviteeProfileEmailIcon,
                                       @NonNull TextView inviteeProfileEmailText,
                                       @NonNull TextView inviteeProfileNameText,
                                       @NonNull ImageView inviteeProfileSmsIcon,
                                       @NonNull ImageView inviteeProfileTelIcon,
                                       @NonNull LinearLayout inviteeProfileTelSmsContainer,
                                       @NonNull TextView inviteeProfileTelText) {
        this.rootView = rootView;
        this.inviteeProfileEmailContainer = inviteeProfileEmailContainer;
        this.inviteeProfileEmailIcon = inviteeProfileEmailIcon;
        this.inviteeProfileEmailText = inviteeProfileEmailText;
        this.inviteeProfileNameText = inviteeProfileNameText;
        this.inviteeProfileSmsIcon = inviteeProfileSmsIcon;
        this.inviteeProfileTelIcon = inviteeProfileTelIcon;
        this.inviteeProfileTelSmsContainer = inviteeProfileTelSmsContainer;
        this.inviteeProfileTelText = inviteeProfileTelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteeProfileNaverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteeProfileNaverBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater gets parent only for layout params. Because attachToRoot is false, it
        // returns the profile root itself, which bind needs.
        View root = inflater.inflate(R.layout.invitee_profile_naver, parent, false);
        // Callers passing true must also pass a non-null parent, or addView fails on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteeProfileNaverBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below breaks out of this labeled block on a null result. That skips the
        // constructor and leaves id set to the id that failed.
        missingId: {
            id = R.id.invitee_profile_email_container;
            // The result is cast to the declared field type. If a view with this id exists but has
            // another type, a ClassCastException is thrown instead of the missing-view error.
            LinearLayout inviteeProfileEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileEmailContainer == null) {
                break missingId;
            }

            id = R.id.invitee_profile_email_icon;
            ImageView inviteeProfileEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileEmailIcon == null) {
                break missingId;
            }

            id = R.id.invitee_profile_email_text;
            TextView inviteeProfileEmailText = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileEmailText == null) {
                break missingId;
            }

            id = R.id.invitee_profile_name_text;
            TextView inviteeProfileNameText = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileNameText == null) {
                break missingId;
            }

            id = R.id.invitee_profile_sms_icon;
            ImageView inviteeProfileSmsIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileSmsIcon == null) {
                break missingId;
            }

            id = R.id.invitee_profile_tel_icon;
            ImageView inviteeProfileTelIcon = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileTelIcon == null) {
                break missingId;
            }

            // The two container lookups are required like the leaf views. A layout variant without
            // this container fails even if its icons and text are present.
            id = R.id.invitee_profile_tel_sms_container;
            LinearLayout inviteeProfileTelSmsContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileTelSmsContainer == null) {
                break missingId;
            }

            id = R.id.invitee_profile_tel_text;
            TextView inviteeProfileTelText = ViewBindings.findChildViewById(rootView, id);
            if (inviteeProfileTelText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new InviteeProfileNaverBinding((LinearLayout) rootView, inviteeProfileEmailContainer,
                    inviteeProfileEmailIcon, inviteeProfileEmailText, inviteeProfileNameText,
                    inviteeProfileSmsIcon, inviteeProfileTelIcon, inviteeProfileTelSmsContainer,
                    inviteeProfileTelText);
        }
        // Example: if invitee_profile_sms_icon is absent, the six lookups before it succeed, id
        // holds that icon's id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
