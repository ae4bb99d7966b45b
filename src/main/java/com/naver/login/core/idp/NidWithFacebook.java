/*
 * Runs Facebook login inside this activity and returns the outcome through the base-class finish
 * helpers. onCreate registers a callback on a CallbackManager. onResume calls showProgress, which
 * starts the login only once, and onActivityResult forwards the SDK's result so the callback
 * fires. Success returns the token and user id, cancel returns 701. An error either retries or
 * finishes with 700, depending on LoginStateManager's retry count. loginStarted is saved and
 * restored, so a recreated activity does not start a second login.
 */
package com.naver.login.core.idp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.naver.login.core.activity.IDPActivityBase;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;
import com.nhn.android.login.logger.Logger;
import com.nhn.android.login.proguard.IdpProvider;
import com.nhn.android.login.proguard.LoginStateManager;

import java.util.Arrays;

public class NidWithFacebook extends IDPActivityBase {
    static final String TAG = NidWithFacebook.class.getSimpleName();
    private CallbackManager callbackManager;
    /**
     * Keeps each later onResume, including the one after the Facebook screen returns, from
     * starting another login.
     */
    private boolean loginStarted = false;

    private void setupCallbackManager() {
        // Set before anything else because the callbacks and the base-class resumeWebView read
        // context.
        context = this;

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    private final NidWithFacebook activity = NidWithFacebook.this;

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleLoginResult(loginResult);
                    }

                    private void handleLoginResult(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        if (LoginDefine.DEVELOPER_VERSION) {
                            Logger.verbose(TAG, "(facebook) uid:" + accessToken.getUserId());
                        }

                        // The user id is the fourth argument, so the caller receives it under
                        // KEY_ACCESS_SECRET next to the token.
                        NidWithFacebook.finishWithLogin((Activity) activity.context, IdpProvider.FACEBOOK, accessToken.getToken(), accessToken
                                .getUserId());
                    }

                    @Override
                    public void onCancel() {
                        NidWithFacebook.finishWithCode((Activity) activity.context);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Logger.debug(TAG, "snslogin - facebook error, e:" + error.getMessage());
                        LoginManager.getInstance().logOut();
                        // A count of 0 or 1 shows the retry toast and starts login again; above 1
                        // it shows the error toast and finishes with 700. This class never changes
                        // the count.
                        if (LoginStateManager.getInstance().getRetryCount() > 1) {
                            Toast.makeText(activity.context, R.string.nloginresource_string_snslogin_error, Toast.LENGTH_SHORT).show();
                            finishWithError((Activity) activity.context, error.getMessage());
                        } else {
                            Toast.makeText(activity.context, R.string.nloginresource_string_snslogin_retry, Toast.LENGTH_SHORT).show();
                            activity.startFacebookLogin();
                        }
                    }
                });
    }

    final void startFacebookLogin() {
        // Logging out first drops any session the SDK holds before the new login request.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
    }

    @Override
    public void showProgress() {
        // This override starts the login instead of showing the tablet progress box. The flag
        // turns every later call into a no-op.
        if (loginStarted) return;
        this.loginStarted = true;
        startFacebookLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding, the callback registered in onCreate would never receive the
        // Facebook result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupCallbackManager();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Same key as written in onSaveInstanceState; a missing key yields false.
            this.loginStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but loginStarted lets only the first call start the login.
        showProgress();
        resumeWebView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsLoginActivityStarted", this.loginStarted);
    }
}
