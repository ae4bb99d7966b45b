/*
 * Turns one cursor row of the theme table into a ThemeEntity, reading every column by the position
 * of its ThemeSchema.Column constant. Localized names and artist credits for Korean, English,
 * Japanese and two Chinese variants, the display window, version and modification time are copied
 * as read. Only the IP flag and IP code are normalized.
 */
package com.nhn.android.calendar.core.mobile.database.theme.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.theme.model.ThemeEntity
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema

internal class ThemeConverter : Converter<ThemeEntity> {
    override fun convert(cursor: Cursor): ThemeEntity {
        // Like every read below, this relies on the cursor's column order matching the
        // ThemeSchema.Column enum order, because the ordinal is used as the column index.
        val themeId = cursor.getString(ThemeSchema.Column.THEME_ID.ordinal)
        val nameKo = cursor.getString(ThemeSchema.Column.NAME_KO.ordinal)
        val nameEn = cursor.getString(ThemeSchema.Column.NAME_EN.ordinal)
        val nameJa = cursor.getString(ThemeSchema.Column.NAME_JA.ordinal)
        val nameZhRcn = cursor.getString(ThemeSchema.Column.NAME_ZH_RCN.ordinal)
        val nameZhRtw = cursor.getString(ThemeSchema.Column.NAME_ZH_RTW.ordinal)
        val artistKo = cursor.getString(ThemeSchema.Column.ARTIST_KO.ordinal)
        val artistEn = cursor.getString(ThemeSchema.Column.ARTIST_EN.ordinal)
        val artistJa = cursor.getString(ThemeSchema.Column.ARTIST_JA.ordinal)
        val artistZhRcn = cursor.getString(ThemeSchema.Column.ARTIST_ZH_RCN.ordinal)
        val artistZhRtw = cursor.getString(ThemeSchema.Column.ARTIST_ZH_RTW.ordinal)
        // The display window bounds stay as raw strings here, with no date parsing or validation.
        val displayStartAt = cursor.getString(ThemeSchema.Column.DISPLAY_START_AT.ordinal)
        val displayEndAt = cursor.getString(ThemeSchema.Column.DISPLAY_END_AT.ordinal)
        // Version is the one numeric column read with getInt; the rest of the descriptive fields
        // are strings.
        val version = cursor.getInt(ThemeSchema.Column.VERSION.ordinal)
        val modifiedAt = cursor.getString(ThemeSchema.Column.MODIFIED_AT.ordinal)
        // The flag is stored as an integer, and only exactly 1 becomes true, so 0, 2 or any other
        // stored value gives false.
        val isIpResource = (cursor.getInt(ThemeSchema.Column.IS_IP_RESOURCE.ordinal) == 1)
        // A NULL ip code is replaced by the literal "none", so ipCode is never null; the other
        // string columns are passed on as read, nulls included.
        val ipCode = (cursor.getString(ThemeSchema.Column.IP_CODE.ordinal) ?: "none")

        return ThemeEntity(
            themeId = themeId,
            nameKo = nameKo,
            nameEn = nameEn,
            nameJa = nameJa,
            nameZhRcn = nameZhRcn,
            nameZhRtw = nameZhRtw,
            artistKo = artistKo,
            artistEn = artistEn,
            artistJa = artistJa,
            artistZhRcn = artistZhRcn,
            artistZhRtw = artistZhRtw,
            displayStartAt = displayStartAt,
            displayEndAt = displayEndAt,
            version = version,
            modifiedAt = modifiedAt,
            isIpResource = isIpResource,
            ipCode = ipCode
        )
    }
}
