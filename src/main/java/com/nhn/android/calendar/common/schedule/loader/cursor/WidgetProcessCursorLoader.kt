package com.nhn.android.calendar.common.schedule.loader.cursor

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.nhn.android.calendar.db.schema.TimezoneCountrySchema
import com.nhn.android.calendar.model.type.AnnualEventType
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.widget.WidgetContentProvider

class WidgetProcessCursorLoader(context: Context) : ScheduleCursorLoader {

    private val contentUri: Uri = Uri.parse("content://${context.packageName}")

    private val contentResolver: ContentResolver = context.contentResolver

    override fun eventQueryAsCursor(start: Datetime, end: Datetime, visibleCalendarIds: ArrayList<Long>): Cursor? {
        return queryWidget(
                WidgetContentProvider.WIDGET_URI.SELECT_LIST_BY_DATE,
                stringArrayOf(start, end.clone().fill(), visibleCalendarIds[0])
        )
    }

    override fun annualQueryAsCursor(start: Datetime, end: Datetime, countryCode: String): Cursor? {
        return queryWidget(
                WidgetContentProvider.WIDGET_URI.SELECT_ANNUAL_EVENTS,
                stringArrayOf(countryCode, start, end)
        )
    }

    override fun todoQueryAsCursor(start: Datetime, end: Datetime, visibleCalendarIds: ArrayList<Long>): Cursor? {
        return queryWidget(
                WidgetContentProvider.WIDGET_URI.GET_TODO_RESOURCE_LIST,
                stringArrayOf(start, end)
        )
    }

    override fun getCountryCode(tzId: String): String? {
        val countryId = getCountryId(tzId)

        // Returns null when the id lookup found no row, since getCountryId then reports -1.
        return if (countryId > 0) {
            AnnualEventType.getCountryCode(getCountryName(countryId))
        } else null
    }

    private fun getCountryId(tzId: String): Int {
        queryCountryIdCursor(tzId).use {
            // A null cursor or an empty result both give -1.
            return if (it != null && it.moveToFirst()) {
                it.getInt(0)
            } else -1
        }
    }

    private fun getCountryName(countryId: Int): String? {
        queryCountryNameCursor(countryId).use {
            return if (it != null && it.moveToFirst()) {
                it.getString(0)
            } else null
        }
    }

    private fun queryCountryIdCursor(tzId: String): Cursor? {
        val args = stringArrayOf(tzId)
        return queryWidget(WidgetContentProvider.WIDGET_URI.GET_COUNTRY_ID, args)
    }

    private fun queryCountryNameCursor(countryId: Int): Cursor? {
        return queryWidget(
                WidgetContentProvider.WIDGET_URI.SELECT_COUNTRY_NAME,
                stringArrayOf(TimezoneCountrySchema.Column.COUNTRY_KO.getColumnName(), countryId)
        )
    }

    private fun queryWidget(uri: WidgetContentProvider.WIDGET_URI, args: Array<String>): Cursor? {
        // The query may return null, which every caller here passes on or checks.
        return contentResolver.query(buildUri(uri), null, null, args, null)
    }

    private fun buildUri(uri: WidgetContentProvider.WIDGET_URI): Uri {
        return Uri.withAppendedPath(contentUri, uri.path)
    }

    /**
     * The provider receives the toString form of each value, so a Datetime arrives in whatever
     * format its toString produces.
     */
    private fun stringArrayOf(vararg args: Any): Array<String> {
        return args.map { it.toString() }.toTypedArray()
    }

}
