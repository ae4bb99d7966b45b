/*
 * Shows a web page inside the app, with back, forward, open-externally and close buttons, and can
 * also run a server login whose result decides what the page shows or what the screen returns.
 * onCreate sets the layout first, because initFromIntent reads the intent extras, builds the login
 * callback and binds views found in that layout. initWebView then builds the web view from the
 * URL, user agent and login flag that initFromIntent stored, and loads the page.
 * setupNaviBarVisibility hides the button bar while the keyboard takes up the screen.
 * onActivityResult hands file-chooser results to pending callbacks, and otherwise passes results
 * on or reloads the page.
 */
package com.naver.login.core.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.naver.login.core.NidActivityManager;
import com.naver.login.core.activity.NidActivityBase;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.naver.login.core.webview.NidWebChromeClient;
import com.naver.login.core.webview.NidWebView;
import com.naver.login.core.webview.NidWebViewContainer;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NaverLoginConnectionDefaultCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.proguard.DebugLogger;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;

/**
 * 웹뷰를 띄우는 Activity
 *
 */
public class NidWebBrowserActivity extends NidActivityBase implements View.OnClickListener {

    public static final String TAG = NidWebBrowserActivity.class.getSimpleName();

    public NidWebView webView;

    public NidWebViewContainer webViewContainer;

    public String linkUrl;

    public String userAgent;

    public ProgressBar progressBar;

    public Context activityContext = null;

    public LoginType loginType;

    public String loginId;

    /**
     * When true, the next ordinary activity result reloads the page only if the user is logged in.
     * That result clears the flag in either case.
     */
    public boolean needReload = false;

    public boolean isFirstCreate = true;

    /**
     * Read from the IS_FOR_LOGIN extra. The web view client and the download listener also receive
     * it.
     */
    public boolean isForLogin;

    public NaverLoginConnectionDefaultCallBack loginCallback;

    public ImageView backKey;

    public ImageView forwardKey;

    public ImageView gotoKey;

    public ImageView endKey;

    /**
     * Decides whether the end button closes through
     * NidActivityManager.finishActivityIDPJoinSuccess or through a plain finish().
     */
    public boolean finishAsIdpJoin = false;

    public LinearLayout naviBar;

    public LinearLayout wholeView;

    /**
     * Pending file-chooser replies. onActivityResult answers filePathCallback for request code
     * 1100 and filePathCallbackLollipop for 1101, then clears each one so it is answered only
     * once.
     */
    public ValueCallback<Uri> filePathCallback = null;
    public ValueCallback<Uri[]> filePathCallbackLollipop = null;


