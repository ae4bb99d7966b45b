/*
 * Sends click codes as fire-and-forget GET requests through one low-priority HttpSender, created
 * on first use and kept in a static field. Any success or failure stops the sender and drops it,
 * so the next click starts a new worker thread.
 */
package com.nhn.android.navernotice;

import android.text.TextUtils;

import java.io.InputStream;

public class NClickSender {
    private static HttpSender sender;

    public static void stop() {
        if (sender != null) {
            sender.stop();
            sender = null;
        }
    }

    public static void sendClick(String clickCode) {

        // Null or empty codes are ignored, and no sender is created for them.
        if (TextUtils.isEmpty(clickCode)) {
            return;
        }

        if (sender == null) {
            sender = new HttpSender(Thread.MIN_PRIORITY, new HttpSender.Listener() {


                @Override
                public void onSuccess(String uri, InputStream is) {
                    stop();
                }

                @Override
                public void onFailure(String uri) {
                    stop();
                }
            }, "NClickHandler");
        }

        // User agent and referer are copied from NaverNoticeManager on every call, so later
        // changes there take effect on the next click.
        sender.setUserAgent(NaverNoticeManager.clientId);
        sender.setReferer(NaverNoticeManager.extraKey);

        String cookie = NaverNoticeManager.appId;
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(NClickConstant.CC_HOST +"/cc?a=")
                .append(clickCode).append("&i=")
                .append(cookie).append("&nsc=androidapp.notice&m=0&u=about%3Ablank");
        sender.get(sb.toString());
    }


}
