/*
 * Copies a stored annual event into a view object and orders such objects by their type's priority
 * alone. Events of equal priority compare as equal whatever their date or title.
 */
package com.nhn.android.calendar.model;

import com.nhn.android.calendar.db.model.AnnualEvent;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.support.date.Datetime;

/**
 * 연간 이벤트 DTO 모델
 */
public class AnnualEventDTO implements Comparable<AnnualEventDTO> {

    public Datetime date;
    public String title = "";
    public AnnualEventType type = AnnualEventType.NATIONAL;

    /**
     * Title and type overwrite the defaults with whatever the source holds, null included.
     */
    public static AnnualEventDTO fromEvent(AnnualEvent event) {
        AnnualEventDTO eventDTO = new AnnualEventDTO();
        eventDTO.date = new Datetime(event.date);
        eventDTO.type = event.eventType;
        eventDTO.title = event.name;

        return eventDTO;
    }

    @Override
    public int compareTo(AnnualEventDTO another) {
        int priority = type.priority() - another.type.priority();
        // 우선순에서 앞서는 일정이 낮은 index로 리턴
        if (priority > 0) {
            return 1;
        } else if (priority < 0) {
            return -1;
        }

        return 0;
    }
}
