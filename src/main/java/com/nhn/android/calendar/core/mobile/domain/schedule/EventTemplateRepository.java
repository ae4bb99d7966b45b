/*
 * Defines a lookup of a reservation event template by event id.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate;

import org.jetbrains.annotations.Nullable;

/**
 * 일정 템플릿 저장소 인터페이스입니다.
 */
public interface EventTemplateRepository {

    /**
     * A null return is allowed, so callers must handle it.
     */
    @Nullable
    ReservationEventTemplate getEventTemplate(long eventId);

}
