package com.nhn.android.calendar.core.model.annual;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 간단한 연간 이벤트 정보를 담는 데이터 클래스
 */
public final class SimpleAnnualEvent {
    /** 공휴일 여부 */
    private boolean holiday;
    /** 연간 이벤트 명칭 */
    @Nullable
    private String annualEvent;

    /**
     * 연간 이벤트 명칭을 반환한다.
     * 
     * @return 이벤트 명칭 (이벤트가 없을 경우 null)
     */
    @Nullable
    public final String getAnnualEvent() {
        // A new instance starts with holiday false and annualEvent null until a setter runs.
        // equals is not overridden, so two instances compare by identity only.
        return annualEvent;
    }

    /**
     * 공휴일 여부를 반환한다.
     * 
     * @return 공휴일이면 true, 아니면 false
     */
    public final boolean isHoliday() {
        return holiday;
    }

    /**
     * 연간 이벤트 명칭을 설정한다.
     * 
     * @param annualEvent 설정할 이벤트 명칭
     */
    public final void setAnnualEvent(@Nullable String annualEvent) {
        this.annualEvent = annualEvent;
    }

    /**
     * 공휴일 여부를 설정한다.
     * 
     * @param holiday 설정할 공휴일 여부
     */
    public final void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    /**
     * 객체의 문자열 표현을 반환한다.
     * 
     * @return "isHoliday=true/annualEvent=..." 형식의 문자열
     */
    @NotNull
    public String toString() {
        // A null annualEvent prints as the text "null", e.g. "isHoliday=false/annualEvent=null".
        return "isHoliday=" + holiday + "/annualEvent=" + annualEvent;
    }
}
