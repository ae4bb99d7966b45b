/*
 * Implements HttpConnector over an HttpURLConnection opened through PerformanceUrlConnection. Both
 * GET methods share one private setup step that sets the method, the timeouts, redirect following
 * and optional chunked streaming. post() configures its own connection, writes a form-encoded body
 * and does not follow redirects. Every path hands the configured connection to a
 * JdkUrlConnectionResponseEntity.
 */
package com.nhncorp.nstatlog.httpclient;

import com.navercorp.performance.monitor.network.PerformanceUrlConnection;
import com.nhncorp.nstatlog.util.EncodeUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class JdkHttpUrlConnector implements HttpConnector {
    /**
     * Passing zero to setChunkedStreamingMode lets HttpURLConnection pick its default chunk
     * length.
     */
    private static final int DEFAULT_CHUNK_SIZE = 0;

    private int chunkSize = DEFAULT_CHUNK_SIZE;
    private int connectTimeout;
    private int readTimeout;
    private boolean forceChunkStreamMode;

    public JdkHttpUrlConnector(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /**
     * http.keepAlive is a JVM-wide system property, so setting it turns off connection reuse for
     * every HttpURLConnection in the process, not just this connector.
     */
    public JdkHttpUrlConnector(int connectTimeout, int readTimeout, boolean forceKeepAliveOff,
            boolean forceChunkStreamMode) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.forceChunkStreamMode = forceChunkStreamMode;

        if (forceKeepAliveOff) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Writes all bytes, then closes the stream even if the write failed; a failure on close is
     * ignored, so only a write exception propagates.
     */
    public static void copy(byte[] bytes, OutputStream os) throws IOException {
        try {
            os.write(bytes);
        } finally {
            try {
                os.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * Joins the non-null entries as UTF-8-encoded key=value pairs, each followed by '&'; for
     * example, {a=1, b=null} becomes "a=1&".
     */
    private String encodeString(Map<String, Object> requestParameters) {
        StringBuilder urlString = new StringBuilder(256);

        for (Map.Entry<String, Object> entry : requestParameters.entrySet()) {
            Object value = entry.getValue();

            if (value != null) {
                String param = EncodeUtils.encodeUtf8(entry.getKey());
                String encoded = EncodeUtils.encodeUtf8(value.toString());
                urlString.append(param).append("=").append(encoded).append("&");
            }
        }

        return urlString.toString();
    }

    private void setChunkedStreamMode(HttpURLConnection conn) {
        if (forceChunkStreamMode) {
            conn.setChunkedStreamingMode(chunkSize);
        }
    }

    public HttpResponseEntity get(String url) throws IOException {
        return get((HttpURLConnection) PerformanceUrlConnection.openConnection(new URL(url)));
    }

    public HttpResponseEntity getWithHeaders(String url, Map<String, Object> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) PerformanceUrlConnection.openConnection(new URL(url));
        // Headers with null values are left out; the map itself must not be null.
        for (Map.Entry<String, Object> each : headers.entrySet()) {
            Object value = each.getValue();
            if (value != null) {
                conn.setRequestProperty(each.getKey(), value.toString());
            }
        }

        return get(conn);
    }

    /**
     * HttpURLConnection rejects these settings once it has connected, so they are all applied
     * before the connection is handed on.
     */
    private HttpResponseEntity get(HttpURLConnection conn) throws ProtocolException {
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(true);
        setChunkedStreamMode(conn);
        return new JdkUrlConnectionResponseEntity(conn);
    }

    public HttpResponseEntity post(String url, Map<String, Object> requestParameters) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) PerformanceUrlConnection.openConnection(new URL(url));
        // These settings must come before getOutputStream below, which connects the request.
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(false);
        setChunkedStreamMode(conn);

        if (requestParameters != null) {
            String urlString = encodeString(requestParameters);
            copy(urlString.getBytes(), conn.getOutputStream());
        }

        return new JdkUrlConnectionResponseEntity(conn);
    }
}
