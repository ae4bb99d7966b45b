/*
 * Base for external sign-in flows: it holds the listener and an ExternalAccount and forwards
 * failures and finished accounts to the listener. Subclasses fill the account in initAccount and
 * check it in verifyAccount.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount;

public abstract class ExternalAuthenticator {

    protected final ExternalAccountListener listener;

    protected ExternalAccount account = new ExternalAccount();

    public ExternalAuthenticator(ExternalAccountListener listener) {
        this.listener = listener;

        // initAccount runs inside the base constructor, before any subclass field initializers or
        // constructor body, so an override may touch only account and other base-class state.
        initAccount();
    }

    protected void notifyAuthFailed() {
        listener.onAuthFailed();
    }

    protected void notifyAccountReady() {
        listener.onAccountReady(account);
    }

    /**
     * account를 초기화한다.
     */
    protected abstract void initAccount();

    /**
     * 인증이 끝나고 갱신된 account가 정상인지 검증한다.
     */
    protected abstract void verifyAccount();

    protected abstract String getServerClientId();
}
