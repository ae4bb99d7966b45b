/*
 * Converts a single iCalendar VEVENT, parsed by ical4j from a CalDAV server, into the app's Event
 * model. toEvent reads the component's properties in a fixed order. It starts with flags and text,
 * then DTSTART and DTEND, then RRULE or RECURRENCE-ID, then ownership, stickers, anniversary and
 * lunar data, and finally CREATED. Start and end parsing share a time zone that buildTimeZone
 * builds from the DTSTART TZID or from the caller's fallback zone, and the end step reads
 * schedule.startTimezone, so the start must be handled first. Later steps can overwrite
 * scheduleType, startDatetime and endDatetime set earlier, and getInstance serves one shared
 * instance.
 */
package com.nhn.android.calendar.sync.generator;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.CategoryColorBO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.BusyStatus;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.sync.SyncUtils;

import java.net.URI;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.Recur;
import net.fortuna.ical4j.model.UtcOffset;
import net.fortuna.ical4j.model.component.Standard;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.property.Clazz;
import net.fortuna.ical4j.model.property.Created;
import net.fortuna.ical4j.model.property.DtEnd;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.RRule;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Transp;
import net.fortuna.ical4j.model.property.TzId;
import net.fortuna.ical4j.model.property.TzName;
import net.fortuna.ical4j.model.property.TzOffsetFrom;
import net.fortuna.ical4j.model.property.TzOffsetTo;
import net.fortuna.ical4j.model.property.TzUrl;

import timber.log.Timber;

/**
 * Holds no per-event state, so one lazily created instance can be reused for every conversion.
 */
public class EventGenerator {

    private static final String TAG = "EventGenerator";

    private static EventGenerator instance;

    private final CategoryColorBO categoryColorBO;

    /**
     * Added to java.util.Date.getYear(), which counts years from 1900, to rebuild a full calendar
     * year in the field-by-field date conversions below; read once when the generator is created.
     */
    private int baseYear = SupportDateTime.getBaseYear();

    /**
     * Creates the shared generator on the first call and returns that same object on every later
     * call.
     */
    public static EventGenerator getInstance() {
        if (instance == null) {
            instance = new EventGenerator();
        }
        return instance;
    }

    EventGenerator() {
        categoryColorBO = new CategoryColorBO();
    }

    /**
     * Builds a minimal VTIMEZONE with a single STANDARD observance whose offset-from and offset-to
     * both equal the zone's UTC offset at startDate, so offset changes at other dates are not
     * modeled. An unknown id makes TimeZone.getTimeZone fall back to GMT. Any exception during
     * construction is swallowed and null is returned, which callers treat as having no zone.
     */
    private VTimeZone buildTimeZone(String timeZoneId, Date startDate) {
        PropertyList props = new PropertyList();
        ComponentList comps = new ComponentList();

        TimeZone timezone;
        VTimeZone timezoneIcal4j = null;

        try {
            timezone = TimeZone.getTimeZone(timeZoneId);
            // getOffset includes any daylight-saving shift in force at that instant, e.g.
            // 32,400,000 ms for a zone nine hours ahead of UTC, which UtcOffset renders as +0900.
            long offset = timezone.getOffset(startDate.getTime());
            props.add(new TzOffsetFrom(new UtcOffset(offset)));
            props.add(new TzOffsetTo(new UtcOffset(offset)));
            props.add(new TzName(timezone.getDisplayName(Locale.US)));
            // A fixed 1970 onset makes the one observance apply to every later date.
            props.add(new DtStart("19700101T000000"));
            comps.add(new Standard(props));
            timezoneIcal4j = new VTimeZone(comps);
            timezoneIcal4j.getProperties().add(new TzId(timezone.getID()));
            timezoneIcal4j.getProperties().add(new TzUrl(new URI("http://tzurl.org/zoneinfo-outlook/" + timezone.getID())));
        } catch (Exception e) {
        }

        return timezoneIcal4j;
    }

