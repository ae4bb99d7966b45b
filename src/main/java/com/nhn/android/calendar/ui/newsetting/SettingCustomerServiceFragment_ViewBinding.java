/*
 * Connects the customer service, error report and send-error rows to the matching fragment
 * methods. Each row uses a debouncing click listener, which suppresses rapid repeated clicks. The
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingCustomerServiceFragment_ViewBinding implements Unbinder {
  private SettingCustomerServiceFragment target;

  private View customerServiceView;
  private View errorReportView;
  private View sendErrorView;

  @UiThread
  public SettingCustomerServiceFragment_ViewBinding(SettingCustomerServiceFragment customerServiceFragment, View source) {
    this.target = customerServiceFragment;

    View view;
    // A missing id throws here; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onCustomerServiceClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        customerServiceFragment.onCustomerServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.error_report, "method 'onErrorReportClicked'");
    errorReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        customerServiceFragment.onErrorReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_error, "method 'onSendErrorClicked'");
    sendErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        customerServiceFragment.onSendErrorClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the listener's reference to the fragment along with the view.
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    errorReportView.setOnClickListener(null);
    errorReportView = null;
    sendErrorView.setOnClickListener(null);
    sendErrorView = null;
  }
}
