/*
 * Declares the contract for fetching and deleting one version of a theme's asset pack within a
 * storage namespace. Both methods suspend: the trailing Continuation receives the result.
 */
package com.nhn.android.calendar.core.mobile.theme.download;

import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageNamespace;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssetPackDownloader {

    /**
     * Resolves with the downloaded File. The onProgress callback also suspends and is handed a
     * Float on each update.
     */
    @Nullable
    Object download(@NotNull ThemeStorageNamespace themeStorageNamespace, @NotNull String themeId, int version, @NotNull String downloadUrl, long expectedSize, @NotNull Function2<? super Float, ? super Continuation<? super Unit>, ? extends Object> onProgress, @NotNull Continuation<? super File> continuation);

    /**
     * Removal is keyed by the same namespace, theme id and version as download.
     */
    @Nullable
    Object remove(@NotNull ThemeStorageNamespace themeStorageNamespace, @NotNull String themeId, int version, @NotNull Continuation<? super Unit> continuation);
}
