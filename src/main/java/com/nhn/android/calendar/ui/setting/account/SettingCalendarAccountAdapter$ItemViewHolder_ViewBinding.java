/*
 * Wires a SettingCalendarAccountAdapter item holder to its row: it fills the account id and status
 * text views, sends delete clicks to onDeleteClicked, and loads the warning drawable from the
 * row's context. unbind clears the text views and the delete listener and fails if called twice.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCalendarAccountAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private SettingCalendarAccountAdapter.ItemViewHolder target;

    private View deleteView;

    @UiThread
    public SettingCalendarAccountAdapter$ItemViewHolder_ViewBinding(SettingCalendarAccountAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", TextView.class);
        target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);

        View view;
        // The delete view is not stored on the holder; only its click listener ties it to the
        // holder.
        view = Utils.findRequiredView(source, R.id.account_delete, "method 'onDeleteClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClicked();
            }
        });

        // Loaded once per binding and reused whenever the row shows an auth failure.
        target.warning = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_warning);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingCalendarAccountAdapter.ItemViewHolder target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.accountId = null;
        target.accountStatus = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
