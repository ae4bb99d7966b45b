/*
 * Wraps one setting key and its nullable value as a DataModel row, and writes both into
 * ContentValues under the schema's key and value column names.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.model

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.configuration.schema.ConfigurationSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

class Configuration(
    val key: String,
    val value: String?,
) : DataModel {
    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(ConfigurationSchema.Column.KEY.columnName, this@Configuration.key)
            put(ConfigurationSchema.Column.VALUE.columnName, this@Configuration.value)
        }
    }
}