    /**
     * Copies the custom writer id property into writerUuid; when the property is absent the field
     * keeps its previous value.
     */
    private void applyWriterId(Event schedule, VEvent icalSchedule) {
        Property writerId = icalSchedule.getProperty("X-NAVER-WRITER-ID");
        if (null == writerId)
            return;

        schedule.writerUuid = writerId.getValue();
    }

    /**
     * Returns null when a MONTHLY rule carries two or more BYDAY or BYMONTHDAY values. If any step
     * throws, the failure is logged and the partly filled Event built so far is returned instead.
     * Fields whose properties are missing keep their Event defaults. timezone is the fallback for
     * a DTSTART without TZID, calendarType turns timed GOAL events into all-day ones, and
     * selectedApiClient decides which identity counts as the organizer.
     */
    public Event toEvent(VEvent icalSchedule, String timezone, CalendarType calendarType, CalDavApiClient selectedApiClient) {
        Event schedule = null;

        try {
            schedule = new Event();

            // Identity check against the library constant: only OPAQUE maps to busy, and any other
            // value, including a missing TRANSP (null), maps to tentative.
            if (Transp.OPAQUE == icalSchedule.getTransparency()) {
                schedule.busyStatus = BusyStatus.busy;
            } else {
                schedule.busyStatus = BusyStatus.tentative;
            }
            Property categoryColorProperty = icalSchedule.getProperty("X-NAVER-CATEGORY-COLOR");
            if (categoryColorProperty != null) {
                // Integer.valueOf throws on non-numeric text, which skips every later step through
                // the outer catch.
                schedule.categoryColorId = Integer.valueOf(categoryColorProperty.getValue());
            }

            Property isCompleteProperty = icalSchedule.getProperty("X-NAVER-COMPLETED");
            if (isCompleteProperty != null) {
                // Boolean.valueOf is true only for a case-insensitive "true"; any other text gives
                // false.
                schedule.complete = Boolean.valueOf(isCompleteProperty.getValue());
            }
            if (icalSchedule.getSummary() != null) {
                String content = icalSchedule.getSummary().getValue();

                // An empty SUMMARY gets a localized placeholder; with no SUMMARY at all, content
                // keeps its default.
                if (TextUtils.isEmpty(content)) {
                    schedule.content = ResourceUtils.getString(R.string.content_empty);
                } else {
                    schedule.content = content;
                }
            }

            Property isImportantProperty = icalSchedule.getProperty("X-NAVER-IMPORTANT");
            if (isImportantProperty != null) {
                schedule.important = Boolean.valueOf(isImportantProperty.getValue());
            }

            Property lastUpdateProperty = icalSchedule.getLastModified();
            if (lastUpdateProperty != null) {
                // The LAST-MODIFIED text is parsed into a DateTime, and its deprecated field
                // getters, which read in the JVM default zone, are copied one by one into a
                // Datetime that keeps the seconds and is stored as a string.
                java.util.Date lastDate = new DateTime(lastUpdateProperty.getValue());
                Datetime lastUpdateDatetime = new Datetime(lastDate.getYear() + baseYear, lastDate.getMonth(), lastDate.getDate());
                lastUpdateDatetime.toStartOfDay();
                lastUpdateDatetime.setHour(lastDate.getHours());
                lastUpdateDatetime.setMinute(lastDate.getMinutes());
                lastUpdateDatetime.setSecond(lastDate.getSeconds());
                schedule.lastUpdateDatetime = lastUpdateDatetime.toString();
            }

            // Any VALARM turns notifications on; the alarm triggers themselves are not read.
            if (0 != icalSchedule.getAlarms().size()) {
                schedule.notification = true;
            }

            if (icalSchedule.getLocation() != null) {
                String place = icalSchedule.getLocation().getValue();
                if (!TextUtils.isEmpty(place)) {
                    schedule.place = place;
                }
            }

            // touchTime is the ical4j zone used to reparse DTSTART and DTEND values that carry no
            // VALUE parameter; it stays null when buildTimeZone returns null.
            net.fortuna.ical4j.model.TimeZone touchTime = null;
            VTimeZone ical4jTimezone = null;
            DtStart icalStartDate = icalSchedule.getStartDate();

            if (null != icalStartDate) {
                Parameter startDateTimeTimezone = icalStartDate.getParameter("TZID");

                // A TZID parameter on DTSTART wins over the caller's zone, and this choice also
                // drives the end date and the repeat end below.
                if (null != startDateTimeTimezone) {
                    schedule.startTimezone = startDateTimeTimezone.getValue();
                } else {
                    schedule.startTimezone = timezone;
                }

                ical4jTimezone = buildTimeZone(schedule.startTimezone, icalStartDate.getDate());
                if (null != ical4jTimezone) {
                    touchTime = new net.fortuna.ical4j.model.TimeZone(ical4jTimezone);
                }

                // The VALUE parameter picks the branch: DATE gives an all-day start, DATE-TIME a
                // timed one, and no parameter falls through to reparsing the raw value.
                Parameter ICalPictureValue = icalStartDate.getParameter("VALUE");

                if (null != ICalPictureValue) {
                    if (true == Value.DATE.equals(ICalPictureValue)) {
                        schedule.scheduleType = ScheduleType.ALLDAY;
                        // The date is parsed as yyyyMMdd and moved forward one hour, so an all-day
                        // start is stored at one o'clock on its day.
                        Datetime startDateTime = new Datetime((icalStartDate.getDate()).toString(), "yyyyMMdd");
                        startDateTime.addHours(1);
                        schedule.setStartDatetime(startDateTime);
                    } else if (Value.DATE_TIME.equals(ICalPictureValue)) {
                        schedule.scheduleType = ScheduleType.GENERAL;
                        // An explicit DATE-TIME keeps the ical4j instant as it is, without the GMT
                        // conversion used in the branch below.
                        schedule.setStartDatetime(new Datetime(icalStartDate.getDate()));
                    }
                } else {

                    // Without VALUE the raw text is reparsed in touchTime, so the time is read in
                    // the event's zone.
                    DateTime eventStartDate = new DateTime(icalStartDate.getValue(), touchTime);

                    // Only a value that parses to exactly epoch millisecond zero takes this
                    // all-day path, which rebuilds the date from its year, month, day and time
                    // fields.
                    if (0L == eventStartDate.getTime()) {
                        schedule.scheduleType = ScheduleType.ALLDAY;
                        Datetime eventStartDatetime = new Datetime(
                            eventStartDate.getYear() + baseYear,
                            eventStartDate.getMonth(),
                            eventStartDate.getDate()
                        );
                        eventStartDatetime.toStartOfDay();
                        eventStartDatetime.setHour(eventStartDate.getHours());
                        eventStartDatetime.setMinute(eventStartDate.getMinutes());
                        eventStartDatetime.setSecond(eventStartDate.getSeconds());

                        schedule.setStartDatetime(eventStartDatetime);
                    } else {
                        // GOAL calendars store timed starts as all-day and keep the event's own
                        // zone; other calendars get a GENERAL start converted to GMT.
                        if (calendarType == CalendarType.GOAL) {
                            schedule.scheduleType = ScheduleType.ALLDAY;
                            schedule.startDatetime =
                                (new Datetime(eventStartDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone)))
                                    .setTimeZone(TimeZone.getTimeZone(schedule.startTimezone));
                        } else {
                            // 정상적 GENERAL 일정
                            schedule.scheduleType = ScheduleType.GENERAL;
                            Datetime eventStartDatetime =
                                new Datetime(eventStartDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone));
                            schedule.startDatetime = eventStartDatetime.setTimeZone(CalendarTime.getInstance().GMT_TIME_ZONE);
                        }
                    }
                }
            }

