/*
 * Shows a URL in an in-app WebView and steers its navigation through login, logout, account-join
 * and external-app handling. InAppWebViewClient checks each page start and each navigation against
 * the plug-in URL checks. A match can stop the page, start a login via NaverLoginConnection with
 * loginCallback, run a logout with logoutCallback, or finish the activity with a result.
 * InAppWebChromeClient starts an image picker, and onActivityResult returns the picked file to the
 * stored callback. The isForLogin intent extra chooses between a login-page mode and a general
 * browsing mode. Shared fields such as needLoginCheck, linkUrl and joinFinished carry state
 * between the client callbacks, the buttons and the activity results.
 */
package com.nhn.android.login.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.naver.login.core.NidActivityManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NaverLoginConnectionDefaultCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.ui.NLoginGlobalDefaultActivity;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;

import java.util.StringTokenizer;

/**
 * 외부 브라우저 대신 앱 내 브라우저를 사용하게 하기 위한 WebView 화면
 * 
 * <p>
 * 로그인/로그아웃 기능 및 기타 외부 router 기능을 함께 제공한다.
 * 
 * <p>
 * NLoginGlobalWebViewPlugIn - 내부 연동 처리(로그인, 로그아웃, 기타 스키마) SimpleAndroidMarketPlugIn - 외부 연동 처리(Android market)
 */
public class NLoginInAppBrowserActivity extends NLoginGlobalDefaultActivity implements View.OnClickListener {
    /**
     * package 외부로 노출될 필요가 없는 상수 정의를 wrapping.
     * 
     * @see NLoginInAppBrowserActivity
     */
    public class InAppBrowserInIntentData {
        /**
         * Intent extra holding the first URL that onCreate loads; it also seeds linkUrl for the
         * open-in-browser button.
         */
        public static final String INAPP_URL = "LINK_URL_STRING";

        /**
         * Intent extra read in onCreate; a non-empty value replaces the whole WebView user agent,
         * otherwise the app user agent is appended to the default one.
         */
        public static final String USER_AGENT = "USER_AGENT";

        /**
         * Boolean intent extra, false when absent; true puts the screen in login-page mode, where
         * shouldOverrideUrlLoading handles login URLs itself and downloads are ignored.
         */
        public static final String IS_FOR_LOGIN = "IS_FOR_LOGIN";

        /**
         * Read only when IS_FOR_LOGIN is true and parsed with LoginType.fromString; any exception
         * there falls back to LoginType.NONE.
         */
        public static final String LOGIN_TYPE = "LOGIN_TYPE";
        /**
         * Account id passed with the login type to NaverLoginConnection.loginByAuthUrl when the
         * auth-final URL is reached in login mode.
         */
        public static final String LOGIN_ID = "LOGIN_ID";
    }

    /**
     * 외부 브라우저용 데이터를 intent에 넣어 외부에 제공하기 위한 정보 wrap.
     * 
     * @see NLoginInAppBrowserActivity
     */
    public class InAppBrowserOutIntentData {
        /**
         * intent의 결과값으로 return되는 data의 값으로 결과값의 type.
         */
        public static final String RESULT_CODE = "RESULT_CODE";

        /**
         * Result extra set together with RESULT_CODE and RESULT_TEXT when a failed login ends the
         * screen with result code 500.
         */
        public static final String RESULT_TITLE = "RESULT_TITLE";

        /**
         * intent의 결과값으로 return되는 data의 값으로 결과값의 내용.
         */
        public static final String RESULT_TEXT = "RESULT_TEXT";
    }

    /**
     * Request codes that let onActivityResult tell the single-Uri file callback apart from the
     * Uri-array callback used by onShowFileChooser.
     */
    public class InAppBrowserRequestCode {
        public static final int FILE_CHOOSE = 1100;
        public static final int FILE_CHOOSE_LOLLOPOP = 1101;
    }

    /**
     * 내부/외부 관련 로그인 처리를 담당하는 클래스(화면에 종속적이므로 당장은 public으로 둔다.)
     * 
     * @see NLoginInAppBrowserActivity
     */
    public class InAppWebViewClient extends WebViewClient {
        /**
         * Both plug-ins are built in the constructor from mContext, so this client must be created
         * after onCreate assigns mContext.
         */
        private SimpleAndroidMarketPlugIn marketPlugIn = null;
        private NLoginGlobalWebViewPlugIn globalWebViewPlugIn = null;

