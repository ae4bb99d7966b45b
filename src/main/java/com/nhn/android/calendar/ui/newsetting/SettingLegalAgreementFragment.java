/*
 * Settings screen with three rows that open the legal agreement, private treaty and location
 * agreement pages through Navigator. Its title comes from getTitleResId.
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

public class SettingLegalAgreementFragment extends SettingBaseFragment {

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_setting_legal_agreement, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding runs after inflation, because the @OnClick rows must exist in the view by then.
    bindViews(this, view);
  }

  @OnClick(R.id.legal_agreement)
  public void onLegalAgreementClicked() {
    Navigator.openLegalAgreement(this);
  }

  @OnClick(R.id.private_treaty)
  public void onPrivateTreatyClicked() {
    Navigator.openPrivateTreaty(this);
  }

  @OnClick(R.id.location_agreement)
  public void onLocationAgreementClicked() {
    Navigator.openLocationAgreement(this);
  }

  @Override
  protected int getTitleResId() {
    // Resource id of the title for this screen.
    return R.string.setting_legal_agreement_title;
  }
}
