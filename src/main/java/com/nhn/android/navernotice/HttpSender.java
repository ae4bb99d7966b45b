/*
 * Runs HTTP GET and form-encoded POST requests one at a time on a dedicated HandlerThread. get and
 * post only queue messages; the worker's handler unpacks them into doGet or doPost. Both of those
 * use openConnection, which sets 10-second timeouts, turns off caching and adds the optional
 * User-Agent and Referer headers. The result goes to the Listener on the worker thread: onSuccess
 * with the body stream for HTTP 200, and onFailure for anything else. Header fields are read only
 * when a request runs, so a setter also affects requests that are queued but not yet started.
 */
package com.nhn.android.navernotice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.navercorp.performance.monitor.network.PerformanceUrlConnection;
import com.nhn.android.log.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpSender {
    private static final String TAG = "HttpSender";
    private static final boolean DEBUG = false;

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 10000;

    private static final int MESSAGE_GET = 0;
    private static final int MESSAGE_POST = 1;

    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String REFERER_HEADER = "Referer";
    /**
     * Sentinel meaning the worker thread keeps its default priority.
     */
    private static final int NO_PRIORITY = -1;

    private String userAgent;
    private String cookie;
    private String referer;
    int priority;

    private HandlerThread workerThread;
    private Handler handler;
    Listener listener;

    String threadName;


    /**
     * Fields are set before initThread because it reads threadName and priority; the thread starts
     * at once.
     */
    public HttpSender(int threadPriority, Listener callback, String threadName) {

        this.priority = threadPriority;
        this.listener = callback;
        this.threadName = threadName;
        initThread();
    }

    public HttpSender(Listener sendCallback, String threadName) {
        this(NO_PRIORITY, sendCallback,threadName);
    }


    /**
     * Returns null on a malformed URL or an I/O error; the callers turn a null into onFailure.
     */
    private HttpURLConnection openConnection(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) PerformanceUrlConnection.openConnection(new URL(url));
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            if (userAgent != null) {
                connection.setRequestProperty(USER_AGENT_HEADER, userAgent);
            }
            if (referer != null) {
                connection.setRequestProperty(REFERER_HEADER, referer);
            }
            return connection;
        } catch (MalformedURLException e) {
            Logger.e(TAG, e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage(), e);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Only doPost calls this, so the cookie is sent with POSTs and never with GETs; a null or
     * empty cookie is left out.
     */
    private void setHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (!TextUtils.isEmpty(cookie)) {
            connection.setRequestProperty("Cookie", cookie);
        }
    }

    /**
     * Closing the buffered stream also closes the connection's output stream, which ends the body
     * before the response is read.
     */
    private void writeBody(OutputStream outputStream, byte[] body) throws IOException {
        BufferedOutputStream outStream = new BufferedOutputStream(outputStream);
        outStream.write(body, 0, body.length);
        outStream.flush();
        outStream.close();
    }

    /**
     * Only 200 counts as success; any other code, such as 204, goes to onFailure, and the code
     * itself is not passed on.
     */
    private void handleResponse(String url, int httpCode, InputStream is) {
        if (httpCode == HttpURLConnection.HTTP_OK) {
            notifySuccess(url, is);
        } else {
            notifyError(url, httpCode);
        }
    }

    /**
     * A null URL returns without calling the listener at all.
     */
    void doPost(String url, String postBody) {
        if (url == null) {
            return;
        }

        HttpURLConnection connection = openConnection(url);

        if (connection != null) {
            InputStream is = null;
            try {
                setHeaders(connection);

                connection.setDoOutput(true);
                if (postBody != null) {

                    // The fixed length is a byte count, not a character count: "a=é" is 3
                    // characters but 4 UTF-8 bytes, so 4 is declared. With a null body nothing is
                    // written.
                    byte[] body = postBody.getBytes("UTF-8");
                    connection.setFixedLengthStreamingMode(body.length);
                    writeBody(connection.getOutputStream(), body);
                }

                is = connection.getInputStream();
               
                int rc = connection.getResponseCode();
                handleResponse(url, rc, is);

            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
                if (listener != null) {
                    listener.onFailure(url);
                }
            } finally {
                // The stream is closed once the listener returns, so onSuccess must read it before
                // returning.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onFailure(url);
            }
        }
    }

    /**
     * Like doPost, but with no Content-Type, no cookie and no body.
     */
    void doGet(String url) {
        if (url == null) {
            return;
        }

        HttpURLConnection connection = openConnection(url);

        if (connection != null) {
            InputStream is = null;
            try {
                is = connection.getInputStream();
                int rc = connection.getResponseCode();
                handleResponse(url, rc, is);

            } catch (IOException e) {
                Logger.e(TAG, e.getMessage(), e);
                if (listener != null) {
                    listener.onFailure(url);
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onFailure(url);
            }
        }
    }

    private void notifySuccess(String url, InputStream is) {
        if (listener != null) {
            listener.onSuccess(url, is);
        }
    }

    private void notifyError(String url, int httpCode) {
        if (listener != null) {
            listener.onFailure(url);
        }
    }

    /**
     * Both methods are called on the worker thread, never on the caller's thread.
     */
    public interface Listener {
        public void onSuccess(String url, InputStream is);
        public void onFailure(String url);
    }

    private void initThread() {

        workerThread = new HandlerThread(threadName);
        if (priority != NO_PRIORITY) {
            workerThread.setPriority(priority);
        }
        workerThread.start();
        // Any what other than MESSAGE_GET is taken to be a POST carrying a two-element [url, body]
        // array.
        handler = new Handler(workerThread.getLooper()) {
            public void handleMessage(Message messages) {

                if (messages.what == MESSAGE_GET) {
                    doGet((String) messages.obj);
                } else {
                    String[] strings = (String[]) messages.obj;
                    doPost(strings[0], strings[1]);
                }
            }

        };
    }

    /**
     * Quitting discards requests still in the queue; a request already running finishes first.
     */
    public void stop() {
        workerThread.quit();
    }

    public void get(String url) {
        Message.obtain(handler, MESSAGE_GET, url).sendToTarget();
    }

    /**
     * The order url then body must match the indexes the handler reads.
     */
    public void post(String url, String postBody) {
        String[] param = new String[]{url, postBody};
        Message.obtain(handler, MESSAGE_POST, param).sendToTarget();
    }

    /**
     * Removes every queued request; one already running is not interrupted.
     */
    public void cancelAll() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only queued messages of one kind, MESSAGE_GET or MESSAGE_POST.
     */
    void cancelMessages(int what) {
        try {
            handler.removeMessages(what);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
