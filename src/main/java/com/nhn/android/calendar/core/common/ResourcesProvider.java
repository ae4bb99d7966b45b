/*
 * Resolves string resources by id, either as they stand or formatted with the given arguments.
 */
package com.nhn.android.calendar.core.common;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

public interface ResourcesProvider {
    @NotNull
    String getString(@StringRes int resId);

    @NotNull
    String formatString(@StringRes int resId, @NotNull Object... formatArgs);
}
