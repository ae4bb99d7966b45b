/*
 * Shared base for the provider login activities. Three static helpers end a launched activity with
 * a result the caller reads in its result handler: 701 for a plain close, -1 with provider name,
 * token and secret extras, or 700 with an error message. Subclasses must assign `context` before
 * showProgress or onResume run, since both use it. onResume restarts WebView timers and onPause
 * hides the tablet progress box.
 */
package com.naver.login.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.nhn.android.login.proguard.IdpConstants;
import com.nhn.android.login.proguard.IdpProvider;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

public class IDPActivityBase extends Activity {
    public Context context;

    /**
     * The isFinishing guard makes a second call on an activity that is already closing do nothing,
     * so the result set first is kept.
     */
    public static void finishWithCode(Activity activity) {
        if (!activity.isFinishing()) {
            activity.setResult(701);
            activity.finish();
        }
    }

    public static void finishWithLogin(Activity activity, IdpProvider idp, String access_token,
                                       String access_secret) {
        Intent intent = new Intent();
        intent.putExtra(IdpConstants.KEY_IDP_TYPE, idp.toString());
        intent.putExtra(IdpConstants.KEY_ACCESS_TOKEN, access_token);
        intent.putExtra(IdpConstants.KEY_ACCESS_SECRET, access_secret);
        // -1 is the value of Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }

    public static void finishWithError(Activity activity, String errorMsg) {
        Intent intent = new Intent();
        intent.putExtra(IdpConstants.KEY_ERROR_MESSAGE, errorMsg);
        activity.setResult(700, intent);
        activity.finish();
    }

    /**
     * To resume the WebView timers.
     *
     */
    protected void resumeWebView() {
        // resumeTimers acts on every WebView in the process, so a temporary instance built on
        // context is enough and it is destroyed right after.
        WebView mWebView = new WebView(this.context);
        if (mWebView != null) {
            mWebView.resumeTimers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // WebView.onResume only exists from API 11, hence the version check.
                mWebView.onResume();
            }
            mWebView.destroy();
        }
    }

    public void showProgress() {
        // 타블렛 프로그레스 박스를 보여줌
        NLoginTabletDialog.showProgressDlg(this.context, null, null, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 타블렛 프로그레스 박스를 감춤
        NLoginTabletDialog.hideProgressDlg();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView();
    }
}
