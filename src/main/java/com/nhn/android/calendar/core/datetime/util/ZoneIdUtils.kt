package com.nhn.android.calendar.core.datetime.util

import com.nhn.android.calendar.core.datetime.AppClock
import java.time.ZoneId
import java.time.ZoneOffset

object ZoneIdUtils {

    /**
     * 입력된 timezoneId 값을 기반으로 [ZoneId] 객체를 반환합니다.
     * 유효하지 않은 값인 경우 [ZoneOffset.UTC]를 반환합니다.
     *
     * @param zoneId [ZoneId]로 변환할 문자열
     * @return 변환된 [ZoneId] 또는 유효하지 않은 경우 [ZoneOffset.UTC]
     */
    fun toZoneIdOrUtc(zoneId: String): ZoneId {
        return runCatching {
            // Empty input uses the app zone ID. An ID that ZoneId.of rejects gives UTC instead of
            // throwing.
            ZoneId.of(zoneId.ifEmpty { AppClock.getZoneId() })
        }.getOrDefault(ZoneOffset.UTC)
    }
}
