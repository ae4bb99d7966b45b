/*
 * Gson model that unwraps the raw contact entries held under a response's "data" key.
 */
package com.nhn.android.calendar.core.network.api.contacts.model

import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.model.contacts.RawContacts

data class ContactsList (
    @SerializedName("data")
    val dataList: List<RawContacts>
)
