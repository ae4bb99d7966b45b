/*
 * Runs Weibo login through the portal's web sign-in page and returns the result with the
 * base-class helpers. onCreate builds the page URL into a static field and opens it in a Custom
 * Tab when one is available (request code 100), or in an in-app browser otherwise (101). Custom
 * Tab results arrive through onReceive from CustomTabsListener, so onActivityResult ignores code
 * 100. Browser results arrive as extras in onActivityResult. Both paths check for a cancel first
 * and then pass type, idpid and token to handleAuthResult.
 */
package com.naver.login.core.idp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.naver.login.core.activity.IDPActivityBase;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.CustomTabsListener;
import com.nhn.android.login.logger.Logger;
import com.nhn.android.login.proguard.CustomTabsHelper;
import com.nhn.android.login.proguard.IdpProvider;
import com.nhn.android.login.ui.webview.CustomTabsActivity;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;

public class NidWithWeibo extends IDPActivityBase implements CustomTabsListener {
    private static final String TAG = NidWithWeibo.class.getSimpleName();

    /**
     * Static, so all instances share it; each onCreate rebuilds it before openAuthPage reads it.
     */
    private static String url;


    /**
     * Start Weibo auth page
     */
    private void openAuthPage() {
        Intent intent;
        // 101 marks the in-app browser path; it becomes 100 only when a Custom Tab is used.
        int requestCode = 101;

        boolean isAccessible = CustomTabsHelper.isCustomTabsAvailable(this);

        if (isAccessible) {
            requestCode = 100;
            // Open Custom tab
            CustomTabsHelper customTabsHelper = new CustomTabsHelper(this);
            // Registers this activity so the Custom Tab result comes back through onReceive.
            customTabsHelper.setCustomTabsListener(this);

            intent = new Intent(this,
                    CustomTabsActivity.class);
            intent.putExtra("customtab_url", url);
        } else {
            Logger.info(TAG, "No custom tab in this device. Open WebView");
            intent = new Intent(this,
                    NLoginInAppBrowserActivity.class);
            intent.putExtra("LINK_URL_STRING", url);
            // NO_HISTORY keeps the browser activity out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }

        startActivityForResult(intent, requestCode);
    }

    private void handleAuthResult(String type, String idpid, String token) {
        // All three values must be non-empty; if any one, such as the token, is empty, the
        // activity finishes with 700 and the connection error message.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(idpid) && !TextUtils.isEmpty(token)) {
            // The token goes in the token slot and idpid in the secret slot.
            finishWithLogin(this, IdpProvider.fromString(type), token, idpid);
            finish();
        } else {
            finishWithError(this, getString(R.string.nloginresource_connection_error_exceptional));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Custom Tab results are handled in onReceive, so the activity result for code 100 is
        // dropped here.
        if (requestCode == 100) {
            return;
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel returns RESULT_CANCELED (0) to the caller, not the 701 the other providers
            // use.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        handleAuthResult(
                intent.getStringExtra("type"),
                intent.getStringExtra("idpid"),
                intent.getStringExtra("token"));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = WeiboUrlBuilder.build(this);

        openAuthPage();

    }

    /**
     * Implement method of CustomTabsListener
     *
     * @param intent
     */

    @Override
    public void onReceive(Intent intent) {
        // Check whether user cancel
        if (intent.hasExtra("user_cancel")) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // Same handling as the browser path, with the extras read from the broadcast intent
        // instead.
        handleAuthResult(
                intent.getStringExtra("type"),
                intent.getStringExtra("idpid"),
                intent.getStringExtra("token"));
    }

    /**
     * Helper class to build Weibo auth page
     */
    static class WeiboUrlBuilder {

        public static String build(Context context) {
            // callbackscheme carries the app's package name and locale comes from the device; the
            // other parameters are fixed.
            return new Uri.Builder()
                    .scheme("https")
                    .authority("id.portal.example")
                    .appendPath("oauth")
                    .appendPath("global")
                    .appendPath("initSNS.nhn")
                    .appendQueryParameter("idp_cd", "weibo")
                    .appendQueryParameter("os", "android")
                    .appendQueryParameter("url", "http://www.portal.example")
                    .appendQueryParameter("locale", DeviceUtil.getLocale(context))
                    .appendQueryParameter("svctype", "0")
                    .appendQueryParameter("postDataKey", "")
                    .appendQueryParameter("callbackscheme", context.getPackageName())
                    .build().toString();
        }
    }
}
