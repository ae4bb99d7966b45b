/*
 * Wraps the view tree inflated from R.layout.fragment_setting_customer_service and hands callers
 * typed references to its views: a LinearLayout root holding three TextViews. Callers go through
 * either inflate overload, which both end in bind, or call bind directly on a view they inflated
 * themselves. bind looks up each child by ID and is the only caller of the private constructor, so
 * every instance holds non-null views. A missing child stops construction with a
 * NullPointerException that names the resource.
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

public final class FragmentSettingCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customerService;

    @NonNull
    public final TextView errorReport;

    @NonNull
    public final TextView sendError;

    /**
     * Private so that instances come only from bind, after each child has passed its null check.
     */
    private FragmentSettingCustomerServiceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView customerService,
            @NonNull TextView errorReport,
            @NonNull TextView sendError) {
        this.rootView = rootView;
        this.customerService = customerService;
        this.errorReport = errorReport;
        this.sendError = sendError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root comes back detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent, so bind
        // receives the LinearLayout it casts.
        View root = inflater.inflate(R.layout.fragment_setting_customer_service, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingCustomerServiceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.customer_service;
            TextView customerService = ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }

            id = R.id.error_report;
            TextView errorReport = ViewBindings.findChildViewById(rootView, id);
            if (errorReport == null) {
                break missingId;
            }

            id = R.id.send_error;
            TextView sendError = ViewBindings.findChildViewById(rootView, id);
            if (sendError == null) {
                break missingId;
            }

            return new FragmentSettingCustomerServiceBinding((LinearLayout) rootView,
                    customerService, errorReport, sendError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
