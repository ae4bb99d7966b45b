/*
 * Binds R.layout.fragment_setting_program_info to public typed fields: a LinearLayout root holding
 * three TextViews and an ImageView. The inflate overloads inflate the layout, attach it only when
 * asked, and delegate to bind, which also works on a view inflated by the caller. bind resolves
 * four children in order and only then calls the private constructor, so every field of an
 * instance is non-null. Two fields, moveMobileWeb and calendarLogo, are filled from IDs whose
 * names differ from the field names.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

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

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingProgramInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView currentVersion;

    @NonNull
    public final TextView moveMobileWeb;

    @NonNull
    public final ImageView calendarLogo;

    @NonNull
    public final TextView showAllApplications;

    private FragmentSettingProgramInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currentVersion,
            @NonNull TextView moveMobileWeb,
            @NonNull ImageView calendarLogo,
            @NonNull TextView showAllApplications) {
        this.rootView = rootView;
        this.currentVersion = currentVersion;
        this.moveMobileWeb = moveMobileWeb;
        this.calendarLogo = calendarLogo;
        this.showAllApplications = showAllApplications;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so no layout params are taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingProgramInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, not the parent, so bind gets the
        // LinearLayout it casts.
        View root = inflater.inflate(R.layout.fragment_setting_program_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingProgramInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Each break carries the failing ID out in id; for example, a missing current_version
        // stops at the first lookup and is reported without checking the other three.
        missingId: {
            id = R.id.current_version;
            TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
            if (currentVersion == null) {
                break missingId;
            }

            id = R.id.move_naver_mobile_web;
            TextView moveMobileWeb = ViewBindings.findChildViewById(rootView, id);
            if (moveMobileWeb == null) {
                break missingId;
            }

            id = R.id.naver_calendar_logo;
            ImageView calendarLogo = ViewBindings.findChildViewById(rootView, id);
            if (calendarLogo == null) {
                break missingId;
            }

            id = R.id.show_all_applications;
            TextView showAllApplications = ViewBindings.findChildViewById(rootView, id);
            if (showAllApplications == null) {
                break missingId;
            }

            return new FragmentSettingProgramInfoBinding((LinearLayout) rootView, currentVersion,
                    moveMobileWeb, calendarLogo, showAllApplications);
        }
        // Builds the message from the ID's resource name in package:type/entry form rather than
        // from the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
