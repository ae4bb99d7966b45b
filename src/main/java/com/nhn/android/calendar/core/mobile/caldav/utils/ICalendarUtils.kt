/*
 * Builds the iCalendar documents that are sent out. It wraps a list of events or a single to-do in
 * a calendar with fixed PRODID, VERSION and CALSCALE properties and a VTIMEZONE built from the app
 * clock's current offset. It also returns the UID used to name the resource. Small helpers read a
 * property value by name and create date values set at midnight GMT.
 */
package com.nhn.android.calendar.core.mobile.caldav.utils

import androidx.core.util.Pair
import com.nhn.android.calendar.core.common.support.UidGenerator
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils
import java.net.URI
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import net.fortuna.ical4j.model.Component
import net.fortuna.ical4j.model.ComponentList
import net.fortuna.ical4j.model.Content
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.PropertyList
import net.fortuna.ical4j.model.UtcOffset
import net.fortuna.ical4j.model.component.Observance
import net.fortuna.ical4j.model.component.Standard
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.component.VTimeZone
import net.fortuna.ical4j.model.component.VToDo
import net.fortuna.ical4j.model.iCalendar
import net.fortuna.ical4j.model.property.CalScale
import net.fortuna.ical4j.model.property.DtStart
import net.fortuna.ical4j.model.property.ProdId
import net.fortuna.ical4j.model.property.TzId
import net.fortuna.ical4j.model.property.TzName
import net.fortuna.ical4j.model.property.TzOffsetFrom
import net.fortuna.ical4j.model.property.TzOffsetTo
import net.fortuna.ical4j.model.property.TzUrl
import net.fortuna.ical4j.model.property.Version
import net.fortuna.ical4j.model.property.XProperty
import timber.log.Timber

internal object ICalendarUtils {
    private const val PRODUCT_NAME = "Sample Planner"

    private val GMT_TIME_ZONE = TimeZone.getTimeZone("GMT")

    @JvmStatic
    fun toICalendar(vEventList: ArrayList<VEvent>): Pair<iCalendar, String?> {
        val iCalendar = iCalendar()
        iCalendar.properties.add(ProdId(PRODUCT_NAME))
        iCalendar.properties.add(Version.VERSION_2_0)
        iCalendar.properties.add(CalScale.GREGORIAN)
        // The timeZone getter builds a new VTIMEZONE on each access. When it returns null, the
        // calendar goes out without one.
        val timezone = timeZone
        if (timezone != null) {
            iCalendar.components.add(timezone)
        }
        var uid: String? = ""
        for (vEvent in vEventList) {
            iCalendar.components.add(vEvent)
            if (!uid.isNullOrEmpty()) {
                continue
            }
            uid = getUIDValue(vEvent)
        }
        return Pair(iCalendar, uid)
    }

    @JvmStatic
    fun toICalendar(vTodo: VToDo): Pair<iCalendar, String> {
        val iCalendar = iCalendar()
        iCalendar.properties.add(ProdId(PRODUCT_NAME))
        iCalendar.properties.add(Version.VERSION_2_0)
        iCalendar.properties.add(CalScale.GREGORIAN)
        val timezone = timeZone
        if (timezone != null) {
            iCalendar.components.add(timezone)
        }
        iCalendar.components.add(vTodo)

        // A to-do without a UID gets a generated schedule id, built from the user id or from ""
        // when there is none. The second value always ends in ".ics".
        var uid = getUIDValue(vTodo)
        if (uid.isNullOrEmpty()) {
            uid =
                UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId() ?: "")
        }
        return Pair(iCalendar, "$uid.ics")
    }

    private fun setDateFields(
        date: Date,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        mins: Int,
        sec: Int,
        millis: Int,
        zone: net.fortuna.ical4j.model.TimeZone?,
        isUtc: Boolean,
    ) {
        // clear() resets every field, so any field left unset stays zero. month is 1-based and
        // Calendar's is 0-based: month 3 is stored as 2, which is March.
        val tempCal = Calendar.getInstance()
        tempCal.clear()
        tempCal[Calendar.YEAR] = year
        tempCal[Calendar.MONTH] = month - 1
        tempCal[Calendar.DAY_OF_MONTH] = day
        // With no zone the fields are read as GMT, so createDate(2024, 3, 5) gives the millis of
        // 2024-03-05 00:00 GMT.
        tempCal.timeZone = zone ?: GMT_TIME_ZONE
        // Time-of-day fields apply only to a DateTime, so a plain Date stays at midnight. A true
        // isUtc takes precedence over a given zone.
        if (date is DateTime) {
            if (isUtc) {
                date.isUtc = isUtc
            } else if (zone != null) {
                date.timeZone = zone
            }
            tempCal[Calendar.HOUR] = hour
            tempCal[Calendar.MINUTE] = mins
            tempCal[Calendar.SECOND] = sec
            tempCal[Calendar.MILLISECOND] = millis
        }
        date.time = tempCal.timeInMillis
    }

    @JvmStatic
    fun createDate(year: Int, month: Int, day: Int): Date {
        val date = Date()
        setDateFields(date, year, month, day, 0, 0, 0, 0, null, false)
        return date
    }

    @JvmStatic
    fun getPropertyValue(component: Component, propertyName: String): String? {
        // Returns null when the component has no property with this name.
        val property = component.properties.getProperty<Content?>(propertyName)
        return property?.value
    }

    /**
     * vTimeZone을 얻는다.
     */
    @JvmStatic
    val timeZone: VTimeZone?
        get() {
            val vTimeZoneProps = PropertyList<Property>()
            val vTimeZoneStandardComps = ComponentList<Observance>()

            var vTimeZoneInstance: VTimeZone?

            try {
                val timeZone = AppClock.getTimeZone()
                // One current offset fills both TZOFFSETFROM and TZOFFSETTO, so the zone has a
                // single STANDARD observance from 1970 and no daylight-saving changes. For
                // example, a +09:00 zone yields +0900 for both.
                val offset = TimezoneUtils.getCurrentOffset(timeZone) // (millis)

                vTimeZoneProps.add(TzOffsetFrom(UtcOffset(offset)))
                vTimeZoneProps.add(TzOffsetTo(UtcOffset(offset)))
                vTimeZoneProps.add(TzName(timeZone.getDisplayName(Locale.US)))
                vTimeZoneProps.add(DtStart("19700101T000000"))
                vTimeZoneStandardComps.add(Standard(vTimeZoneProps))

                // TZID, TZURL and X-LIC-LOCATION all come from the same zone id, so they always
                // agree with each other.
                vTimeZoneInstance = VTimeZone(PropertyList<Property>(), vTimeZoneStandardComps)
                vTimeZoneInstance.properties.add(TzId(timeZone.id))
                vTimeZoneInstance.properties.add(
                    TzUrl(URI("http://tzurl.org/zoneinfo-outlook/" + timeZone.id)),
                )
                vTimeZoneInstance.properties.add(XProperty("X-LIC-LOCATION", timeZone.id))
            } catch (e: Exception) {
                Timber.e(e, "timeZone Error")
                vTimeZoneInstance = null
            }
            return vTimeZoneInstance
        }

    @JvmStatic
    fun getUIDValue(component: Component): String? {
        return getPropertyValue(component, "UID")
    }
}
