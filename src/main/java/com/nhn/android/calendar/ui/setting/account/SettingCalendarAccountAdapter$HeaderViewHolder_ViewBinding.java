/*
 * Wires a SettingCalendarAccountAdapter header holder to its layout: the constructor looks up the
 * title, description, sync button and Google account views and routes clicks on the last two to
 * the holder's onSyncClicked and onGoogleAccountClicked. unbind reverses this by clearing the
 * holder's fields and both click listeners, and it may be called only once.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingCalendarAccountAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private SettingCalendarAccountAdapter.HeaderViewHolder target;

    /**
     * Kept so unbind can remove the click listeners it attached.
     */
    private View syncView;
    private View googleAccountView;

    @UiThread
    public SettingCalendarAccountAdapter$HeaderViewHolder_ViewBinding(SettingCalendarAccountAdapter.HeaderViewHolder target,
            View source) {
        this.target = target;

        // A required lookup fails with an error naming the field when the layout lacks the id.
        target.title = Utils.findRequiredViewAsType(source, com.nhn.android.calendar.R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, com.nhn.android.calendar.R.id.description, "field 'description'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, com.nhn.android.calendar.R.id.sync_button, "field 'syncButton' and method 'onSyncClicked'");
        target.syncButton = Utils.castView(view, com.nhn.android.calendar.R.id.sync_button, "field 'syncButton'", ImageView.class);
        syncView = view;
        // A debouncing listener drops rapid repeat taps, so the holder method runs only once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSyncClicked();
            }
        });

        view = Utils.findRequiredView(source, com.nhn.android.calendar.R.id.google_account, "field 'googleAccount' and method 'onGoogleAccountClicked'");
        target.googleAccount = Utils.castView(view, com.nhn.android.calendar.R.id.google_account, "field 'googleAccount'",
                TextView.class);
        googleAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoogleAccountClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        SettingCalendarAccountAdapter.HeaderViewHolder target = this.target;
        // A cleared target marks an earlier unbind, so a second call throws instead of clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.description = null;
        target.syncButton = null;
        target.googleAccount = null;

        syncView.setOnClickListener(null);
        syncView = null;
        googleAccountView.setOnClickListener(null);
        googleAccountView = null;
    }
}