    /**
     * 레이아웃을 초기화 한다.
     */
    public void initWebView() {
        webView = new NidWebView(this);
        // Forces software rendering on this view. onResume reads the layer type back from the
        // view.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // With no USER_AGENT extra, the app's agent is appended to the WebView default after a
        // space, so "<default> <app agent>". A non-empty extra replaces the whole string instead.
        if (TextUtils.isEmpty(userAgent)) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + ApplicationUtil.getUserAgent(activityContext));
        } else {
            webView.getSettings().setUserAgentString(userAgent);
        }

        if (LoginDefine.DEBUG) {
            DebugLogger.builder("WEBVIEW UA : ").append(webView.getSettings().getUserAgentString()).toString();
        }

        // The scrollbar overlay setters are deprecated from API 23 (M), so they are called only
        // below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.setVerticalScrollbarOverlay(true);
            webView.setHorizontalScrollbarOverlay(true);
        }

        // The client and the download listener both get isForLogin, so each can behave differently
        // on a login page.
        webView.setWebViewClient(new NidWebViewClient(activityContext, webView, isForLogin));

        webView.setWebChromeClient(new NidWebChromeClient(activityContext));

        webView.setDownloadListener(new NidDownloadListener(activityContext, isForLogin));

        // This relies on setContentView having already run in onCreate. Otherwise the container is
        // missing and addView throws.
        webViewContainer = (NidWebViewContainer) findViewById(R.id.container);
        webViewContainer.addView(webView.getView());

        // linkUrl comes from the LINK_URL_STRING extra and is null when that extra is absent.
        webView.loadUrl(linkUrl);
    }


    /**
     * 네비게이션 버튼 클릭 처리.
     */
    @Override
    public void onClick(View v) {
        if (v == backKey) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == forwardKey) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (v == gotoKey) {
            // Opens linkUrl, the page first loaded rather than the one now shown, in whatever
            // external app handles ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);
        } else if (v == endKey) {
            if (finishAsIdpJoin) {
                NidActivityManager.finishActivityIDPJoinSuccess((Activity) activityContext);
            } else {
                finish();
            }
        }
    }

    public void setProgressValue(int val) {
        if (progressBar != null) {
            progressBar.setProgress(val);
        }
    }

    /**
     * Only msg is shown, as a short toast. A null or empty msg shows nothing.
     */
    public void showMessage(String msgTitle, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activityContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setFinishAsIdpJoin(boolean finishAsIdpJoin) {
        this.finishAsIdpJoin = finishAsIdpJoin;
    }

    public void initFromIntent() {
        isFirstCreate = false;
        isForLogin = getIntent().getBooleanExtra("IS_FOR_LOGIN", false);
        linkUrl = getIntent().getStringExtra("LINK_URL_STRING");
        userAgent = getIntent().getStringExtra("USER_AGENT");
        if (LoginDefine.DEBUG) {
            DebugLogger.builder("login webview ? ").append(isForLogin).toString();
        }
        if (isForLogin) {
            String loginTypeString = getIntent().getStringExtra("LOGIN_TYPE");

            try {
                // If the string cannot be turned into a LoginType, loginType falls back to
                // LoginType.NONE instead of failing the screen.
                loginType = LoginType.fromString(loginTypeString);
            } catch (Exception e) {
                loginType = LoginType.NONE;
            }

            loginId = getIntent().getStringExtra("LOGIN_ID");
            if (LoginDefine.DEBUG) {
                DebugLogger.builder("id        = ").append(loginId).toString();
                DebugLogger.builder("loginType = ").append(loginType).toString();
            }
        }

        // login settings :: START
        //로그인후 콜백 생성
        createLoginCallback();

        // login settings :: END

        backKey = (ImageView) findViewById(R.id.webviewBackKey);
        forwardKey = (ImageView) findViewById(R.id.webviewForwardKey);
        gotoKey = (ImageView) findViewById(R.id.webviewGotoKey);
        endKey = (ImageView) findViewById(R.id.webviewEndKey);
        backKey.setOnClickListener(this);
        forwardKey.setOnClickListener(this);
        gotoKey.setOnClickListener(this);
        endKey.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        boolean hideFooter = isForLogin;

        backKey.setEnabled(true);
        forwardKey.setEnabled(true);
        gotoKey.setEnabled(true);

        naviBar = (LinearLayout) findViewById(R.id.webviewNaviBar);
        wholeView = (LinearLayout) findViewById(R.id.wholeView);
    }

    public void setupNaviBarVisibility() {
        final View wholeLayout = wholeView;

        ViewTreeObserver vto = wholeLayout.getViewTreeObserver();

        // The listener runs on every layout pass and is never removed, so the bar keeps following
        // the keyboard for the whole life of the screen.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int constDiff = 100;

                int useDiff = constDiff;

                // The threshold scales with the screen. A 1920-pixel root gives 1920/7 = 274,
                // while a root of 1000 pixels or less keeps 100.
                if (wholeLayout.getRootView().getHeight() > 1000) {
                    useDiff = wholeLayout.getRootView().getHeight() / 7;
                }

                Rect r = new Rect();

                wholeLayout.getWindowVisibleDisplayFrame(r);

                // 키보드가 올라와 보이는 영역이 줄어들면 네비게이션 바를 숨긴다
                int heightDiff = wholeLayout.getRootView().getHeight() - (r.bottom - r.top);

                if (heightDiff > useDiff) {
                    naviBar.setVisibility(View.GONE);
                } else {
                    naviBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Swaps the back and forward icons to their on or off images based on the web view history. It
     * relies on initFromIntent having bound both buttons, and does nothing once onDestroy has
     * cleared webView.
     */
    public void updateNavigationIcons() {
        if (webView != null) {
            if (webView.canGoBack()) {
                backKey.setImageResource(R.drawable.nloginglobal_ico_on_1);
            } else {
                backKey.setImageResource(R.drawable.nloginglobal_ico_off_1);
            }

            if (webView.canGoForward()) {
                forwardKey.setImageResource(R.drawable.nloginglobal_ico_on_2);
            } else {
                forwardKey.setImageResource(R.drawable.nloginglobal_ico_off_2);
            }
        }
    }


    public void requestLogin() {
        if (LoginDefine.DEBUG) {
            DebugLogger.builder("id        = ").append(loginId).toString();
            DebugLogger.builder("loginType = ").append(loginType).toString();
        }
        // Sends linkUrl, loginId and loginType from the intent to the server login. Progress and
        // the outcome arrive through loginCallback, the callback built in createLoginCallback.
        NaverLoginConnection.requestServerLogin(activityContext, linkUrl, loginId, loginType, false, loginCallback);
    }

    //로그인 콜백 생성
    public void createLoginCallback() {
        loginCallback = new NaverLoginConnectionDefaultCallBack(activityContext) {
            @Override
            public void onResult(LoginType loginType, String id, LoginResult loginResult) {
                super.onResult(loginType, id, loginResult);
                // This dialog was opened by onRequestStart, so it closes here whatever the
                // outcome.
                hideProgressDialog();

                String inAppLinkUrl = loginResult.mLoginResultInfo.mInAppViewUrl;
                if (loginResult.isLoginSuccess()) {
                    try {
                        // Screens that select an ID get the effective ID back as selected_id. If
                        // the check throws, a plain RESULT_OK is used so the success still reaches
                        // the caller.
                        if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(activityContext)) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("selected_id", loginResult.mAccountInfo.mEffectiveId));
                        } else {
                            setResult(RESULT_OK);
                        }
                    } catch (Exception e) {
                        setResult(RESULT_OK);
                    }

                    // An in-app URL keeps this screen open and shows that page. Without one, a
                    // ready global UI handler takes over, and only then is the screen closed.
                    if (inAppLinkUrl != null && inAppLinkUrl.length() > 0) {
                        webView.loadUrl(inAppLinkUrl);
                    } else {
                        NLoginGlobalUIHandler uiHandler = NLoginGlobalStatus.uiHandler;
                        if (uiHandler != null && uiHandler.getReadyStatus()) {
                            NLoginGlobalStatus.uiHandler.run(activityContext);
                        } else {
                            finish();
                        }
                    }
                } else {
                    try {
                        // A server reply that failed XML parsing but contains "html" is shown as a
                        // page, using the current URL as its base. The early return skips all
                        // other failure handling.
                        if (LoginResult.LoginResultType.XML_PARSING_FAIL == loginResult.mLoginResultInfo.mResultCode
                                && loginResult.mContent.contains("html")) {
                            String encode = loginResult.mContent;

                            webView.loadDataWithBaseURL(webView.getUrl(), encode, "text/html", null, null);
                            return; // return this, if exist html
                        }
                    } catch (Exception e) {
                        DebugLogger.builder("xml parsing fail! , ").append(e.getMessage()).toString();
                    }

                    final String resultMessage = loginResult.mLoginResultInfo.mResultText;
                    boolean hasInAppUrl = !(inAppLinkUrl == null || inAppLinkUrl.length() <= 0);
                    // On failure an in-app URL still wins. Otherwise a non-empty message closes
                    // the screen with result 500 under the same RESULT_ keys that onActivityResult
                    // reads. With neither, the screen stays as it is.
                    if (hasInAppUrl) {
                        webView.loadUrl(inAppLinkUrl);
                    } else {
                        boolean hasMsg = !(resultMessage == null || resultMessage.length() <= 0);
                        if (hasMsg) {
                            Intent intent = new Intent();
                            intent.putExtra("RESULT_CODE", loginResult.mLoginResultInfo.mResultCode);
                            intent.putExtra("RESULT_TITLE", loginResult.mLoginResultInfo.mResultTitle);
                            intent.putExtra("RESULT_TEXT", loginResult.mLoginResultInfo.mResultText);
                            setResult(500, intent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onRequestStart(LoginType loginType, String id) {
                super.onRequestStart(loginType, id);
                showProgressDialog(R.string.nloginglobal_signin_signing_in, null);
            }
        };
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FileChooserParams needs API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (1100 == requestCode) {
            if (null == filePathCallback) {
                return;
            }
            Uri result = null;
            // A cancelled pick or missing data sends null to the callback, so the page's file
            // input is still released.
            if(null != data && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (1101 == requestCode) {
            if (null == filePathCallbackLollipop) {
                return;
            }
            // parseResult returns null for a result that is not OK, so a cancel also reaches the
            // callback.
            filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallbackLollipop = null;
        } else {
            if (isFirstCreate && resultCode == Activity.RESULT_OK) {
                try {
                    String callingActivity = ((Activity) activityContext).getCallingActivity().getClassName();
                    callingActivity = callingActivity.substring(callingActivity.lastIndexOf('.') + 1);
                    if ("OAuthLoginAddSimpleIdActivity".equalsIgnoreCase(callingActivity) || "OAuthLoginSelectSimpleIdActivity".equalsIgnoreCase(callingActivity)) {
                        String selectedId = data.getStringExtra("selected_id");
                        if (!TextUtils.isEmpty(selectedId)) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("selected_id", selectedId));
                        } else {
                            setResult(RESULT_CANCELED);
                        }
                    } else {
                        setResult(resultCode);
                    }
                } catch (Exception e) {
                    setResult(resultCode);
                }

                NLoginGlobalUIHandler uiHandler = NLoginGlobalStatus.uiHandler;
                if (uiHandler != null && uiHandler.getReadyStatus()) {
                    NLoginGlobalStatus.uiHandler.run(activityContext);
                } else {
                    finish();
                }

                return;
            }

            if (LoginDefine.DEBUG) {
                String message = "requestCode:" + requestCode + ",resultCode:" + resultCode;
            }

            // For request code 2, result 720 closes this screen, and result 500 shows the
            // RESULT_TEXT extra as a toast. Processing then continues to the reload step below.
            if (requestCode == 2) {
                if (resultCode == 720) {
                    finish();
                } else if (resultCode == 500) {
                    String resultCodeString = data.getStringExtra("RESULT_CODE");
                    String resultTitle = data.getStringExtra("RESULT_TITLE");
                    String resultText = data.getStringExtra("RESULT_TEXT");
                    if (LoginDefine.DEBUG) {
                        String message = "loginResCode:" + resultCodeString + ", resultText:" + resultText;
                    }
                    showMessage(resultTitle, resultText);
                }
            }

            if (LoginDefine.DEBUG) {
                DebugLogger.builder("no reload?").append(needReload).append(", isLoggedIn?").append(NLoginManager.isLoggedIn()).toString();
            }

            // Example: needReload true while logged out clears the flag and skips the reload.
            // needReload true while logged in, or needReload false, both reach webView.reload().
            if (needReload) {
                if (!NLoginManager.isLoggedIn()) {
                    needReload = false;
                    return;
                } else {
                    needReload = false;
                }

            }


            webView.reload();
        }
    }

    /**
     * android back button event.
     */
    @Override
    public void onBackPressed() {
        // The back key walks the page history first. The screen closes only when there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 생성
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nid_activity_web_browser);
        this.activityContext = this;

        initFromIntent();
        initWebView();
        setupNaviBarVisibility();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Stops loading and detaches the view from its container before destroying it. Setting
            // it to null makes the later null checks in onDetachedFromWindow, onPause and onResume
            // skip the view.
            webView.stopLoading();
            if (webViewContainer != null) {
                webViewContainer.removeView(webView.getView());
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Closes any login progress dialog before the screen leaves the foreground. The web view
        // is paused only from Honeycomb on, where WebView.onPause exists.
        hideProgressDialog();
        super.onPause();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (ApplicationUtil.isNaverApplication(activityContext)) {
            // Copies the login cookies into the native cookie store before the page resumes, but
            // only when isNaverApplication is true for this context.
            NidCookieManager.getInstance().copyNidCookiesFromXwalkToNative();
        }
        if (webView != null) {
            // resumeTimers restarts the timers of every WebView in the process, not just this one.
            webView.resumeTimers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onResume();
            }
            int layerType = webView.getView().getLayerType();
            String message = "webview layer type : " + layerType;
        }

        // History may have changed while the screen was hidden, so the back and forward icons are
        // refreshed on every resume.
        updateNavigationIcons();
    }
}
