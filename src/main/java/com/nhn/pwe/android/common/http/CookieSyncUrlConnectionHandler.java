/*
 * Adapts java.net.CookieHandler so URL-connection traffic reads and writes cookies through the
 * shared CookieSyncContext, keyed by the URI's host. get answers with a single Cookie header built
 * from the stored string, or with a shared empty map when none is stored. put stores the
 * Set-Cookie values, or the Set-Cookie2 values when there are no Set-Cookie values, and stores
 * nothing when both are absent.
 */
package com.nhn.pwe.android.common.http;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CookieSyncUrlConnectionHandler extends CookieHandler {

    private final CookieSyncContext context;
    private static final String TAG = CookieSyncUrlConnectionHandler.class.getSimpleName();
    /**
     * One map instance is returned on every call that finds no cookie.
     */
    private static final Map<String, List<String>> EMPTY = new HashMap<String, List<String>>();

    public CookieSyncUrlConnectionHandler(CookieSyncContext context) {
        this.context = context;
    }

    @Override
    public Map<String, List<String>> get(URI uri,
            Map<String, List<String>> requestHeaders) throws IOException {
        // Only the host is used; the path, the port and the incoming request headers play no part
        // in the lookup.
        String domain = uri.getHost();
        String cookie = context.getCookie(domain);
        if (cookie == null || StringUtils.isEmpty(cookie)) {
            return EMPTY;
        }

        Map<String, List<String>> cookies = new HashMap<String, List<String>>();
        // The stored string becomes one list element, for example "a=1; b=2" yields a one-element
        // list rather than two.
        List<String> cookieValues = Arrays.asList(cookie);
        cookies.put("Cookie", cookieValues);
        
        String message = "addCookie from urlConnection cookie = " + cookieValues;

        return cookies;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders)
            throws IOException {
        final String domain = uri.getHost();

        // cookie is fetched only either Set-Cookie or Set-Cookie2.
        List<String> cookies = responseHeaders.get("Set-Cookie");
        if (cookies == null || cookies.isEmpty()) {
            cookies = responseHeaders.get("Set-Cookie2");
            if (cookies == null || cookies.isEmpty()) {
                return;
            }
        }

        // Raw header values, attributes included, go to the context unchanged.
        context.persistCookie(domain, cookies);

        String message = "persisteCookie from urlConnection host = " + domain
                + " cookie = " + cookies;

    }

}
