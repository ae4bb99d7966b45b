/*
 * Adapters between android.webkit types and the com.nhn.webkit interfaces. Most classes wrap a
 * platform object and forward each call to it unchanged. DownloadListenerEx works the other way,
 * presenting a library listener as a platform DownloadListener.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;

public class InAppWebViewCompat {
    public static class HttpAuthHandlerEx implements com.nhn.webkit.HttpAuthHandler {

        android.webkit.HttpAuthHandler handler;

        public HttpAuthHandlerEx(android.webkit.HttpAuthHandler handler) {
            this.handler = handler;
        }

        public void cancel() {
            handler.cancel();
        }

        public void proceed(String username, String password) {
            handler.proceed(username, password);
        }

        public boolean useHttpAuthUsernamePassword() {
            return handler.useHttpAuthUsernamePassword();
        }
    }

    /**
     * The current index and size come from the platform list, but both item lookups always return
     * null, so callers can count history entries but cannot read them.
     */
    public static class WebBackForwardListEx implements com.nhn.webkit.WebBackForwardList {

        android.webkit.WebBackForwardList list;

        public WebBackForwardListEx(android.webkit.WebBackForwardList list) {
            this.list = list;
        }

        @Override
        public int getCurrentIndex() {
            return list.getCurrentIndex();
        }

        @Override
        public com.nhn.webkit.WebHistoryItem getCurrentItem() {
            // history items are not exposed
            return null;
        }

        @Override
        public com.nhn.webkit.WebHistoryItem getItemAtIndex(int index) {
            // history items are not exposed
            return null;
        }

        @Override
        public int getSize() {
            return list.getSize();
        }

    }

    public static class SslErrorHandlerEx implements com.nhn.webkit.SslErrorHandler {

        android.webkit.SslErrorHandler handler;

        public SslErrorHandlerEx(android.webkit.SslErrorHandler handler) {
            this.handler = handler;
        }

        @Override
        public void cancel() {
            handler.cancel();
        }

        @Override
        public void proceed() {
            handler.proceed();
        }

    }

    /**
     * InAppWebChromeClient uses this to hand full-screen video callbacks to listeners. Calling
     * onCustomViewHidden tells the platform that the custom view has been dismissed.
     */
    @SuppressLint("NewApi")
    public static class CustomViewCallbackEx implements com.nhn.webkit.WebChromeClient.CustomViewCallback {

        android.webkit.WebChromeClient.CustomViewCallback callback;

        public CustomViewCallbackEx(android.webkit.WebChromeClient.CustomViewCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onCustomViewHidden() {
            callback.onCustomViewHidden();
        }
    }

    /**
     * Calls are forwarded only when the wrapped listener is non-null, so with a null listener
     * every download start is silently dropped.
     */
    public static class DownloadListenerEx implements DownloadListener {

        com.nhn.webkit.DownloadListener listener;

        public DownloadListenerEx(com.nhn.webkit.DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            if (listener != null) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        }

    }

    /**
     * getType and getExtra pass through unchanged, so the platform's hit-test type constants and
     * extra values apply as they are.
     */
    public static class HitTestResultEx implements com.nhn.webkit.WebView.HitTestResult {

        android.webkit.WebView.HitTestResult result;

        public HitTestResultEx(android.webkit.WebView.HitTestResult result) {
            this.result = result;
        }

        @Override
        public String getExtra() {
            return result.getExtra();
        }

        @Override
        public int getType() {
            return result.getType();
        }

    }
}
