/*
 * Holds the fallback values that Nelo2Configuration returns when no NeloConf annotation is
 * present, plus a list of reserved field names. Everything is static, and the private constructor
 * prevents instances.
 */
package com.navercorp.nelo2.android;

/**
 * Defaults of the NELO2 settings, and the field names a custom message may not take.
 */
public final class Nelo2Constants {
    public static final Nelo2LogLevel defaultLogLevelFilter = Nelo2LogLevel.DEBUG;
    public static final CrashReportMode defaultNelo2CrashReportMode = CrashReportMode.SLIENT;
    public static final boolean defaultNelo2Debug = false;
    public static final boolean defaultNelo2Enable = true;
    public static final boolean defaultNelo2EnableLogcat = false;
    public static final NeloSessionMode defaultNelo2SendInitLog = NeloSessionMode.NONE;
    public static final NeloSendMode defaultNelo2SendMode = NeloSendMode.ALL;
    /**
     * All of these except "host" are keys that Transport writes into events itself, so a custom
     * message under one of them would clash with a library field.
     */
    public static final String[] reservedKeyword = {
            "projectName", "projectVersion", "body", "logLevel", "logType", "logSource", "host", "sendTime",
            "Platform", "DeviceModel", "SessionID", "UserID", "NeloInstallID", "Exception", "Cause", "Location",
            "errorCode", "Locale", "Carrier", "CountryCode", "Rooted", "instanceName",
    };

    private Nelo2Constants() {
    }
}
