package com.nhn.android.calendar.core.mobile.database.template.dao;

import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 예약 일정 템플릿 {@link ReservationEventTemplate} 을 관리하는 DAO
 */
public interface ReservationEventTemplateDAO {

    /**
     * 예약 일정 템플릿 추가
     *
     * @param eventId                   예약 일정의 이벤트 id
     * @param reservationEventTemplate  예약 일정 템플릿 {@link ReservationEventTemplate}
     */
    long insert(long eventId, @NotNull ReservationEventTemplate reservationEventTemplate);

    /**
     * 예약 일정 템플릿 조회
     *
     * @param eventId 예약 일정 템플릿을 조회할 예약 일정의 이벤트 id
     */
    @Nullable
    ReservationEventTemplate select(long eventId);

    /**
     * 예약 일정 템플릿 삭제
     *
     * @param eventId 예약 일정 템플릿을 삭제할 예약 일정의 이벤트 id
     */
    int delete(long eventId);
}
