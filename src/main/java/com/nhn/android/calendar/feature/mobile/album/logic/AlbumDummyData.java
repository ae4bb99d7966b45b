/*
 * Holds the tag string for the album's small thumbnail preview as a constant on a single shared
 * instance; the private constructor blocks other instances.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * 앨범 작은 썸네일 미리보기용 데이터
 */
@StabilityInferred(parameters = 1)
public final class AlbumDummyData {

    @NotNull
    public static final String THUMBNAIL_PREVIEW_TAG = "album_thumbnail_preview";

    public static final int stability = 0;

    @NotNull
    public static final AlbumDummyData INSTANCE = new AlbumDummyData();

    private AlbumDummyData() {}
}
