package com.naver.nelo.sdk.android.crash;

/**
 * Functional interface returning a boolean per Throwable; a lambda can implement it.
 */
public interface NeloCrashFilter {
    boolean shouldCollectCrash(Throwable throwable);
}
