/*
 * Supplies a HeaderCreator that adds no headers, returning Kotlin's shared empty map on every call
 * to create.
 */
package com.navercorp.liveops.core;

import com.navercorp.liveops.core.data.remote.HeaderCreator;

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
