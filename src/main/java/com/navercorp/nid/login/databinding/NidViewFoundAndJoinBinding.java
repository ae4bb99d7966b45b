/*
 * Binds the three text views of the nid_view_found_and_join layout under a LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind checks the children in the order they
 * are declared, and the private constructor stores them, so every public field is non-null once a
 * binding exists.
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

public final class NidViewFoundAndJoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nidViewFoundAndJoinForgotId;

    @NonNull
    public final TextView nidViewFoundAndJoinForgotPw;

    @NonNull
    public final TextView nidViewFoundAndJoinSignUp;

    @NonNull
    public static NidViewFoundAndJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidViewFoundAndJoinBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from that parent
        // without adding it; adding, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_view_found_and_join, parent, false);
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

    private NidViewFoundAndJoinBinding(
            @NonNull LinearLayout rootView, @NonNull TextView nidViewFoundAndJoinForgotId, @NonNull TextView nidViewFoundAndJoinForgotPw, @NonNull TextView nidViewFoundAndJoinSignUp) {
        this.rootView = rootView;
        this.nidViewFoundAndJoinForgotId = nidViewFoundAndJoinForgotId;
        this.nidViewFoundAndJoinForgotPw = nidViewFoundAndJoinForgotPw;
        this.nidViewFoundAndJoinSignUp = nidViewFoundAndJoinSignUp;
    }

    @NonNull
    public static NidViewFoundAndJoinBinding bind(@NonNull View rootView) {
        
        int id;
        missingId: {
            // The labeled block sends any failed lookup straight to the error code with id still
            // set; a layout lacking only the sign_up view passes the first two checks and reports
            // nid_view_found_and_join_sign_up.
            id = R.id.nid_view_found_and_join_forgot_id;
            TextView nidViewFoundAndJoinForgotId = ViewBindings.findChildViewById(rootView, id);
            if (nidViewFoundAndJoinForgotId == null) {
                break missingId;
            }

            id = R.id.nid_view_found_and_join_forgot_pw;
            TextView nidViewFoundAndJoinForgotPw = ViewBindings.findChildViewById(rootView, id);
            if (nidViewFoundAndJoinForgotPw == null) {
                break missingId;
            }

            id = R.id.nid_view_found_and_join_sign_up;
            TextView nidViewFoundAndJoinSignUp = ViewBindings.findChildViewById(rootView, id);
            if (nidViewFoundAndJoinSignUp == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NidViewFoundAndJoinBinding((LinearLayout) rootView, nidViewFoundAndJoinForgotId, nidViewFoundAndJoinForgotPw, nidViewFoundAndJoinSignUp);
        }
        // Reached only by a break; the numeric id becomes its resource name so the exception
        // message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
