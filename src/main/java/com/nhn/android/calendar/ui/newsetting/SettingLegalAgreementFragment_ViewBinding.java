/*
 * Connects the legal agreement, private treaty and location agreement rows to the matching
 * fragment methods through debouncing click listeners, which suppress rapid repeated clicks. The
 * three views are kept in fields so that unbind can detach their listeners.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingLegalAgreementFragment_ViewBinding implements Unbinder {
  private SettingLegalAgreementFragment target;

  private View legalAgreementView;
  private View privateTreatyView;
  private View locationAgreementView;


  @UiThread
  public SettingLegalAgreementFragment_ViewBinding(SettingLegalAgreementFragment settingLegalAgreementFragment, View source) {
    this.target = settingLegalAgreementFragment;

    View view;
    // A missing id throws here; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.legal_agreement, "method 'onLegalAgreementClicked'");
    legalAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingLegalAgreementFragment.onLegalAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_treaty, "method 'onPrivateTreatyClicked'");
    privateTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingLegalAgreementFragment.onPrivateTreatyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_agreement, "method 'onLocationAgreementClicked'");
    locationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        settingLegalAgreementFragment.onLocationAgreementClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the listener's reference to the fragment before the view field
    // is cleared.
    legalAgreementView.setOnClickListener(null);
    legalAgreementView = null;
    privateTreatyView.setOnClickListener(null);
    privateTreatyView = null;
    locationAgreementView.setOnClickListener(null);
    locationAgreementView = null;
  }
}
