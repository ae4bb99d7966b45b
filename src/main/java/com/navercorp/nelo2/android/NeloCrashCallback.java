package com.navercorp.nelo2.android;

/**
 * Told before and after a crash is sent; returning false from a before-call skips the send.
 */
public interface NeloCrashCallback {
    boolean beforeSendNeloCrash(Throwable throwable);

    void finishSendNeloCrash();

    boolean beforeInstanceSendNeloCrash(String instanceName);

    void finishInstanceSendNeloCrash(String instanceName);
}
