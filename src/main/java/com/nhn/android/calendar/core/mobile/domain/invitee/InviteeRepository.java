/*
 * Invitee data contract combining a count, reply-status updates and lookups by event, calendar or
 * wear use.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import com.nhn.android.calendar.core.model.invitee.ReplyStatus;
import com.nhn.android.calendar.core.model.wear.WearInvitee;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository: 초대자 정보에 대한 뷰를 추상화함
 */
public interface InviteeRepository {

    int countInvitees();

    /**
     * status must be non-null, while replyComment may be null.
     */
    boolean updateReplyStatus(long calendarId, long eventId, @NotNull ReplyStatus status, @Nullable String replyComment);

    @NotNull
    List<Invitee> findInvitees(@NotNull List<Long> eventIdList, @NotNull String text);

    /**
     * Accepts a null calendar but must still return a non-null Invitee.
     */
    @NotNull
    Invitee findInviteeByCalendar(@Nullable Calendar calendar);

    /**
     * Returns wear invitee models for one event id, never null.
     */
    @NotNull
    List<WearInvitee> getWearInvitees(final long eventId);
}