        /**
         * Created once in onCreate, after mContext = this, so the plug-ins get the activity as
         * their context.
         */
        public InAppWebViewClient() {
            super();

            marketPlugIn = new SimpleAndroidMarketPlugIn(mContext);
            globalWebViewPlugIn = new NLoginGlobalWebViewPlugIn(mContext);

        }

        /**
         * Turns an intent-style URL into an Intent carrying only its string extras; returns null
         * for an empty URL or one without the marker.
         */
        private Intent parseIntentUrl(String intentUrl) {
            if (TextUtils.isEmpty(intentUrl))
                return null;

            if (LoginDefine.loggingEnabled)
                new StringBuilder("parse url : ").append(intentUrl);

            String intentData = intentUrl;
            // Everything before the marker is ignored; without it there is nothing to parse.
            int markerIndex = intentData.indexOf("#Intent");
            if (markerIndex == -1)
                return null;
            intentData = intentData.substring(markerIndex + 7, intentData.length());

            Intent intent = new Intent();

            StringTokenizer st = new StringTokenizer(intentData, ";");
            while (st.hasMoreElements()) {
                String keyValue = st.nextToken();
                int startIndex = keyValue.indexOf('=');

                // Only "S." string extras with an '=' are kept; in the example only "S.id=abc"
                // passes, so scheme and end are dropped.
                if (!keyValue.startsWith("S.") || startIndex == -1) {
                    continue;
                }

                // The key runs from after "S." to the first '=', and the value is the rest, so
                // "S.id=abc" adds the extra id = "abc". A later '=' stays inside the value.
                String key = keyValue.substring(2, startIndex);
                String value = keyValue.substring(startIndex + 1);

                if (LoginDefine.loggingEnabled)
                    new StringBuilder("key: ").append(key).append(" value ").append(value);
                intent.putExtra(key, value);
            }

            // When no token qualifies, the Intent is returned empty rather than null.
            return intent;

        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        /**
         * Marks a finished page: it records a finished sign-up, hides the progress bar and
         * refreshes the back and forward icons.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (LoginDefine.loggingEnabled)
                new StringBuilder("onPageFinished() url:").append(url);

            // 완료 URL 인지 채크한다.
            if (this.globalWebViewPlugIn.isRegisteringSuccess(url)) {
                // Once set, this flag stays true, and the end button then closes through
                // finishActivityIDPJoinSuccess instead of a plain finish.
                joinFinished = true;
            }

            if (progressBar != null)

                progressBar.setVisibility(View.GONE);

            // Called here because history only changes after a load completes, so the arrows
            // follow the new back and forward state.
            updateNavigationButtons();
        }

        /**
         * Runs checks on every page start, including redirects that shouldOverrideUrlLoading does
         * not see. A final URL or a handled login URL returns before super, so the progress bar,
         * linkUrl and the timers are left unchanged.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if (LoginDefine.loggingEnabled)
                new StringBuilder("onPageStart() url:").append(url);

            // final URL 인지 채크한다.
            if (this.globalWebViewPlugIn != null && this.globalWebViewPlugIn.isFinalUrl(url)) {
                // A final URL ends the screen in either mode, before the page can render.
                new StringBuilder("onPageStart() FINISH url:").append(url);
                webView.stopLoading();
                finish();
                return;
            }
            // in-app browser용 로그인일 경우 로그인 실행하는 부분 제외.(예, 스팸방지, Idp등록 등...)
            if (!isForLogin) {
                // In general browsing mode, login and logout URLs are handed to the plug-in, but
                // only when isLoginURL returns a positive type.
                if ( this.globalWebViewPlugIn != null ) {
                    int loginUrlType = this.globalWebViewPlugIn.isLoginURL(url);

                    // Types 1 and 2 set needLoginCheck, so that a later activity result reloads
                    // only if the user is then logged in. Any other positive type clears it.
                    if (loginUrlType > 0) {
                        switch (loginUrlType) {
                            case 1:
                            case 2:
                                needLoginCheck = true;
                                break;
                            default:
                                needLoginCheck = false;
                                break;
                        }
                        // Only type 3 gets logoutCallback, which shows a progress dialog and
                        // reloads the page when the logout ends. When processURL returns true, the
                        // page load is stopped.
                        if (this.globalWebViewPlugIn.processURL(isForLogin, view, url,
                                loginUrlType == 3 ? logoutCallback : null)) {
                            webView.stopLoading();
                            return;
                        }
                    }
                }
            }

            super.onPageStarted(view, url, favicon);

            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);

            // Tracks the page now loading, so the open-in-browser button opens the current page
            // rather than the first one.
            linkUrl = url;

            // Resumes the process-wide WebView JavaScript timers for each new page.
            webView.resumeTimers();
        }

        /**
         * Older error callback; its only job here is to hide the progress bar so it does not stay
         * visible after a failed load.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            if (LoginDefine.loggingEnabled)
                new StringBuilder("onReceivedError() errorCode:").append(errorCode).append(" , desc:")
                        .append(description).append(", url:").append(failingUrl);

            if (progressBar != null)
                progressBar.setVisibility(View.GONE);

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // WebResourceError getters exist only from API 23, so this logging is guarded by the
            // version check.
            if (LoginDefine.loggingEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                new StringBuilder("onReceivedError() errorCode:").append(error.getErrorCode()).append(" , desc:")
                        .append(error.toString()).append(", url:").append(request.getUrl());

            if (progressBar != null)
                progressBar.setVisibility(View.GONE);

            super.onReceivedError(view, request, error);
        }

        /**
         * Checks run in a fixed order: intent URLs, market links, the result URLs for SNS update
         * and join, sound captcha and scheme-login confirm, then the login handling for the
         * current mode, then plug-in extensions. Any URL no check takes is loaded into this
         * WebView, and the method always returns true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (LoginDefine.loggingEnabled)
                new StringBuilder("shouldOverrideUrlLoading() url:").append(url);
            // inner app open 관련.
            if (url.contains("intent://")) {
                webView.stopLoading();
                Intent intent = parseIntentUrl(url);

                // The intent is null when the URL has no "#Intent" marker, in which case the
                // result carries no data.
                setResult(RESULT_OK, intent);

                finish();
                return true;
            }

            // Market links are left entirely to the market plug-in, and its return value decides
            // whether the WebView keeps the navigation.
            if (this.marketPlugIn != null && this.marketPlugIn.isMatchedURL(url)) {
                return this.marketPlugIn.processURL(view, url, null);
            }

            if ( this.globalWebViewPlugIn != null ) {

                // Each SNS result URL stops the page and closes the screen through the matching
                // NidActivityManager call, or through a plain finish for a failed update.
                if (this.globalWebViewPlugIn.isSnsUserUpdateSuccessUrl(url)) {
                    webView.stopLoading();
                    NidActivityManager.finishActivityIDPUpdateSuccess((Activity)mContext);

                    return true;
                } else if (this.globalWebViewPlugIn.isSnsUserUpdateFailUrl(url)) {
                    webView.stopLoading();
                    finish();

                    return true;
                } else if ( this.globalWebViewPlugIn.isSnsJoinSuccessUrl(url) ) {
                    webView.stopLoading();
                    NidActivityManager.finishActivityIDPJoinSuccess((Activity)mContext);

                    return true;
                } else if ( this.globalWebViewPlugIn.isSnsJoinRequestUpdateUrl(url)) {
                    webView.stopLoading();
                    NidActivityManager.finishActivityIDPJoinAndNeedUpdate((Activity)mContext);

                    return true;
                } else if ( this.globalWebViewPlugIn.isSoundCaptchaUrl(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "audio/*");
                    startActivity(intent);
                    return true;
                } else if ( this.globalWebViewPlugIn.isSchemeLoginConfirmUrl(url)) {
                    // A scheme-login confirmation ends the screen with RESULT_OK and no data.
                    webView.stopLoading();
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }

                // 외부 연동 처리 시작.
                if (isForLogin) {
                    // In login mode the final URL is also caught here, because a navigation the
                    // WebView hands over may never reach onPageStarted.
                    if (this.globalWebViewPlugIn.isFinalUrl(url)) {
                        new StringBuilder("shouldOverrideUrlLoading() FINISH url:").append(url);
                        webView.stopLoading();
                        finish();
                        return true;
                    }
                    // Type 2 login URLs are not supported in this WebView; a toast is shown and
                    // the navigation is dropped without loading.
                    int loginUrlType = this.globalWebViewPlugIn.isLoginURL(url);
                    if (loginUrlType == 2) { // webView OTN 방식은 지원하지 않는다.
                        Toast
                                .makeText(mContext, R.string.nloginglobal_signin_not_support_otn, Toast.LENGTH_LONG)
                                .show();
                        return true;
                    }
                    // The auth-final URL is not loaded; its login runs through loginByAuthUrl, and
                    // loginCallback then handles the result in onCreate's handler.
                    if (this.globalWebViewPlugIn.isAuthFinalForXML(url)) {
                        if (LoginDefine.loggingEnabled) {
                            new StringBuilder("id        = ").append(loginId);
                            new StringBuilder("loginType = ").append(loginType);
                        }
                        NaverLoginConnection.loginByAuthUrl(
                                NLoginInAppBrowserActivity.this, url, loginId, loginType, false, loginCallback);
                        return true;
                    }
                } else {
                    // Same type handling as in onPageStarted; when processURL takes the URL,
                    // returning true keeps the WebView from loading it.
                    final int loginUrlType = this.globalWebViewPlugIn.isLoginURL(url);

                    if (loginUrlType > 0) {
                        switch (loginUrlType) {
                            case 1:
                            case 2: {
                                needLoginCheck = true;
                                break;
                            }
                            default: {
                                needLoginCheck = false;
                                break;
                            }
                        }
                        if (this.globalWebViewPlugIn.processURL(isForLogin, view, url,
                                loginUrlType == 3 ? logoutCallback : null)) {
                            return true;
                        }
                    }
                }

                // Last chance for plug-in schemes before the URL is loaded as a normal page.
                if (globalWebViewPlugIn.processExtensionUrl(NLoginInAppBrowserActivity.this, url)) {
                    return true;
                }
            }
            // 다른일이 없으면 해당 페이지를 그대로 보여준다.
            view.loadUrl(url);
            // The URL is loaded here by hand, so returning true stops the WebView from loading it
            // a second time.
            return true;
        }

    }

    /**
     * WebView 내에서 Javascript에서 호출가능한 method를 제공하는 클래스.
     */
    public class InAppBrowserJavascriptInterface {
        /**
         * closeWebView casts this to Activity, so it must hold an Activity before the page calls
         * that method.
         */
        Context context = null;

        /**
         * WebView의 소멸을 위임하는 method.
         * 
         * <p>
         * 매번 Webview의 onDestroy()를 override하기 귀찮을 때 사용을 위해 제공하고, setJavascriptinterface()로 연결시켜줘야 하며 웹에서 알맞게 호출룰 해주어야 WebView의 destroy를
         * 실행하여서 앱이 내려가지않게 한다.
         */
        @JavascriptInterface
        public void closeWebView() {
            ((Activity) context).finish();
        }
    }

    /**
     * Buttons of the navigation bar, all handled in onClick by comparing the clicked view with
     * each field.
     */
    private ImageView backKey, forwardKey, gotoKey, endKey;

    /**
     * Assigned in onCreate after the first loadUrl, so every use is guarded by a null check.
     */
    private ProgressBar progressBar;

    /**
     * Starts as the INAPP_URL extra and is overwritten at each page start; the open-in-browser
     * button opens it in an external app.
     */
    private String linkUrl;

    /**
     * Created from the layout in onCreate and destroyed in onDestroy; no call may use it after
     * that.
     */
    WebView webView;

    private String userAgent;

    /**
     * Filled only in login mode and used only when the auth-final URL starts a login.
     */
    private LoginType loginType;
    private String loginId;

    /** 로그인 여부 확인 필요한지 여부 */
    private boolean needLoginCheck = false;

    /**
     * Built in onCreate, because it needs mContext and calls back into this activity's WebView and
     * result.
     */
    private NaverLoginConnectionDefaultCallBack loginCallback = null;
    /**
     * Used only for type 3 login URLs; the reload after the logout lets the page show its
     * logged-out state.
     */
    private LogoutEventCallBack logoutCallback = new LogoutEventCallBack() {
        @Override
        public void onLogoutStart() {
            showProgressDlg(mContext, R.string.nloginglobal_signin_logging_out, null);
        }

        @Override
        public void onLogoutResult(boolean isSuccess) {
            hideProgressDlg();
            // 현재 페이지를 다시 불러온다.
            webView.reload();
        };
    };

    /**
     * Pending picker result for the older single-Uri callback; cleared once answered, so each
     * callback gets one value.
     */
    private ValueCallback<Uri> fileChooserCallback = null;

    /**
     * Pending picker result for the Uri-array callback from onShowFileChooser; replaced, never
     * stacked.
     */
    private ValueCallback<Uri[]> fileChooserCallbackLollipop = null;

    /**
     * Fixed for the life of the screen by the IS_FOR_LOGIN extra and checked by the web client and
     * the download listener.
     */
    private boolean isForLogin;

    LinearLayout naviBar;

    /**
     * Parent of the WebView; onDestroy removes the WebView from it before destroying it.
     */
    private LinearLayout wholeLayout;

    /**
     * activity의 생성 라이프사이클.
     * 
     * <p>
     * 화면그릴 준비를 시작하는 function.
     */
    @SuppressLint({
            "NewApi", "SetJavaScriptEnabled"
    })
    @Override
    public void onCreate(Bundle icicle) {
        // mContext is set right after super, and before both web clients and loginCallback are
        // built, since they all read it.
        super.onCreate(icicle);
        mContext = this;
        mPassActivityResultCode = false;

        // A missing extra gives null here, and that null is then passed to loadUrl.
        linkUrl = getIntent().getStringExtra(InAppBrowserInIntentData.INAPP_URL);
        userAgent = getIntent().getStringExtra(InAppBrowserInIntentData.USER_AGENT);

        isForLogin = getIntent().getBooleanExtra(InAppBrowserInIntentData.IS_FOR_LOGIN, false);

        if (LoginDefine.loggingEnabled)
            new StringBuilder("login webview ? ").append(isForLogin);

        // Login type and id matter only in login mode, so they are read only then.
        if (isForLogin) {
            String loginTypeString = getIntent().getStringExtra(InAppBrowserInIntentData.LOGIN_TYPE);

            try {
                loginType = LoginType.fromString(loginTypeString);
            } catch (Exception e) {
                loginType = LoginType.NONE;
            }

            loginId = getIntent().getStringExtra(InAppBrowserInIntentData.LOGIN_ID);

            if (LoginDefine.loggingEnabled) {
                new StringBuilder("id        = ").append(loginId);
                new StringBuilder("loginType = ").append(loginType);
            }
        }

        // Handles the result of loginByAuthUrl. On success it sets the result, then follows the
        // server's next URL, hands off to the global success handler, or finishes.
        loginCallback = new NaverLoginConnectionDefaultCallBack(mContext) {
            @Override
            public final void onRequestStart(LoginType type, String id) {
                super.onRequestStart(type, id);
                showProgressDlg(mContext, R.string.nloginglobal_signin_signing_in, null);
            }

            @Override
            public final void onResult(LoginType type, String id, LoginResult result) {
                super.onResult(type, id, result);
                hideProgressDlg();

                // The next URL from the server takes priority in both the success and the failure
                // paths.
                String nextURL = result.mLoginResultInfo.mNextUrl;
                if (result.isLoginSuccess()) {
                    try {
                        // Callers that pick an id get it back as "selected_id"; if that check or
                        // lookup throws, a plain RESULT_OK is still set.
                        if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(mContext)) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra(
                                    "selected_id", result.mAccountInfo.mEffectiveId));
                        } else {
                            setResult(Activity.RESULT_OK);
                        }
                    } catch (Exception e) {
                        setResult(Activity.RESULT_OK);
                    }

                    if (nextURL != null && nextURL.length() > 0) {
                        webView.loadUrl(nextURL);
                    } else {
                        // Global ui에 일단 맡김.
                        NLoginGlobalUIHandler handlerInstance = NLoginGlobalStatus.loginSuccessHandler;
                        // The global success handler runs only when it exists and reports ready;
                        // otherwise the screen just closes with the result set above.
                        if (handlerInstance != null && handlerInstance.getReadyStatus()) {
                            NLoginGlobalStatus.loginSuccessHandler.run(mContext);
                        } else {
                            finish();
                        }
                    }
                } else {
                    try {
                        // A response that failed XML parsing but holds HTML is shown in place,
                        // with the current URL as its base. Any exception here, such as missing
                        // content, falls through to the normal error path.
                        if (LoginResult.LoginResultType.XML_PARSING_FAIL == result.mLoginResultInfo.mResultType
                                && result.mContent.contains("html")) {
                            webView.loadDataWithBaseURL(webView.getUrl(), result.mContent, "text/html", null, null);
                            return;
                        }
                    } catch (Exception e) {
                        new StringBuilder("xml parsing fail! , ").append(e.getMessage());
                    }

                    String errorMessage = result.mLoginResultInfo.mResultText;

                    // Without a next URL and without an error text, nothing more happens and the
                    // screen stays open.
                    if (nextURL != null && nextURL.length() > 0) {
                        webView.loadUrl(nextURL);
                    } else if (errorMessage != null && errorMessage.length() > 0) {
                        // An error text ends the screen with result code 500 and the result type,
                        // title and text as extras.
                        final Intent i = new Intent();
                        i.putExtra(InAppBrowserOutIntentData.RESULT_CODE, result.mLoginResultInfo.mResultType);
                        i.putExtra(InAppBrowserOutIntentData.RESULT_TITLE, result.mLoginResultInfo.mResultTitle);
                        i.putExtra(InAppBrowserOutIntentData.RESULT_TEXT, result.mLoginResultInfo.mResultText);
                        setResult(500, i);
                        finish();
                    }
                }
            }
        };

