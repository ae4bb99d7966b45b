/*
 * Queues click events and sends each one as a stats GET request from a single background thread
 * started by initialize. sendData and sendUrgentData wrap a click name in a Command and put it on
 * a priority queue. Urgent commands are taken before normal ones, and within each group the older
 * command goes first, using a global creation counter. The worker takes one command at a time,
 * builds the URL from the click name and service code, attaches user agent, referer and cookies,
 * sends it and discards failures without retrying.
 */
package com.nhn.pwe.android.common.stats;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class PWENclicksManager {

    private static final String HOST_REAL = "cc.stats.example";
    private static final String HOST_ALPHA = "alpha-cc.stats.example";

    private static volatile PWENclicksManager NCLICKS_MANAGER = null;
    private Context mContext = null;
    private String mNhnServiceCode = null;
    private String mUserAgent = null;
    private String mReferer = null;
    private String mNnbCookie = null;
    private String mLoginCookie = null;
    private boolean mRealServiceVersion = true;
    private Thread mThread = null;
    private NClicksRunnable mRunnable = null;
    private BlockingQueue<Command> mCommands = null;
    /**
     * Shared by all Commands; each new Command takes the next number, which records creation
     * order.
     */
    private static AtomicInteger SEQUENCING = new AtomicInteger(0);
    private boolean mDebugMode = false;

    /**
     * Yields for example "1.2(Android <release>; <model>)", or null when the package lookup fails.
     */
    private String _getAppVersion() {
        String value = null;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            value = info.versionName + "(Android " + Build.VERSION.RELEASE
                    + "; " + Build.MODEL + ")";
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    /**
     * The queue is unbounded, so put does not wait for space. On interruption it tries again up to
     * three times in all, pausing 200 ms between attempts, and then throws an Error wrapping the
     * last interruption.
     */
    private void _putCommand(String clickName, boolean isUrgent) {
        InterruptedException ex = null;
        int retry = 3;
        while (retry-- > 0) {
            try {
                Command command = new Command();
                command.clickName = clickName;
                command.urgentFlag = isUrgent;
                mCommands.put(command);
                return;
            } catch (InterruptedException e) {
                ex = e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e1) {
                    // ignore
                }
            }
        }
        throw new Error(ex);
    }

    public static synchronized PWENclicksManager getSharedInstance() {
        if (NCLICKS_MANAGER == null) {
            NCLICKS_MANAGER = new PWENclicksManager();
        }
        return NCLICKS_MANAGER;
    }

    public String getLoginCookie() {
        return mLoginCookie;
    }

    public String getNhnServiceCode() {
        return mNhnServiceCode;
    }

    public String getNnbCookie() {
        return mNnbCookie;
    }

    public String getReferer() {
        return mReferer;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public void initialize(Context context, String serviceCode,
            String appCode, boolean real) {
        mContext = context;
        mNhnServiceCode = "androidapp." + serviceCode;
        mUserAgent = String.format("%s/%s", appCode, _getAppVersion());
        mReferer = "client://" + appCode.toLowerCase();

        mRealServiceVersion = real;
        mDebugMode = !real;

        mCommands = new PriorityBlockingQueue<Command>();
        mRunnable = new NClicksRunnable();
        mThread = new Thread(mRunnable);
        mThread.setName("NClicksManager");
        mThread.start();
    }

    public boolean isRealServiceVersion() {
        return mRealServiceVersion;
    }

    public void sendData(String clickName) {
        if (mUserAgent == null)
            return;
        _putCommand(clickName, false);
    }

    /**
     * Queued ahead of every non-urgent command still waiting.
     */
    public void sendUrgentData(String clickName) {
        if (mUserAgent == null)
            return;
        _putCommand(clickName, true);
    }

    public void setLoginCookie(String loginCookie) {
        mLoginCookie = loginCookie;
    }

    public void setNnbCookie(String cookie) {
        mNnbCookie = cookie;
    }

    /**
     * Runs on the thread created by initialize and loops until that thread's interrupt flag is
     * set, blocking in take while the queue is empty.
     */
    public class NClicksRunnable implements Runnable {

        @Override
        public void run() {
            // Background priority keeps stats sending from competing with foreground work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (!mThread.isInterrupted()) {
                try {
                    Command command = mCommands.take();
                    if (command == null)
                        continue;

                    String clickName = command.clickName;

                    HttpClient client = new DefaultHttpClient();
                    HttpParams params = client.getParams();
                    HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
                    HttpConnectionParams.setSoTimeout(params, 5 * 1000);

                    // Click name and service code are inserted unencoded; "%%3A" in the format
                    // string produces "%3A", so the u parameter reads "about%3Ablank".
                    String uri = "";
                    if (mRealServiceVersion) {
                        uri = String
                                .format("http://%s/cc?a=%s&nsc=%s&m=0&u=about%%3Ablank",
                                        HOST_REAL, clickName, mNhnServiceCode);
                    } else {
                        uri = String
                                .format("http://%s/cc?a=%s&nsc=%s&m=0&u=about%%3Ablank",
                                        HOST_ALPHA, clickName, mNhnServiceCode);
                    }

                    HttpGet request = new HttpGet(uri);
                    request.setHeader("User-Agent", mUserAgent);
                    request.setHeader("Referer", mReferer);

                    // Same cookie layout as the LCS request, for example "NNB=abc;SID=x", omitted
                    // when both cookies are empty.
                    StringBuilder cookie = new StringBuilder();
                    if (StringUtils.isEmpty(mNnbCookie) == false) {
                        cookie.append(mNnbCookie);
                        cookie.append((char) 0x3B);
                    }
                    if (StringUtils.isEmpty(mLoginCookie) == false) {
                        cookie.append(mLoginCookie);
                    }

                    if (cookie.length() > 0) {
                        request.setHeader("Cookie", cookie.toString());
                    }

                    try {
                        HttpResponse response = client.execute(request);
                        StatusLine responseStatusLine = response.getStatusLine();

                        // The status code affects only the debug text; a failed send is not queued
                        // again.
                        if (responseStatusLine != null) {
                            if (responseStatusLine.getStatusCode() == 200) {
                                if (mDebugMode) {
                                    String result = String.format("[nClicks] Success : url=[%s]", uri);
                                }
                            } else {
                                if (mDebugMode) {
                                    String result = String.format("[nClicks] fail : code=[%d], url=[%s]", responseStatusLine.getStatusCode(), uri);
                                }
                            }
                        }
                    } catch (ClientProtocolException e) {
                        // request failed; ignored
                    } catch (IOException e) {
                        // request failed; ignored
                    } finally {
                        // A client is created and shut down for every command, so no connection is
                        // reused between clicks.
                        client.getConnectionManager().shutdown();
                    }

                } catch (InterruptedException e) {
                }
            }
        }

    }

    public static class Command implements Comparable<Command> {

        private Command() {
        }

        public String clickName = null;
        private boolean urgentFlag = false; // if true, It will be first over
                                            // all commands
        private int sequence = SEQUENCING.getAndIncrement();

        /**
         * Urgent sorts before non-urgent; otherwise the lower sequence wins. For example urgent #7
         * goes before normal #5, and normal #5 before normal #6.
         */
        @Override
        public int compareTo(Command another) {
            if (another.urgentFlag && this.urgentFlag == false)
                return 1;
            else if (another.urgentFlag == false && this.urgentFlag)
                return -1;
            else {
                return this.sequence - another.sequence;
            }
        }
    }

}
