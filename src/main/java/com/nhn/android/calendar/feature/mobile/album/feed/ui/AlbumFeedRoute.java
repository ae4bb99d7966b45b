/*
 * Holds the route identifiers for the month and full album feeds as string constants. There is one
 * shared instance, and the private constructor prevents creating others.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 앨범 피드 관련 라우트 식별자를 모아둡니다.
 */
@StabilityInferred(parameters = 1)
public final class AlbumFeedRoute {
    @NotNull
    public static final String MONTH_ALBUM_FEED_ROUTE = "monthAlbumFeed";

    @NotNull
    public static final String FULL_ALBUM_FEED_ROUTE = "fullAlbumFeed";

    public static final int stability = 0;

    @NotNull
    public static final AlbumFeedRoute INSTANCE = new AlbumFeedRoute();

    private AlbumFeedRoute() {}
}
