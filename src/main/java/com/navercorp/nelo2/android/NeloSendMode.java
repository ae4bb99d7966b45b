package com.navercorp.nelo2.android;

/**
 * When logs are sent: always, only per session, or only on Wi-Fi (kept in files meanwhile).
 */
public enum NeloSendMode {
    ALL,
    SESSION_BASE,
    ONLY_WIFI_WITH_FILE_SAVE
}
