/*
 * Wraps one logged HTTP GET as a Runnable: run() logs the request, sends it with the given
 * connector and headers, logs the status code, and closes the response whatever happens.
 */
package com.nhncorp.nstatlog.httpclient;

import java.util.Map;

public class HttpGetRequest implements Runnable {
    private static final String DEFAULT_TAG = "HttpGetRequest";
    private final String url;
    private final Map<String, Object> headers;
    private final HttpConnector httpConnector;
    private final String tag;

    public HttpGetRequest(String url, Map<String, Object> headers, HttpConnector httpConnector) {
        this(url, headers, httpConnector, DEFAULT_TAG);
    }

    /**
     * tag labels the log lines; the three-argument constructor passes "HttpGetRequest".
     */
    public HttpGetRequest(String url, Map<String, Object> headers, HttpConnector httpConnector, String tag) {
        this.url = url;
        this.headers = headers;
        this.httpConnector = httpConnector;
        this.tag = tag;
    }

    public void run() {
        HttpResponseEntity res = null;
        try {
            HttpLog.logRequest(tag, url, headers);
            res = httpConnector.getWithHeaders(url, headers);
            int resCode = res.getStatusCode();
            HttpLog.logResponse(tag, url, resCode);
        } catch (Exception e) {
            // failed requests are silently dropped
        } finally {
            // res stays null when getWithHeaders throws, so only a response that was actually
            // obtained gets closed.
            if (res != null) {
                res.closeConnection();
            }
        }
    }
}
