/*
 * Thrown when the notice SDK is used before its initializer's init() has run, with a message
 * telling the caller so.
 */
package com.naver.common.sdk.mobile.uns.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UNSNoticeNotInitializedException extends Exception {
    public static final int $stable = 0;

    public UNSNoticeNotInitializedException() {
        super("UNSNoticeInitializer must be initialized by calling the init() method.");
    }
}
