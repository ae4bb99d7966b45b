/*
 * Holds the views of R.layout.fragment_setting_legal_agreement as public final fields: a
 * LinearLayout root with three TextViews. Either inflate overload inflates the layout and passes
 * its root to bind; bind also serves callers that inflated the view themselves. The three children
 * are searched for in order, and the private constructor runs only after all are found, so no
 * field is ever null. If one is absent, bind throws a NullPointerException with that view's
 * resource name.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingLegalAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView legalAgreement;

    @NonNull
    public final TextView locationAgreement;

    @NonNull
    public final TextView privateTreaty;

    private FragmentSettingLegalAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView legalAgreement,
            @NonNull TextView locationAgreement,
            @NonNull TextView privateTreaty) {
        this.rootView = rootView;
        this.legalAgreement = legalAgreement;
        this.locationAgreement = locationAgreement;
        this.privateTreaty = privateTreaty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingLegalAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned unattached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingLegalAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view equal to the layout root instead of the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_setting_legal_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingLegalAgreementBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // A break leaves id at the failing lookup; for example, a missing private_treaty reports
        // R.id.private_treaty after the first two lookups succeeded.
        missingId: {
            id = R.id.legal_agreement;
            TextView legalAgreement = ViewBindings.findChildViewById(rootView, id);
            if (legalAgreement == null) {
                break missingId;
            }

            id = R.id.location_agreement;
            TextView locationAgreement = ViewBindings.findChildViewById(rootView, id);
            if (locationAgreement == null) {
                break missingId;
            }

            id = R.id.private_treaty;
            TextView privateTreaty = ViewBindings.findChildViewById(rootView, id);
            if (privateTreaty == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentSettingLegalAgreementBinding((LinearLayout) rootView,
                    legalAgreement, locationAgreement, privateTreaty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
