/*
 * Sends a usage-stats GET request for the app through a process-wide singleton. initialize must
 * run first: it sets the Context, builds the encoded service name and user agent, loads the saved
 * cookie from SharedPreferences and hashes the device id. Session length comes from two timestamps
 * written with saveDurationData under LCS_START_TIME and LCS_END_TIME, which resetDuration turns
 * into seconds. sendData runs the request on a new thread, adds duration and device id only when
 * present, and on a 200 response keeps the first "NNB=" Set-Cookie, stores it and reports it
 * through the optional Listener.
 */
package com.nhn.pwe.android.common.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nhn.pwe.android.common.util.PWEDeviceUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class PWELcsManager {

    public static final String PREF_LCS_FILE = "LCS Manager";
    public static final String PREF_LCS_KEY_NNB_COOKIE = "NNB Cookie";

    public static final String LCS_START_TIME = "mainActivityStartTime";
    public static final String LCS_END_TIME = "mainActivityEndTime";

    private static final String HOST_REAL = "lcs.stats.example";
    private static final String HOST_ALPHA = "alpha-lcs.stats.example";

    private static volatile PWELcsManager LCS_MANAGER = null;
    private Listener mListener = null;

    private Context mContext = null;

    private String mEncodedServiceName = null;
    private String mUserAgent = null;
    private String mLoginCookie = null;
    private String mNnbCookie = null;
    private String mDeviceId = null;

    private boolean mRealServiceVersion = true;
    private static boolean mDebugMode = false;
    /**
     * Session length in seconds; the request carries it only when it is above zero.
     */
    private long mDuration = 0;

    /**
     * Picks the first header whose value starts with "NNB=" and keeps only the part before the
     * first ';', for example "NNB=abc; path=/" becomes "NNB=abc". It is saved whenever the current
     * value is null or differs from the whole header value.
     */
    private void _checkCookie(Header[] headers) {
        if (headers == null) {
            return;
        }

        String chkCookie = null;
        for (Header header : headers) {
            if (0 == header.getValue().indexOf("NNB=")) {
                chkCookie = header.getValue();
                break;
            }
        }

        if (chkCookie == null) {
            return;
        }

        if (mNnbCookie == null || false == mNnbCookie.equals(chkCookie)) {
            int value = chkCookie.indexOf(';');
            if (value > 0) {
                mNnbCookie = chkCookie.substring(0, value);
            } else {
                mNnbCookie = chkCookie;
            }
            saveBCookie();
        }
    }

    /**
     * Returns null when the package lookup fails.
     */
    private String _getAppVersion() {
        String value = null;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            value = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return value;
    }

    /**
     * For service "mail" and version "1.2" this yields "nApps (Android OS <release>; <model>;
     * mail; 1.2)".
     */
    public static String generateUserAgent(String serviceName, String version) {
        String userAgent = String.format("nApps (Android OS %s; %s; %s; %s)",
                Build.VERSION.RELEASE, Build.MODEL, serviceName, version);

        return userAgent;
    }

    /**
     * Lazily created under the class lock, so concurrent first calls get one instance.
     */
    public static synchronized PWELcsManager getSharedInstance() {
        if (LCS_MANAGER == null) {
            LCS_MANAGER = new PWELcsManager();
        }
        return LCS_MANAGER;
    }

    /**
     * Returns null when nothing has been saved yet; needs mContext, so only valid after initialize
     * has set it.
     */
    private String loadBCookie() {
        return mContext.getSharedPreferences(PREF_LCS_FILE,
                Context.MODE_PRIVATE).getString(PREF_LCS_KEY_NNB_COOKIE, null);
    }

    /**
     * A null cookie leaves the saved value untouched; commit writes synchronously.
     */
    private void saveBCookie() {

        if (mNnbCookie == null) {
            return;
        }
        mContext.getSharedPreferences(PREF_LCS_FILE, Context.MODE_PRIVATE)
                .edit().putString(PREF_LCS_KEY_NNB_COOKIE, mNnbCookie)
                .commit();

    }

    /**
     * Only the end time is removed. A later resetDuration then reads end as 0 with the old start
     * still present, giving a negative duration that sendData leaves out.
     */
    public void clearDurationData() {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_LCS_FILE,
                Context.MODE_PRIVATE);
        pref.edit().remove(LCS_END_TIME).commit();
    }

    /**
     * MD5 bytes are read as a positive BigInteger and printed in base 16, so leading zero digits
     * are dropped and the result can be shorter than 32 characters. If MD5 is unavailable the
     * unhashed id is returned, and a null id stays null.
     */
    public String getDeviceUniqueId(Context context) {
        String uniqueId = PWEDeviceUtils.createDeviceUniqueId(context);

        if (uniqueId != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(uniqueId.getBytes(), 0, uniqueId.length());
                uniqueId = new BigInteger(1, digest.digest()).toString(16);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return uniqueId;
    }

    public String getEncodedServiceName() {
        return mEncodedServiceName;
    }

    public String getLoginCookie() {
        return mLoginCookie;
    }

    public String getNnbCookie() {
        return mNnbCookie;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    /**
     * mContext is set first because _getAppVersion and loadBCookie read it. For service "mail" the
     * encoded name is "client%3A%2F%2Fmail.android".
     */
    public void initialize(Context context, String serviceName, String version,
            boolean real) {
        mContext = context;
        try {
            mEncodedServiceName = URLEncoder.encode("client://" + serviceName
                    + ".android", "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        mUserAgent = generateUserAgent(serviceName, _getAppVersion());

        mRealServiceVersion = real;
        mNnbCookie = loadBCookie();

        mDeviceId = getDeviceUniqueId(context);

        // Debug mode is a static flag, so the latest initialize call decides it for every
        // instance.
        mDebugMode = !real;
        if (mDebugMode) {
            String agent = "LCS Agent:" + mUserAgent;
            String cookie = "LCS mNnbCookie:" + mNnbCookie;
            String servicname = "LCS mEncodedServiceName:"
                    + mEncodedServiceName;
        }
    }

    public boolean isRealServiceVersion() {
        return mRealServiceVersion;
    }

    public void resetDuration() {
        SharedPreferences preferences = mContext.getSharedPreferences(
                PREF_LCS_FILE, Context.MODE_PRIVATE);
        // A missing key reads as 0. Integer division truncates, for example start 1000 and end
        // 62500 give 61 seconds.
        mDuration = (preferences.getLong(LCS_END_TIME, 0) - preferences
                .getLong(LCS_START_TIME, 0)) / 1000;
        if (mDebugMode) {
            String duration = "duration : " + String.valueOf(mDuration)
                    + "   ENd Time : "
                    + String.valueOf(preferences.getLong(LCS_END_TIME, 0));
            String startTime = "Start Time : "
                    + String.valueOf(preferences.getLong(LCS_START_TIME, 0));
        }
    }

    /**
     * Stores the current wall-clock time in milliseconds under the given key, normally
     * LCS_START_TIME or LCS_END_TIME.
     */
    public void saveDurationData(String key) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_LCS_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * Does nothing until initialize has built the user agent.
     */
    public void sendData() {
        if (mUserAgent == null)
            return;

        new Thread(new Runnable() {

            @Override
            public void run() {
                // A new client per send, with 5-second connect and read timeouts, shut down in the
                // finally block.
                HttpClient client = new DefaultHttpClient();
                HttpParams params = client.getParams();
                HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
                HttpConnectionParams.setSoTimeout(params, 5 * 1000);

                String duration = "";

                if (mDuration > 0) {
                    duration = "&du=" + mDuration;
                }
                String nid = "";
                if (mDeviceId != null) {
                    nid = "&ni=" + mDeviceId;
                }

                String uri = "";
                if (mRealServiceVersion) {
                    uri = String.format("http://%s/m?u=%s%s%s&EOU", HOST_REAL,
                            mEncodedServiceName, duration, nid);
                } else {
                    uri = String.format("http://%s/m?u=%s%s%s&EOU",
                            HOST_ALPHA, mEncodedServiceName, duration, nid);
                }

                HttpGet request = new HttpGet(uri);
                request.setHeader("User-Agent", mUserAgent);

                // Produces "NNB=abc;" plus the login cookie, for example "NNB=abc;SID=x"; with
                // neither cookie set, no Cookie header is sent.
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

                if (mDebugMode) {
                    String lcsReq = "LCS request:" + uri.toString();
                    String lcsCq = "LCS Cookie:" + cookie.toString();
                }

                if (mListener != null) {
                    mListener.onSendRequest(uri);
                }

                HttpResponse response;
                StatusLine responseStatusLine;
                try {
                    response = client.execute(request);
                    responseStatusLine = response.getStatusLine();
                    // Listener callbacks run on this worker thread, not on the caller's thread.
                    if (mListener != null) {
                        mListener.onReceivedResponse(uri,
                                responseStatusLine.getStatusCode());
                    }
                    if (responseStatusLine != null) {

                        if (mDebugMode) {
                            String limit = "Response Code: "
                                    + responseStatusLine.getStatusCode();

                            for (Header header : response.getAllHeaders()) {
                                String s = header.toString();
                            }

                        }

                        // Only a 200 response can update the cookie; onSaveNnbCookie receives the
                        // current value whether or not it changed.
                        if (responseStatusLine.getStatusCode() == 200) {
                            _checkCookie(response.getHeaders("Set-Cookie"));

                            if (mListener != null) {
                                mListener.onSaveNnbCookie(uri, mNnbCookie);
                            }
                        }
                    }
                } catch (ClientProtocolException e) {
                    // Network and protocol errors go only to the listener and are not rethrown.
                    if (mListener != null) {
                        mListener.onError(uri);
                    }
                } catch (IOException e) {
                    if (mListener != null) {
                        mListener.onError(uri);
                    }
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }

        }).start();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setLoginCookie(String loginCookie) {
        mLoginCookie = loginCookie;
    }

    /**
     * All four callbacks are invoked from the thread started by sendData.
     */
    public interface Listener {
        public void onError(String url);

        public void onReceivedResponse(String url, int statusCode);

        public void onSaveNnbCookie(String url, String cookie);

        public void onSendRequest(String url);

    }

}
