/*
 * Adapts the NID login SDK to the app's account model: the getters read the SDK session, and the
 * login, login-result and session calls forward to SDK login flows. persistSession must run first,
 * because it sets up the SDK, the preference store, the widget broadcaster and the login callback,
 * and it registers a local receiver for the SDK's login and logout broadcasts. That receiver does
 * most of the work. On login it stores the session, resets per-user state when the stored user
 * differs, and notifies callbacks. On logout it clears caches and the selected calendar and
 * broadcasts a logout action. accountState and userId2 are shared between the SDK callbacks and
 * the receiver.
 */
package com.nhn.android.calendar.common.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.login.NaverLoginSdk;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.ext.NaverLoginSdkExtKt;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.di.ApplicationScope;
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig;
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer;
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler;
import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.auth.BaseAccount;
import com.nhn.android.calendar.core.mobile.common.AppUtils;
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.core.mobile.initialize.AppDate;
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryAlarmManager;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.location.WeatherApp;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.support.LoginInitialize;
import com.nhn.android.calendar.ui.widget.WidgetApp;
import com.nhn.android.calendar.work.mobile.fcm.FcmRegister;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import kotlinx.coroutines.CoroutineScope;

import org.apache.commons.lang3.StringUtils;

public class NaverAccount extends BaseAccount {

    /**
     * Client id passed to the SDK in persistSession.
     */
    private static final String APP_ID = "calapp";

    /**
     * Sentinel that getIdNo and getEmail return when the SDK has no id, so those callers always
     * get a non-null value.
     */
    private static final String NO_LOGIN_ID = "NO_LOGIN";

    private static final String NAVER_EMAIL_DOMAIN = "@naver.com";

    /**
     * Assigned only by persistSession; the auth callback and the receiver read it, so neither
     * works before that call.
     */
    private Context context;

    /**
     * Set only by login; onAuthCancel restarts the app through it and skips that step while it is
     * null.
     */
    private Activity activity;

    /**
     * Created in persistSession; every method that reads or writes it throws a
     * NullPointerException before then.
     */
    private AccountPreference accountPreference;

    @NonNull
    private Account.AccountState accountState = Account.AccountState.ACCOUNT_LOGIN_READY;

    private RefreshEventSender refreshEventSender;

    private WidgetBroadcastManager widgetBroadcastManager;

    /**
     * The "id" extra of the latest login-started broadcast, or null when that broadcast carried no
     * extras; isAccountAvailable and isUserChanged compare against it.
     */
    private String userId2;

    public NaverAccount(RefreshEventSender refreshEventSender) {
        this.refreshEventSender = refreshEventSender;
    }

    public void saveAccountPreference() {
        accountPreference.setLoggedIn(true);
        accountPreference.setUserId(getEmail());
        accountPreference.setEmail(getUserId());
        accountPreference.setUuid(getAccessToken());
        accountPreference.setCredential(getNickname());
        accountPreference.setIdNo(getIdNo());
    }

    @Override
    public void clearCredentials() {
        // Only the local flag is cleared here; the receiver does the remaining cleanup when a
        // logout-finished broadcast arrives.
        accountPreference.setLoggedIn(false);
        NidLoginManager.INSTANCE.logout(ContextLocator.getApplicationContext(), null);
    }

    @Override
    public void setLoginRequired(boolean changed) {
        accountPreference.setUserChanged(changed);
    }

    @Override
    public void startLogin() {
        NidLoginManager.INSTANCE.cancelRequest();
    }

    @Override
    public boolean isAuthenticated() {
        // Reads the stored flag, not the SDK. saveAccountPreference sets it to true, and
        // clearCredentials and the logout-finished broadcast set it to false.
        return accountPreference.isLoggedIn();
    }

