/*
 * A process-wide singleton that routes cookie calls to one INidCookieManager, which init picks
 * once: the WebView store by default, or a supplied implementation. Until init runs, cookieManager
 * is null and every delegating method fails. On top of the delegate it parses cookie header
 * strings by splitting on ';' plus whitespace and then on '='. It removes cookies by writing the
 * same name again with an expiry date in the past, and gets the login cookies by filtering on name
 * prefixes.
 */
package com.naver.login.core.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.login.core.cookie.interfaces.INidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.connection.CommonConnection;
import com.nhn.android.login.connection.callback.CommonConnectionCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * CookieManager Wrapper
 * Access control to CookieManager related to NaverLogin (*.naver.com)
 */

@Keep
public class NidCookieManager {
    private final String TAG = "NidCookieManager";

    @Deprecated
    public static final String URI_NID_NAVER = "nid.naver.com";

    public static final String URI_NAVER = ".naver.com";
    @Deprecated
    public static final String URI_HTTPS_NID_NAVER = "https://" + URI_NID_NAVER;

    /**
     * Volatile so that a thread which sees a non-null instance also sees it fully built, as
     * double-checked locking needs.
     */
    private static volatile NidCookieManager instance;

    private INidCookieManager cookieManager;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static NidCookieManager getInstance() {
        if (instance == null) {
            synchronized (NidCookieManager.class) {
                if (instance == null) {
                    instance = new NidCookieManager();
                }
            }
        }
        return instance;
    }

    private NidCookieManager() {
    }

    public boolean acceptCookie() {

        return cookieManager.acceptCookie();
    }

    public boolean acceptThirdPartyCookies(WebView webView) {

        return cookieManager.acceptThirdPartyCookies(webView);
    }

    public boolean allowFileSchemeCookies() {

        return cookieManager.allowFileSchemeCookies();
    }

    @Deprecated
    @TargetApi(23)
    public void copyNidCookiesFormXWhaleToWebkitInNaverSign() {

        // Expires the fixed set of login cookies in a fresh WebView store, then copies in whatever
        // the active delegate holds for URI_NID_NAVER, and flushes so the result is kept.
        WebkitCookieManager wbm = new WebkitCookieManager();

        List<String> removeCookies = new ArrayList<String>();
        removeCookies.add("isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        removeCookies.add("NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");

        for (String value : removeCookies) {
            wbm.setCookie(URI_NAVER, value);
        }

        // Reads through the active delegate, which may be a different store from wbm.
        String xWhaleCookies = getInstance().getCookie(URI_NID_NAVER);
        List<String> cookieList = Arrays.asList(xWhaleCookies.split(";\\s*"));

        for (String value : cookieList) {
            wbm.setCookie(URI_NID_NAVER, value);
        }

        wbm.flush();
    }

    public void copyNidCookiesFromXwalkToNative() {

        // No flush follows, so the copies are left to the WebView store's own persistence timing.
        String xWhaleCookies = getInstance().getCookie("https://www.naver.com");
        if (xWhaleCookies == null) {
            return;
        }
        List<String> cookieList = Arrays.asList(xWhaleCookies.split(";\\s*"));

        WebkitCookieManager wbm = new WebkitCookieManager();

        for (String value : cookieList) {
            wbm.setCookie(URI_NAVER, value);
        }
    }

    /**
     * Returns the text between the first and second '=' of the first entry whose name matches. For
     * "A=1; B=; C" and name "B", the entry splits to ["B"] because split drops trailing empty
     * strings, so the result is "". For name "A" the result is "1". An absent name, or a null or
     * empty cookie string, gives null.
     */
    public String findCookieValue(String cookie, String name) {
        if (cookie != null && cookie.length() > 0) {
            String[] cookies = cookie.split(";\\s*");

            for (int i = 0; i < cookies.length; i++) {
                String[] digests = cookies[i].split("=");
                if (name.equals(digests[0])) {
                    if (digests.length >= 2)
                        return digests[1];
                    else
                        return "";
                }
            }
        }
        return null;
    }

    public void flush() {

        // API 21 and later flush through the delegate. Older devices fall back to the sync manager
        // singleton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            NidCookieSyncManager.getInstance().sync();
        }
    }

    @SuppressWarnings("unused")
    @Deprecated
    public String getAllNidCookie() {
        // Expired entries are pruned first so they don't appear in the string that is returned.
        removeExpiredCookie();

        return getCookie(URI_HTTPS_NID_NAVER);
    }

    public String getCookie(String url) {

        return cookieManager.getCookie(url);
    }

