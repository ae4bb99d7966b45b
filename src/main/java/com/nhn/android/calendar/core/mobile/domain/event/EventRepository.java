package com.nhn.android.calendar.core.mobile.domain.event;

import com.nhn.android.calendar.core.datetime.range.LocalDateRange;
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint;
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * getSchedules takes calendarIds as a concrete ArrayList, so a plain List must be copied into one
 * first. Both methods are declared to return non-null results.
 */
public interface EventRepository {
    /**
     * 해당일자 범위의 일정을 조회
     *
     * @param dateRange   일자 범위
     * @param calendarIds calendar 범위
     * @return 일자범위, 캘린더 범위를 만족하는 일정 리스트
     */
    @NotNull List<SimpleScheduleResource> getSchedules(@NotNull LocalDateRange dateRange, @NotNull ArrayList<Long> calendarIds, boolean showDeleted);

    /**
     * 일정 아이디 기반 geopoint정보 조회
     *
     * @return eventId : geopoint 리소스 형태의 맵이 반환
     */
    @NotNull Map<Long, GeoPoint> getGeoPoints(@NotNull List<Long> eventIds);
}
