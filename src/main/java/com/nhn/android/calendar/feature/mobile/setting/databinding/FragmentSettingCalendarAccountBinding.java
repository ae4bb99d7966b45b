/*
 * Binds a fragment layout whose root is a single RecyclerView, exposing it both as the root and as
 * a public field. bind has no children to look up; it rejects a null root, casts it and builds the
 * instance.
 */
package com.nhn.android.calendar.feature.mobile.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingCalendarAccountBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootRecyclerView;

    /**
     * The same RecyclerView as the private root, since bind passes one object for both fields.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSettingCalendarAccountBinding(@NonNull RecyclerView rootRecyclerView,
                                                  @NonNull RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootRecyclerView;
    }

    @NonNull
    public static FragmentSettingCalendarAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the list is inflated unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingCalendarAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the RecyclerView itself; the explicit addView below
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting_calendar_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingCalendarAccountBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so a null root is rejected here with
        // an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentSettingCalendarAccountBinding((RecyclerView) rootView, recyclerView);
    }
}
