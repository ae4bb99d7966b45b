/*
 * Settings page with rows for the legal notice, the private treaty and the location agreement,
 * each opened through ActivityStartSupport. onCreateView inflates the layout, and onViewCreated
 * binds the @OnClick handlers through bindButterKnife, so the rows respond only after the view is
 * created.
 */
package com.nhn.android.calendar.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;

public class SettingLegalAgreementFragment extends SettingBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_legal_agreement, container, false);
    }

    /**
     * Each handler passes this fragment to ActivityStartSupport, which opens the matching screen
     * from it.
     */
    @OnClick(R.id.legal_agreement)
    public void onLegalAgreementClicked() {
        ActivityStartSupport.openLegalNotice(this);
    }

    @OnClick(R.id.private_treaty)
    public void onPrivateTreatyClicked() {
        ActivityStartSupport.showPrivateTreaty(this);
    }

    @OnClick(R.id.location_agreement)
    public void onLocationAgreementClicked() {
        ActivityStartSupport.showLocationAgreement(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super, on the inflated view, so the three ids resolve and taps reach
        // the handlers above.
        bindButterKnife(this, view);
    }

    /**
     * Title that SettingBaseFragment.setupToolbar shows on the shared toolbar.
     */
    @Override
    protected int getTitleResId() {
        return R.string.setting_legal_agreement_title;
    }
}
