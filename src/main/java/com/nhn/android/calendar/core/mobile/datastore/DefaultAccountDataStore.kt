/*
 * Serves AccountDataStore by delegating each getter to an AccountPreference that is built on first
 * access, not at injection.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class DefaultAccountDataStore @Inject constructor(
    private val context: Context,
) : AccountDataStore {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one
     * AccountPreference.
     */
    private val accountPreferenceLazy = lazy { AccountPreference(context) }
    private val accountPreference: AccountPreference
        get() = accountPreferenceLazy.value

    override fun getIdNo(): String? = accountPreference.getIdNo()

    override fun getCredential(): String? = accountPreference.credential

    override fun getUserId(): String? = accountPreference.userId
}
