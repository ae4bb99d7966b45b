/*
 * Singleton facade that forwards network-type and metered queries to one shared
 * MarshmallowNetworkImpl.
 */
package com.navercorp.performance.monitor.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkUtils {
    /**
     * Singleton instance
     */
    public static final NetworkUtils INSTANCE = new NetworkUtils();

    /**
     * Static fields initialise in textual order, so this is still null while INSTANCE is being
     * built; the private constructor must keep from using it.
     */
    @NotNull
    private static final NetworkImpl networkImpl = new MarshmallowNetworkImpl();

    private NetworkUtils() {}

    @NotNull
    public final String getNetworkType(@Nullable Context context) {
        return networkImpl.getNetworkType(context);
    }

    @Nullable
    public final Boolean meteredNetwork(@Nullable Context context) {
        return networkImpl.meteredNetwork(context);
    }
}
