/*
 * Result callback: onSuccess gets one of three Type values, and onError gets the thrown failure.
 */
package com.navercorp.liveops.core;

import org.jetbrains.annotations.NotNull;

public interface LiveOpsCallback {
    void onSuccess(@NotNull Type type);

    void onError(@NotNull Throwable throwable);

    enum Type {
        NOT_UPDATED,
        FETCHED,
        ACTIVATED
    }
}