            DtEnd icalEndDate = icalSchedule.getEndDate();
            if (null != icalEndDate) {
                // When no start zone was set, the caller's zone is used and a warning is logged,
                // so the conversions below always have a zone id.
                if (StringUtils.isEmpty(schedule.startTimezone)) {
                    Timber.w("invalid DTSTART \n %s", icalSchedule.toString());
                    schedule.startTimezone = timezone;
                }

                // The zone offset is sampled at the start date when there is one, otherwise at the
                // end date; a touchTime already built in the start step is kept.
                VTimeZone icalTimezone = buildTimeZone(schedule.startTimezone,
                    null != icalStartDate ? icalStartDate.getDate() : icalEndDate.getDate());
                if (null == touchTime && null != icalTimezone) {
                    touchTime = new net.fortuna.ical4j.model.TimeZone(icalTimezone);
                }

                Parameter ICalPictureValue = icalEndDate.getParameter("VALUE");

                if (null != ICalPictureValue) {
                    if (true == Value.DATE.equals(ICalPictureValue)) {
                        schedule.scheduleType = ScheduleType.ALLDAY;
                        // An all-day DTEND in iCalendar is exclusive, so the end moves back one
                        // day and then to that day's end; a one-day event whose DTEND is the day
                        // after DTSTART thus ends at the end of the DTSTART day.
                        Datetime eventEndDatetime = new Datetime(icalEndDate.getDate().toString(), "yyyyMMdd");

                        // For this single date, the previous day's end is reached by stepping back
                        // one hour from midnight instead of calling plusDays(-1).
                        if (1968 == eventEndDatetime.getYear() && 9 == eventEndDatetime.getMonth()
                            && 2 == eventEndDatetime.getDayOfMonth()) {
                            eventEndDatetime.toStartOfDay().addHours(-1).toEndOfDay();
                        } else {
                            eventEndDatetime = eventEndDatetime.plusDays(-1);
                            eventEndDatetime.toEndOfDay();
                        }
                        schedule.setEndDatetime(eventEndDatetime);
                    } else if (Value.DATE_TIME.equals(ICalPictureValue)) {
                        schedule.scheduleType = ScheduleType.GENERAL;

                        Datetime eventEndDatetime = new Datetime(icalEndDate.getDate());
                        schedule.setEndDatetime(eventEndDatetime);
                    }
                } else {
                    // Same rules as the start: epoch zero means all-day, GOAL keeps the event
                    // zone, and anything else becomes a GENERAL end converted to GMT.
                    DateTime eventEndDate = new DateTime(icalEndDate.getValue(), touchTime);

                    if (0L == eventEndDate.getTime()) {
                        schedule.scheduleType = ScheduleType.ALLDAY;
                        Datetime eventEndDatetime = new Datetime(
                            eventEndDate.getYear() + baseYear,
                            eventEndDate.getMonth(),
                            eventEndDate.getDate()
                        );
                        eventEndDatetime.toStartOfDay();
                        eventEndDatetime.setHour(eventEndDate.getHours());
                        eventEndDatetime.setMinute(eventEndDate.getMinutes());
                        eventEndDatetime.setSecond(eventEndDate.getSeconds());

                        schedule.setEndDatetime(eventEndDatetime);
                    } else {
                        if (calendarType == CalendarType.GOAL) {
                            schedule.scheduleType = ScheduleType.ALLDAY;
                            schedule.endDatetime =
                                (new Datetime(eventEndDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone)))
                                    .setTimeZone(TimeZone.getTimeZone(schedule.startTimezone));
                        } else {
                            // 정상적 GENERAL 일정
                            schedule.scheduleType = ScheduleType.GENERAL;

                            schedule.endDatetime =
                                (new Datetime(eventEndDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone)))
                                    .setTimeZone(CalendarTime.GMT_TIME_ZONE);
                        }
                    }
                }
            } else {
                // eventEndDate 가 없는 경우 FIX
                schedule.endDatetime = schedule.startDatetime;
            }

            // An RRULE makes the event a series; otherwise RECURRENCE-ID marks a single changed
            // occurrence (EXCEPT), and anything else is a one-off (NONE).
            Property repeatProperty = icalSchedule.getProperty("RRULE");
            if (null != repeatProperty) {
                // 반복 일정
                schedule.repeatCompositionType = RepeatCompositionType.REPEAT;

                // The property text is reparsed into an RRule to obtain a Recur with its
                // frequency, BY lists, UNTIL and COUNT.
                RRule repeatRule = new RRule(repeatProperty.getValue());
                Recur repeatRecur = repeatRule.getRecur();

                if (null != repeatRecur) {
                    // RRULE 은 "반복매월" 없음. 따라서, MONTHLY 반복 중에서 BYDAY, BYMONTHDAY 조건이 두 개 이상이면 무시
                    if (TextUtils.equals(repeatRecur.getFrequency(), "MONTHLY")) {
                        // Such an event is dropped: toEvent returns null, so callers must handle a
                        // null result.
                        if (repeatRecur.getDayList().size() >= 2 || repeatRecur.getMonthDayList().size() >= 2) {
                            return null;
                        }
                    }

                    // The repeat end comes from UNTIL when present, otherwise from COUNT,
                    // otherwise from the app's infinite maximum.
                    if (null != repeatRecur.getUntil()) {
                        java.util.Date eventRepeatEndDate = repeatRecur.getUntil();
                        schedule.repeatEndYmd =
                            new Datetime(eventRepeatEndDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone));
                    } else if (0 < repeatRecur.getCount()) {
                        // count 지원
                        int countNum = repeatRecur.getCount();
                        // Dur(100, 0, 0, 0) is a 100-day step; COUNT is resolved by walking
                        // 100-day windows from DTSTART rather than expanding the whole series at
                        // once.
                        Dur durMonth = new Dur(100, 0, 0, 0);
                        Date repeatCalDate = icalStartDate.getDate();
                        java.util.Date activateTouchDate = (java.util.Date) repeatRecur.getUntil();

                        Datetime maxTime = SupportDateTime.getInfiniteMaximum();
                        Date maxRepeatCalDate = new Date(maxTime.getTimeMillis());
                        int existCount = 0;
                        // Each pass asks for occurrences between repeatCalDate and 100 days later,
                        // adds their number to existCount and remembers the last one. The loop
                        // stops once COUNT is reached or the window start passes the infinite
                        // maximum. E.g. for COUNT=3 on a yearly rule, the windows starting at days
                        // 0, 300 and 700 hold the occurrences at days 0, 365 and 730, so the loop
                        // stops after eight passes.
                        while ((existCount < countNum) && repeatCalDate.before(maxRepeatCalDate)) {
                            DateTime monthEnd = new DateTime(durMonth.getTime(repeatCalDate));
                            DateList dates = repeatRecur.getDates(icalStartDate.getDate(), repeatCalDate, monthEnd, Value.DATE_TIME);
                            existCount += dates.size();
                            if (0 != dates.size()) {
                                activateTouchDate = (Date) dates.get(dates.size() - 1);
                            }
                            repeatCalDate = monthEnd;
                        }
                        java.util.Date repeatTouchDate = activateTouchDate;
                        // The last occurrence found becomes the repeat end, moved to the end of
                        // its day in the event's start zone.
                        schedule.repeatEndYmd =
                            new Datetime(repeatTouchDate.getTime(), TimeZone.getTimeZone(schedule.startTimezone)).toEndOfDay();
                    } else {
                        schedule.repeatEndYmd = SupportDateTime.getInfiniteMaximum();
                    }
                }
            } else {
                // 반복 일정이 아닌 경우
                Property excludeRepeatProperty = icalSchedule.getProperty("RECURRENCE-ID");
                if (null != excludeRepeatProperty) {
                    schedule.repeatCompositionType = RepeatCompositionType.EXCEPT;
                    // Non-repeating events and single exceptions take their own end as the repeat
                    // end.
                    schedule.repeatEndYmd = schedule.endDatetime.clone();
                } else {
                    schedule.repeatCompositionType = RepeatCompositionType.NONE;
                    schedule.repeatEndYmd = schedule.endDatetime.clone();
                }
            }
            Property calDavId = icalSchedule.getUid();
            if (null != calDavId) {
                schedule.scheduleId = calDavId.getValue();
            }

            Property secret = icalSchedule.getClassification();
            if (null != secret) {
                String secretValue = secret.getValue();
                // CLASS maps PUBLIC, PRIVATE and CONFIDENTIAL to the three sensitivity types; any
                // other value leaves sensitivity unchanged.
                if (TextUtils.equals(secretValue, Clazz.PUBLIC.getValue())) {
                    schedule.sensitivity = SensitivityType.NORMAL;
                } else if (TextUtils.equals(secretValue, Clazz.PRIVATE.getValue())) {
                    schedule.sensitivity = SensitivityType.PRIVATE;
                } else if (TextUtils.equals(secretValue, Clazz.CONFIDENTIAL.getValue())) {
                    schedule.sensitivity = SensitivityType.CONFIDENTIAL;
                }
            }

            applyWriterId(schedule, icalSchedule);

            Property stickerId = icalSchedule.getProperty("X-NAVER-STICKER-ID");
            if (null != stickerId) {
                schedule.stickerId = Integer.valueOf(stickerId.getValue());
            }

            Property stickerPosition = icalSchedule.getProperty("X-NAVER-STICKER-POS");
            if (null != stickerPosition) {
                schedule.stickerPosition = Integer.valueOf(stickerPosition.getValue());
            }

            Property statusProp = icalSchedule.getStatus();
            if (null != statusProp) {
                // Compared by identity with the library constants: TENTATIVE sets viewSchedule
                // false, CONFIRMED and CANCELLED both set it true, and other statuses leave it
                // unchanged.
                if (Status.VEVENT_TENTATIVE == statusProp) {
                    schedule.viewSchedule = false;
                } else if (Status.VEVENT_CONFIRMED == statusProp) {
                    schedule.viewSchedule = true;
                } else if (Status.VEVENT_CANCELLED == statusProp) {
                    schedule.viewSchedule = true;
                }
            }

            Property waitSchedule = icalSchedule.getProperty("X-NAVER-WAIT");
            if (null != waitSchedule) {
                schedule.waitSchedule = Boolean.valueOf(waitSchedule.getValue());
            }

            // The organizer's scheme-specific part (for a mailto: URI, the text after the colon)
            // is compared with the Google config string for Google clients, or with the signed-in
            // account's email otherwise. A match gives MASTER and anything else gives INVITEE;
            // without an ORGANIZER the type is GENERAL.
            Organizer organizer = (Organizer) icalSchedule.getProperty("ORGANIZER");
            if (null != organizer) {
                try {
                    if (null != organizer.getCalAddress()) {
                        String schemeSpecificPart = organizer.getCalAddress().getSchemeSpecificPart();

                        String email = AuthHelper.getAccount().getEmail();

                        if (TextUtils.equals(schemeSpecificPart, selectedApiClient.isGoogle() ? selectedApiClient.getGoogleConfigString() : email)) {
                            schedule.appointmentType = AppointmentType.MASTER;
                        } else {
                            schedule.appointmentType = AppointmentType.INVITEE;
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading the address or the account is only logged; it leaves
                    // appointmentType unset and does not abort the conversion.
                    Timber.d(e, "");
                }
            } else {
                schedule.appointmentType = AppointmentType.GENERAL;
            }

            // Either a standard ATTACH or the custom attached-image property marks the event as
            // having files.
            Property attachProp = icalSchedule.getProperty("ATTACH");
            if (null != attachProp) {
                schedule.includeFile = true;
            }

            // 첨부 이미지 존재 prop
            Property attachImage = (Property) icalSchedule.getProperty("X-NAVER-ATTACH-IMAGE");
            if (null != attachImage) {
                schedule.includeFile = true;
            }

            Property anniversary = (Property) icalSchedule.getProperty("X-NAVER-ANNIVERSARY");
            // Only the exact upper-case value TRUE marks an anniversary, which overrides the
            // ALLDAY or GENERAL type chosen from the dates.
            if ((null != anniversary) && (true == anniversary.getValue().equals("TRUE"))) {
                schedule.scheduleType = ScheduleType.ANNIVERSARY;
            }

            // The default of true is only read after the leap parameter has been checked, which
            // sets it anyway.
            boolean iskorLunar = true;

            Property lunarDateProperty = icalSchedule.getProperty("X-NAVER-LUNAR-DATE");
            if (null != lunarDateProperty) {

                // Without the leap parameter the lunar property is ignored entirely, so dateType
                // keeps its default.
                Parameter xNaverLeap = lunarDateProperty.getParameter("X-NAVER-LEAP");
                if (null != xNaverLeap) {

                    if (true == xNaverLeap.getValue().equals("TRUE")) {
                        iskorLunar = true;
                        schedule.dateType = EventDateType.LEAP;
                    } else {
                        iskorLunar = false;
                        schedule.dateType = EventDateType.LUNAR;
                    }

                    // Lunar dates replace start and end only for anniversaries; other lunar events
                    // keep the dates read from DTSTART and DTEND.
                    if (schedule.scheduleType == ScheduleType.ANNIVERSARY) {

                        // The value is read as yyyyMMdd and rebuilt as yyyy-MM-dd for
                        // LunarDatetime, e.g. 20000115 becomes 2000-01-15.
                        String value = lunarDateProperty.getValue();
                        String lunarYear = TextUtils.substring(value, 0, 4);
                        String lunarMonth = TextUtils.substring(value, 4, 6);
                        String lunarDay = TextUtils.substring(value, 6, 8);

                        LunarDatetime lbirthday = new LunarDatetime(lunarYear + "-" + lunarMonth + "-" + lunarDay, iskorLunar);
                        // For this one lunar date the converted start is used without moving it to
                        // the start of its day; every other date starts at midnight, and the end
                        // is always the end of the converted day.
                        if (lbirthday.getYear() == 1968 && lbirthday.getMonth() == 8 && lbirthday.getDay() == 10) {
                            // korLunar -> Solar 변환시 버그 픽스 1968 08.10-> 1968 09.02
                            schedule.startDatetime = lbirthday.toDatetime();
                        } else {
                            schedule.startDatetime = lbirthday.toDatetime().toStartOfDay();
                        }

                        schedule.endDatetime = lbirthday.toDatetime().toEndOfDay();
                    }
                }
            }
            // CREATED is taken through its millisecond value into a Timestamp-based Datetime and
            // stored as a string.
            Created createdDate = (Created) icalSchedule.getProperty("CREATED");
            if (null != createdDate) {
                schedule.createDate =
                    (new Datetime(new Timestamp(createdDate.getDateTime().getTime()))).toString();
            }

            // Reached only after every field has been read; a conversion that threw is logged by
            // the catch below with the event text instead.
            SyncUtils.logEvent(TAG, "<<<<<<<<<<<<<<< Received VEvent <<<<<<<<<<<<<<<", icalSchedule);

        } catch (Exception e) {
            Timber.tag(TAG).f(e, "EventGenerator failed\n" + SyncUtils.eventToString(icalSchedule));
        }
        return schedule;
    }
}
