/*
 * Reads configuration values only for a logged-in user, through a ConfigurationDAO taken from the
 * Hilt singleton component via an entry point. Both the entry point and the DAO are resolved
 * lazily. Because configurationDao is only touched inside the runIfLoggedIn block, the application
 * context is first needed when getString runs while logged in.
 */
package com.nhn.android.calendar.core.mobile.database.login

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class LoginConfigurationDAO : BaseLoginDAO() {

    private val configurationDao by lazy {
        entryPoint.getConfigurationDao()
    }

    private val entryPoint by lazy {
        EntryPoints.get(
            ContextLocator.getApplicationContext(),
            LoginConfigurationDAOEntryPoint::class.java,
        )
    }

    // Falls back to defaultValue when not logged in or when the stored value is null or empty.
    fun getString(key: String, defaultValue: String): String = runIfLoggedIn {
        val value = configurationDao.getValue(key)
        if (value.isNullOrEmpty()) defaultValue else value
    } ?: defaultValue

    /**
     * Only the exact string "1" gives true. A defaultValue of "1" makes a missing or empty value
     * true, and any other default makes it false.
     */
    fun getBoolean(key: String, defaultValue: String) = getString(key, defaultValue) == "1"

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoginConfigurationDAOEntryPoint {

        fun getConfigurationDao(): ConfigurationDAO
    }
}
