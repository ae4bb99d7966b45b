/*
 * Holds one theme row (id, five localized name and artist fields each, a display window, version,
 * modifiedAt and the ip fields) and turns it into ContentValues keyed by ThemeSchema column names
 * for database writes. Callers only need themeId and version; every other field has a default, and
 * toContentValues writes all seventeen columns each time regardless.
 */
package com.nhn.android.calendar.core.mobile.database.theme.model

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.ARTIST_EN
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.ARTIST_JA
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.ARTIST_KO
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.ARTIST_ZH_RCN
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.ARTIST_ZH_RTW
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.DISPLAY_END_AT
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.DISPLAY_START_AT
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.IP_CODE
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.IS_IP_RESOURCE
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.MODIFIED_AT
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.NAME_EN
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.NAME_JA
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.NAME_KO
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.NAME_ZH_RCN
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.NAME_ZH_RTW
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.THEME_ID
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema.Column.VERSION
import com.nhn.android.calendar.legacy.model.db.DataModel

/**
 * Implements DataModel so the legacy database layer can turn it into a row through
 * toContentValues; as a data class it compares by all fields, so two entities with equal values
 * count as equal.
 */
data class ThemeEntity(
    val themeId: String,
    val nameKo: String? = null,
    val nameEn: String? = null,
    val nameJa: String? = null,
    val nameZhRcn: String? = null,
    val nameZhRtw: String? = null,
    val artistKo: String? = null,
    val artistEn: String? = null,
    val artistJa: String? = null,
    val artistZhRcn: String? = null,
    val artistZhRtw: String? = null,
    val displayStartAt: String? = null,
    val displayEndAt: String? = null,
    val version: Int,
    val modifiedAt: String? = null,
    val isIpResource: Boolean = false,
    val ipCode: String = "none",
) : DataModel {

    /**
     * Builds a fresh ContentValues on every call, so callers may change the result without
     * touching this entity.
     */
    override fun toContentValues(): ContentValues {
        val values = ContentValues()
        // Each key comes from the schema enum's columnName, so renaming a column there changes the
        // key here too.
        values.put(THEME_ID.columnName, themeId)
        // A null field is still put under its key, so the column is written as NULL instead of
        // being left out of the row.
        values.put(NAME_KO.columnName, nameKo)
        values.put(NAME_EN.columnName, nameEn)
        values.put(NAME_JA.columnName, nameJa)
        values.put(NAME_ZH_RCN.columnName, nameZhRcn)
        values.put(NAME_ZH_RTW.columnName, nameZhRtw)
        values.put(ARTIST_KO.columnName, artistKo)
        values.put(ARTIST_EN.columnName, artistEn)
        values.put(ARTIST_JA.columnName, artistJa)
        values.put(ARTIST_ZH_RCN.columnName, artistZhRcn)
        values.put(ARTIST_ZH_RTW.columnName, artistZhRtw)
        values.put(DISPLAY_START_AT.columnName, displayStartAt)
        values.put(DISPLAY_END_AT.columnName, displayEndAt)
        // version has no default, so every entity carries an explicit value for this column.
        values.put(VERSION.columnName, version)
        values.put(MODIFIED_AT.columnName, modifiedAt)
        values.put(IS_IP_RESOURCE.columnName, isIpResource)
        // ipCode defaults to "none" and is never null, so this column always gets a string.
        values.put(IP_CODE.columnName, ipCode)
        return values
    }
}
