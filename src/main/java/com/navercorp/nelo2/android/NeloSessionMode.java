package com.navercorp.nelo2.android;

/**
 * Whether a session log is sent at start, and whether it is marked as saved.
 */
public enum NeloSessionMode {
    NONE,
    SEND_SESSION,
    SEND_SESSION_WITH_SAVE
}
