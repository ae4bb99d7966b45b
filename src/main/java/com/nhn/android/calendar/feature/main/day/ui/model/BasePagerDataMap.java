/*
 * Base for pager caches keyed by long. Subclasses supply the LongSparseArray through getValues,
 * and the final get and put always go through it.
 */
package com.nhn.android.calendar.feature.main.day.ui.model;

import android.util.LongSparseArray;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 2)
public abstract class BasePagerDataMap<T> {
    public static final int $stable = 0;

    @NotNull
    protected abstract LongSparseArray<T> getValues();

    @Nullable
    public final T get(long key) {
        // Returns null when nothing was stored under key.
        return getValues().get(key);
    }

    public final void put(long key, T value) {
        getValues().put(key, value);
    }

    /**
     * Does nothing here; subclasses that hold data override it.
     */
    public void reset() {
    }
}
