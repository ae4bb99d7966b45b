/*
 * Routes an Apache DefaultHttpClient's cookies through a shared CookieSyncContext instead of the
 * client's own store. addFeature swaps in a store that holds nothing and registers one handler as
 * both request and response interceptor. Before each request the handler looks up the cookie
 * string for the target host name and adds it as a Cookie header. After each response it collects
 * the raw Set-Cookie values (or Set-Cookie2 when there are none) and hands them to the context
 * under that host name, so every client set up this way sees the same cookies.
 */
package com.nhn.pwe.android.common.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class CookieSyncHttpClientFeatureAdder {
    private static final String TAG = ApacheClientCookieHandler.class.getSimpleName();
    private final CookieSyncContext cookieSyncContext;

    public CookieSyncHttpClientFeatureAdder(CookieSyncContext cookieSyncContext) {
        this.cookieSyncContext = cookieSyncContext;
    }

    /**
     * Each call adds another interceptor pair, so calling it twice on one client would add the
     * Cookie header twice. The same handler instance is registered for both directions because it
     * implements both interfaces.
     */
    public void addFeature(DefaultHttpClient httpClient) {
        // Cookies are handled by the interceptors below, so the client's own store stays empty.
        httpClient.setCookieStore(new DummyCookieStore());
        ApacheClientCookieHandler handler = new ApacheClientCookieHandler(cookieSyncContext);
        httpClient.addRequestInterceptor(handler);
        httpClient.addResponseInterceptor(handler);
    }

    /**
     * Reports no cookies and discards every added one. clearExpired returns true whatever the
     * date. The constructor is private, so only the enclosing class creates it.
     */
    public class DummyCookieStore implements CookieStore {

        private DummyCookieStore() {
        }

        @Override
        public List<Cookie> getCookies() {
            return Collections.emptyList();
        }

        @Override
        public boolean clearExpired(Date date) {
            return true;
        }

        @Override
        public void clear() {
            // do nothing
        }

        @Override
        public void addCookie(Cookie cookie) {
            // do nothing
        }
    }

    public class ApacheClientCookieHandler implements HttpRequestInterceptor,HttpResponseInterceptor {

        private CookieSyncContext context;

        public ApacheClientCookieHandler(CookieSyncContext context) {
            super();
            this.context = context;
        }

        /**
         * Relies on the execution context already holding the target host, which Apache sets
         * before interceptors run. Only the host name is used, so different ports of one host
         * share a single cookie entry.
         */
        private String getDomain(HttpContext context) {
            HttpHost targetHost = (HttpHost) context
                    .getAttribute(ExecutionContext.HTTP_TARGET_HOST);
            return targetHost.getHostName();
        }

        // ResponseInterceptor
        @Override
        public void process(HttpResponse response, HttpContext context)
                throws HttpException, IOException {
            String domain = getDomain(context);

            Header[] headers = response.getHeaders("Set-Cookie");

            // Fall back to Set-Cookie2 when no Set-Cookie header is present.
            if (headers == null || headers.length == 0) {
                headers = response.getHeaders("Set-Cookie2");
                if (headers == null || headers.length == 0)
                    return;
            }

            // Values are passed on unparsed, with attributes such as Path or Expires still
            // attached; the context decides what to keep.
            List<String> cookieValues = new ArrayList<String>();
            for (final Header header : headers) {
                cookieValues.add(header.getValue());
            }

            this.context.persistCookie(domain, cookieValues);

            String message = "persisteCookie from apacheClient cookie = "
                    + cookieValues;
        }

        // RequestInterceptor
        @Override
        public void process(HttpRequest request, HttpContext context)
                throws HttpException, IOException {
            // The cookie is looked up on every request, so anything persisted by an earlier
            // response to the same host is sent here.
            final String domain = getDomain(context);
            final String cookie = this.context.getCookie(domain);
            request.addHeader("Cookie", cookie);

            String message = "addCookie from apacheClient cookie = " + cookie;

        }
    }

}
