package com.nhn.android.calendar.core.mobile.domain.schedule;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 예약 예약 링크를 백엔드 저장용으로 정규화합니다.
 * <p>
 * 정리한 값이 비어 있으면 {@code null} 을 반환하고, 그 외에는 정리한 값을 그대로 반환합니다.
 * </p>
 */
public final class ReservationBookingLink {

    /**
     * A single shared instance. The private constructor keeps it the only one.
     */
    @NotNull
    public static final ReservationBookingLink INSTANCE = new ReservationBookingLink();

    private ReservationBookingLink() {
    }

    /**
     * 원문을 정리하고 빈 값만 null로 환산합니다.
     *
     * @param raw 원문
     * @return 저장할 문자열, 비어 있으면 null
     */
    @Nullable
    public final String normalizeReservationBookingLinkForSave(@Nullable String raw) {
        // A null input stays null, the same result as an empty one, so callers see one "no link"
        // value.
        if (raw == null) {
            return null;
        }
        // The trim result is turned into a String so the length check and the return use a plain
        // value.
        String t = StringsKt.trim((CharSequence) raw).toString();
        if (t.length() <= 0) {
            return null;
        }
        return t;
    }
}
