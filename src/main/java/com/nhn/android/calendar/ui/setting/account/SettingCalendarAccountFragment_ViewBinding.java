/*
 * Binds the fragment's account RecyclerView from the inflated view by id and clears it again on
 * unbind. The binding keeps the fragment until unbind; a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCalendarAccountFragment_ViewBinding implements Unbinder {
    private SettingCalendarAccountFragment fragment;

    @UiThread
    public SettingCalendarAccountFragment_ViewBinding(SettingCalendarAccountFragment fragment, View source) {
        this.fragment = fragment;
        // A missing view, or one of another type, fails here rather than later.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.cal_account_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCalendarAccountFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        fragment.recyclerView = null;
    }
}
