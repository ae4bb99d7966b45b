/*
 * Reads and saves legacy color groups through LegacyColorGroupDAO, turning any read failure into
 * an empty result.
 */
package com.nhn.android.calendar.db.bo

import com.nhn.android.calendar.db.dao.LegacyColorGroup
import com.nhn.android.calendar.db.dao.LegacyColorGroupDAO

class LegacyColorGroupBO {
    private val legacyColorGroupDao = LegacyColorGroupDAO()

    fun getLegacyColorGroups(): List<LegacyColorGroup> {
        // Any Exception from the DAO becomes an empty list, so callers cannot tell a failure from
        // having no groups.
        return try {
            legacyColorGroupDao.all
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveLegacyColorGroup(legacyColorGroup: LegacyColorGroup) {
        legacyColorGroupDao.updateByGroup(legacyColorGroup)
    }
}