    /**
     * Extracts the expires value from a Set-Cookie style string. The lowercase attribute is tried
     * first, then the capitalised one. For "a=b; expires=Wed, 02-Jun-1999 00:00:00 GMT; path=/"
     * the result skips the 8 characters of "expires=" and stops at the next ';', giving "Wed,
     * 02-Jun-1999 00:00:00 GMT". When there is no ';' after it, the value runs to the end. No
     * attribute, or an attribute at index 0, gives "".
     */
    public String getCookieExpired(String org) {

        if (org != null && org.length() > 0) {
            int end = org.indexOf("expires=");
            int start = -1;

            if (end == -1) {
                end = org.indexOf("Expires=");
            }

            if (end >= 0) {
                start = org.indexOf(';', end);
                if (start == -1) {
                    start = org.length();
                }

                if (end > 0) {
                    return org.substring(end + 8, start);
                }
            }
        }

        return "";
    }

    @SuppressWarnings("unused")
    public List<String> getCookieFromHeader(Map<String, List<String>> headers) {

        List<String> cookieList = new ArrayList<String>();

        for (String key : headers.keySet()) {

            if ("Set-Cookie".equalsIgnoreCase(key)) {

                List<String> list = headers.get(key);

                for (String s : list) {

                    if (!s.endsWith(";")) {
                        s += ";";
                    }

                    cookieList.add(s);
                }
            }
        }

        return cookieList;
    }

