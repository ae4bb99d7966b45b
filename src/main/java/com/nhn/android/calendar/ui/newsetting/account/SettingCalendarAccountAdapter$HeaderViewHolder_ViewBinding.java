/*
 * Binds the header row of SettingCalendarAccountAdapter. The constructor finds title, description,
 * syncButton and googleAccount in source, stores all four in the holder and sets click listeners
 * on the last two. unbind removes those listeners and nulls the holder's fields and its own. The
 * two clickable views are also kept here so their listeners can still be removed after the
 * holder's fields are cleared. A second unbind throws.
 */
package com.nhn.android.calendar.ui.newsetting.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCalendarAccountAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SettingCalendarAccountAdapter$HeaderViewHolder_ViewBinding(
      final SettingCalendarAccountAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // A missing id throws with a message naming both the field and the click method bound to this
    // view.
    view = Utils.findRequiredView(source, R.id.sync_button, "field 'syncButton' and method 'onSyncClicked'");
    target.syncButton = Utils.castView(view, R.id.sync_button, "field 'syncButton'", ImageView.class);
    syncButtonView = view;
    view.setOnClickListener(new SyncButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.google_account, "field 'googleAccount' and method 'onGoogleAccountClicked'");
    target.googleAccount = Utils.castView(view, R.id.google_account, "field 'googleAccount'", TextView.class);
    googleAccountView = view;
    view.setOnClickListener(new GoogleAccountClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCalendarAccountAdapter.HeaderViewHolder target = this.target;
    // this.target is nulled right after, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.syncButton = null;
    target.googleAccount = null;

    // Removing the listeners breaks the link from the views back to this binding and the holder.
    syncButtonView.setOnClickListener(null);
    syncButtonView = null;
    googleAccountView.setOnClickListener(null);
    googleAccountView = null;
  }

  private SettingCalendarAccountAdapter.HeaderViewHolder target;

  private View syncButtonView;

  private View googleAccountView;
}
