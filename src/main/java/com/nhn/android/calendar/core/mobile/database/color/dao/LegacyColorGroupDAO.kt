/*
 * Reads and updates the colorGroup table through LegacyColorGroup objects. getLegacyColorGroups
 * loads rows using the select_legacy_color_groups string resource and LegacyColorGroupConverter.
 * updateLegacyColorGroup writes one object back to the row with the same localColorGroupId.
 */
package com.nhn.android.calendar.core.mobile.database.color.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.color.schema.LegacyColorGroupSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class LegacyColorGroupDAO(repository: AppDatabase) : BaseDAO(repository) {

    fun updateLegacyColorGroup(legacyColorGroup: LegacyColorGroup) {
        // The row is chosen by the object's localColorGroupId, which getLocalIdCondition compares
        // in its string form.
        updateRows(legacyColorGroup, getLocalIdCondition(legacyColorGroup.localColorGroupId))
    }
    override fun getTableName(): String = "colorGroup"

    fun getLegacyColorGroups(): List<LegacyColorGroup> {
        return queryForListByStringResId(
            LegacyColorGroupConverter(),
            R.string.select_legacy_color_groups,
            condition = ConditionVariables.Builder()
                .build(),
        )
    }
    private fun getLocalIdCondition(localId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID, localId.toString())
            .build()
    }
}
