/*
 * Binds an account row holder. accountId and accountStatus are looked up by id, the delete view
 * gets a click listener without being stored in the holder, and the warning drawable is loaded
 * from the row's context. unbind nulls the two text fields and detaches the delete listener; a
 * second call throws.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCalendarAccountAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SettingCalendarAccountAdapter$ItemViewHolder_ViewBinding(
      final SettingCalendarAccountAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", TextView.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);
    // Only the click method uses this view, so it is kept just in accountDeleteView for unbind.
    view = Utils.findRequiredView(source, R.id.account_delete, "method 'onDeleteClicked'");
    accountDeleteView = view;
    view.setOnClickListener(new AccountDeleteClickListener(this, target));
    // Resolved once per holder, using the context of the row view.
    target.warning = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_st_warning);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCalendarAccountAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountId = null;
    target.accountStatus = null;

    accountDeleteView.setOnClickListener(null);
    accountDeleteView = null;
  }

  private SettingCalendarAccountAdapter.ItemViewHolder target;

  private View accountDeleteView;
}
