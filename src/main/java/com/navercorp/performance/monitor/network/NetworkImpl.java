package com.navercorp.performance.monitor.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for network queries: a network type label that is never null and a metered flag that
 * may be null.
 */
interface NetworkImpl {
    @NotNull
    String getNetworkType(@Nullable Context context);
    @Nullable
    Boolean meteredNetwork(@Nullable Context context);
}
