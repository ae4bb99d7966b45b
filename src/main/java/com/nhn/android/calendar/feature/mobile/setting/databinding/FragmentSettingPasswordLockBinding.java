/*
 * Exposes the views of R.layout.fragment_setting_password_lock as public final fields: a
 * LinearLayout root with two TextViews and a TintSwitchCompat. The inflate overloads inflate that
 * layout, optionally add it to a parent, and call bind, which also accepts an already inflated
 * view. bind resolves the three children in order and calls the private constructor only when each
 * is present, so fields are never null. A missing child raises a NullPointerException naming its
 * ID.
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

import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat;
import com.nhn.android.calendar.feature.mobile.setting.R;

public final class FragmentSettingPasswordLockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView passwordChange;

    @NonNull
    public final TextView passwordChangeDes;

    /**
     * If the view with ID setting_password_lock is of another class, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TintSwitchCompat settingPasswordLock;

    private FragmentSettingPasswordLockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView passwordChange,
            @NonNull TextView passwordChangeDes,
            @NonNull TintSwitchCompat settingPasswordLock) {
        this.rootView = rootView;
        this.passwordChange = passwordChange;
        this.passwordChangeDes = passwordChangeDes;
        this.settingPasswordLock = settingPasswordLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingPasswordLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; placing the root in a container is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingPasswordLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_password_lock, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPasswordLockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Failed lookups break here with id set to the missing view; if password_change_des is
        // absent, setting_password_lock is never searched for.
        missingId: {
            id = R.id.password_change;
            TextView passwordChange = ViewBindings.findChildViewById(rootView, id);
            if (passwordChange == null) {
                break missingId;
            }

            id = R.id.password_change_des;
            TextView passwordChangeDes = ViewBindings.findChildViewById(rootView, id);
            if (passwordChangeDes == null) {
                break missingId;
            }

            id = R.id.setting_password_lock;
            TintSwitchCompat settingPasswordLock = ViewBindings.findChildViewById(rootView, id);
            if (settingPasswordLock == null) {
                break missingId;
            }

            return new FragmentSettingPasswordLockBinding((LinearLayout) rootView,
                    passwordChange, passwordChangeDes, settingPasswordLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
