/*
 * Searches the contacts API with a filter string and returns the matching entries as a list. The
 * class takes a Context rather than being injected, so it gets ContactsApi from the Hilt singleton
 * component through an entry point on the application context. fetchContacts makes one synchronous
 * request and never throws.
 */
package com.nhn.android.calendar.common.navercontacts

import android.content.Context
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.core.network.api.contacts.ContactsApi
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import timber.log.Timber

class NaverContacts(context: Context) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NaverContactsEntryPoint {
        fun contactsApi(): ContactsApi
    }

    private val contactsApi: ContactsApi =
        EntryPoints.get(context.applicationContext, NaverContactsEntryPoint::class.java).contactsApi()

    fun fetchContacts(filter: String): ArrayList<RawContacts> {
        val contacts = ArrayList<RawContacts>()

        try {
            // execute() blocks the calling thread until the response arrives.
            val addressBook = contactsApi.searchContact("name", "asc", "50", "nameOrEmail", "1", filter).execute().body()
            // Retrofit gives a null body for a non-success response, which leaves the list empty.
            if (addressBook != null) {
                val rawContacts = addressBook.dataList
                if (CollectionUtils.isNotEmpty(rawContacts)) contacts.addAll(rawContacts)
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to contacts load")
        }

        return contacts
    }

}
