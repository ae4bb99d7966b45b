/*
 * Looks up contacts for a filter string by merging the results of a network source and a local
 * source into one list.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.data.source.InviteeLocalDataSource
import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository
import com.nhn.android.calendar.core.mobile.network.datasource.invitee.InviteeNetworkDataSource
import com.nhn.android.calendar.core.model.contacts.RawContacts
import javax.inject.Inject

class DefaultRawContactsRepository @Inject constructor(
    private val remoteDataSource: InviteeNetworkDataSource,
    private val localDataSource: InviteeLocalDataSource,
) : RawContactsRepository {

    /**
     * Network results come first and local ones follow, with no deduplication, so a contact
     * returned by both sources appears twice. An exception from either source propagates and no
     * partial list is returned.
     */
    override fun queryRawContacts(filter: String): List<RawContacts> {
        return mutableListOf<RawContacts>().apply {
            addAll(remoteDataSource.searchInvitees(filter))
            addAll(localDataSource.findRawContacts(filter))
        }
    }
}
