/*
 * Relays LINE login. onCreate sets context and calls showProgress, which shows the tablet progress
 * box and launches the LINE SDK login intent with request code 600. onActivityResult parses the
 * result from the returned intent and dispatches on its status. Success finishes with the user id
 * as the token, and cancel finishes with 701. Any other status only logs in developer builds and
 * leaves the activity open.
 */
package com.naver.login.core.idp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.naver.login.core.activity.IDPActivityBase;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;
import com.nhn.android.login.logger.Logger;
import com.nhn.android.login.proguard.IdpProvider;

public class NidWithLine extends IDPActivityBase {
    private static final String TAG = NidWithLine.class.getSimpleName();
    /**
     * Holds the id from the last successful login; empty until then.
     */
    private String userId = "";


    private void handleLoginResult(LineLoginResult result) {
        // Only SUCCESS and CANCEL close the activity; the default branch just logs.
        switch (result.b()) {
            case SUCCESS: {
                handleLineSuccess(result);
                if (LoginDefine.DEVELOPER_VERSION) {
                    Logger.debug(TAG, "LINE Login success!!");
                }
                break;
            }
            case CANCEL:
                handleLineCancel(result);
                return;
            default:
                if (LoginDefine.DEVELOPER_VERSION) {
                    Logger.debug(TAG, "Login FAILED!");
                    Logger.debug(TAG, result.e().toString());
                }
        }
    }


    private void handleLineSuccess(LineLoginResult result) {
        userId = result.d().a().a();
        // The id is passed as the access-token argument with a null secret, so the caller reads it
        // under KEY_ACCESS_TOKEN.
        NidWithLine.finishWithLogin((Activity) context, IdpProvider.LINE,
                userId, null);
    }

    private void setActivityContext() {
        context = this;
    }

    private void handleLineCancel(LineLoginResult result) {
        NidWithLine.finishWithCode((Activity) context);
    }


    @Override
    public void showProgress() {
        super.showProgress();
        Intent intent = LineLoginApi.a(context, context.getString(R.string.nid_line_channel_id));
        startActivityForResult(intent, 600);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 600, the code used in showProgress, is parsed.
        switch (requestCode) {
            case 600:
                final LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

                handleLoginResult(result);

                break;
            default:
                if (LoginDefine.DEVELOPER_VERSION) {
                    Logger.debug(TAG, "Unsupported Request");
                }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityContext();
        // Must follow setActivityContext, because showProgress reads context for the dialog and
        // the channel id string.
        showProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
