/*
 * Checked exception with a fixed message saying UNSNoticeInitializer must be set up through init()
 * first; it takes no cause and holds no extra state.
 */
package com.naver.common.feature.mobile.uns.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class UNSNoticeNotInitializedException extends Exception {
    public static final int $stable = 0;

    public UNSNoticeNotInitializedException() {
        super("UNSNoticeInitializer must be initialized by calling the init() method.");
    }
}
