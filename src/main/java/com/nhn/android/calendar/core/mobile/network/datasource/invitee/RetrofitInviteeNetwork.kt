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
            val response = api.getContacts(filter = filter).execute().body()
            response?.rawContacts ?: emptyList()
        } catch (e: Exception) {
            Timber.w(e, "Failed to contacts load")
            emptyList()
        }
    }
}
