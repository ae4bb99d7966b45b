/*
 * Connects SettingProgramInfoFragment to its layout. The constructor finds the three required
 * views in source, stores recentlyVersion into the fragment and installs a click listener on each
 * view. unbind removes those listeners and clears every reference. Each view is also kept in a
 * field of its own so unbind can still reach it after the fragment's field is nulled. unbind works
 * once; a second call throws.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingProgramInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public SettingProgramInfoFragment_ViewBinding(final SettingProgramInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, with a message naming both the field and the
    // click method tied to it.
    view = Utils.findRequiredView(source, R.id.recently_version, "field 'recentlyVersion' and method 'onRecentlyVersionClicked'");
    // Casts to TextView, failing with the id and field name in the message if the view has another
    // type.
    target.recentlyVersion = Utils.castView(view, R.id.recently_version, "field 'recentlyVersion'", TextView.class);
    recentlyVersionView = view;
    view.setOnClickListener(new RecentlyVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.move_naver_mobile_web, "method 'onNaverMobileWebClicked'");
    moveNaverMobileWebView = view;
    view.setOnClickListener(new MobileWebClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.show_all_applications, "method 'onNaverAllAppClicked'");
    showAllApplicationsView = view;
    view.setOnClickListener(new AllApplicationsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingProgramInfoFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind is caught here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentlyVersion = null;

    // Detaching the listeners stops the views from holding listener objects that point back at
    // this binding and the fragment.
    recentlyVersionView.setOnClickListener(null);
    recentlyVersionView = null;
    moveNaverMobileWebView.setOnClickListener(null);
    moveNaverMobileWebView = null;
    showAllApplicationsView.setOnClickListener(null);
    showAllApplicationsView = null;
  }

  private SettingProgramInfoFragment target;

  private View recentlyVersionView;

  private View moveNaverMobileWebView;

  private View showAllApplicationsView;
}
