/*
 * Declares one lookup that takes a non-null text and returns a non-null list of RawContacts.
 */
package com.nhn.android.calendar.core.mobile.domain.invitee;

import com.nhn.android.calendar.core.model.contacts.RawContacts;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Repository: RawContacts 정보 조회
 */
public interface RawContactsRepository {

    @NotNull
    List<RawContacts> queryRawContacts(@NotNull String text);
}
