/*
 * Maps one widget theme row between an entity and database columns named by WidgetThemeSchema. The
 * row holds per-language names and artists, a display window, a version, a modification time and
 * IP fields. toContentValues writes all seventeen fields, and the companion converter reads them
 * back from a cursor. The two directions are not symmetric for two fields. isIpResource comes back
 * true only when the stored integer equals 1. A stored empty ipCode comes back as "none", so an
 * entity saved with ipCode "" reads back as a different value.
 */
package com.nhn.android.calendar.core.mobile.database.widget.model

import android.content.ContentValues
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.common.database.readStringByColumn
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

/**
 * Only themeId and version lack defaults. For example, WidgetThemeEntity("t1", version = 3) leaves
 * the thirteen nullable text fields null, isIpResource false and ipCode "none".
 */
data class WidgetThemeEntity(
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
     * Every field is put even when it is null. If these values are used in an update, existing
     * columns are overwritten with NULL instead of being left untouched.
     */
    override fun toContentValues() = ContentValues().apply {
        put(WidgetThemeSchema.Column.THEME_ID.columnName, themeId)
        put(WidgetThemeSchema.Column.NAME_KO.columnName, nameKo)
        put(WidgetThemeSchema.Column.NAME_EN.columnName, nameEn)
        put(WidgetThemeSchema.Column.NAME_JA.columnName, nameJa)
        put(WidgetThemeSchema.Column.NAME_ZH_RCN.columnName, nameZhRcn)
        put(WidgetThemeSchema.Column.NAME_ZH_RTW.columnName, nameZhRtw)
        put(WidgetThemeSchema.Column.ARTIST_KO.columnName, artistKo)
        put(WidgetThemeSchema.Column.ARTIST_EN.columnName, artistEn)
        put(WidgetThemeSchema.Column.ARTIST_JA.columnName, artistJa)
        put(WidgetThemeSchema.Column.ARTIST_ZH_RCN.columnName, artistZhRcn)
        put(WidgetThemeSchema.Column.ARTIST_ZH_RTW.columnName, artistZhRtw)
        put(WidgetThemeSchema.Column.DISPLAY_START_AT.columnName, displayStartAt)
        put(WidgetThemeSchema.Column.DISPLAY_END_AT.columnName, displayEndAt)
        put(WidgetThemeSchema.Column.VERSION.columnName, version)
        put(WidgetThemeSchema.Column.MODIFIED_AT.columnName, modifiedAt)
        // The value is stored through the Boolean overload of put. The converter treats only the
        // integer 1 as true, so the round trip depends on true being saved as 1.
        put(WidgetThemeSchema.Column.IS_IP_RESOURCE.columnName, isIpResource)
        put(WidgetThemeSchema.Column.IP_CODE.columnName, ipCode)
    }

    companion object {
        /**
         * The !! throws NullPointerException on a null cursor, and the later reads rely on that
         * smart cast. For isIpResource, a stored 1 gives true, while 0 or any other integer, such
         * as 2, gives false.
         */
        private val CONVERTER: Converter<WidgetThemeEntity> = Converter { cursor ->
            WidgetThemeEntity(
                themeId = cursor!!.readStringByColumn(WidgetThemeSchema.Column.THEME_ID.columnName),
                nameKo = cursor.readStringByColumn(WidgetThemeSchema.Column.NAME_KO.columnName),
                nameEn = cursor.readStringByColumn(WidgetThemeSchema.Column.NAME_EN.columnName),
                nameJa = cursor.readStringByColumn(WidgetThemeSchema.Column.NAME_JA.columnName),
                nameZhRcn = cursor.readStringByColumn(WidgetThemeSchema.Column.NAME_ZH_RCN.columnName),
                nameZhRtw = cursor.readStringByColumn(WidgetThemeSchema.Column.NAME_ZH_RTW.columnName),
                artistKo = cursor.readStringByColumn(WidgetThemeSchema.Column.ARTIST_KO.columnName),
                artistEn = cursor.readStringByColumn(WidgetThemeSchema.Column.ARTIST_EN.columnName),
                artistJa = cursor.readStringByColumn(WidgetThemeSchema.Column.ARTIST_JA.columnName),
                artistZhRcn = cursor.readStringByColumn(WidgetThemeSchema.Column.ARTIST_ZH_RCN.columnName),
                artistZhRtw = cursor.readStringByColumn(WidgetThemeSchema.Column.ARTIST_ZH_RTW.columnName),
                displayStartAt = cursor.readStringByColumn(WidgetThemeSchema.Column.DISPLAY_START_AT.columnName),
                displayEndAt = cursor.readStringByColumn(WidgetThemeSchema.Column.DISPLAY_END_AT.columnName),
                version = cursor.readIntByColumn(WidgetThemeSchema.Column.VERSION.columnName),
                modifiedAt = cursor.readStringByColumn(WidgetThemeSchema.Column.MODIFIED_AT.columnName),
                isIpResource = cursor.readIntByColumn(WidgetThemeSchema.Column.IS_IP_RESOURCE.columnName) == 1,
                // An empty stored IP code falls back to "none"
                ipCode = cursor.readStringByColumn(WidgetThemeSchema.Column.IP_CODE.columnName)
                    .ifEmpty { "none" },
            )
        }

        /**
         * Returns the single shared CONVERTER instance, so every caller uses the same object.
         */
        val converter: Converter<WidgetThemeEntity>
            get() = CONVERTER
    }
}
