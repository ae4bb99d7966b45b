package com.navercorp.nelo2.android;

/**
 * Told when a native crash dump has been sent.
 */
public interface NeloSendNDKDumpCallback {
    void afterSendNDKDump(boolean success);
}
