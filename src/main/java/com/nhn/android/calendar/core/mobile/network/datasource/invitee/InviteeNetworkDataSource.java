/*
 * Abstracts searching invitees over the network by keyword, returning the matching RawContacts as
 * a list without suspending.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.invitee;

import com.nhn.android.calendar.core.model.contacts.RawContacts;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InviteeNetworkDataSource {

    @NotNull
    List<RawContacts> searchInvitees(@NotNull String keyword);
}
