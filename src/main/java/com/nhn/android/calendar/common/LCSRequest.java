/*
 * Sends a GET ping to the configured host carrying the encoded id, an optional duration and a
 * device id. It keeps any "NNB=" Set-Cookie value in preferences and sends it back as a cookie.
 * start launches a polling task that watches this app's process importance: leaving the foreground
 * stamps backgroundTime, and the next return fires a request. Requests run on a ParallelAsyncTask,
 * at most one in flight per instance. Every path shares the nnb, backgroundTime and debug fields.
 */
package com.nhn.android.calendar.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.pwe.android.common.util.PWEDeviceUtils;

import java.net.URLEncoder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class LCSRequest {

    public static final String LCS_HOST = "lcs.example";
    public static final String ALPHA_LCS_HOST = "alpha-lcs.example";
    private static final String CALENDAR_NAME = "calendar";
    private static final String PREFS_NAME = "lcs_setting";
    private static final String NNB_KEY = "nnb";
    private static final String TAG = "LCSRequest";
    private static final int TIMEOUT_MILLIS = 5000;

    private boolean debug = false;
    /**
     * Zero means no background period is pending. A nonzero value is the wall-clock millis when
     * the app was first seen out of the foreground. It is reset whenever a request task starts.
     */
    private long backgroundTime = 0;
    private ParallelAsyncTask<Context, Void, Void> checkTask = null;
    private Context context = null;
    /**
     * Cached copy of the stored cookie value; loaded in the constructor and replaced by saveNnb
     * when a response carries a different one.
     */
    private String nnb = null;
    private String deviceUniqueId = null;
    private AsyncTask<Void, Void, Void> requestTask = null;

    private final String host;
    private final String encodedId;
    private final String serviceName;
    private final String appVersion;
    private final String osVersion;
    private final String deviceModel;
    private final String userAgent;

    public LCSRequest(final Context context, final String host, final String id) {

        this.context = context;
        this.host = host;
        // Encoded once with URLEncoder's form encoding and reused in every URL; for example "a b"
        // becomes "a+b".
        this.encodedId = URLEncoder.encode(id);
        this.serviceName = CALENDAR_NAME;
        this.appVersion = getAppVersion(context);
        this.osVersion = "Android " + Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
        // For release "13", model "X1" and version "5.0" this is "nApps:(Android 13; X1; calendar;
        // 5.0)"; if the package lookup fails, appVersion is null and shows as "null".
        this.userAgent = String.format("nApps:(%s; %s; %s; %s)", osVersion, deviceModel, serviceName, appVersion);
        this.backgroundTime = 0;
        this.nnb = loadNnb(context);
        this.deviceUniqueId = PWEDeviceUtils.createDeviceUniqueId(context);

    }

    /**
     * A second start does nothing while checkTask is set. The task can end by itself, but the
     * field is not cleared, so a new one is launched only after stop.
     */
    public LCSRequest start() {

        if (checkTask == null) {
            checkTask = createBackgroundCheckTask();
            checkTask.executeInParallel(context);
        }

        return this;
    }

    public LCSRequest stop() {

        if (checkTask != null) {

            try {
                // cancel(true) interrupts the sleeping loop, and the resulting
                // InterruptedException ends doInBackground.
                checkTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            checkTask = null;
        }

        return this;
    }


    private String getAppVersion(Context context) {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public String getNnb() {
        return nnb;
    }

    public void setNnb(final String nnb) {
        this.nnb = nnb;
    }

    /**
     * Takes the first Set-Cookie value that begins with "NNB=" and keeps the whole value,
     * attributes included. An empty array or no match leaves nnb unchanged, and an equal value
     * skips the write.
     */
    private void updateNnbFromHeaders(final Header[] headerArray) {

        if (headerArray == null) {
            return;
        }

        String nnbHeaderValue = null;

        for (final Header header : headerArray) {
            if (header.getValue().indexOf("NNB=") == 0) {
                nnbHeaderValue = header.getValue();
                break;
            }
        }

        if (nnbHeaderValue == null) {
            return;
        }

        if (nnb == null || nnb.equals(nnbHeaderValue) == false) {
            saveNnb(context, nnbHeaderValue);
        }
    }

    private String loadNnb(final Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final String nnb = sharedPreferences.getString(NNB_KEY, null);

        return nnb;
    }

    private void saveNnb(final Context context, final String nnb) {

        if (nnb == null) {
            return;
        }

        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously; it is reached from the request runnable, which runs inside
        // the task on the sendRequestAsync path.
        sharedPreferences.edit().putString(NNB_KEY, nnb).commit();

        this.nnb = nnb;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Each request gets a fresh client with 5-second connect and read timeouts, and the runnable
     * shuts it down in finally.
     */
    private HttpClient createHttpClient() {

        HttpClient httpClient = new DefaultHttpClient();
        final HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MILLIS);

        return httpClient;
    }

    private ParallelAsyncTask<Context, Void, Void> createBackgroundCheckTask() {
        return new ParallelAsyncTask<Context, Void, Void>() {

            private ActivityManager activityManager = null;
            private String packageName = null;

            // Polls the app's process every 5 seconds to detect foreground/background transitions.
            @Override
            protected Void doInBackground(Context... params) {

                final Context context = params[0];

                activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                packageName = context.getPackageName();

                try {
                    // Each 5 s tick ends polling if there is no matching process or its importance
                    // is EMPTY. Foreground after a recorded background time sends a request and
                    // clears the time. Any other importance records the time only once, so the
                    // first timestamp is kept.
                    while (true) {

                        Thread.sleep(5000);

                        if (debug) {
                            Log.w(TAG, packageName + ":check");
                        }

                        final ActivityManager.RunningAppProcessInfo appProcessInfo = findForegroundProcess();

                        if (appProcessInfo == null) {
                            break;
                        }

                        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY) {

                            break;

                        } else if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                            if (backgroundTime != 0) {

                                if (debug) {
                                    Log.w(TAG, "enter foreground");
                                }

                                // If a request is still running, sendRequest skips this one, but
                                // the next line still clears backgroundTime.
                                sendRequest();
                                backgroundTime = 0;
                            }

                        } else {
                            if (backgroundTime == 0) {
                                if (debug) {
                                    Log.w(TAG, "enter background");
                                }
                                markBackgroundTime();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            // Returns the first running process whose package list contains this app's package,
            // whatever its importance; the loop decides foreground or background from it.
            public ActivityManager.RunningAppProcessInfo findForegroundProcess() {

                for (final ActivityManager.RunningAppProcessInfo appProcessInfo : activityManager.getRunningAppProcesses()) {
                    for (final String packName : appProcessInfo.pkgList) {
                        if (packName.equals(packageName)) {
                            return appProcessInfo;
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                if (debug) {
                    Log.w(TAG, "backgroundCheckTask ended");
                }
            }
        };
    }

    public boolean sendRequest() {
        return sendRequestAsync(-1);
    }

    public boolean sendRequestAsync(final long duration) {

        // A task not yet FINISHED makes this return false without queuing anything, which keeps
        // one request per instance.
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            return false;
        }

        requestTask = new ParallelAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                createRequestRunnable(duration).run();
                return null;
            }

            @Override
            protected void onPreExecute() {
                // Clearing here drops any pending background mark as soon as a request actually
                // starts.
                backgroundTime = 0;
                super.onPreExecute();
            }

        }.executeInParallel();

        return true;
    }

    /**
     * Runs on the caller's thread. The runnable catches its own network exceptions, so false comes
     * only from failures outside that try, such as building the cookie.
     */
    public boolean sendRequestSync() {

        try {
            createRequestRunnable(-1).run();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private Runnable createRequestRunnable(final long duration) {

        return new Runnable() {

            @Override
            public void run() {

                final String durationParameter = duration > 0 ? (("&du=") + duration) : "";
                final String deviceUniqueIdParameter = deviceUniqueId != null ? ("&ni" + "=" + (deviceUniqueId)) : "";
                final String urlString = String.format("https://%s/m?u=%s%s%s&EOU", host, encodedId, durationParameter, deviceUniqueIdParameter);

                if (debug) {
                    Log.w(TAG, "lcsUrl:" + urlString);
                }

                final HttpGet request = new HttpGet(urlString);

                if (debug) {
                    Log.w(TAG, "User-Agent : " + userAgent);
                }
                request.setHeader("User-Agent", userAgent);

                final String cookie = buildCookie();

                if (cookie != null) {
                    request.setHeader("Cookie", cookie);
                    if (debug) {
                        Log.w(TAG, "Cookie : (set)");
                    }
                }

                HttpClient httpClient = null;
                try {

                    httpClient = createHttpClient();
                    final HttpResponse httpResponse = httpClient.execute(request);

                    if (httpResponse.getStatusLine() != null) {

                        if (debug) {
                            Log.w(TAG, "CODE:" + httpResponse.getStatusLine().getStatusCode());
                            Log.w(TAG, "<HEADER>");
                            for (final Header header : httpResponse.getAllHeaders()) {
                                Log.w(TAG, header.toString());
                            }
                        }

                        final int statusCode = httpResponse.getStatusLine().getStatusCode();
                        // Only a 200 response can update the stored cookie; other codes and
                        // exceptions leave nnb as it was.
                        if (statusCode == 200) {
                            final Header[] headerArray = httpResponse.getHeaders("Set-Cookie");
                            updateNnbFromHeaders(headerArray);
                        }
                    }

                } catch (Exception e) {
                    Log.w(TAG, e);
                } finally {
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                    }
                }
            }

            // If both nnb and credential are present the cookie is "nnb;credential", and with only
            // a credential it is the credential alone. An empty credential gives null, so no
            // Cookie header is sent even when nnb exists.
            private String buildCookie() {
                String cookie = null;

                String nnb = getNnb();
                String credential = AuthHelper.getInstance().getCredential();

                if (!TextUtils.isEmpty(nnb) && !TextUtils.isEmpty(credential)) {
                    cookie = nnb + ";" + credential;
                } else if (TextUtils.isEmpty(nnb) && !TextUtils.isEmpty(credential)) {
                    cookie = credential;
                }
                return cookie;
            }

        };
    }

    public synchronized boolean requestIfExpired() {

        final long gapTimeMillis = System.currentTimeMillis() - backgroundTime;

        if (debug) {
            Log.w(TAG, "gapTimeMillis:" + gapTimeMillis);
        }

        // Sends if never backgrounded or if a day has passed. For example, marked at T and checked
        // at T+25 h gives a gap of 90,000,000 ms, which is at least 86,400,000 ms.
        if (backgroundTime == 0 || gapTimeMillis >= DateUtils.DAY_IN_MILLIS) {
            return sendRequest();
        }

        return false;
    }

    public LCSRequest markBackgroundTime() {
        backgroundTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Stops polling and cancels any request task; requestTask itself is not cleared.
     */
    public LCSRequest destroy() {

        if (debug) {
            Log.w(TAG, "destroy");
        }

        stop();

        if (requestTask != null) {

            try {
                requestTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public LCSRequest setDebug(final boolean debug) {
        this.debug = debug;
        return this;
    }

}
