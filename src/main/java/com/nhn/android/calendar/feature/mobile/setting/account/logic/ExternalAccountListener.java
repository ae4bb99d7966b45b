/*
 * Callbacks an authenticator uses to report that sign-in started, failed or produced a ready
 * account.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount;

public interface ExternalAccountListener {

    void onAuthStarted();

    void onAuthFailed();

    void onAccountReady(ExternalAccount account);
}
