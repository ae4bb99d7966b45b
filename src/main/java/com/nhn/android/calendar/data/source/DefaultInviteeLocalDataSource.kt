/*
 * Looks up device contacts by email to suggest invitees. findRawContacts queries the Contacts
 * provider's email filter URI with the typed text and turns each row into a RawContacts with name,
 * email and department. It then runs a separate phone query per row to fill extraInfo. A missing
 * contacts permission yields an empty list, and the work is marked for a worker thread because of
 * the blocking provider queries.
 */
package com.nhn.android.calendar.data.source

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.common.support.extension.query
import com.nhn.android.calendar.core.mobile.data.source.InviteeLocalDataSource
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.isGranted
import com.nhn.android.calendar.core.model.contacts.RawContacts
import javax.inject.Inject

class DefaultInviteeLocalDataSource @Inject constructor(
    private val contentResolver: ContentResolver,
) : InviteeLocalDataSource {

    /**
     * The projection must list every column later read with readStringByColumn. Dropping one makes
     * that read fail to find its column.
     */
    private val projectionColumns = arrayOf(
        ContactsContract.CommonDataKinds.Email._ID,
        "display_name",
        ContactsContract.CommonDataKinds.Email.DATA4,
        ContactsContract.CommonDataKinds.Email.DATA1,
        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
    )

    private fun queryEmailContacts(filter: String?): Cursor? {
        // The filter is URI-encoded so characters such as spaces or slashes stay inside one path
        // segment.
        val uri = Uri.withAppendedPath(
            ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI,
            Uri.encode(filter),
        )
        return contentResolver.query(
            uri = uri,
            projection = projectionColumns,
        )
    }

    @WorkerThread
    override fun findRawContacts(filter: String): List<RawContacts> {
        // Checking the permission first means the provider is never queried without access, which
        // the Contacts provider would reject with a SecurityException.
        if (!AppPermission.CONTACTS.isGranted()) return emptyList()

        val cursor = queryEmailContacts(filter)
        val rawContactsList = mutableListOf<RawContacts>()
        cursor?.use {
            if (cursor.moveToFirst()) {
                do {
                    val rawContacts = RawContacts().apply {
                        name = cursor.readStringByColumn("display_name")
                        email = cursor.readStringByColumn(ContactsContract.CommonDataKinds.Email.DATA1)
                        department = cursor.readStringByColumn(ContactsContract.CommonDataKinds.Email.DATA4)
                    }
                    // Each matched email row costs one more provider query. For example, 20
                    // matches mean 21 queries in total.
                    rawContacts.extraInfo = getPhoneNumber(
                        cursor.readStringByColumn(ContactsContract.CommonDataKinds.Email.CONTACT_ID),
                    )
                    rawContactsList.add(rawContacts)
                } while (cursor.moveToNext())
            }
        }
        return rawContactsList
    }

    private fun getPhoneNumber(contactId: String?): String {
        val cursor = queryPhoneNumbers(contactId)
        cursor?.use {
            if (cursor.moveToFirst()) {
                // Only the first phone row is used, so a contact with several numbers contributes
                // just one. A null number becomes an empty string.
                return cursor.readStringByColumn(ContactsContract.CommonDataKinds.Phone.NUMBER) ?: ""
            }
        }
        return ""
    }

    private fun queryPhoneNumbers(contactId: String?): Cursor? {
        return contentResolver.query(
            uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            selectionArgs = arrayOf(contactId.orEmpty()),
        )
    }
}
