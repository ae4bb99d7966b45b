/*
 * Times each page from the moment it becomes current until its tracked data loads finish, then
 * queues a beacon with the elapsed time, current page and previous page, and sends queued beacons
 * one at a time as HTTPS GET requests. setCurPageName stamps the start time and arms a 2000 ms
 * startup timer. The load-tracking calls fill and drain a map of pending keys. When the map
 * empties, the end time is stamped and addBeacon is posted 500 ms later. addBeacon appends a query
 * string to mSPLogs, and logBeacon starts an SPLogTask for the head of that list only when no task
 * is in flight; onPostExecute then drops the head and schedules the next send. setServiceName and
 * setUserAgent must be called before beacons can go out.
 */
package com.nhn.pwe.android.common.stats;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * One shared instance from getInstance holds all page, timer and queue state, and every Runnable
 * here is posted on the main-looper handler.
 */
public class PWESplogManager {
    public String getEncodedServiceName() {
        return mEncodedServiceName;
    }

    public String getLoginCookie() {
        return mLoginCookie;
    }

    /**
     * Sends one finished URL off the main thread and yields 1 when the response status is
     * accepted, otherwise -1; onPostExecute advances the shared queue.
     */
    public class SPLogTask extends AsyncTask<String, Integer, Long> {
        /**
         * Both the connect timeout and the socket read timeout are 4000 ms.
         */
        private static final int CONNECTION_TIMEOUT = 4 * 1000;
        private static final int SOCKET_TIMEOUT = 4 * 1000;

