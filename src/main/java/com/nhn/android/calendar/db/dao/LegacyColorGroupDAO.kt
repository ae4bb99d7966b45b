/*
 * Reads and updates the colorGroup table. findAll runs the SQL stored in the string resource
 * select_legacy_color_groups and maps rows with LegacyColorGroupConverter; updateByGroup writes
 * one group back.
 */
package com.nhn.android.calendar.db.dao

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.schema.LegacyColorGroupSchema
import com.nhn.android.calendar.support.util.ResourceUtils

internal class LegacyColorGroupDAO : BaseDAO() {
    override fun getTableName(): String {
        return "colorGroup"
    }

    private fun localIdCondition(localColorGroupId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(LegacyColorGroupSchema.Column.LOCAL_COLOR_GROUP_ID, localColorGroupId.toString()).build()
    }

    /**
     * The resource query must list its columns in LegacyColorGroupSchema.Column order, because the
     * converter reads them by ordinal.
     */
    fun findAll(): List<LegacyColorGroup> {
        return selectListByString(
            LegacyColorGroupConverter(),
            ResourceUtils.getString(R.string.select_legacy_color_groups),
            ConditionVariables.Builder().build()
        )
    }

    /**
     * Matches the row by local color group id and discards the result that updateModel returns.
     */
    fun updateByGroup(legacyColorGroup: LegacyColorGroup) {
        updateModel(legacyColorGroup, localIdCondition(legacyColorGroup.localColorGroupId))
    }
}
