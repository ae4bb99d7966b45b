/*
 * Settings screen with three rows that open the customer service, error report and send-error
 * pages through Navigator. The title comes from getTitleResId.
 */
package com.nhn.android.calendar.ui.newsetting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.Navigator;

public class SettingCustomerServiceFragment extends SettingBaseFragment {

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_setting_customer_service, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding runs once the view exists, so the @OnClick rows below can be found in it.
    bindViews(this, view);
  }

  @OnClick(R.id.customer_service)
  public void onCustomerServiceClicked() {
    Navigator.openCustomerService(this);
  }

  @OnClick(R.id.error_report)
  public void onErrorReportClicked() {
    Navigator.openErrorReport(this);
  }

  @OnClick(R.id.send_error)
  public void onSendErrorClicked() {
    Navigator.openSendError(this);
  }

  @Override
  protected int getTitleResId() {
    // Resource id of the title for this screen.
    return R.string.customer_service;
  }
}
