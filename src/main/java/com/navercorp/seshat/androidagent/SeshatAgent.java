/*
 * Static entry point and settings store for the agent: configuration lives in static fields that
 * other code reads through the getters, and most setters throw once LogManager reports
 * initialization, so they must be called before initialize(). Sending an archive takes one of two
 * paths by network: on Wi-Fi, send() uploads at once on a low-priority background thread;
 * otherwise alert() posts a localized confirmation dialog to the main looper and calls send() only
 * if the user accepts. The metadata methods wrap a key/value pair in a CustomLoggingEvent tagged
 * "SessionInfo" and append it to the LogManager singleton.
 */
package com.navercorp.seshat.androidagent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import com.navercorp.seshat.androidagent.internal.logging.CustomLoggingEvent;
import com.navercorp.seshat.androidagent.internal.logging.LogManager;

import java.util.Locale;

public class SeshatAgent {
    public static final String LOG_TAG = "SeshatAgent";
    public static final String version = "1.2.5";
    /**
     * Thrown by checkInitialized, which every setter guarded against late changes calls first.
     */
    private static final String CHANGING_ERROR_MSG = "Changing parameter after initialization is not allowed.";

    /**
     * Package-private and null until setContext runs; alert passes it as-is to the dialog builder
     * and the error toast.
     */
    static Context context = null;
    private static String appKey = null;
    private static boolean realtimeLogEnabled = false;
    private static boolean reachabilityLogEnabled = true;
    private static String serverUrl = "https://logcollector.example";
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes, i.e. 2 MB.
     */
    private static long maxLogSize = 2 * 1024 * 1024;
    /**
     * 30 days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. The L suffix makes the
     * product a long, since it exceeds Integer.MAX_VALUE (2,147,483,647).
     */
    private static long maxLogAge = 30L * 24 * 3600 * 1000;
    private static boolean crashReportEnabled = true;
    private static boolean sendSessionLogArchiveWhenCrashed = false;
    /**
     * Assigned only by logUserId; getUserId returns null until that is called.
     */
    private static String userId;

