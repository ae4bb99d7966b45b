/*
 * Reads and saves legacy color groups through the legacy color group DAO. A failed read returns an
 * empty list instead of throwing, while saves let exceptions propagate.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.color.dao.LegacyColorGroup

class LegacyColorGroupBO {
    private val legacyColorGroupDAO = DatabaseFactory.legacyColorGroupDAO()

    fun getColorGroups(): List<LegacyColorGroup> {
        return try {
            legacyColorGroupDAO.getLegacyColorGroups()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveColorGroup(colorGroup: LegacyColorGroup) {
        legacyColorGroupDAO.updateLegacyColorGroup(colorGroup)
    }
}
