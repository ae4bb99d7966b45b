/*
 * A HeaderCreator that always returns an empty map, so it contributes no header entries.
 */
package com.navercorp.liveops.core.data.remote.interceptor;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyHeaderCreator implements HeaderCreator {

    @NotNull
    @Override
    public Map<String, String> create() {
        return MapsKt.emptyMap();
    }
}
