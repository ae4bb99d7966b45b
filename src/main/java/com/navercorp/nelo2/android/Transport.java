/*
 * Turns log and crash data into NeloEvent field maps and delivers them through the given
 * ProtocolFactory. Each event starts in baseEvent, which copies the custom messages and then
 * writes project, device, session and user fields; the public builders add their own keys on top.
 * sendNeloEvent sends only when NetworkUtil allows it. When sending is not allowed, or the send
 * throws, the event goes to the file handler of the NeloLog instance named in the event. Setters
 * change values that are read at build time, so they affect only events built later.
 */
package com.navercorp.nelo2.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds the events of one NeloLog instance, with the device details and custom messages every
 * event carries, and hands them to the protocol. An event that may not go out now (no network, or
 * not on Wi-Fi in ONLY_WIFI_WITH_FILE_SAVE mode) is kept in the instance's log files.
 */
public class Transport {
    private static final String TAG = "[NELO2] Transport";

    /**
     * Ids that NeloLogInstance updates after the transport is made.
     */
    public static class Handle {
        /**
         * Both ids are public and mutable, and baseEvent reads them each time it builds an event,
         * so a change here shows up in the next event without a new Transport.
         */
        public String neloInstallId;
        public String sessiodID;
    }

    private final Context context;
    private final String projectName;
    private final String projectVersion;
    private final String endpoint;
    private final ProtocolFactory protocolFactory;
    private final String proxyHost;
    private final boolean debug;
    private final Handle handle = new Handle();
    /**
     * A concurrent map lets custom messages change on other threads while baseEvent iterates over
     * them. It rejects null keys and values, so putCustomMessage filters those out first.
     */
    private final Map<String, String> customMessages = new ConcurrentHashMap<String, String>();

    /**
     * Null until setInstancename is called. NeloEvent.put skips null values, so events built
     * before then carry no instanceName field, and saveToDevice looks up the instance by null.
     */
    private String instanceName;
    private String userID;
    private String logType = "nelo2-android";
    private String logSource = "nelo2-android";
    private String locale;
    private String carrier;
    private String countryCode;
    private boolean rooted;
    private boolean enableLogcatMain;
    private boolean enableLogcatRadio;
    private boolean enableLogcatEvents;
    /**
     * Any mode other than ONLY_WIFI_WITH_FILE_SAVE needs only an active network for sendNeloEvent
     * to send.
     */
    private NeloSendMode neloSendMode = NeloSendMode.ALL;

    public Transport(Context context, String projectName, String projectVersion, String endpoint,
            ProtocolFactory protocolFactory, String proxyHost, String installId, String sessionId, boolean debug) {
        this.context = context;
        this.projectName = projectName;
        this.projectVersion = projectVersion;
        this.endpoint = endpoint;
        this.protocolFactory = protocolFactory;
        this.proxyHost = proxyHost;
        this.debug = debug;
        handle.neloInstallId = installId;
        handle.sessiodID = sessionId;
    }

