/*
 * Installs itself as the process-wide default uncaught-exception handler and records each crash
 * before passing it to the handler that was installed earlier. The work runs in an AsyncTask. The
 * stack trace is written to crash.txt through the current FileAppender, and it is sent to the
 * crash endpoint only when LogManager reports Wi-Fi. Each path then tries to call the previous
 * handler, so the usual crash handling still follows.
 */
package com.navercorp.seshat.androidagent.internal.crash;

import android.os.AsyncTask;
import android.util.Pair;

import com.navercorp.seshat.androidagent.Log;
import com.navercorp.seshat.androidagent.SeshatAgent;
import com.navercorp.seshat.androidagent.internal.logging.LogManager;
import com.navercorp.seshat.androidagent.internal.util.JsonUtil;
import com.navercorp.seshat.androidagent.internal.util.UrlUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String ANDROID_RECEIVER_URL = "/receive/{appKey}/{sessionId}/androidcrash";
    private final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private LogManager manager;
    private String appKey;
    private String sessionId;

    public CrashReporter(LogManager manager, String appKey, String sessionId) {
        this.manager = manager;
        this.appKey = appKey;
        this.sessionId = sessionId;
        // Read before the replacement below, so the stored handler is the previous one and not
        // this instance.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Walks the cause chain and prints each throwable in turn into one string, so every link in
     * the chain has its own printout.
     */
    private String getStackTrace(Throwable t) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);

        // Print all stack traces
        while (t != null) {
            t.printStackTrace(printWriter);
            t = t.getCause();
        }

        String stacktrace = result.toString();
        printWriter.close();

        return stacktrace;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // The task reads only the first argument; the two nulls are extra vararg entries.
        new CrashReportTask().execute(new Pair<>(thread, e), null, null);
    }

    private class CrashReportTask extends AsyncTask<Pair<Thread, Throwable>, Void, Integer> {

        @Override
        protected Integer doInBackground(Pair<Thread, Throwable>... params) {
            int ret;

            Thread thread = params[0].first;
            Throwable e = params[0].second;

            try {
                Log.e("SeshatAgent", "Crash!!!", e);

                String stacktrace = getStackTrace(e);

                LogManager.getInstance().getCurrentFileAppender().putDataToFile("crash.txt", stacktrace.getBytes());

                // Without Wi-Fi the trace is still saved in crash.txt above, but nothing is sent.
                if (manager.isWifi()) {
                    // putAll runs after the seshat_ keys, so a device-info entry with the same key
                    // would replace the crash value.
                    HashMap<String, Object> propertyMap = new HashMap<String, Object>();
                    propertyMap.put("seshat_stacktrace", stacktrace);
                    propertyMap.put("seshat_crashed_at", System.currentTimeMillis());
                    propertyMap.put("seshat_send_type", "CRASH_INSTANT");
                    if (SeshatAgent.getUserId() != null) {
                        propertyMap.put("seshat_user_id", SeshatAgent.getUserId());
                    }

                    propertyMap.putAll(LogManager.getInstance().getDeviceInfo());

                    ret = UrlUtil.postJson(SeshatAgent.getServerUrl() + ANDROID_RECEIVER_URL.replace("{appKey}", appKey).replace("{sessionId}", sessionId),
                            JsonUtil.getJsonProperty(propertyMap));

                    // ret is the HTTP status returned by postJson; a non-200 status is only logged
                    // and is still returned as the task result.
                    if (ret != 200) {
                        Log.e("SeshatAgent", "Server returned non-200 result code.");
                    }

                    //Delegate to default exception handler after processing
                    defaultExceptionHandler.uncaughtException(thread, e);

                } else {
                    Log.w("SeshatAgent", "Skipping error reporting due to lack of wi-fi connection.");
                    try {
                        defaultExceptionHandler.uncaughtException(thread, e);
                    } catch (Exception log) {
                        Log.e("SeshatAgent", "Log chaining failed.", log);
                    }

                    return -1;
                }
            } catch (Throwable log) {
                // Any failure while saving or sending still passes the crash to the previous
                // handler, and the task returns -1.
                Log.e("SeshatAgent", "Seshat crash reporter failed.", log);
                try {
                    defaultExceptionHandler.uncaughtException(thread, e);
                } catch (Exception log2) {
                    Log.e("SeshatAgent", "Log chaining failed.", log2);
                }

                return -1;
            }

            return ret;
        }
    }
}
