package com.navercorp.nelo2.android;

/**
 * Log levels, from the most detailed to the most severe.
 */
public enum Nelo2LogLevel {
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    FATAL(5);

    private final int severity;

    Nelo2LogLevel(int severity) {
        this.severity = severity;
    }

    public int getSeverity() {
        return severity;
    }
}
