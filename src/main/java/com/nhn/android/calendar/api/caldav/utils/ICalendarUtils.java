/*
 * Builds iCalendar documents with ical4j for events and to-dos, and reads properties from their
 * components. Both create methods add the same header properties and, when one can be built, a
 * VTIMEZONE for the app's current zone, then append the components and return the calendar paired
 * with a UID string. createDate turns year, month and day into an ical4j Date through a
 * java.util.Calendar.
 */
package com.nhn.android.calendar.api.caldav.utils;

import androidx.core.util.Pair;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.UidGenerator;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.UtcOffset;
import net.fortuna.ical4j.model.component.Standard;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.component.VToDo;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.property.CalScale;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.ProdId;
import net.fortuna.ical4j.model.property.TzId;
import net.fortuna.ical4j.model.property.TzName;
import net.fortuna.ical4j.model.property.TzOffsetFrom;
import net.fortuna.ical4j.model.property.TzOffsetTo;
import net.fortuna.ical4j.model.property.TzUrl;
import net.fortuna.ical4j.model.property.Version;
import net.fortuna.ical4j.model.property.XProperty;

import timber.log.Timber;

public class ICalendarUtils {
    /**
     * Used when applyDateFields gets no ical4j zone, so plain dates fall at midnight GMT.
     */
    private static TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");
    private static final String PRODUCT_NAME = "Sample Planner";

    public static Date createDate(int year, int month, int date) {
        Date date2 = new Date();
        // month is 1-based; a plain Date takes no time fields, so the result is that day's
        // midnight in GMT.
        applyDateFields(date2, year, month, date, 0, 0, 0, 0, null, false);
        return date2;
    }

    public static String getPropertyValue(Component component, String propertyName) {
        Content property = component.getProperties().getProperty(propertyName);
        return property == null ? null : property.getValue();
    }

    private static VTimeZone createTimeZone() {

        VTimeZone ret = null;
        PropertyList tzProps = new PropertyList();
        ComponentList scList = new ComponentList();
        try {
            // The offset is read once for the current zone and used for both TzOffsetFrom and
            // TzOffsetTo, so the single Standard block has no daylight-saving change.
            TimeZone timezone = CalendarTime.getInstance().getTimeZone();
            long offset = TimezoneUtils.getOffsetMillis(timezone);
            tzProps.add(new TzOffsetFrom(new UtcOffset(offset)));
            tzProps.add(new TzOffsetTo(new UtcOffset(offset)));
            tzProps.add(new TzName(timezone.getDisplayName(Locale.US)));
            tzProps.add(new DtStart("19700101T000000"));

            scList.add(new Standard(tzProps));
            ret = new VTimeZone(scList);
            ret.getProperties().add(new TzId(timezone.getID()));
            ret.getProperties().add(new TzUrl(new URI("http://tzurl.org/zoneinfo-outlook/" + timezone.getID())));
            ret.getProperties().add(new XProperty("X-LIC-LOCATION", timezone.getID()));
        } catch (Exception e) {
            Timber.e(e, "timeZone Error");
        }
        return ret;

    }

    public static String getUid(Component component) {
        String uid = getPropertyValue(component, "UID");
        return uid;
    }


    private static void applyDateFields(Date date, int year, int month, int day, int hour, int minute, int second, int millis, net.fortuna.ical4j.model.TimeZone tz, boolean utc) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and other fields, so only the values set below
        // count.
        calendar.clear();
        calendar.set(1, year);
        // Calendar months are 0-based, so month 1 becomes 0.
        calendar.set(2, month - 1);
        calendar.set(5, day);
        TimeZone timezone = GMT_TIME_ZONE;
        if (tz != null) {
            timezone = tz;
        }
        calendar.setTimeZone(timezone);
        // Hour, minute, second and millis apply only to a DateTime; for a plain Date they are
        // ignored and the time stays at midnight in the chosen zone.
        if (date instanceof DateTime) {
            if (utc) {
                ((DateTime) date).setUtc(utc);
            } else if (tz != null) {
                ((DateTime) date).setTimeZone(tz);
            }
            calendar.set(10, hour);
            calendar.set(12, minute);
            calendar.set(13, second);
            calendar.set(14, millis);
        }
        date.setTime(calendar.getTimeInMillis());
    }

    public static Pair<iCalendar, String> createCalendarForEvents(ArrayList<VEvent> events) {

        iCalendar vCal = new iCalendar();

        vCal.getProperties().add(new ProdId(PRODUCT_NAME));
        vCal.getProperties().add(Version.VERSION_2_0);
        vCal.getProperties().add(CalScale.GREGORIAN);

        VTimeZone vTimeZone = createTimeZone();
        if (vTimeZone != null) {
            vCal.getComponents().add(vTimeZone);
        }

        // uid comes from the first event with a non-empty UID; events without one leave it null or
        // empty and later events are tried. An empty list returns an empty string, and a list with
        // no UIDs can return null.
        String uid = "";
        for (VEvent event : events) {
            vCal.getComponents().add(event);


            if (uid == null || uid.length() == 0) {
                uid = getUid(event);
            }
        }

        // Unlike the to-do variant, no .ics suffix is added and no UID is generated.
        return new Pair(vCal, uid);

    }

    public static Pair<iCalendar, String> createCalendarForTodo(VToDo vtd) {
        iCalendar vCal = new iCalendar();
        vCal.getProperties().add(new ProdId(PRODUCT_NAME));
        vCal.getProperties().add(Version.VERSION_2_0);
        vCal.getProperties().add(CalScale.GREGORIAN);

        VTimeZone vTimeZone = createTimeZone();
        if (vTimeZone != null) {
            vCal.getComponents().add(vTimeZone);
        }

        vCal.getComponents().add(vtd);

        String uid = getUid(vtd);
        // A to-do without a UID gets a generated one; it appears only in the returned string, and
        // vtd itself is not changed.
        if (uid == null || uid.length() == 0) {
            uid = UidGenerator.generate();
        }

        // The UID is returned with a .ics suffix, so abc becomes abc.ics.
        return new Pair(vCal, uid+".ics");
    }
}
