/*
 * Process-wide holder for the login context, preference managers, account manager and executor.
 * NLoginConfigurator.setConfiguration calls init. After that the getters hand out the shared
 * instances and create any missing one on first use. init clears the session cookie and turns off
 * the Facebook SDK's automatic event and advertiser-ID collection, only on its first call in the
 * process. The two handler fields are public slots for UI callbacks.
 */
package com.nhn.android.login;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;

import com.facebook.FacebookSdk;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.cookie.NidCookieSyncManager;
import com.naver.login.idp.NidIDPPreferenceManager;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginUIPreferenceManager;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnActivityStarted;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnLoginSuccess;

import java.util.concurrent.Executor;

public class NLoginGlobalStatus {
	private static final String tag = "NLoginGlobalStatus";

	/**
	 * Stored as passed to init. NLoginConfigurator passes the caller's context unchanged.
	 */
	private static Context context;
	private static LoginPreferenceManager preferenceManager;
	private static LoginUIPreferenceManager uiPreferenceManager;
	private static NidIDPPreferenceManager idpPreferenceManager;
	private static AccountManager accountManager;
	private static Executor executor;

	/**
	 * Makes sure the session-cookie clear and Facebook SDK settings happen on the first init only,
	 * not on each reconfiguration.
	 */
	private static boolean sessionCookieCleared = false;

	/**
	 * Lazily built from the stored context. Before init that context is still null, and the
	 * manager is built with null.
	 */
	public static LoginPreferenceManager getPreferenceManager() {
		if (preferenceManager == null) {
			preferenceManager = new LoginPreferenceManager(context);
		}
		return preferenceManager;
	}

	public static void init(Context context) {
		NLoginGlobalStatus.context = context;
		NidCookieSyncManager.init(context);

		if (!sessionCookieCleared) {
			NidCookieManager.getInstance().removeSessionCookie();

			FacebookSdk.setAutoLogAppEventsEnabled(false);
			FacebookSdk.setAdvertiserIDCollectionEnabled(false);

			sessionCookieCleared = true;
		}

		if (preferenceManager == null) {
			preferenceManager = new LoginPreferenceManager(context);
		}

		if (uiPreferenceManager == null) {
			uiPreferenceManager = new LoginUIPreferenceManager(context);
		}

		if (idpPreferenceManager == null) {
			idpPreferenceManager = new NidIDPPreferenceManager(context);
		}

		// Created once. Later init calls with another context keep the first AccountManager.
		if (accountManager == null) {
			accountManager = AccountManager.get(context);
		}

		try {
			// This runs on every init, so it overwrites any executor set earlier through
			// setExecutor. The catch logs any Throwable and keeps the previous executor.
			executor = AsyncTask.THREAD_POOL_EXECUTOR;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static void setExecutor(Executor executor) {
		NLoginGlobalStatus.executor = executor;
	}

	public static LoginUIPreferenceManager getUiPreferenceManager() {
		if (uiPreferenceManager == null) {
			uiPreferenceManager = new LoginUIPreferenceManager(context);
		}

		return uiPreferenceManager;
	}

	public static NidIDPPreferenceManager getIdpPreferenceManager() {
		if (idpPreferenceManager == null) {
			idpPreferenceManager = new NidIDPPreferenceManager(context);
		}
		return idpPreferenceManager;
	}

	public static Context getContext() {
		return context;
	}

	public static Executor getExecutor() {
		return executor;
	}

	public static NLoginGlobalUIHandlerOnLoginSuccess loginSuccessHandler;
	public static NLoginGlobalUIHandlerOnActivityStarted activityStartedHandler;
}
