/*
 * Rebuilds a Place from the current cursor row, the read side of Place.toContentValues.
 */
package com.nhn.android.calendar.core.mobile.database.place.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.place.model.Place
import com.nhn.android.calendar.core.mobile.database.place.schema.PlaceHistorySchema

class PlaceHistoryConverter : Converter<Place> {
    /**
     * Reads by enum ordinal, so it assumes the cursor's columns arrive in
     * PlaceHistorySchema.Column order. Reordering that enum, or querying only some columns, would
     * shift every index. UPDATED_AT is never read back.
     */
    override fun convert(cursor: Cursor): Place {
        return Place().apply {
            code = cursor.getString(PlaceHistorySchema.Column.CODE.ordinal)
            name = cursor.getString(PlaceHistorySchema.Column.NAME.ordinal)
            address = cursor.getString(PlaceHistorySchema.Column.ADDRESS.ordinal)
            latitude = cursor.getDouble(PlaceHistorySchema.Column.LATITUDE.ordinal)
            longitude = cursor.getDouble(PlaceHistorySchema.Column.LONGITUDE.ordinal)
            tel = cursor.getString(PlaceHistorySchema.Column.TEL.ordinal)
        }
    }
}
