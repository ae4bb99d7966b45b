/*
 * Signs the user in with the LINE SDK. startLogin builds a config from the channel id string
 * resource and params with three scopes, gets a login Intent from LineLoginApi and starts it for
 * result under request code 600. onActivityResult reads the LineLoginResult and finishes with
 * success, passing the access token and id token but no user id, or with cancel. Unlike the
 * Facebook flow, login is launched from onCreate rather than onResume.
 */
package com.naver.login.idp.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.activity.IDPActivityBase;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;

import java.util.Arrays;

/**
 * 라인 로그인을 위한 LINE 로그인
 */
public class LoginWithLineActivity extends IDPActivityBase {
    /**
     * Tags the LINE login request; onActivityResult ignores results that carry any other code.
     */
    private static final int LINE_REQUEST_CODE = 600;

    @Override
    public final void startLogin() {
        super.startLogin();

        LineAuthenticationConfig lineAuthenticationConfig = new LineAuthenticationConfig.Builder(context.getString(R.string.nid_line_channel_id)).h();
        LineAuthenticationParams lineAuthenticationParams = new LineAuthenticationParams.Builder()
                .h(Arrays.asList(Scope.c, Scope.g, Scope.i))
                .f();

        Intent loginIntent = LineLoginApi.a(context, lineAuthenticationConfig, lineAuthenticationParams);
        startActivityForResult(loginIntent, LINE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass call above.
        if (requestCode != LINE_REQUEST_CODE) {
            return;
        }

        LineLoginResult result = LineLoginApi.d(data);
        // Only SUCCESS and CANCEL are matched; every other value of result.k() falls through to
        // default.
        switch (result.k()) {
            case SUCCESS: {
                // Login successful
                String accessToken = result.g().a().d();
                String idToken = result.h().t();
                new StringBuilder("onSuccessProcess | idToken : ").append(idToken);

                // The user id argument is null here; the id token goes in the fifth argument
                // instead.
                finishWithSuccess((Activity) context, IDPType.LINE, accessToken, null, idToken);

                break;
            }
            case CANCEL: {
                finishWithCancel((Activity) context);
                break;
            }
            default: {
                // Login FAILED
                if (LoginDefine.loggingEnabled)
                    result.e();
                // A failed login finishes with cancel rather than an error, so the caller sees
                // failures and user cancels the same way.
                finishWithCancel((Activity) context);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Login starts from onCreate on first creation only; a recreated activity keeps waiting
        // for the result of the login already in progress.
        if (savedInstanceState == null) {
            startLogin();
        }
     }

    @Override
    public void onResume() {
        super.onResume();
    }
}
