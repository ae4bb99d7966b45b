/*
 * Wraps the layout R.layout.fragment_setting_developer_options, whose root is itself a
 * RecyclerView, so bind looks up no children. Both inflate overloads end in bind, which casts the
 * root and stores the same object twice, so getRoot() and recyclerView always return one instance.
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

public final class FragmentSettingDeveloperOptionsBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSettingDeveloperOptionsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingDeveloperOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_developer_options, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingDeveloperOptionsBinding bind(@NonNull View rootView) {
        // The check is written out because the @NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException; no child search is needed
        // because the root is the list.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new FragmentSettingDeveloperOptionsBinding((RecyclerView) rootView, recyclerView);
    }
}