    public Handle getHandle() { return handle; }
    public void setInstancename(String instanceName) { this.instanceName = instanceName; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getUserID() { return userID; }
    public void setLogType(String logType) { this.logType = logType; }
    public String getLogType() { return logType; }
    public void setLogSource(String logSource) { this.logSource = logSource; }
    public String getLogSource() { return logSource; }
    public void setLocale(String locale) { this.locale = locale; }
    public void setCarrier(String carrier) { this.carrier = carrier; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setRooted(boolean rooted) { this.rooted = rooted; }
    public void setEnableLogcatMain(boolean enable) { this.enableLogcatMain = enable; }
    public void setEnableLogcatRadio(boolean enable) { this.enableLogcatRadio = enable; }
    public void setEnableLogcatEvents(boolean enable) { this.enableLogcatEvents = enable; }
    public void setNeloSendMode(NeloSendMode mode) { this.neloSendMode = mode; }
    public NeloSendMode getNeloSendMode() { return neloSendMode; }

    public void putCustomMessage(String key, String value) {
        // A null key or value is dropped silently here; passing it to the map would throw
        // NullPointerException instead.
        if (key != null && value != null) {
            customMessages.put(key, value);
        }
    }

    public void removeCustomMessageInternal(String key) {
        if (key != null) {
            customMessages.remove(key);
        }
    }

    public void clearCustomMessage() {
        customMessages.clear();
    }

    /**
     * The last lines of a logcat buffer ("main", "radio" or "events"), or "-" when it cannot be read.
     */
    public String getLogcatInfo(String buffer) {
        Process process = null;
        try {
            // The -d option dumps the buffer and exits instead of following it, and -t 200 keeps
            // only the newest 200 lines, so the read loop below ends.
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-b", buffer, "-d", "-v", "threadtime", "-t", "200"});
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
            } finally {
                reader.close();
            }
            // Any exception, such as a missing logcat binary or a denied buffer, also yields "-",
            // so callers never see a failure from here.
            return builder.length() == 0 ? "-" : builder.toString();
        } catch (Exception e) {
            return "-";
        } finally {
            // The process is destroyed in every case, so no logcat child process outlives the
            // call.
            if (process != null) {
                process.destroy();
            }
        }
    }

    public String checkParams() {
        return "endpoint: " + endpoint + ", projectName: " + projectName + ", projectVersion: " + projectVersion
                + ", instanceName: " + instanceName + ", sendMode: " + neloSendMode;
    }

    public NeloEvent getNeloEvent(String category, String logLevel, String message, String stackTrace, long time,
            Throwable throwable) {
        // Category and Exception are written only when they are non-null. Cause is written
        // whenever a throwable is given, and String.valueOf turns a missing cause into the text
        // "null".
        NeloEvent event = baseEvent(logLevel, message, time);
        event.put("Category", category);
        event.put("Exception", stackTrace);
        if (throwable != null) {
            event.put("Cause", String.valueOf(throwable.getCause()));
        }
        return event;
    }

    public NeloEvent getCrashReport(Nelo2LogLevel logLevel, String stackTrace, String errorMessage, String category,
            String errorCode, String location, Throwable throwable, Boolean sync) {
        // The event time is taken here, and only crash reports add logcat output, after errorCode
        // and Location.
        NeloEvent event = getNeloEvent(category, logLevel.name(), errorMessage, stackTrace, System.currentTimeMillis(), throwable);
        event.put("errorCode", errorCode);
        event.put("Location", location);
        putLogcat(event);
        return event;
    }

    public NeloEvent getCrashReport(Nelo2LogLevel logLevel, String stackTrace, String errorMessage, String category,
            String errorCode, String location, BrokenInfo brokenInfo) {
        // A null brokenInfo, or one without a throwable, leaves the event without a Cause field.
        Throwable throwable = brokenInfo == null ? null : brokenInfo.getThrowable();
        return getCrashReport(logLevel, stackTrace, errorMessage, category, errorCode, location, throwable, Boolean.FALSE);
    }

    public NeloEvent getAndroidNDKCrashReport(Nelo2LogLevel logLevel, String location, String errorCode, String message,
            String sessionID, byte[] androidNDKDump) {
        NeloEvent event = baseEvent(logLevel.name(), message, System.currentTimeMillis());
        event.put("Location", location);
        event.put("errorCode", errorCode);
        // When sessionID is non-null, it overwrites the SessionID that baseEvent took from the
        // handle; a null sessionID keeps the handle's value.
        event.put("SessionID", sessionID);
        event.put("DmpData", Base64.encodeToString(androidNDKDump, Base64.NO_WRAP));
        return event;
    }

    /**
     * Sends the event now if the send mode and the network allow it; otherwise it is kept in the
     * instance's log files until they are sent.
     */
    public void sendNeloEvent(NeloEvent event) {
        // Checked before each send: with no network, or without Wi-Fi in ONLY_WIFI_WITH_FILE_SAVE
        // mode, nothing is sent and the event goes straight to the device files.
        if (!NetworkUtil.checkNeloCanSendLog(context, neloSendMode)) {
            saveToDevice(event);
            return;
        }
        try {
            protocolFactory.send(endpoint, proxyHost, event);
        } catch (Exception e) {
            if (debug) {
                Log.w(TAG, "sendNeloEvent failed, kept on the device", e);
            }
            // Any failure, including a non-2xx status from HTTPSFactory, keeps the event for later
            // instead of dropping it.
            saveToDevice(event);
        }
    }

    private void saveToDevice(NeloEvent event) {
        NeloLogInstance instance = NeloLog.getInstance(event.getInstanceName());
        // Without a registered instance or a file handler, the event is discarded and no log line
        // is written.
        if (instance == null || instance.getFileHandler() == null) {
            return;
        }
        try {
            instance.getFileHandler().saveNeloEventToDevice(event);
        } catch (Exception e) {
            Log.w(TAG, "saveNeloEventToDevice failed", e);
        }
    }

    private NeloEvent baseEvent(String logLevel, String message, long time) {
        NeloEvent event = new NeloEvent();
        event.setInstanceName(instanceName);
        // Custom messages go in first so that each library field written below replaces a custom
        // entry with the same key. For example, a custom "body" survives only when message is
        // null, because put skips null values.
        for (Map.Entry<String, String> entry : customMessages.entrySet()) {
            event.put(entry.getKey(), entry.getValue());
        }
        event.put("projectName", projectName);
        event.put("projectVersion", projectVersion);
        event.put("body", message);
        event.put("logLevel", logLevel);
        event.put("logType", logType);
        event.put("logSource", logSource);
        // The given time is stored as a decimal string, so 1000 becomes "1000".
        event.put("sendTime", String.valueOf(time));
        event.put("Platform", "Android " + Build.VERSION.RELEASE);
        event.put("DeviceModel", Build.MODEL);
        event.put("SessionID", handle.sessiodID);
        event.put("NeloInstallID", handle.neloInstallId);
        event.put("UserID", userID);
        event.put("Locale", locale);
        event.put("Carrier", carrier);
        event.put("CountryCode", countryCode);
        // Always present as "true" or "false", since a primitive boolean is never null.
        event.put("Rooted", String.valueOf(rooted));
        event.put("instanceName", instanceName);
        return event;
    }

    private void putLogcat(NeloEvent event) {
        // Each enabled buffer starts its own logcat process, so one crash report can start up to
        // three.
        if (enableLogcatMain) {
            event.put("LogcatMain", getLogcatInfo("main"));
        }
        if (enableLogcatRadio) {
            event.put("LogcatRadio", getLogcatInfo("radio"));
        }
        if (enableLogcatEvents) {
            event.put("LogcatEvents", getLogcatInfo("events"));
        }
    }
}
