package com.nhn.android.calendar.core.model.appointment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 회의/약속 이벤트 유형을 나타내는 서버 타입 Enum
 *
 * <p>
 * 서버 요청 및 응답 데이터 매핑 시에는 해당 Enum의 서버 코드 값({@link #code})을 사용한다.
 * </p>
 */
public enum AppointmentServerType {

    /**
     * 회의 아님
     *
     * <p>서버 코드: 0</p>
     */
    IS_NOT_MEETING(0),

    /**
     * 회의 발신 (주최자)
     *
     * <p>서버 코드: 1</p>
     */
    IS_METTING(1),

    /**
     * 회의 수신 (참석자)
     *
     * <p>서버 코드: 3</p>
     */
    RECEIVED_MEETING(3),

    /**
     * 회의 취소 발신 (주최자)
     *
     * <p>서버 코드: 5</p>
     */
    CANCELED_MEETING(5),

    /**
     * 회의 취소 수신 (참석자)
     *
     * <p>서버 코드: 7</p>
     */
    CANCELED_RECEIVED_MEETING(7);

    /**
     * 서버에서 사용하는 회의 유형 코드
     */
    private final int code;

    /**
     * 각 Enum 값 생성 시 서버 코드를 연결한다.
     *
     * @param code 서버에서 사용하는 회의 유형 코드
     */
    AppointmentServerType(int code) {
        // Codes skip 2, 4 and 6, so ordinal() and code differ from RECEIVED_MEETING on. For
        // example, RECEIVED_MEETING has ordinal 2 but code 3. Convert to and from the server only
        // through code.
        this.code = code;
    }

    /**
     * 서버와 통신 시 사용되는 회의 유형 코드 값을 반환한다.
     *
     * @return 서버에서 사용하는 회의 유형 코드
     */
    public final int getCode() {
        return code;
    }

    /**
     * 모든 Enum 값을 반환한다.
     *
     * <pre>
     * {@code
     * val entries: EnumEntries<AppointmentServerType> = AppointmentServerType.entries
     * entries.forEach { ... }
     * }
     * </pre>
     *
     * @return 모든 Enum 값에 대한 EnumEntries
     */
    @NotNull
    public static EnumEntries<AppointmentServerType> getEntries() {
        // Follows declaration order, so iterating yields codes 0, 1, 3, 5, 7.
        return $ENTRIES;
    }

    /** 모든 Enum 값을 캐시한 EnumEntries */
    private static final EnumEntries<AppointmentServerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
