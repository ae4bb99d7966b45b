/*
 * Settings page with three rows that open the help, error-report and send-error screens through
 * ActivityStartSupport. onCreateView inflates the layout, and onViewCreated wires the @OnClick
 * handlers through bindButterKnife, so the rows respond only once the view exists.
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

public class SettingCustomerServiceFragment extends SettingBaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_customer_service, container, false);
    }

    /**
     * Each handler passes this fragment to ActivityStartSupport, which opens the target screen
     * from it.
     */
    @OnClick(R.id.customer_service)
    public void onCustomerServiceClicked() {
        ActivityStartSupport.openHelpPage(this);
    }

    @OnClick(R.id.error_report)
    public void onErrorReportClicked() {
        ActivityStartSupport.openReportPage(this);
    }

    @OnClick(R.id.send_error)
    public void onSendErrorClicked() {
        ActivityStartSupport.openSendErrorSetting(this);
    }

    /**
     * Title that SettingBaseFragment.setupToolbar shows on the shared toolbar.
     */
    @Override
    protected int getTitleResId() {
        return R.string.customer_service;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after super, on the inflated view, so the three ids resolve and clicks
        // reach the handlers above.
        bindButterKnife(this, view);
    }
}
