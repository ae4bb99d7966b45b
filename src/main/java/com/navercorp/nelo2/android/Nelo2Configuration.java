/*
 * Reads each NELO2 setting from one NeloConf annotation instance and falls back per setting when
 * no annotation was given. Without one, the URL, project name and version are empty strings, log
 * type and source are "nelo2-android", modes, level and flags come from Nelo2Constants, and dialog
 * resource ids are 0. Each getter reads the annotation again on every call; nothing is cached.
 */
package com.navercorp.nelo2.android;

import com.navercorp.nelo2.annotation.NeloConf;

/**
 * The settings of a NeloConf annotation, or the library defaults when there is none.
 */
public class Nelo2Configuration {
    private final NeloConf conf;

    /**
     * conf may be null, which is the only case in which the defaults apply; the field is final, so
     * this is fixed at construction.
     */
    public Nelo2Configuration(NeloConf conf) {
        this.conf = conf;
    }

    public String collectorUrl() {
        return conf == null ? "" : conf.collectorUrl();
    }

    public String projectName() {
        return conf == null ? "" : conf.projectName();
    }

    public String projectVersion() {
        return conf == null ? "" : conf.projectVersion();
    }

    public String logType() {
        return conf == null ? "nelo2-android" : conf.logType();
    }

    public String logSource() {
        return conf == null ? "nelo2-android" : conf.logSource();
    }

    public CrashReportMode mode() {
        return conf == null ? Nelo2Constants.defaultNelo2CrashReportMode : conf.mode();
    }

    public Nelo2LogLevel logLevel() {
        return conf == null ? Nelo2Constants.defaultLogLevelFilter : conf.logLevel();
    }

    public NeloSendMode sendMode() {
        return conf == null ? Nelo2Constants.defaultNelo2SendMode : conf.sendMode();
    }

    public NeloSessionMode sendInitLog() {
        return conf == null ? Nelo2Constants.defaultNelo2SendInitLog : conf.sendInitLog();
    }

    public boolean debug() {
        return conf == null ? Nelo2Constants.defaultNelo2Debug : conf.debug();
    }

    public boolean enableSendLogCatMain() {
        return conf == null ? Nelo2Constants.defaultNelo2EnableLogcat : conf.enableSendLogCatMain();
    }

    public boolean enableSendLogCatRadio() {
        return conf == null ? Nelo2Constants.defaultNelo2EnableLogcat : conf.enableSendLogCatRadio();
    }

    public boolean enableSendLogCatEvents() {
        return conf == null ? Nelo2Constants.defaultNelo2EnableLogcat : conf.enableSendLogCatEvents();
    }

    public int resDialogIcon() {
        return conf == null ? 0 : conf.resDialogIcon();
    }

    public int resDialogTitle() {
        return conf == null ? 0 : conf.resDialogTitle();
    }

    public int resDialogText() {
        return conf == null ? 0 : conf.resDialogText();
    }

    /**
     * Ignores the annotation and returns a new HTTPSFactory on every call, so each caller gets its
     * own instance.
     */
    public ProtocolFactory protocolFactory() {
        return new HTTPSFactory();
    }
}
