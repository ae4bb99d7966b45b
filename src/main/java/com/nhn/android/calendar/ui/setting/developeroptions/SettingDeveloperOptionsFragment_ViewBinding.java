/*
 * Wires the developer-options fragment to its layout: the constructor finds the required
 * RecyclerView in the given root view and stores it in the fragment's field, and unbind clears
 * that field again.
 */
package com.nhn.android.calendar.ui.setting.developeroptions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingDeveloperOptionsFragment_ViewBinding implements Unbinder {
    private SettingDeveloperOptionsFragment target;

    @UiThread
    public SettingDeveloperOptionsFragment_ViewBinding(SettingDeveloperOptionsFragment target,
                                                       View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingDeveloperOptionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind call fail with the exception above
        // instead of clearing twice.
        this.target = null;

        target.recyclerView = null;
    }
}
