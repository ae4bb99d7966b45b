/*
 * Declares the whole request and response surface of an HTTP or HTTPS URL connection so callers
 * can drive a wrapped connection through one type. Configuration setters such as timeouts,
 * caching, streaming mode and request properties follow the URLConnection rule of being set before
 * connect() or before the response is first read. Response getters then start or read the
 * exchange. TLS-only members like getSSLSocketFactory and getCipherSuite sit in the same
 * interface, so every implementation must provide them even for plain HTTP.
 */
package com.navercorp.performance.monitor.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A wrapper for {@link java.net.HttpURLConnection} or {@link javax.net.ssl.HttpsURLConnection}
 * that mirrors its functions.
 */
public interface InstrURLConnection {

    @NotNull URL getURL();

    int getContentLength();

    /**
     * The long form keeps bodies above Integer.MAX_VALUE bytes, which the int form cannot
     * represent.
     */
    long getContentLengthLong();

    @Nullable String getContentType();

    @Nullable String getContentEncoding();

    long getExpiration();

    long getDate();

    long getLastModified();

    @Nullable String getHeaderField(@Nullable String name);

    @Nullable String getHeaderField(int pos);

    /**
     * Default is what comes back when the named header is absent or cannot be parsed.
     */
    long getHeaderFieldDate(@Nullable String name, long Default);

    int getHeaderFieldInt(@Nullable String name, int Default);

    long getHeaderFieldLong(@Nullable String name, long Default);

    @Nullable String getHeaderFieldKey(int pos);

    @NotNull Map<String, List<String>> getHeaderFields();

    void addRequestProperty(@Nullable String field, @Nullable String newValue);

    void setRequestProperty(@Nullable String field, @Nullable String newValue);

    @NotNull Map<String, List<String>> getRequestProperties();

    @Nullable String getRequestProperty(@Nullable String field);

    void setFixedLengthStreamingMode(long contentLength);

    /**
     * Fixed-length and chunked streaming exclude each other and must be chosen before connecting.
     */
    void setFixedLengthStreamingMode(int contentLength);

    void setChunkedStreamingMode(int chunkLength);

    @Nullable Object getContent(@Nullable Class<?>[] types);

    @Nullable Object getContent();

    @Nullable Permission getPermission();

    /**
     * Only this method declares IOException; connect, getOutputStream and getResponseCode declare
     * none, so implementations must handle their I/O failures without checked exceptions.
     */
    @Nullable InputStream getInputStream() throws IOException;

    @Nullable OutputStream getOutputStream();

    @Nullable String getRequestMethod();

    void setRequestMethod(@Nullable String method);

    int getResponseCode();

    @Nullable String getResponseMessage();

    /**
     * Carries the server's body only after an error status; otherwise it is null.
     */
    @Nullable InputStream getErrorStream();

    void setInstanceFollowRedirects(boolean followRedirects);

    boolean getInstanceFollowRedirects();

    boolean usingProxy();

    void disconnect();

    @Nullable SSLSocketFactory getSSLSocketFactory();

    void setSSLSocketFactory(@Nullable SSLSocketFactory sf);

    @Nullable HostnameVerifier getHostnameVerifier();

    void setHostnameVerifier(@Nullable HostnameVerifier v);

    boolean getAllowUserInteraction();

    void setAllowUserInteraction(boolean newValue);

    boolean getDefaultUseCaches();

    void setDefaultUseCaches(boolean newValue);

    boolean getDoInput();

    void setDoInput(boolean doInput);

    boolean getDoOutput();

    void setDoOutput(boolean doOutput);

    int getConnectTimeout();

    /**
     * Milliseconds; in URLConnection zero means wait without limit.
     */
    void setConnectTimeout(int timeoutMillis);

    int getReadTimeout();

    void setReadTimeout(int timeoutMillis);

    boolean getUseCaches();

    void setUseCaches(boolean newValue);

    void setIfModifiedSince(long newValue);

    long getIfModifiedSince();

    void connect();

    @Nullable Principal getPeerPrincipal();

    @Nullable Principal getLocalPrincipal();

    @Nullable String getCipherSuite();

    /**
     * Certificates exist only after the TLS handshake has finished.
     */
    @Nullable Certificate[] getServerCertificates();

    @Nullable Certificate[] getLocalCertificates();

}
