/*
 * Suspend contract for reading the new-installation flag and for clearing it.
 */
package com.nhn.android.calendar.core.mobile.domain.app



interface AppRepository {
    suspend fun isNewInstallation(): Boolean

    suspend fun setNotNewInstallation()
}
