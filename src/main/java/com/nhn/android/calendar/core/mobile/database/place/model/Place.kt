/*
 * Holds one place record and turns it into ContentValues for the placeHistory table;
 * PlaceHistoryConverter builds it back from a cursor row.
 */
package com.nhn.android.calendar.core.mobile.database.place.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.place.schema.PlaceHistorySchema
import com.nhn.android.calendar.legacy.model.db.DataModel

import java.util.Calendar

class Place(
    var code: String? = null,
    var name: String? = null,
    var address: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var tel: String? = null
) : DataModel, Cloneable {

    /**
     * Keys are the schema's column names, so this map does not depend on the order the columns are
     * declared in.
     */
    override fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put(PlaceHistorySchema.Column.CODE.columnName, code)
        values.put(PlaceHistorySchema.Column.NAME.columnName, name)
        values.put(PlaceHistorySchema.Column.ADDRESS.columnName, address)
        values.put(PlaceHistorySchema.Column.LATITUDE.columnName, latitude)
        values.put(PlaceHistorySchema.Column.LONGITUDE.columnName, longitude)
        // Taken from the clock on every call and never stored on the object, so converting the
        // same place twice gives two different UPDATED_AT values.
        values.put(PlaceHistorySchema.Column.UPDATED_AT.columnName,
                Calendar.getInstance().timeInMillis)
        values.put(PlaceHistorySchema.Column.TEL.columnName, tel)
        return values
    }

    /**
     * Object.clone copies each field, and every field is a String or a Double.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