    @Override
    @Deprecated
    public void login(@NonNull Activity activity) {
        // Kept so that onAuthCancel can later restart the app from this activity.
        this.activity = activity;
        NidLoginManager.INSTANCE.nonBlockingSsoLogin(activity, new SSOLoginCallback() {
            @Override
            public void onSSOLoginStarted() {
                accountState = Account.AccountState.ACCOUNT_LOGIN_STARTING;
            }

            @Override
            public void onSSOLoginFinished(boolean success, LoginResult loginResult) {
                accountState = Account.AccountState.ACCOUNT_LOGIN_FINISHED;
                // Only a failure with no result at all switches to the offline account; a failure
                // that still returns a LoginResult leaves the account mode as it is.
                if (isLoginFailed(success, loginResult)) {
                    AuthHelper.setOfflineAccount();
                }
                // isLoggedIn reflects the SDK login state. If still logged out after SSO,
                // the login screen is opened with the LOGIN request code.
                if (AuthHelper.getAuth().isLoggedIn()) {
                    if (!AuthHelper.getAuth().isOnlineAccount()) {
                        saveAccountPreference();
                    }
                    if (AuthHelper.getAuth().isAuthenticated()) {
                        AppToast.showToastTextWithDuration(String.format(ResourceUtils.getString(R.string.login_succceed_message), getEmail()), Toast.LENGTH_SHORT);
                    }
                } else {
                    logoutForResult(activity, CalendarRequestCode.LOGIN.getCode());
                }
            }

            private boolean isLoginFailed(boolean success, LoginResult loginResult) {
                return !success && loginResult == null;
            }
        });
    }

    @Override
    @Nullable
    public String getAccessToken() {
        // The effective id serves as the access token, and saveAccountPreference stores it as the
        // uuid.
        return NidLoginManager.INSTANCE.getEffectiveId();
    }

    @Override
    @Nullable
    public String getIdNo() {
        final String idNo = NidLoginManager.INSTANCE.getIdNo();
        // A null or empty SDK value becomes NO_LOGIN.
        return StringUtils.isEmpty(idNo) ? NO_LOGIN_ID : idNo;
    }

    @Override
    public boolean isLoggedIn() {
        return NidLoginManager.INSTANCE.isLoggedIn();
    }

    @Override
    @Nullable
    public String getUserId() {
        final String effectiveId = NidLoginManager.INSTANCE.getEffectiveId();
        return StringUtils.isEmpty(effectiveId) ? null : effectiveId + NAVER_EMAIL_DOMAIN;
    }

    @Override
    @Nullable
    public Account.AccountState getLoginState() {
        return accountState;
    }

    @Override
    @Nullable
    public String getEmail() {
        String effectiveId = NidLoginManager.INSTANCE.getEffectiveId();
        // The account's mail address, as its invitations and events name it. Unlike getUserId, an
        // empty id falls back to NO_LOGIN instead of null.
        return StringUtils.isEmpty(effectiveId) ? NO_LOGIN_ID : effectiveId + NAVER_EMAIL_DOMAIN;
    }

