package com.nhn.android.calendar.ui.auth;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.base.BasePresenter;

public class ExternalAccountAuthFailPresenter extends BasePresenter {

    /**
     * The settings instance is captured once, but getAlert reads the stored value on every call.
     */
    private Settings settings = Settings.getInstance();

    /**
     * Package-private, so only classes in this package create it.
     */
    ExternalAccountAuthFailPresenter() {}

    /**
     * 외부 캘린더 인증 실패시 알림 방식 조회
     *
     * @return 외부 캘린더 인증 실패 알림 방식
     */
    Settings.ExternalAccountAuthFailAlert getAlert() {
        return settings.getExternalAccountAuthFailAlert();
    }

    /**
     * 외부 캘린더 인증 실패 시 alert 방식 설정
     *
     * @param alert 외부 캘린더 실패 시 alert 방식
     */
    void setAlert(Settings.ExternalAccountAuthFailAlert alert) {
        settings.setExternalAccountAuthFailAlert(alert);
    }

}
