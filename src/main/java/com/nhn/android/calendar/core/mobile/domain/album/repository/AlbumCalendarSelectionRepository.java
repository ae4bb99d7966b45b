package com.nhn.android.calendar.core.mobile.domain.album.repository;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * 앨범 대상 캘린더 선택을 읽는 repository Interface.
 */
public interface AlbumCalendarSelectionRepository {

    /** 앨범에서 사용하는 캘린더 ID 선택값을 관찰한다. */
    @NotNull
    Flow<Set<Long>> observeSelectedCalendarIds();

}
