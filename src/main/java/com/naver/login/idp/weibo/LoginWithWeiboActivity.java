/*
 * Runs a Weibo sign-in in a web page and reports the outcome to the caller. onCreate builds the
 * start URL and opens it in a Custom Tab, with a local broadcast receiver waiting for the outcome;
 * when Custom Tabs are unavailable it opens the in-app browser activity instead. Custom Tab
 * outcomes arrive in onReceive and browser outcomes in onActivityResult. Each path either cancels
 * with result 0 or hands the type, idpid and token extras to handleIdpResult.
 */
package com.naver.login.idp.weibo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.util.DeviceUtil;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.activity.IDPActivityBase;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.CustomTabsListener;
import com.nhn.android.login.ui.webview.CustomTabsActivity;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;
import com.nhn.android.login.util.CustomTabsManager;

/**
 * Weibo Login
 * resultCode : 0 = 취소
 */
public class LoginWithWeiboActivity extends IDPActivityBase implements CustomTabsListener {
    /**
     * Static, so all instances share it; each onCreate overwrites it with a freshly built URL.
     */
    private static String url;

    private BroadcastReceiver customTabsReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = WeiboUrlBuilder.build(this);

        Intent intent;
        int requestCode;

        if (CustomTabsManager.isCustomTabsAvailable(this)) {
            final CustomTabsManager manager = new CustomTabsManager(this);

            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(manager.context);
            // Passes this activity, a CustomTabsListener, to the receiver; onDestroy unregisters
            // it.
            customTabsReceiver = manager.new CustomTabsReceiver(this, localBroadcastManager);
            localBroadcastManager.registerReceiver(customTabsReceiver, new IntentFilter("ACTION_NAVER_LOGIN_CUSTOM_TAB"));

            intent = new Intent(this, CustomTabsActivity.class);
            intent.putExtra("customtab_url", url);
            // Request codes 100 and 101 tell the two launch paths apart in onActivityResult.
            requestCode = 100;
        } else {
            intent = new Intent(this, NLoginInAppBrowserActivity.class);
            intent.putExtra("LINK_URL_STRING", url);
            // NO_HISTORY removes the browser activity from the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            requestCode = 101;
        }

        // A restored instance does not launch the browser again. The receiver above is registered
        // regardless, since each instance unregisters its own in onDestroy.
        if (savedInstanceState == null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        if (customTabsReceiver != null) {
            // getInstance returns one process-wide manager, so unregistering through this context
            // reaches the manager used for registration.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(customTabsReceiver);
            customTabsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The Custom Tabs request's activity result is ignored; that path reports through
        // onReceive.
        if (requestCode == 100) {
            return;
        }
        // 0 equals Activity.RESULT_CANCELED; the same code is passed on to the caller.
        if (resultCode == 0) {
            setResult(0);
            finish();
        } else {
            String type = intent.getStringExtra("type");
            String idpId = intent.getStringExtra("idpid");
            String token = intent.getStringExtra("token");

            handleIdpResult(type, idpId, token);
        }
    }

    @Override
    public void onReceive(Intent intent) {
        if (intent.hasExtra("user_cancel")) {
            setResult(0);
            finish();
        } else {
            String type = intent.getStringExtra("type");
            String idpId = intent.getStringExtra("idpid");
            String token = intent.getStringExtra("token");

            handleIdpResult(type, idpId, token);
        }
    }

    private void handleIdpResult(String objType, String objIdpId, String objToken) {
        // Any missing value shows a connection error and leaves the activity open; only a complete
        // result is stored and closes it.
        if (TextUtils.isEmpty(objType) ||
                TextUtils.isEmpty(objIdpId) ||
                TextUtils.isEmpty(objToken)) {
            IDPActivityBase.showErrorMessage(this, getString(R.string.nloginresource_connection_error_exceptional));
        } else {
            IDPActivityBase.setLoginResult(this, IDPType.fromCode(objType), objToken, objIdpId);
            finish();
        }
    }

    public static class WeiboUrlBuilder {
        private WeiboUrlBuilder() { }

        /**
         * Builds the HTTPS start address for the Weibo flow from fixed path segments and query
         * parameters, plus the device locale and this app's package name as the callback scheme.
         * Uri.Builder percent-encodes each query value, including the nested url.
         */
        public static String build(Context context) {
            Uri uri = new Uri.Builder()
                    .scheme("https")
                    .authority("auth.service.example")
                    .appendPath("oauth")
                    .appendPath("global")
                    .appendPath("initSNS")
                    .appendQueryParameter("idp_cd", "weibo")
                    .appendQueryParameter("os", "android")
                    .appendQueryParameter("url", "http://www.service.example")
                    .appendQueryParameter("locale", DeviceUtil.getLocale(context))
                    .appendQueryParameter("svctype", "0")
                    .appendQueryParameter("postDataKey", "")
                    .appendQueryParameter("callbackscheme", context.getPackageName())
                    .build();
            return uri.toString();
        }
    }
}
