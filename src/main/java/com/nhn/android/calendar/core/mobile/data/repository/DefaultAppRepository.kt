/*
 * Wraps the new-installation flag in AppPreferences. isNewInstallation reads the flag and
 * setNotNewInstallation clears it. Neither call switches dispatcher, so both run on the caller's
 * context.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.datastore.AppPreferences
import com.nhn.android.calendar.core.mobile.domain.app.AppRepository
import javax.inject.Inject

class DefaultAppRepository @Inject constructor(
    private val appPreferences: AppPreferences
) : AppRepository {

    override suspend fun setNotNewInstallation() {
        appPreferences.clearNewInstallation()
    }

    override suspend fun isNewInstallation(): Boolean {
        return appPreferences.isNewInstallation()
    }
}
