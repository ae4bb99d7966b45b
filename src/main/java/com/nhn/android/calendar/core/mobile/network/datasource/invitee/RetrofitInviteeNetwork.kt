package com.nhn.android.calendar.core.mobile.network.datasource.invitee

import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.core.network.api.contacts.ContactsApi
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetrofitInviteeNetwork @Inject constructor(private val api: ContactsApi) :
    InviteeNetworkDataSource {
    override fun searchInvitees(filter: String): List<RawContacts> {
        return try {
            // Status is unchecked: an unsuccessful response has a null body, so it yields an empty
            // list like a failure.
            // The first page of up to 50 contacts whose name or email matches, sorted by name.
            val response = api.searchContact("name", "asc", "50", "nameOrEmail", "1", filter).execute().body()
            response?.dataList ?: emptyList()
        } catch (e: Exception) {
            Timber.w(e, "Failed to contacts load")
            emptyList()
        }
    }
}