    /**
     * Parses dates such as "Wed, 02-Jun-1999 00:00:00 GMT" with English day and month names in
     * GMT. An empty string, or text that fails to parse (the error is printed), gives null.
     */
    public Date getDateFromCookieExpire(String strExpire) {

        Date expireDate = null;

        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {

            if (strExpire.length() > 0) {
                expireDate = sdf.parse(strExpire);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return expireDate;
    }

    public String getNaverCookie() {

        removeExpiredCookie();

        return getCookie(URI_NAVER);
    }

    /**
     * Keeps the entries that start with "NID" or "nid", plus those that start with "NNB" or "NB"
     * when isNnb is set, each ended with ';'. For "NID_AUT=x; NNB=y; foo=z" the result is
     * "NID_AUT=x;NNB=y;" with isNnb and "NID_AUT=x;" without it. No cookies gives "".
     */
    public String getNidCookie(boolean isNnb) {

        String nidCookie = getAllNidCookie();
        StringBuilder nidCookieBuilder = new StringBuilder();

        if (nidCookie != null && nidCookie.length() > 0) {
            String[] cookies = nidCookie.split(";\\s*");

            for (int i = 0; i < cookies.length; i++) {
                if (cookies[i].startsWith("NID") || cookies[i].startsWith("nid"))
                    nidCookieBuilder.append(cookies[i]).append(";");
                else if (isNnb &&
                        (cookies[i].startsWith("NNB") ||
                                cookies[i].startsWith("NB"))) {
                    nidCookieBuilder.append(cookies[i]).append(";");
                }
            }
        }

        return nidCookieBuilder.toString();
    }

    /**
     * Returns the value of the first entry that starts with "SAUTO" and has exactly one '='.
     * Entries that start with it but have a different number of '=' are skipped. No match or no
     * cookies gives null.
     */
    public String getSAutoCookie() {
        String nidCookie = getAllNidCookie();

        if (TextUtils.isEmpty(nidCookie)) return null;

        String[] cookies = nidCookie.split(";\\s*");

        String sAuto = null;
        for (int i = 0; i < cookies.length; i++) {
            if (!cookies[i].startsWith("SAUTO"))
                continue;
            String[] str = cookies[i].split("=");
            if (str.length == 2) {
                sAuto = str[1];
                break;
            }
        }

        return sAuto;
    }

    public boolean hasCookies() {

        return cookieManager.hasCookies();
    }

    /**
     * Either session cookie name is enough here, while isExistNidCookie needs both.
     */
    public boolean hasNidCookie() {
        String nidCookie = getNidCookie(false);
        return !TextUtils.isEmpty(nidCookie) && (nidCookie.contains("NID_AUT") || nidCookie.contains("NID_SES"));
    }

    public void init() {

        init(null);
    }

    /**
     * The first successful call wins. Later calls return early even with a different argument.
     * Null selects the WebView-backed store, and a value that doesn't implement INidCookieManager
     * throws.
     */
    public void init(Object cookieManager) {

        if (this.cookieManager != null) {
            return;
        }

        if (cookieManager == null) {
            this.cookieManager = new WebkitCookieManager();
        } else if (cookieManager instanceof INidCookieManager) {
            this.cookieManager = (INidCookieManager) cookieManager;
        } else {
            throw new RuntimeException("No Prepare CookieManager");
        }
    }

    public boolean isExistNNBCookie() {

        // Reads without pruning expired entries first, unlike getAllNidCookie.
        String nnb = getCookie(URI_HTTPS_NID_NAVER);

        if (!TextUtils.isEmpty(nnb) && nnb.contains("NNB=")) {
            return true;
        }

        return false;
    }

    public boolean isExistNidCookie() {
        String nid = getAllNidCookie();
        return !TextUtils.isEmpty(nid) && nid.contains("NID_SES=") && nid.contains("NID_AUT=");
    }

    /**
     * Returns true when there is no date (null, empty or unparsable) or the date hasn't passed
     * yet. Returns false only once now is after the parsed date. For example, "Wed, 02-Jun-1999
     * 00:00:00 GMT" gives false.
     */
    public boolean isTokenExpired(String strExpire) {
        boolean handle;

        Date expireDate = strExpire == null ? null : getDateFromCookieExpire(strExpire);
        handle = expireDate == null || !(new Date()).after(expireDate);

        return handle;
    }

    public void removeAllCookie() {

        cookieManager.removeAllCookie();
    }

    public void removeAllCookies(@Nullable final ValueCallback<Boolean> callback) {

        cookieManager.removeAllCookies(callback);
    }

    public void removeExpiredCookie() {

        cookieManager.removeExpiredCookie();
    }

    public void removeNNBCookie() {

        // Overwrites NNB with a past expiry and flushes at once so the removal is persisted.
        String cookie = "NNB='';expires=Mon, 1 Oct 1999 00:00:00 UTC;";
        setCookie(URI_HTTPS_NID_NAVER, cookie);
        flush();
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void removeNidCookie() {

        // getNidCookie prunes expired entries first. An empty result splits to [""], whose empty
        // name is skipped, which leaves the list empty.
        String nidCookie = getNidCookie(false);
        String[] cookies = nidCookie.split(";\\s*");

        List<String> removeCookieList = new ArrayList<String>();

        for (int i = 0; i < cookies.length; i++) {
            String[] cookie = cookies[i].split("=");

            // NID_SAUTO survives this removal so that the auto-login cookie outlives the other
            // login cookies.
            if ("NID_SAUTO".equals(cookie[0]))
                continue;

            if (cookie[0].length() > 0) {
                removeCookieList.add(cookie[0] + "=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            }
        }

        // When no login cookie was found by name, expires a fixed list instead so that stale names
        // are still cleared.
        if (removeCookieList.size() <= 0) {
            removeCookieList = new ArrayList<String>();
            removeCookieList.add("isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
            removeCookieList.add("NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        }

        setCookie(URI_NAVER, removeCookieList);
    }

    public void removeSessionCookie() {

        cookieManager.removeSessionCookie();
    }

    public void removeSessionCookies(@Nullable final ValueCallback<Boolean> callback) {

        cookieManager.removeSessionCookies(callback);
    }

    public void setAcceptCookie(boolean accept) {

        cookieManager.setAcceptCookie(accept);
    }

    public void setAcceptFileSchemeCookies(boolean accept) {

        cookieManager.setAcceptFileSchemeCookies(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {

        cookieManager.setAcceptThirdPartyCookies(webView, accept);
    }

    public void setCookie(String url, String value) {

        cookieManager.setCookie(url, value);
    }

    public void setCookie(String url, String value, final @Nullable ValueCallback<Boolean> callback) {

        cookieManager.setCookie(url, value, callback);
    }

    /**
     * Sets the values one at a time and in order through the single-value setCookie.
     */
    public void setCookie(String uri, List<String> cookies) {

        for (String value : cookies) {
            setCookie(uri, value);
        }
    }

    public void setNNBCookie(Context context, String cookieName) {

        // The client string is URL-encoded as EUC-KR. If the platform lacks that charset, the raw
        // string is sent instead.
        String client = String.format(LoginDefine.clientUrlFormat, cookieName);
        String eucKrUrlEncoded;
        try {
            eucKrUrlEncoded = URLEncoder.encode(client, "EUC_KR");
        } catch (UnsupportedEncodingException e) {
            eucKrUrlEncoded = client;
        }
        StringBuffer b = new StringBuffer(String.format("https://lcs.naver.com/m?u=%s&EOU", eucKrUrlEncoded));

        // Sends the current login cookies with the NNB user agent and no result callback.
        CommonConnection.request(context, b.toString(), getAllNidCookie(), ApplicationUtil.getUserAgentForNNB(context), (CommonConnectionCallBack)null, true);
    }

    /**
     * Writes NID_SAUTO with an expiry 30 days ahead: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms,
     * formatted in GMT.
     */
    public void setSAutoCookie(String keepup) {
        Date dt = new Date();
        dt.setTime(dt.getTime() + (30L * 24 * 60 * 60 * 1000));

        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateOfExpired = sdf.format(dt);

        // Build the NID_SAUTO cookie, cut off at the last '+'.
        String sautoCookie = "NID_SAUTO=" + keepup + "; expires=" + dateOfExpired + "; path=/; domain=.nid.naver.com;";
        // The date, path and domain parts contain no '+', so a cut only happens when keepup has
        // one. For keepup "ab+cd" what is stored is "NID_SAUTO=ab", without the expiry, path or
        // domain. With no '+', the whole string is kept.
        int xorIndex = sautoCookie.lastIndexOf("+");
        if(xorIndex < 0) {
            xorIndex = sautoCookie.length();
        }
        String replaceValue = sautoCookie.substring(0, xorIndex);
        List<String> cookieList = new ArrayList<String>();
        cookieList.add(replaceValue);
        setCookie(URI_NID_NAVER, cookieList);
    }
}