        // Request no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature must come before setContentView, or Android rejects the window
        // feature.
        setContentView(R.layout.nloginglobal_browser_view);

        backKey = (ImageView) findViewById(R.id.webviewBackKey);
        backKey.setOnClickListener(this);
        forwardKey = (ImageView) findViewById(R.id.webviewForwardKey);
        forwardKey.setOnClickListener(this);
        gotoKey = (ImageView) findViewById(R.id.webviewGotoKey);
        gotoKey.setOnClickListener(this);
        endKey = (ImageView) findViewById(R.id.webviewEndKey);
        endKey.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webView);

        // Software layer rendering is set for this WebView, and onResume reads the layer type
        // back.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // JavaScript and DOM storage are needed by the login pages; file access is turned off for
        // loaded content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);

        // Example: an empty extra gives the default WebView user agent plus a space plus
        // ApplicationUtil.getUserAgent, and a set extra is used as is.
        if (TextUtils.isEmpty(userAgent)) {
            webView.getSettings().setUserAgentString(
                    webView.getSettings().getUserAgentString() + " " + ApplicationUtil.getUserAgent(mContext));
        } else {
            webView.getSettings().setUserAgentString(userAgent);
        }

        if (LoginDefine.loggingEnabled)
            new StringBuilder("WEBVIEW UA : ").append(webView.getSettings().getUserAgentString());

        // Scrollbar overlay setters are only called below API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.setVerticalScrollbarOverlay(true);
            webView.setHorizontalScrollbarOverlay(true);
        }

        // The clients are set before the first loadUrl, so the first page already goes through the
        // URL checks.
        webView.setWebViewClient(new InAppWebViewClient());
        webView.setWebChromeClient(new InAppWebChromeClient());

        webView.setDownloadListener(downloadListener);
        webView.loadUrl(linkUrl);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        // Enabled here, while their icons are only refreshed by updateNavigationButtons.
        backKey.setEnabled(true);
        forwardKey.setEnabled(true);
        gotoKey.setEnabled(true);

        naviBar = (LinearLayout) findViewById(R.id.webviewNaviBar);

        wholeLayout = (LinearLayout) findViewById(R.id.wholeView);
        ViewTreeObserver vo = wholeLayout.getViewTreeObserver();
        // The listener removes itself on its first call, so its body runs only once.
        vo.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 최초 layout 이후에는 listener를 제거한다.
                try {
                    ViewTreeObserver vto = wholeLayout.getViewTreeObserver();
                    // Below API 16 only the older removal method is available; any failure while
                    // removing is ignored.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        vto.removeGlobalOnLayoutListener(this);
                    else
                        vto.removeOnGlobalLayoutListener(this);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * application의 life-cycle이 destroy()가 호출될때 무조건 실행됨.
     * 
     * <p>
     * 자신이 생성하고 연결중이던 webView 의 stopLoading() 호출하여 연결을 끊음. removeAllViews()을 호출하여 자신이 가지고 있던 모든 sub
     * view들을 제거함, clearCache()을 호출하고 잔재가 남아있는지 확인함. destroy()을 호출하여 (문제 없을지 모르겠으나)자신의
     * WebView리소스를 삭제함.
     */
    @Override
    public void onDestroy() {
        // Stops loading and detaches the WebView from its parent before destroy, then lets the
        // base class finish tearing down.
        if (webView != null) {

            webView.stopLoading();

            if (wholeLayout != null)
                wholeLayout.removeView(webView);

            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * onDetachedFromWindow method. window에서 분리될 때 WebView 리소스를 해제한다.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Repeats the WebView cleanup when the window is detached, guarded by the same null check.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
        }
    }

    /**
     * 화면 설정 변경 시 호출되는 루틴.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 각 케이스별 back button을 처리하는 프로세스. Processing back button event.
     */
    @Override
    public void onBackPressed() {
        // if it is possible to go back in the browser history, do so
        if (webView.canGoBack()) {

            // Back moves through the WebView history first; the activity closes only when there is
            // no page left to go back to.
            webView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * backward, forward, close, joinOk 명령을 처리하는 프로세스. Processing commands include backward,forward,close,joinOk.
     */
    @Override
    public void onClick(View v) {
        // Back and forward act only when the history allows; the icons from
        // updateNavigationButtons show the same state.
        if (v == backKey) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == forwardKey) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (v == gotoKey) {
            // open in browser
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens linkUrl, the last started page, in whatever app handles ACTION_VIEW.
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);
        } else if (v == endKey) {
            // close this view
            if (joinFinished) {
                // After a finished sign-up, closing goes through the join-success path so that the
                // calling screens also see the result.
                NidActivityManager.finishActivityIDPJoinSuccess((Activity) mContext);
            } else {
                finish();
            }
        }
    }

    /**
     * application life-cycle의 onPause에 대한 부분 처리.
     * 
     * <p>
     * onPause시 webView가 정지되는 현상이 있다. 그동안 webView를 정지시켜, 리소스를 낭비하지 않도록 하는 방법이다.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses only this WebView; the shared timers are resumed again in onResume and
        // onPageStarted.
        if (webView != null)
            webView.onPause();
    }

    /**
     * activity 내에 존재하는 object들의 실질적 설정 부분.
     * 
     * <p>
     * 해당 activity에 속한 webview의 paused timer를 재개하고, 활성화한다.
     */
    @Override
    public void onResume() {
        super.onResume();

        // on resume시 XWalkView에서 관리하는 쿠키를 native쿠키로 복사한다.
        if (ApplicationUtil.isNaverApplication(mContext)) {
            // Inside the Naver app, cookies are copied from the XWalk store to the native one
            // before the WebView resumes, so pages see the current login.
            NidCookieManager.getInstance().copyNidCookiesFromXwalkToNative();
        }

        if (webView != null) {
            // Timers are resumed first because they are shared by all WebViews in the process.
            webView.resumeTimers();
            webView.onResume();

            int layerType = webView.getLayerType();
            new StringBuilder("webview layer type : ").append(layerType);
        }
        // Refreshes the arrows, because history can change while the screen is hidden.
        updateNavigationButtons();
    }

    /**
     * earlier version인 level에서, startActivityForResult()에 의해 실행된 activity가 종료되면, 실행된 activity로 결과를 전달하고 종료하는 부분을 처리.
     * 
     * @param requestCode
     *            (int)
     * @param resultCode
     *            (int)
     * @param intent
     *            (Intent)
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {

        // Picker results go back to the callback stored for their request code; any other code is
        // treated as a plug-in result.
        if (InAppBrowserRequestCode.FILE_CHOOSE == requestCode) {

            if (fileChooserCallback == null)
                return;

            Uri selectedFile = null;

            // Cancel or missing data gives null, which still answers the page's file input.
            if (intent != null && resultCode == Activity.RESULT_OK) {

                selectedFile = intent.getData();
            }

            fileChooserCallback.onReceiveValue(selectedFile);

            // Cleared after answering, so a late duplicate result is ignored by the null check
            // above.
            fileChooserCallback = null;
        } else if (InAppBrowserRequestCode.FILE_CHOOSE_LOLLOPOP == requestCode) {

            if (fileChooserCallbackLollipop == null)
                return;

            // parseResult turns the result code and intent into the Uri array, or null when the
            // pick was cancelled.
            fileChooserCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode,
                    intent));

            fileChooserCallbackLollipop = null;

        } else {
            // PlugIn CALL
            super.onActivityResult(requestCode, resultCode, intent);

            // Other request codes come from activities started by the plug-ins, such as login;
            // super is called first so the base class sees them.
            if (LoginDefine.loggingEnabled) {
                new StringBuilder("no reload?").append(needLoginCheck).append(", isLoggedIn?")
                        .append(NLoginManager.isLoggedIn());
            }

            // After a types 1 or 2 login URL, the page reloads only if the user is now logged in;
            // the flag is cleared so the check runs once.
            if (needLoginCheck) {
                boolean loggedIn = NLoginManager.isLoggedIn();
                needLoginCheck = false;
                if (!loggedIn) {
                    // 로그인 상태가 아니면 종료...
                    return;
                }
            }

            // Reloads so the page reflects any change made in the activity that just returned.
            webView.reload();
        }
    }

    /**
     * 
     * 이전/다음 키 상태를 업데이트 하는 루틴.
     * 
     * 유저가 이전/다음으로 이동할 수 없는 경우 기능이 없으므로 비활성/회색아이콘으로 바뀌게 해야 한다.
     * 
     */
    private void updateNavigationButtons() {
        // Swaps the on and off icons for back and forward to match the WebView history.
        if (null != this.webView) {
            if (this.webView.canGoBack()) {
                this.backKey.setImageResource(R.drawable.nloginglobal_ico_on_1);
            } else {
                this.backKey.setImageResource(R.drawable.nloginglobal_ico_off_1);
            }
            if (this.webView.canGoForward()) {
                this.forwardKey.setImageResource(R.drawable.nloginglobal_ico_on_2);
            } else {
                this.forwardKey.setImageResource(R.drawable.nloginglobal_ico_off_2);
            }
        }
    }

    /**
     * android content의 resolving 부분에서 intent data중 파일 선택에 대한 부분을 처리. <br>
     * this is on resume circumstance
     */
    @SuppressLint("NewApi")
    public class InAppWebChromeClient extends WebChromeClient {
        /**
         * Progress runs from 0 to 100 and is shown on the bar that onPageStarted makes visible.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null)
                progressBar.setProgress(newProgress);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        // file upload callback //hidden method. 생략불가능.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These picker entry points have no @Override because they are not part of the public
            // WebChromeClient API; the shorter forms pass nulls to the three-argument form.
            this.openFileChooser(uploadMsg, null, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, final String acceptType) {
            this.openFileChooser(uploadMsg, null, null);
        }

        /**
         * acceptType and capture are not used; the picker is always opened for images only.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            fileChooserCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), InAppBrowserRequestCode.FILE_CHOOSE);
        }

        // For Android 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                final FileChooserParams fileChooserParams) {

            // A still-pending array callback is answered with null before it is replaced, so no
            // request is left without an answer.
            if (fileChooserCallbackLollipop != null) {
                fileChooserCallbackLollipop.onReceiveValue(null);
                fileChooserCallbackLollipop = null;
            }
            fileChooserCallbackLollipop = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            // Returning true tells the WebView that the picker is handled here and its result will
            // come through onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"),
                    InAppBrowserRequestCode.FILE_CHOOSE_LOLLOPOP);
            return true;
        }

    }

    /**
     * external application의 processing 부분.
     */
    final DownloadListener downloadListener = new DownloadListener() {
        // Downloads are handed to an external app as a view intent; in login mode they are ignored
        // and the page keeps handling the captcha itself.
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(Uri.parse(url), mimeType);

            if (LoginDefine.loggingEnabled)
                new StringBuilder("CAPTCHA maybe!!! url:").append(url).append(", mimetype:").append(mimeType);
            if (isForLogin) {
                // 캡챠 입력
                return;
            } else {
                try {
                    startActivity(intent);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    try {
                        // setData clears the MIME type set above, so the retry matches handlers by
                        // URL only; a second failure is ignored.
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        }
    };

    /**
     * Set by onPageFinished when the sign-up success URL loads, and read by the end button.
     */
    private boolean joinFinished = false;

}