    /**
     * Asks the user whether to upload the archive. A null archive returns at once, with no dialog
     * and no callback call.
     */
    public static void alert(final SessionLogArchive archive, final SessionLogArchiveCallback callback) {
        if (archive == null) {
            return;
        }

        String titleString = "Error reporting";
        String messageString = "Data fee may be generated while the error is sent (@). Transmit the data?";
        String positiveString = "Yes";
        String negativeString = "No";

        // The text is chosen by an exact match on the locale's toString(), and any other locale
        // keeps the English strings. zh_TW, zh_CN and ja_JP replace only the message, so their
        // title and buttons stay in English.
        final Locale locale = Locale.getDefault();
        String localeString = locale.toString();
        if (localeString.equals("ko_KR")) {
            titleString = "오류보고";
            messageString = "오류 전송 중 데이터 통화료가 발생할 수 있습니다. (@) 데이터를 전송하시겠습니까?";
            positiveString = "예";
            negativeString = "아니오";
        } else if (localeString.equals("zh_TW")) {
            messageString = "傳送錯誤時可能會產生費用(@) ，還要繼續嗎？";
        } else if (localeString.equals("zh_CN")) {
            messageString = "传送错误时可能会产生费用(@)，还要继续吗？";
        } else if (localeString.equals("ja_JP")) {
            messageString = "エラー送信時には別途料金が発生する場合があります(@)。エラー報告を送信しますか？";
        }

        final String title = titleString;
        // The "@" placeholder becomes the estimated size in whole kilobytes; integer division
        // truncates, so 5000 bytes gives 5000 / 1024 = 4 and shows "4kB".
        final String message = messageString.replace("@", String.valueOf(archive.getEstimatedSize() / 1024) + "kB");
        final String positive = positiveString;
        final String negative = negativeString;

        // Dialogs must be built and shown on the main thread, so posting to the main looper lets
        // alert be called from any thread; the dialog appears after a 100 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message).setCancelable(true).setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting hands the archive to send, which does the upload on its own
                        // thread, not on the UI thread.
                        send(archive, callback);
                    }
                }).setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button reports cancellation, and only when a callback
                        // was given.
                        if (callback != null) {
                            callback.onTransferCanceled();
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                // The window type is set before show() so the dialog is created with that type.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                // If showing fails, the error is logged and a short toast appears instead; no
                // callback method is called in that case.
                try {
                    dialog.show();
                } catch (Exception e) {
                    Log.e("SeshatAgent", "Dialog generation error", e);
                    Toast.makeText(context, "SESHAT dialog generation error", Toast.LENGTH_SHORT).show();
                }
            }
        }, 100L);
    }

    /**
     * Sets the global minimum in LogManager; a Logger that has no level of its own compares
     * against this value.
     */
    public static void changeMinimumLogLevel(Level level) {
        LogManager.getInstance().setMinimumLogLevel(level);
    }

    /**
     * Guard for settings that may change only before initialization; once LogManager is
     * initialized it throws a RuntimeException.
     */
    private static void checkInitialized() {
        if (LogManager.getInstance().isInitialized()) {
            throw new RuntimeException(CHANGING_ERROR_MSG);
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Context getContext() {
        return context;
    }

    public static long getMaxLogAge() {
        return maxLogAge;
    }

    public static long getMaxLogSize() {
        return maxLogSize;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * A second call logs an error and returns false without initializing again. After this
     * succeeds, the guarded setters all throw, so configuration has to come first.
     */
    public static boolean initialize() {
        if (LogManager.getInstance().isInitialized()) {
            Log.e(LOG_TAG, "Seshat agent is already initialized.");
            return false;
        }

        LogManager.getInstance().initialize();

        return true;
    }

    /**
     * True when LogManager holds a crash report.
     */
    public static boolean isAppCrashed() {
        return LogManager.getInstance().isCrashReportExists();
    }

    public static boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public static boolean isInitialized() {
        return LogManager.getInstance().isInitialized();
    }

    public static boolean isReachabilityLogEnabled() {
        return reachabilityLogEnabled;
    }

    public static boolean isRealtimeLogEnabled() {
        return SeshatAgent.realtimeLogEnabled;
    }

    public static boolean isSendSessionLogArchiveWhenCrashed() {
        return sendSessionLogArchiveWhenCrashed;
    }

    /**
     * value.toString() throws a NullPointerException for a null value, before any event is
     * appended.
     */
    public static void logMetadata(String key, Object value) {
        CustomLoggingEvent event = new CustomLoggingEvent();
        event.setTag("SessionInfo");
        event.addProperty(key, value.toString());

        LogManager.getInstance().append(event);
    }

    /**
     * Overload chosen for String values, which are stored as given without conversion.
     */
    public static void logMetadata(String key, String value) {
        CustomLoggingEvent event = new CustomLoggingEvent();
        event.setTag("SessionInfo");
        event.addProperty(key, value);

        LogManager.getInstance().append(event);
    }

    /**
     * The id is sent as a "seshat_user_id" metadata event first, then kept in the static field
     * that getUserId reads.
     */
    public static void logUserId(String userId) {
        logMetadata("seshat_user_id", userId);

        SeshatAgent.userId = userId;
    }

    /**
     * Runs on a new minimum-priority thread so that the network upload does not block the caller.
     * The callback and the CRASH_USER trigger type are set before sendAllFiles, which reads both.
     * A null archive still starts the thread, which then does nothing.
     */
    static void send(final SessionLogArchive archive, final SessionLogArchiveCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (archive != null) {
                    archive.setCallback(callback);
                    archive.setSendTriggerType(SessionLogArchive.SendTriggerType.CRASH_USER);

                    if (callback != null) {
                        // prepareSessionLogArchive runs before the upload, so files added with
                        // addAdditionalFile and a user comment set here are part of what is sent.
                        callback.prepareSessionLogArchive(archive);
                    }

                    archive.sendAllFiles();
                }
            }
        });

        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * Sends currently accumulated log archive.
     * It may send log files in background immediately or alert user to choose whether to send it or not.
     * @param callback Defines various callbacks for customization.
     */
    public static void sendCurrentSessionLogArchive(SessionLogArchiveCallback callback) {
        // Does nothing before initialization, and no callback method is called.
        if (isInitialized()) {
            final SessionLogArchive archive = LogManager.getInstance().getCurrentSessionLogArchive();
            // Wi-Fi uploads without asking; any other network goes through the confirmation
            // dialog.
            if (LogManager.getInstance().isWifi()) {
                send(archive, callback);
            } else {
                alert(archive, callback);
            }
        }
    }

    /**
     * Sends remaining log archive of last run session.
     * @param callback Defines various callbacks for customization.
     */
    public static void sendPreviousSessionLogArchive(SessionLogArchiveCallback callback) {
        sendPreviousSessionLogArchive(callback, false);
    }

    /**
     * Sends remaining log archive of last run session.
     * On Wi-Fi it is sent in background immediately, otherwise the user is asked first.
     * @param callback Defines various callbacks for customization.
     * @param force Currently not used.
     */
    public static void sendPreviousSessionLogArchive(SessionLogArchiveCallback callback, boolean force) {
        if (isInitialized()) {
            // Same flow as the current-session variant, but takes LogManager's archive from the
            // last session; force has no effect on the path.
            final SessionLogArchive archive = LogManager.getInstance().getLastSessionLogArchive();
            if (LogManager.getInstance().isWifi()) {
                send(archive, callback);
            } else {
                alert(archive, callback);
            }
        }
    }

    /**
     * Sets application key to indicate an application. This key should be set before initialization.
     */
    public static void setAppKey(String appKey) {
        checkInitialized();
        SeshatAgent.appKey = appKey;
    }

    /**
     * [Optional] Sets application context.
     */
    public static void setContext(Context context) {
        // Unlike most setters, there is no initialization check, so the context can be set at any
        // time.
        SeshatAgent.context = context;
    }

    /**
     * Controls to collect application crashes.
     * @param crashReportEnabled If it is true, SESHAT agent will keep collecting application crashes.
     */
    public static void setCrashReportEnabled(boolean crashReportEnabled) {
        // Also unguarded, so it can be changed after initialization.
        SeshatAgent.crashReportEnabled = crashReportEnabled;
    }

    /**
     * Sets max age of logs. Default value is 30 days.
     * This method should be called before initialization.
     */
    public static void setMaxLogAge(long maxLogAge) {
        checkInitialized();
        SeshatAgent.maxLogAge = maxLogAge;
    }

    /**
     * Sets max size of log directory. Default value is 2MB.
     * This method should be called before initialization.
     */
    public static void setMaxLogSize(long maxLogSize) {
        checkInitialized();
        SeshatAgent.maxLogSize = maxLogSize;
    }

    /**
     * Sets minimum log level to collect.
     */
    public static void setMinimumLogLevel(Level level) { changeMinimumLogLevel(level); }

    public static void setReachabilityLogEnabled(boolean reachabilityLogEnabled) {
        checkInitialized();
        SeshatAgent.reachabilityLogEnabled = reachabilityLogEnabled;
    }

    public static void setRealtimeLogEnabled(boolean realtimeLogEnabled) {
        checkInitialized();
        SeshatAgent.realtimeLogEnabled = realtimeLogEnabled;
    }

    public static void setSendSessionLogArchiveWhenCrashed(boolean sendSessionLogArchiveWhenCrashed) {
        checkInitialized();
        SeshatAgent.sendSessionLogArchiveWhenCrashed = sendSessionLogArchiveWhenCrashed;
    }

    /**
     * Joins the parts as protocol + "://" + host, with no port and no validation.
     */
    public static void setServer(String protocol, String host) {
        checkInitialized();
        SeshatAgent.serverUrl = protocol + "://" + host;
    }

    /**
     * Appends ":" and the port, so port 8080 adds ":8080" to the host part.
     */
    public static void setServer(String protocol, String host, int port) {
        checkInitialized();
        SeshatAgent.serverUrl = protocol + "://" + host + ":" + port;
    }
}
