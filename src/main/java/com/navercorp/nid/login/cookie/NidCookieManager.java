package com.navercorp.nid.login.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.Keep;

import com.navercorp.nid.core.cookie.domain.usecase.CookieUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Access to the login cookies (NID_*, NNB) kept in the WebView cookie store.
 */
@Keep
public class NidCookieManager {
    public static final String URI_NAVER = ".naver.com";
    /** The login server; the system property nid.loginServer points it elsewhere (a stand-in). */
    public static final String URI_HTTPS_NID_NAVER = System.getProperty("nid.loginServer", "https://nid.naver.com");

    private static volatile NidCookieManager instance;

    private CookieManager cookieManager;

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

    /**
     * Binds the WebView cookie store; the other members read and write it.
     */
    public void init() {
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    private CookieManager manager() {
        if (cookieManager == null) {
            init();
        }
        return cookieManager;
    }

    /**
     * The cookies live in the WebView cookie store.
     */
    public boolean isWebkit() {
        return true;
    }

    public String getCookie(String url) {
        return manager().getCookie(url);
    }

    public String getAllNidCookie() {
        return getCookie(URI_HTTPS_NID_NAVER);
    }

    /**
     * Keeps pairs whose name starts with NID or nid, plus NNB or NB ones when isNnb is set, each
     * ending in ';'.
     */
    public String getNidCookie(boolean isNnb) {
        String nidCookie = getAllNidCookie();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(nidCookie)) {
            for (String cookie : nidCookie.split(";\\s*")) {
                if (cookie.startsWith("NID") || cookie.startsWith("nid")) {
                    builder.append(cookie).append(";");
                } else if (isNnb && (cookie.startsWith("NNB") || cookie.startsWith("NB"))) {
                    builder.append(cookie).append(";");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Every Set-Cookie value of the headers, each ending in ';'. Header names match ignoring case.
     */
    public List<String> getCookieFromHeader(Map<String, List<String>> headers) {
        List<String> cookieList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                for (String s : entry.getValue()) {
                    cookieList.add(s.endsWith(";") ? s : s + ";");
                }
            }
        }
        return cookieList;
    }

    public boolean isExistNNBCookie() {
        String nnb = getCookie(URI_HTTPS_NID_NAVER);
        return !TextUtils.isEmpty(nnb) && nnb.contains("NNB=");
    }

    public boolean isExistNidCookie() {
        String nid = getAllNidCookie();
        return !TextUtils.isEmpty(nid) && nid.contains("NID_SES=") && nid.contains("NID_AUT=");
    }

    public void setCookie(String url, String value) {
        manager().setCookie(url, value);
    }

    public void setCookie(String url, List<String> cookies) {
        for (String value : cookies) {
            setCookie(url, value);
        }
    }

    /**
     * Removes the NID cookies by writing each one again as expired.
     */
    public void removeNidCookie() {
        String nidCookie = getNidCookie(false);
        for (String cookie : nidCookie.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) {
                setCookie(URI_HTTPS_NID_NAVER, cookie.substring(0, eq) + "=; expires=Thu, 01 Jan 1970 00:00:00 GMT; domain=" + URI_NAVER + "; path=/");
            }
        }
        manager().flush();
    }

    /**
     * Asks the cookie server for the browser cookie of this app's client URL, on a worker thread.
     */
    public void setNNBCookie(Context context, String svc) {
        new Thread(CookieUseCase::fetchBCookie).start();
    }
}
