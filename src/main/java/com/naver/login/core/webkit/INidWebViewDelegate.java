/*
 * Defines the operations a login web view wrapper offers its callers: loading and posting pages,
 * cookie access, back navigation and history, lifecycle forwarding through onResume, onPause and
 * destroy, and script evaluation. URL filters and a loading-state listener let callers react to
 * particular URLs as pages load, and addJSListener hands over an object to be exposed to page
 * scripts.
 */
package com.naver.login.core.webkit;

import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.Keep;

import com.naver.login.core.webkit.listeners.OnFilteredUrlListener;
import com.naver.login.core.webkit.listeners.OnWebLoadingStateListener;
import com.naver.login.core.webkit.listeners.UrlPredicate;

import java.util.Map;

@Keep
public interface INidWebViewDelegate {
    View getView();
    void loadUrl(String url, Map<String,String> headers);
    void loadUrl(String url);
    void postUrl(String url, byte[] postData);
    void reload();
    void setCookie(String url, String cookieString);
    void removeCookie(String url, final String... keys);
    String getCookie(String url);
    boolean goBackBy();
    void goBack();
    boolean canGoBack();
    void clearHistory();
    void stopLoading();
    String getUrl();
    void setWebSettings(Map<String,Object> settings);
    boolean post(Runnable action);
    void onResume();
    void onPause();
    void destroy();



    /**
     * Each filter pairs a UrlFilter wildcard pattern, a predicate or, in addPatternFilter, a
     * regular expression with the listener to call; the overloads taking a WebLoadingState also
     * name the loading state the filter belongs to.
     */
    void addUrlFilter(WebLoadingState type, UrlFilter urlFilter, OnFilteredUrlListener listener);
    void addUrlFilter(WebLoadingState type, UrlPredicate predicate, OnFilteredUrlListener listener);
    void addUrlFilter( UrlFilter urlFilter, OnFilteredUrlListener listener);
    void addUrlFilter( UrlPredicate predicate, OnFilteredUrlListener listener);
    void addPatternFilter( String regexp, OnFilteredUrlListener listener);
    void setLoadingStateListener(OnWebLoadingStateListener listener);
    void addJSListener(Object listener);
    void evaluateJavascript(String script, ValueCallback<String> resultCallback);




}
