/*
 * Blocks the app with a non-cancelable notice that the account may not use the service, then sends
 * the user through login. On creation it disables back and posts the dialog check to the thread's
 * looper. The positive button clears the no-auth flag and opens the login screen with the LOGIN
 * request code. When that result returns, the app switches to the online account and then either
 * restarts, running startup work first if the account is available, or broadcasts a login cancel
 * and closes.
 */
package com.nhn.android.calendar.common.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.common.AppUtils;
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory;
import com.nhn.android.calendar.support.LoginInitialize;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoAuthUseServiceResultView extends Hilt_NoAuthUseServiceResultView implements AlertDialogFragment.OnButtonClickListener {
    /**
     * Tags this screen's dialog so that onButtonPositive ignores clicks coming from other dialogs.
     */
    private static final int NO_AUTH_REQUEST_CODE = 70;

    public void showNoAuthDialog() {
        DialogFactory.ofActivity(this, NO_AUTH_REQUEST_CODE)
                .createDialogBuilder().setTitle(R.string.login_info).setMessage(R.string.no_authority_use_service).setPositiveButton().setCancelable(false).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackCallback();
        // Posting defers the check until onCreate has returned, so isFinishing reflects any finish
        // requested during creation.
        new Handler().post(() -> finishIfNotLoggedIn());
    }

    private void finishIfNotLoggedIn() {
        // An activity that is already finishing shows no dialog.
        if (isFinishing()) {
            finish();
        } else {
            showNoAuthDialog();
        }
    }

    private void registerBackCallback() {
        // Back presses are ignored while this screen is shown.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                return;
            }
        });
    }


    @Override
    public void onButtonPositive(int requestCode, String popupToken) {
        if (requestCode == NO_AUTH_REQUEST_CODE) {
            NaverCalendarInfo.setNoAuthService(false);
            // logoutForResult opens the SDK login screen, and its result arrives in
            // onActivityResult below.
            AuthHelper.getAuth().logoutForResult(this, CalendarRequestCode.LOGIN.getCode());
        }
    }

    @Override
    public void onButtonNegative(int requestCode) {
    }

    @Override
    public void onButtonNeutral(int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CalendarRequestCode.LOGIN.getCode()) {
            // Switches to the online account whatever the login outcome.
            AuthHelper.setOnlineAccount();
            if (AuthHelper.getAuth().isLoggedIn()) {
                if (AuthHelper.getAuth().isAccountAvailable()) {
                    LoginInitialize.runStartupWork();
                }
                AppUtils.restartApp(this);
            } else {
                // Tells local listeners that the login was abandoned before this screen closes.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CANCEL_LOGIN"));
                finish();
            }
        }
    }
}