        private SPLogTask() {
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Long doInBackground(String... params) {
            // Stays -1 on an unaccepted status and on ClientProtocolException or IOException,
            // since the catch blocks do not assign it.
            long result = -1;

            DefaultHttpClient httpClient = null;
            try {
                String url = params[0];

                HttpParams defaultHttpParam = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(defaultHttpParam, CONNECTION_TIMEOUT);
                HttpConnectionParams.setSoTimeout(defaultHttpParam, SOCKET_TIMEOUT);
                httpClient = new DefaultHttpClient(defaultHttpParam);

                HttpRequestBase requestBase = new HttpGet(url);
                // mUserAgent is non-null here because requestWithParams does not create a task
                // while it is null.
                requestBase.setHeader("User-Agent", mUserAgent);

                // NNB, login cookie는 requestBase 필요.
                if (mCookies != null) {
                    // mCookies comes from buildCookies and may hold only the NNB value, only the
                    // login cookie, or both.
                    requestBase.setHeader("Cookie", mCookies);
                }

                if (mDebugMode) {
                    String debugRequest = "SPLog request : " + url.toString();

                    String debugCookie = "SPLog Cookie : " + mCookies;

                    Header[] headers = requestBase.getAllHeaders();
                    for (Header header : headers) {
                        String debugHeaders = header.getName() + "=" + header.getValue();
                    }
                }

                HttpResponse response = httpClient.execute(requestBase);

                int httpResponseCode = response.getStatusLine().getStatusCode();


                // Status 204, 200 and 500 all count as delivered; for example, a 404 leaves result
                // at -1.
                if (httpResponseCode == HttpStatus.SC_NO_CONTENT
                        || httpResponseCode == HttpStatus.SC_OK
                        || httpResponseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR
                        ) {
                    result = 1;
                } else {
                    String httpError = String.format("http error : %d / Url : %s", httpResponseCode, url);
                }
            } catch (ClientProtocolException e) {
                String clientProtocolException = "ClientProtocolException: " + e.getMessage();
            } catch (IOException e) {
                String requestIOException = "IOException: " + e.getMessage();
            } finally {
                if (httpClient != null) {
                    // Runs on success and after either caught exception, releasing the connections
                    // of this per-request client.
                    httpClient.getConnectionManager().shutdown();
                }
            }

            return result;
        }

        @Override
        public void onPostExecute(Long result) {
            if (mDebugMode) {
                String debugPostExecute = "onPostExecute: result=" + result;
            }

            // Clearing the task first lets logBeacon, which needs mLogTask to be null, start the
            // next request.
            mLogTask = null;
            if (!mSPLogs.isEmpty()) {
                // The head entry is removed whatever the result was, so a beacon whose request got
                // -1 is not sent again.
                mSPLogs.remove(0);

                if (!mSPLogs.isEmpty()) {
                    // Posting with zero delay runs sendBeacon after this callback returns, which
                    // then starts the request for the new head.
                    mHandler.postDelayed(sendBeacon, 0);
                }
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * FIFO of query strings; index 0 is the entry currently being sent or the next one to send.
     */
    private final ArrayList<String> mSPLogs = new ArrayList<String>();
    private static final String ENCODING_UTF8 = "UTF-8";
    private static final String SP_LOG_ALPHA_HOST = "alpha-sp.stats.example";
    private static final String SP_LOG_REAL_HOST = "sp.stats.example";
    private static final String SP_LOG_VERSION = "t1";
    private static final String EMPTY_STRING = "";
    private static volatile PWESplogManager sInstance;
    private static final String LOG_TAG = "SPLogManager";
    /**
     * If no load-tracking call reaches checkPageStarted within 2000 ms of setCurPageName,
     * startTimeoutHandler clears the page and no beacon is made for it.
     */
    private static final int START_PAGE_TIMEOUT = 2000;
    /**
     * Each time the pending map empties, addBeacon is removed and re-posted, so it runs 500 ms
     * after the last such completion and uses that end time.
     */
    private static final int LOADED_PAGE_TIMEOUT = 500;
    /**
     * The check is size > 50, so the map is cleared only when a new key arrives while it already
     * holds 51 or more keys.
     */
    private static final int PAGE_DATA_MAX_COUNT = 50;
    private String mUserAgent = null;    // requestBase 설정
    private String mEncodedServiceName;    // 단순 Get Param
    private String mNNBCookie = null;
    private String mLoginCookie = null;
    private long mTimeStampStart = 0;    // 시작 시간
    private long mTimeStampEnd = 0;        // 데이타 로딩 완료 시간
    private String mPrevPage = null;    // 이전 페이지
    private String mCurPage = null;        // 현재 페이지
    private boolean mRealServiceVersion;    // debug or real
    private boolean mDebugMode;
    private SPLogTask mLogTask = null;
    private String mCookies;

    private boolean mSPLogDisabled = false;

    /**
     * Maps a load key to its pending count; addLoadingDataWithKey stores 1 and skips keys already
     * present.
     */
    private final HashMap<Integer, Integer> mPageData = new HashMap<Integer, Integer>();
    private final Runnable addBeacon = new Runnable() {
        @Override
        public void run() {
            // All three values are reset by clearPageData, so an addBeacon post that fires after
            // the page was cleared does nothing.
            if (0 < mTimeStampStart && 0 < mTimeStampEnd && null != mCurPage) {
                // For example, start 1000 and end 1850 give t=850; the millisecond difference is
                // cast to int.
                int timeElapsed = (int) (mTimeStampEnd - mTimeStampStart);

                if (mDebugMode) {
                    String debugAddBeacon = "addBeacon: timeElapsed=" + timeElapsed + ", curPage=" + mCurPage + ", prevPage=" + mPrevPage;
                }

                String curPageStr = getURLStringForPage(mCurPage);
                String encodedCurPageStr = getEncodedUrl(curPageStr);

                // With no previous page the referrer is the empty string, so the query ends in
                // "r=".
                String prevPageStr = null != mPrevPage ? getURLStringForPage(mPrevPage) : EMPTY_STRING;
                String encodedPrevPageStr = getEncodedUrl(prevPageStr);

                String parameters = getStringForParams(timeElapsed, encodedCurPageStr, encodedPrevPageStr);
                mSPLogs.add(parameters);

                logBeacon();
                // Clearing right after queuing allows one beacon per page start; later loads are
                // ignored until setCurPageName starts a new measurement.
                clearPageData();
            }
        }
    };
    private final Runnable sendBeacon = new Runnable() {
        @Override
        public void run() {
            logBeacon();
        }
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStartTimer;

    private final Runnable startTimeoutHandler = new Runnable() {
        @Override
        public void run() {
            // A false flag means stopStartTimer already ran because a load-tracking call arrived
            // in time.
            if (mStartTimer) {
                mStartTimer = false;
                clearPageData();
            }
        }
    };

    private PWESplogManager() {
    }

    public static PWESplogManager getInstance() {
        if (sInstance == null) {
            sInstance = new PWESplogManager();
        }
        return sInstance;
    }

    public void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }

    /********************************************************************************************************************************************************************
     * SP Log 용으로 사용한다
     *******************************************************************************************************************************************************************/
    public void setServiceName(String serviceName, boolean realServiceVersion) {
        try {
            // For service name "demo" this stores "client%3A%2F%2Fdemo.android";
            // getURLStringForPage decodes it back before building page URLs.
            mEncodedServiceName = URLEncoder.encode("client://" + serviceName + ".android", ENCODING_UTF8);

            if (mDebugMode) {
                String debugServiceName = "SPLog ServiceName : " + mEncodedServiceName;
            }
        } catch (UnsupportedEncodingException e) {
            // empty
        }

        mRealServiceVersion = realServiceVersion;
        // Debug mode is the inverse of the real-service flag, so the alpha host and debug strings
        // go together.
        mDebugMode = !realServiceVersion;
    }

    public void setBCookie(String bcookie) {
        checkNotNull(bcookie);
        // A value already containing "NNB=" is kept as given, and a bare value such as "abc"
        // becomes "NNB=abc;".
        if (bcookie.contains("NNB=")) {
            mNNBCookie = new String(bcookie);
        } else {
            mNNBCookie = "NNB=" + bcookie + ";";
        }

        if (mDebugMode) {
            String nnbDebug = "SPLog NNB : " + bcookie;
        }

        // The combined header is rebuilt on each setter so SPLogTask reads one ready string.
        mCookies = buildCookies();
    }

    public void setLoginCookie(String loginCookie) {
        mLoginCookie = loginCookie;
        mCookies = buildCookies();
    }

    private String buildCookies() {
        if (mNNBCookie == null) {
            return mLoginCookie;
        }
        if (mLoginCookie == null) {
            return mNNBCookie;
        }
        // Both parts are present here, so they are joined with a ";" between them.
        return String.format("%s;%s", mNNBCookie, mLoginCookie);
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    /**
     * mSPLogDisabled is checked only here and in setPrevPage; the name-based setters and
     * load-tracking calls do not read it.
     */
    public void setCurPage(Class<?> pageClass) {
        if (mSPLogDisabled)
            return;
        checkNotNull(pageClass);
        String classname = pageClass.getSimpleName();
        setCurPageName(classname);
    }

    public void setCurPageName(String page) {
        if (isPageStarted()) {
            // A repeat of the same page is ignored only after the startup timer has stopped; while
            // it is still running, the measurement restarts with a new start time.
            if (!mStartTimer && mCurPage.equals(page)) {
                // 페이지 전환 시간 타이머가 설정 되어 있지 않고 이전 페이지와 페이지가 같으면 pass
                return;
            }
        }

        // Any measurement in progress is dropped without a beacon, and the running startup timer
        // is stopped.
        clearPageData();

        // 시작 타임스탬프 설정.
        mTimeStampStart = Calendar.getInstance().getTime().getTime();
        mCurPage = page;

        // Arms the 2000 ms window in which a load-tracking call must arrive.
        startStartupTimer();

        if (mDebugMode) {
            String debugSetCurPage = "setCurPage: " + mCurPage;
        }
    }

    public void setPrevPage(Class<?> pageClass) {
        if (mSPLogDisabled)
            return;

        checkNotNull(pageClass);
        String classname = pageClass.getSimpleName();
        setPrevPageName(classname);
    }

    public void setPrevPageName(String page) {
        // clearPageData does not reset this field, so it stays in use until the next call sets it.
        mPrevPage = page;

        if (mDebugMode) {
            String debugSetPrevPage = "setPrevPage: " + mPrevPage;
        }
    }

    /**
     * Forgets all pending keys without stamping an end time; a later didLoadData then sees the
     * empty map and finishes the page.
     */
    public void willLoadData() {
        if (!checkPageStarted()) {
            return;
        }

        mPageData.clear();
    }

    /**
     * Clears pending keys like willLoadData, and likewise leaves finishing the page to a later
     * didLoadData.
     */
    public void willCancelAllData() {
        if (!checkPageStarted()) {
            return;
        }

        mPageData.clear();
    }

    public void didLoadData() {
        if (!checkPageStarted()) {
            return;
        }

        // The page finishes only if the pending map is already empty at this point.
        didLoadPageData();
    }

    public void willLoadDataWith(int key) {
        // Key 0 is ignored by all three int-key methods.
        if (0 == key || !checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugWillLoadDataWithInt = "willLoadDataWith: key=" + key;
        }

        addLoadingDataWithKey(key);
    }

    public void willCancelDataWith(int key) {
        if (0 == key || !checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugwillCancelDataWithInt = "willCancelDataWith: key=" + key;
        }

        cancelLoadingDataWithKey(key);
    }

    public void didLoadDataWith(int key) {
        if (0 == key || !checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugDidLoadDataWithInt = "didLoadDataWith: key=" + key;
        }

        removeLoadingDataWithKey(key);
    }

    public void willLoadDataWith(String urlString) {
        checkNotNull(urlString);

        if (!checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugWillLoadDataWithString = "willLoadDataWith: url=" + urlString;
        }

        // String keys are stored by hashCode, so two URLs with equal hash codes share one pending
        // slot.
        addLoadingDataWithKey(urlString.hashCode());
    }

    public void willCancelDataWith(String urlString) {
        checkNotNull(urlString);
        if (!checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugWillCancelDataWithString = "willCancelDataWith: url=" + urlString;
        }

        cancelLoadingDataWithKey(urlString.hashCode());
    }

    public void didLoadDataWith(String urlString) {
        checkNotNull(urlString);
        if (!checkPageStarted()) {
            return;
        }

        if (mDebugMode) {
            String debugDidLoadDataWithString = "didLoadDataWith: url=" + urlString;
        }

        removeLoadingDataWithKey(urlString.hashCode());
    }

    private void didLoadPageData() {
        // An empty map means no tracked load is still pending.
        if (mPageData.isEmpty() == true) {
            if (isPageStarted()) {
                mTimeStampEnd = Calendar.getInstance().getTime().getTime();

                // Removing before posting keeps a single pending addBeacon, timed from the latest
                // completion.
                mHandler.removeCallbacks(addBeacon);
                mHandler.postDelayed(addBeacon, LOADED_PAGE_TIMEOUT);
            }
        }
    }

    /**
     * Returns false before a page is started; when true, it also stops the startup timer, so any
     * tracking call keeps the page from timing out.
     */
    private boolean checkPageStarted() {
        // isPageStarted() 페이지 시작 판단과 타이머 판단, 기존 메시지 삭제해준다.
        if (isPageStarted() == false) {
            return false;
        }

        stopStartTimer();
        return true;
    }

    private void startStartupTimer() {
        stopStartTimer();
        mStartTimer = true;
        // After 2000 ms, startTimeoutHandler clears the page if the timer flag is still set.
        mHandler.postDelayed(startTimeoutHandler, START_PAGE_TIMEOUT);
    }

    private void stopStartTimer() {
        if (mStartTimer) {
            mStartTimer = false;
            mHandler.removeCallbacks(startTimeoutHandler);
        }
    }

    private void addLoadingDataWithKey(int key) {
        if (mPageData.size() > PAGE_DATA_MAX_COUNT) {
            mPageData.clear();
        }

        // A key already present returns without changing its count.
        Integer value = mPageData.isEmpty() == false ? mPageData.get(key) : null;
        if (value != null) {
            return;
        }

        mPageData.put(key, 1);
    }

    private void cancelLoadingDataWithKey(int key) {
        Integer value = mPageData.get(key);
        if (value != null) {
            // Removing a key here does not call didLoadPageData, so cancelling the last pending
            // load does not end the page by itself.
            mPageData.remove(key);
        }
    }

    private void removeLoadingDataWithKey(int key) {
        Integer value = mPageData.get(key);
        if (value != null) {
            // A count above 1 is decremented; the last completion removes the key and checks
            // whether all loads are done.
            if (value > 1) {
                mPageData.put(key, value - 1);
            } else {
                mPageData.remove(key);
                didLoadPageData();
            }
        }
    }

    /**
     * Resets only the current measurement; mPrevPage and the queued mSPLogs are left untouched.
     */
    private void clearPageData() {
        stopStartTimer();
        mCurPage = null;
        mTimeStampStart = 0;
        mTimeStampEnd = 0;
        mPageData.clear();
    }

    private boolean isPageStarted() {
        // 페이지가 시작 되었는지 판단 한다.
        return 0 < mTimeStampStart && null != mCurPage;
    }

    private String findSpLogHost() {
        String spLogHost;

        // RealServiceVersion == true 이면 real, 아니면 alpha
        if (mRealServiceVersion) {
            spLogHost = SP_LOG_REAL_HOST;
        } else {
            spLogHost = SP_LOG_ALPHA_HOST;
        }

        return spLogHost;
    }

    /**
     * Null or empty input, or an encoding failure, yields the empty string.
     */
    private String getDecodedUrl(String url) {
        if (true == StringUtils.isEmpty(url)) {
            return EMPTY_STRING;
        }

        String decodeUrl = null;
        try {
            decodeUrl = URLDecoder.decode(url, ENCODING_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return EMPTY_STRING;
        }

        return decodeUrl;
    }

    /**
     * Null or empty input, or an encoding failure, yields the empty string, so an absent previous
     * page becomes an empty r value.
     */
    private String getEncodedUrl(String url) {
        if (true == StringUtils.isEmpty(url)) {
            return EMPTY_STRING;
        }
        String encodeUrl = null;
        try {
            encodeUrl = URLEncoder.encode(url, ENCODING_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return EMPTY_STRING;
        }

        return encodeUrl;
    }

    private String getURLStringWithParams(String parameters) {
        return "https://" + findSpLogHost() + "/sp?v=" + SP_LOG_VERSION + "&" + parameters;
    }

    private void requestWithParams(String parameters) {
        // Without a user agent nothing is sent and mLogTask stays null, so the entry stays at the
        // head until a later logBeacon call.
        if (null == mUserAgent) {
            return;
        }

        String urlRequest = getURLStringWithParams(parameters);

        checkNotNull(mUserAgent);

        // Setting mLogTask before execute makes logBeacon hold back further sends until
        // onPostExecute clears it.
        mLogTask = new SPLogTask();
        mLogTask.execute(urlRequest);

        if (mDebugMode) {
            String debugRequestWithParams = "requestWithParams: " + urlRequest;
        }
    }

    private String getStringForParams(int timeElapsed, String showURL, String showRefer) {
        return "t=" + timeElapsed + "&u=" + showURL + "&r=" + showRefer;
    }

    private String getURLStringForPage(String page) {
        return getDecodedUrl(mEncodedServiceName) + "/" + page;
    }


    private void logBeacon() {
        // Keeps at most one request in flight and always sends the oldest queued entry first.
        if (null == mLogTask && !mSPLogs.isEmpty()) {
            requestWithParams(mSPLogs.get(0));
        }
    }

    /**
     * Only the class-based setCurPage and setPrevPage read this flag.
     */
    public void setSPLogDisabled(boolean disabled) {
        mSPLogDisabled = disabled;
    }
}
