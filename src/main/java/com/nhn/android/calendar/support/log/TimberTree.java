/*
 * Static init plants a NeloTree into Timber's forest, so Timber log calls made afterwards are
 * handed to it.
 */
package com.nhn.android.calendar.support.log;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

@StabilityInferred(parameters = 1)
public final class TimberTree {

    @NotNull
    public static final TimberTree INSTANCE = new TimberTree();

    private TimberTree() {
    }

    @JvmStatic
    public static final void init() {
        Timber.Forest forest = Timber.Forest;

        // Each call adds one more tree, so repeat calls duplicate output.
        forest.plant(new NeloTree());
    }
}
