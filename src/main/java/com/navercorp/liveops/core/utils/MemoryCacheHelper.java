/*
 * Holds at most one value in memory, where null means empty; caching null is the same as calling
 * clear, and isCached then reports false.
 */
package com.navercorp.liveops.core.utils;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.Nullable;

public final class MemoryCacheHelper<T> {

    private T cached;

    public final void cache(T cache) {
        cached = cache;
    }

    @Nullable
    public final T getCached() {
        return cached;
    }

    public final void clear() {
        cached = null;
    }

    @VisibleForTesting
    public final boolean isCached() {
        return cached != null;
    }
}
