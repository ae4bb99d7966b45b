/*
 * Reads the stored external-account auth-failure alert from the shared Settings instance, so a
 * view can ask which alert state to show.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

public class ExternalAccountAuthFailPresenter extends BasePresenter {
    private final Settings settings = Settings.getInstance();

    public ExternalAccountAuthFailAlert getAuthFailAlert() {
        return settings.getExternalAccountAuthFailAlert();
    }
}
