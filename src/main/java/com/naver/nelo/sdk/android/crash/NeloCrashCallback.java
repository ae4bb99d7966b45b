package com.naver.nelo.sdk.android.crash;

/**
 * Single-method callback taking a Throwable, so a lambda can implement it.
 */
public interface NeloCrashCallback {
    void beforeSendNeloCrash(Throwable throwable);
}
