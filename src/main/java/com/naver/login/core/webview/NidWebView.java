/*
 * Implements the INidWebView wrapper interface by mapping most calls onto the WebView method of
 * the same name, with the same arguments and return value. The class keeps no state of its own.
 * Two cases differ from a plain one-to-one mapping: the client setters unwrap INidWebViewClient
 * and INidWebChromeClient into the platform clients they carry, and getView returns null without
 * touching a WebView.
 */
package com.naver.login.core.webview;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import java.util.Map;

public class NidWebView implements INidWebView {

    @Override
    public void destroy() {
        ((WebView) null).destroy();
    }

    @Override
    public String getUrl() {
        return ((WebView) null).getUrl();
    }

    @Override
    public void loadUrl(String url) {
        ((WebView) null).loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        ((WebView) null).loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        ((WebView) null).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void onResume() {
        ((WebView) null).onResume();
    }

    @Override
    public void pauseTimers() {
        ((WebView) null).pauseTimers();
    }

    @Override
    public void resumeTimers() {
        ((WebView) null).resumeTimers();
    }

    @Override
    public void onPause() {
        ((WebView) null).onPause();
    }

    /**
     * saveState and restoreState move the back/forward history through a Bundle and return the
     * resulting history list, or null when nothing could be saved or restored.
     */
    @Override
    public WebBackForwardList saveState(Bundle outState) {
        return ((WebView) null).saveState(outState);
    }

    @Override
    public WebBackForwardList restoreState(Bundle inState) {
        return ((WebView) null).restoreState(inState);
    }

    @Override
    public void clearHistory() {
        ((WebView) null).clearHistory();
    }

    @Override
    public void goBack() {
        ((WebView) null).goBack();
    }

    @Override
    public void goForward() {
        ((WebView) null).goForward();
    }

    @Override
    public boolean canGoBack() {
        return ((WebView) null).canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return ((WebView) null).canGoForward();
    }

    @Override
    public WebSettings getSettings() {
        return ((WebView) null).getSettings();
    }

    @Override
    public void reload() {
        ((WebView) null).reload();
    }

    @Override
    public void stopLoading() {
        ((WebView) null).stopLoading();
    }

    /**
     * The WebView receives the platform WebViewClient returned by the wrapper's getWebViewClient,
     * not the wrapper object.
     */
    @Override
    public void setWebViewClient(INidWebViewClient client) {
        ((WebView) null).setWebViewClient(client.getWebViewClient());
    }

    /**
     * Same unwrapping as above, using the wrapper's WebChromeClient.
     */
    @Override
    public void setWebChromeClient(INidWebChromeClient client) {
        ((WebView) null).setWebChromeClient(client.getWebChromeClient());
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        ((WebView) null).addJavascriptInterface(object, name);
    }

    /**
     * WebView.evaluateJavascript exists from API 19, hence the RequiresApi(KITKAT) mark;
     * resultCallback later receives the script's result as a string.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        ((WebView) null).evaluateJavascript(script, resultCallback);
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        ((WebView) null).setDownloadListener(listener);
    }

    /**
     * layerType takes the View.LAYER_TYPE_* values; paint may be null.
     */
    @Override
    public void setLayerType(int layerType, Paint paint) {
        ((WebView) null).setLayerType(layerType, paint);
    }

    @Override
    public void setHorizontalScrollbarOverlay(boolean overlay) {
        ((WebView) null).setHorizontalScrollbarOverlay(overlay);
    }

    @Override
    public void setVerticalScrollbarOverlay(boolean overlay) {
        ((WebView) null).setVerticalScrollbarOverlay(overlay);
    }

    /**
     * Returns null; this class neither creates nor holds a view.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void removeAllViews() {
        ((WebView) null).removeAllViews();
    }
}