    @Override
    public void runWhenLoggedIn(@NonNull Context context, @NonNull Runnable onLoggedIn) {
        // Unlike login, this leaves accountState and the account mode untouched. onLoggedIn runs
        // only if the SDK reports a session once SSO finishes, and is dropped otherwise.
        NidLoginManager.INSTANCE.nonBlockingSsoLogin(context, new SSOLoginCallback() {
            @Override
            public void onSSOLoginStarted() {
            }

            @Override
            public void onSSOLoginFinished(boolean success, LoginResult loginResult) {
                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    onLoggedIn.run();
                }
            }
        });
    }

    @Override
    public void loginForResult(@NonNull Activity activity, int reqCode) {
        // Opens the SDK's login info screen, whereas logoutForResult opens its login screen; both
        // report back through the given request code.
        NidLoginManager.INSTANCE.startLoginInfoActivityForResult(activity, reqCode);
    }

    @Override
    public boolean isAccountAvailable() {
        // True when the SDK's id differs from the id captured at the last login start. Before any
        // broadcast userId2 is null, so a null SDK id counts as unavailable and any other id
        // counts as available.
        return !StringUtils.equals(NidLoginManager.INSTANCE.getEffectiveId(), userId2);
    }

    @Override
    @Nullable
    public String getNickname() {
        // Returns the NID cookie string, which saveAccountPreference stores as the credential.
        return NidCookieManager.getInstance().getNidCookie(true);
    }

    @Override
    public void logoutForResult(@NonNull Activity activity, int reqCode) {
        NidLoginManager.INSTANCE.startLoginActivityForResult(activity, reqCode);
    }

    @Override
    public void persistSession(@NonNull Context context) {
        // These two assignments must come before the callback is created: the
        // NaverAccountAuthCallback constructor reads context, and the receiver uses
        // widgetBroadcastManager on logout.
        this.context = context;
        this.widgetBroadcastManager = EntryPoints.get(context.getApplicationContext(), NaverAccountEntryPoint.class).getWidgetBroadcastManager();
        // The receiver notifies every callback in this list when a login or logout finishes.
        callbacks.add(new NaverAccountAuthCallback());
        NaverLoginSdkExtKt.initialize(NaverLoginSdk.INSTANCE, context, APP_ID, "001", true);
        com.navercorp.nid.idp.ext.NaverLoginSdkExtKt.enableSocialLogin(NaverLoginSdk.INSTANCE);
        NaverLoginSdk.setEnableSocialLoginTermsPopup(true);


        accountPreference = new AccountPreference(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.nid.login.started");
        filter.addAction("com.nhn.android.nid.login.finished");
        filter.addAction("com.nhn.android.nid.logout.started");
        filter.addAction("com.nhn.android.nid.logout.finished");
        // Registered with the local broadcast manager, so only broadcasts sent in-process through
        // it reach loginReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
    }

    /**
     * Reacts to the receiver's dispatch by managing the FCM token. A login that finishes with a
     * session calls onAuthCancel and a logout calls onAuthFailure. onAuthSuccess, used when a
     * login finishes without a session, does nothing.
     */
    private class NaverAccountAuthCallback implements Account.AccountAuthCallback {

        private final FcmRegister fcmRegister;

        NaverAccountAuthCallback() {
            // Resolves the registrar through the Hilt entry point, so it depends on context
            // already being set.
            fcmRegister = EntryPoints.get(context.getApplicationContext(), NaverAccountEntryPoint.class).getFcmRegister();
        }

        @Override
        public void onAuthSuccess() {
        }

        @Override
        public void onAuthFailure() {
            fcmRegister.unregisterToken();
        }

        @Override
        public void onAuthCancel() {
            // activity is set only by login, so until login has run this skips the switch to the
            // online account and the restart; the token is still registered either way.
            if (activity != null) {
                AuthHelper.setOnlineAccount();
                AppUtils.restartApp(activity);
            }
            fcmRegister.registerToken();
        }

    }

    // Keeps the app state in sync with the NID login and logout broadcasts.
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Extras may be null; only the login-started branch reads them, and it checks for
            // that.
            BaseBundle b = intent.getExtras();

            if (action.equals("com.nhn.android.nid.login.started")) {
                userId2 = b != null ? b.getString("id") : null;
                accountPreference.setPreviousUserId(userId2);
            } else if (action.equals("com.nhn.android.nid.login.finished")) {
                // This is the mail address, or NO_LOGIN when there is none.
                String userId = AuthHelper.getAuth().getEmail();
                // Marks a re-login as required when the user who finished differs from the one the
                // login started with.
                setLoginRequired(isUserChanged(userId));
                // Later passed to resetOnLogout when a logout finishes.
                accountPreference.setPreviousUserId(userId);

                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    // Read before saveAccountPreference overwrites the stored user id, so it still
                    // holds the previous session's value.
                    String oldUserId = accountPreference.getUserId();

                    saveAccountPreference();
                    // With no stored previous user there is nothing to reset, so the per-user
                    // reset runs only for a real switch between users.
                    if (oldUserId != null && !StringUtils.equals(userId, oldUserId)) {
                        handleUserChange(oldUserId);
                    }
                    AppDate.refreshAll();

                    Appsflyer.INSTANCE.sendAppEvent(context.getApplicationContext(), "af_login", null);
                    for (Account.AccountAuthCallback c : callbacks) {
                        c.onAuthCancel();
                    }

                    CalendarRemoteConfig.INSTANCE.forceUpdateFactor("4.7.8", NidLoginManager.INSTANCE.getEffectiveId(), NidLoginManager.INSTANCE.getIdNo(), EntryPoints.get(context.getApplicationContext(), NaverAccountEntryPoint.class).getCoroutineScope());
                } else {
                    for (Account.AccountAuthCallback c : callbacks) {
                        c.onAuthSuccess();
                    }
                }

                // Sent whether or not the SDK reports a session.
                refreshEventSender.sendRefreshSignal();

            } else if (action.equals("com.nhn.android.nid.logout.started")) {
                accountState = Account.AccountState.ACCOUNT_LOGOUT_STARTING;
            } else if (action.equals("com.nhn.android.nid.logout.finished")) {
                accountState = Account.AccountState.ACCOUNT_LOGOUT_FINISHED;
                accountPreference.setLoggedIn(false);
                // Resets state for the user recorded at the last login start or finish.
                LoginInitialize.resetOnLogout(accountPreference.getPreviousUserId());
                for (Account.AccountAuthCallback c : callbacks) {
                    c.onAuthFailure();
                }
                Settings.clearCache();
                WeatherApp.reset();
                clearSelectedCalendar();
                // Logout is announced twice: in-process to local receivers, and through the widget
                // broadcaster so that widgets update.
                Intent intent1 = new Intent("com.nhn.android.calendar.intent.action.LOGOUT");
                LocalBroadcastManager.getInstance(ContextLocator.getApplicationContext()).sendBroadcast(intent1);
                widgetBroadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.LOGOUT");
                refreshEventSender.sendRefreshSignal();
            }
        }

        private boolean isUserChanged(String userId) {
            return userId != null && !userId.equalsIgnoreCase(userId2 == null ? null : userId2 + NAVER_EMAIL_DOMAIN) && !NaverCalendarInfo.isFirstRun();
        }

        // Runs when a different user logs in without a logout in between: state tied to the old
        // user is reset, widgets are redrawn, and diary alarms are rescheduled for the new
        // session.
        private void handleUserChange(String oldUserId) {
            LoginInitialize.resetOnLogout(oldUserId);
            WidgetApp.reset();
            widgetBroadcastManager.sendWidgetBroadcast(NaverAccount.this.context, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
            LoginInitialize.resetAppState();
            NaverAccountEntryPoint entryPoint = EntryPoints.get(NaverAccount.this.context.getApplicationContext(), NaverAccountEntryPoint.class);
            entryPoint.getDiaryAlarmManager().rescheduleAlarm();
            entryPoint.getStartingAlertFlowManager().reset();
            clearSelectedCalendar();
        }

        private void clearSelectedCalendar() {
            EntryPoints.get(NaverAccount.this.context.getApplicationContext(), NaverAccountEntryPoint.class).getSelectedCalendarHandler().clear();
        }
    };


    /**
     * Gives this non-injected class access to singletons from the Hilt singleton graph; each
     * lookup goes through EntryPoints.get with the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface NaverAccountEntryPoint {

        WidgetBroadcastManager getWidgetBroadcastManager();

        /**
         * Application-scoped scope, used for the remote config update after a login.
         */
        @ApplicationScope
        CoroutineScope getCoroutineScope();

        DiaryAlarmManager getDiaryAlarmManager();

        SelectedCalendarHandler getSelectedCalendarHandler();

        FcmRegister getFcmRegister();

        StartingAlertFlowManager getStartingAlertFlowManager();

    }

}
