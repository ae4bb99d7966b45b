/*
 * Tracks theme downloads per storage namespace and theme id through suspending calls whose
 * trailing Continuation carries each result.
 */
package com.nhn.android.calendar.core.mobile.theme.download;

import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThemeDownloadRegistry {

    /**
     * Takes no version, so it is addressed by namespace and theme id alone.
     */
    @Nullable
    Object cancel(@NotNull ThemeStorageNamespace themeStorageNamespace, @NotNull String themeId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves with a Long. updateProgress later takes this value back as downloadId.
     */
    @Nullable
    Object enqueue(@NotNull ThemeStorageNamespace themeStorageNamespace, @NotNull String themeId, int version, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object updateProgress(@NotNull ThemeStorageNamespace themeStorageNamespace, @NotNull String themeId, int version, long downloadId, @NotNull Continuation<? super Unit> continuation);
}
