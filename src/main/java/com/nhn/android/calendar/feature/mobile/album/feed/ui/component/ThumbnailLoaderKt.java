/*
 * Exposes a static composition local through which composables receive a ThumbnailLoader. Its
 * default factory returns null, so a reader with no provider above it gets no loader.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui.component;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailLoaderKt {
    public static final int stability = 0;

    @NotNull
    private static final ProvidableCompositionLocal<ThumbnailLoader> LocalThumbnailLoader = CompositionLocalKt.staticCompositionLocalOf(() -> defaultThumbnailLoader());

    // 기본값으로는 로더를 제공하지 않습니다.
    private static final ThumbnailLoader defaultThumbnailLoader() {
        return null;
    }

    @NotNull
    public static final ProvidableCompositionLocal<ThumbnailLoader> getLocalThumbnailLoader() {
        return LocalThumbnailLoader;
    }
}
