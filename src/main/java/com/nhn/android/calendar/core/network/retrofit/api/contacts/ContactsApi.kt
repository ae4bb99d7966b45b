/*
 * A single Retrofit GET that searches contacts by a filter string and returns a Call for the
 * caller to run.
 */
package com.nhn.android.calendar.core.network.retrofit.api.contacts

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import contactsearch.ContactsSearchResponse

interface ContactsApi {

    /**
     * Only filter is required. The defaults sort by name ascending, match on name or email, and
     * ask for page 1 with 50 entries.
     */
    @GET("/mobile/searchContact.naver")
    fun searchContact(
        @Query("sortField") sortField: String = "name",
        @Query("sortDirection") sortDirection: String = "asc",
        @Query("pagePerLength") pagePerLength: String = "50",
        @Query("filterType") filterType: String = "nameOrEmail",
        @Query("pageIndex") pageIndex: String = "1",
        @Query("filterSearch") filter: String,
    ): Call<ContactsSearchResponse>
}
