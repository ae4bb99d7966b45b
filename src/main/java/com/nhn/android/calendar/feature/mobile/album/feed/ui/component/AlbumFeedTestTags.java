/*
 * Holds the test tags for an album feed thumbnail's image and fallback states. UI code and tests
 * must use these same constants for tag lookups to match.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui.component;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 앨범 피드 UI 테스트에서 사용할 태그를 모아둡니다.
 */
@StabilityInferred(parameters = 1)
public final class AlbumFeedTestTags {

    @NotNull
    public static final String THUMBNAIL_IMAGE_TAG = "album_feed_thumbnail_image";

    @NotNull
    public static final String THUMBNAIL_FALLBACK_TAG = "album_feed_thumbnail_fallback";

    public static final int stability = 0;

    @NotNull
    public static final AlbumFeedTestTags INSTANCE = new AlbumFeedTestTags();

    private AlbumFeedTestTags() {}
}
