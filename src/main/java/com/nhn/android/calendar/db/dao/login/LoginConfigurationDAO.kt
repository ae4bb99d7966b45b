/*
 * Reads settings values from ConfigurationDAO when logged in, and uses each type's default value
 * when logged out or when nothing is stored.
 */
package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.dao.ConfigurationDAO

class LoginConfigurationDAO : BaseLoginDAO() {
    private val configurationDAO: ConfigurationDAO by lazy { ConfigurationDAO() }

    /**
     * A null or empty stored value falls back to the type's default.
     */
    private fun readSettingFromDb(type: Settings.Type): String {
        val value: String? = configurationDAO.getValue(type.key)
        return if (value.isNullOrEmpty()) {
            type.defaultValue
        } else {
            value
        }
    }

    /**
     * Only the exact string "1" counts as enabled; "true" or "2" read as disabled.
     */
    fun isSettingEnabled(type: Settings.Type): Boolean {
        return getSettingValue(type) == "1"
    }

    fun getSettingValue(type: Settings.Type): String {
        return if (isLoggedIn()) {
            readSettingFromDb(type)
        } else {
            type.defaultValue
        }
    }
}
