/*
 * Shows a task's change history as a web page. start builds the page URL from taskUid, calendarId,
 * language and timezone, puts it in the launch intent and opens this activity. onCreate sets the
 * account credential as a cookie, enables JavaScript and loads that URL in a WebView.
 * CookieSyncManager syncing runs while the screen is resumed, and a sync is forced after each page
 * finishes loading.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.config.AppConfig;
import com.nhn.android.calendar.ui.base.BaseActivity;

import java.util.HashMap;

public class TodoDetailChangeHistoryActivity extends BaseActivity {

    /**
     * Public keys that callers of start must put in the map. buildHistoryUrl also uses them as the
     * query parameter names.
     */
    public static final String KEY_TASK_UID = "taskUid";
    public static final String KEY_CALENDAR_ID = "calendarId";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_TIMEZONE = "timezone";

    /**
     * Intent extra keys used only inside this class. start writes them, and only history_url is
     * read back in onCreate.
     */
    private static final String KEY_TODO_ID = "todoId";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_HISTORY_URL = "history_url";
    /**
     * Built once when the class is initialized, from the configured calendar host.
     */
    private static final String HISTORY_URL_BASE = "https://" + AppConfig.getConfig().getCalendarHost() + "/mobile/TaskHistory.nhn";

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Produces HISTORY_URL_BASE plus the four query parameters in a fixed order. For example, a
     * map with taskUid=A, calendarId=B, language=C and timezone=D gives
     * base?taskUid=A&calendarId=B&language=C&timezone=D. Values are appended as they are, without
     * URL encoding. A missing key appends the text "null", because StringBuilder.append writes
     * "null" for a null String.
     */
    private static String buildHistoryUrl(HashMap<String, String> hashMap) {
        StringBuilder builder = new StringBuilder(HISTORY_URL_BASE);
        builder.append("?");
        builder.append(KEY_TASK_UID);
        builder.append("=");
        builder.append(hashMap.get(KEY_TASK_UID));
        builder.append("&");
        builder.append(KEY_CALENDAR_ID);
        builder.append("=");
        builder.append(hashMap.get(KEY_CALENDAR_ID));
        builder.append("&");
        builder.append(KEY_LANGUAGE);
        builder.append("=");
        builder.append(hashMap.get(KEY_LANGUAGE));
        builder.append("&");
        builder.append(KEY_TIMEZONE);
        builder.append("=");
        builder.append(hashMap.get(KEY_TIMEZONE));
        String message = "history makeurl : " + builder.toString();
        return builder.toString();
    }

    public static void start(Context context, long todoId, String title, HashMap<String, String> hashMap) {
        Intent intent = new Intent(context, TodoDetailChangeHistoryActivity.class);
        intent.putExtra(KEY_TODO_ID, todoId);
        intent.putExtra(KEY_CONTENT, title);
        intent.putExtra(KEY_HISTORY_URL, buildHistoryUrl(hashMap));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_change_history);

        // The back button only finishes this activity.
        View view = findViewById(R.id.back_button);
        view.setOnClickListener(v -> onBackClicked(v));

        //쿠키설정
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie value is the current account's credential from AuthHelper. It is set before
        // the page loads so the first request can carry it.
        cookieManager.setCookie("calendar.example", AuthHelper.getAccount().getCredential());
        // createInstance has to run before the CookieSyncManager.getInstance calls in
        // onPageFinished, onPause and onResume.
        CookieSyncManager.createInstance(this);

        WebView view2 = (WebView) findViewById(R.id.webview);
        WebSettings settings = view2.getSettings();
        settings.setJavaScriptEnabled(true);
        // Reads the URL that start stored under KEY_HISTORY_URL.
        view2.loadUrl(getIntent().getStringExtra(KEY_HISTORY_URL));
        view2.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Forces the cookie store to sync after each finished page load.
                CookieSyncManager.getInstance().sync();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "url : " + url;
                //WebView에서 리다이렉트 통제하던 것을 외부 브라우저로 지정
                view.loadUrl(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });
    }


    @Override
    protected void onPause() {
        // Background syncing runs only while the activity is resumed, starting in onResume and
        // stopping here.
        CookieSyncManager.getInstance().stopSync();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }
}
