/*
 * Turns one iCalendar VEVENT received over CalDAV into the app's legacy Event model. toEvent reads
 * properties in a fixed order: busy state, custom X-NAVER flags, summary, start and end with their
 * time zones, recurrence, classification, status, organizer, attachments, then anniversary, lunar
 * and extra-event markers, and later steps may overwrite the schedule type or dates set by earlier
 * ones. createVTimeZone builds a single-offset VTIMEZONE so ical4j can parse date values without a
 * zone parameter in the event's zone. An exception in the main body is logged and the partly
 * filled Event is returned, while an unsupported monthly rule yields null.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.event;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.domain.ical.GetRepeatEndDateWithUntilUseCase;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.R;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.utils.SyncUtils;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.busy.BusyStatus;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.model.db.event.Event;

import java.net.URI;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.TimeZone;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateTime;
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

public class EventGenerator {

    private static EventGenerator instance = null;

    /**
     * Added to java.util.Date.getYear(), which counts years from 1900, to form the year handed to
     * Datetime when date fields are copied one by one.
     */
    private int minYear = SupportDateTime.getMinYear();

    private final CategoryColorBO categoryColorBo = new CategoryColorBO();

    private static final String TAG = "EventGenerator";

    private final GetRepeatEndDateWithUntilUseCase repeatEndDateUseCase = new GetRepeatEndDateWithUntilUseCase();

    public static EventGenerator getInstance() {
        if (instance == null) {
            instance = new EventGenerator();
        }

        return instance;
    }

    /**
     * The zone gets one STANDARD component whose offset-from and offset-to are both the offset in
     * force at the given date, so the result is only exact around that date and models no
     * daylight-saving change; for a zone at +09:00 on that date both offsets are +09:00. An
     * unknown id resolves to GMT through TimeZone.getTimeZone. If an exception occurs before the
     * VTimeZone is built, null is returned, and callers then parse without a zone.
     */
    private VTimeZone createVTimeZone(String tzId, Date date) {
        PropertyList props = new PropertyList();
        ComponentList comps = new ComponentList();
        VTimeZone vtz = null;

        try {
            TimeZone tz = TimeZone.getTimeZone(tzId);
            long offsetMillis = tz.getOffset(date.getTime());

            props.add(new TzOffsetFrom(new UtcOffset(offsetMillis)));
            props.add(new TzOffsetTo(new UtcOffset(offsetMillis)));
            props.add(new TzName(tz.getDisplayName(Locale.US)));

            props.add(new DtStart("19700101T000000"));

            comps.add(new Standard(props));

            vtz = new VTimeZone(new PropertyList(), comps);
            vtz.getProperties().add(new TzId(tz.getID()));
            vtz.getProperties().add(new TzUrl(new URI("http://tzurl.org/zoneinfo-outlook/" + tz.getID())));
        } catch (Exception e) {
            // keep whatever was built so far
        }

        return vtz;
    }

    /**
     * When the property is absent the writer id on the event is left as it was.
     */
    private void applyWriterId(Event event, VEvent vevent) {
        Content tmp = vevent.getProperty("X-NAVER-WRITER-ID");
        if (tmp == null) {
            return;
        }

        event.writerUuid = tmp.getValue();
    }

    /**
     * defaultTimeZone is used when DTSTART has no TZID, a GOAL calendar makes timed events all-day
     * while keeping their own zone, and apiClient may be null, which affects how PUBLIC is mapped
     * and whose id counts as the organizer.
     */
    public Event toEvent(VEvent vevent, String defaultTimeZone, CalendarType calendarType, CalDavApiClient apiClient) {
        Event result = null;

        try {
            result = new Event();

            // OPAQUE is busy. Any other transparency, including none, is tentative.
            if (Transp.OPAQUE == vevent.getTransparency()) {
                result.busyStatus = BusyStatus.BUSY;
            } else {
                result.busyStatus = BusyStatus.TENTATIVE;
            }

            Content content = vevent.getProperty("X-NAVER-CATEGORY-COLOR");
            if (content != null) {
                // A non-numeric value throws NumberFormatException, which the outer catch logs,
                // and the Event filled so far is returned.
                result.categoryColorId = Integer.valueOf(content.getValue());
            }

            content = vevent.getProperty("X-NAVER-COMPLETED");
            if (content != null) {
                // Boolean.valueOf yields true only for the text "true" in any case; any other
                // value, including "1" or "yes", becomes false.
                result.completeYn = Boolean.valueOf(content.getValue());
            }

            // An empty SUMMARY is replaced by a localized placeholder text, while a missing
            // SUMMARY leaves content unset.
            if (vevent.getSummary() != null) {
                String tmpContent = vevent.getSummary().getValue();
                if (TextUtils.isEmpty(tmpContent)) {
                    Context context = ContextLocator.getApplicationContext();
                    result.content = context.getString(R.string.content_empty);
                } else {
                    result.content = tmpContent;
                }
            }

            content = vevent.getProperty("X-NAVER-IMPORTANT");
            if (content != null) {
                result.importantYn = Boolean.valueOf(content.getValue());
            }

            content = vevent.getLastModified();
            if (content != null) {
                // The deprecated Date getters read fields in the device's default time zone, so
                // the stored text is local wall-clock time truncated to seconds.
                java.util.Date date = new DateTime(content.getValue());
                Datetime lastModified = new Datetime(date.getYear() + minYear, date.getMonth(), date.getDate());
                lastModified.setStartOfDay();
                lastModified.setHour(date.getHours());
                lastModified.setMinute(date.getMinutes());
                lastModified.setSecond(date.getSeconds());
                result.lastUpdateDatetime = lastModified.toString();
            }

            // Any VALARM at all turns notifications on; with none the default is kept.
            if (vevent.getAlarms().size() != 0) {
                result.notificationYn = true;
            }

            if (vevent.getLocation() != null) {
                String tmpContent = vevent.getLocation().getValue();
                if (TextUtils.isEmpty(tmpContent) == false) {
                    result.place = tmpContent;
                }
            }

            DtStart dtStart = vevent.getStartDate();
            if (dtStart != null) {
                content = dtStart.getParameter(Parameter.TZID);
                if (content != null) {
                    result.startTimezone = content.getValue();
                } else {
                    result.startTimezone = defaultTimeZone;
                }

                // The zone is built for the start's own date so the single offset matches that
                // moment.
                VTimeZone vtz = createVTimeZone(result.startTimezone, dtStart.getDate());
                net.fortuna.ical4j.model.TimeZone tz = (vtz != null) ? new net.fortuna.ical4j.model.TimeZone(vtz) : null;

                final Parameter parameter = dtStart.getParameter(Parameter.VALUE);
                if (parameter != null) {
                    if (Value.DATE.equals(parameter)) {
                        result.scheduleType = ScheduleType.ALLDAY;
                        // A DATE start is parsed as midnight of that day and then moved to 01:00,
                        // so a value for day D becomes D at 01:00. A VALUE parameter other than
                        // DATE or DATE-TIME leaves both start and schedule type unset.
                        Datetime newDatetime = new Datetime(dtStart.getDate().toString(), "yyyyMMdd");
                        newDatetime.addHours(1);
                        result.setStart(newDatetime);
                    } else if (Value.DATE_TIME.equals(parameter)) {
                        result.scheduleType = ScheduleType.GENERAL;
                        result.setStart(new Datetime(dtStart.getDate()));
                    }
                } else {
                    // Without a VALUE parameter the raw text is parsed in the event's zone; only a
                    // value that resolves exactly to the epoch instant, where getTime() is zero,
                    // takes the all-day path.
                    java.util.Date date = new DateTime(dtStart.getValue(), tz);

                    if (0 == date.getTime()) {
                        result.scheduleType = ScheduleType.ALLDAY;
                        Datetime newDatetime = new Datetime(date.getYear() + minYear, date.getMonth(), date.getDate());
                        newDatetime.setStartOfDay();
                        newDatetime.setHour(date.getHours());
                        newDatetime.setMinute(date.getMinutes());
                        newDatetime.setSecond(date.getSeconds());

                        result.setStart(newDatetime);
                    } else {
                        if (calendarType == CalendarType.GOAL) {
                            result.scheduleType = ScheduleType.ALLDAY;
                            // GOAL events keep their start in the event's own zone, while other
                            // timed events are stored in GMT.
                            result.start = new Datetime(date.getTime(), TimeZone.getTimeZone(result.startTimezone))
                                    .withTimeZone(TimeZone.getTimeZone(result.startTimezone));
                        } else {
                            result.scheduleType = ScheduleType.GENERAL;
                            result.start = new Datetime(date.getTime(), TimeZone.getTimeZone(result.startTimezone))
                                    .withTimeZone(TimeZoneSupport.TIME_ZONE_GMT);
                        }
                    }
                }
            }

            DtEnd dtEnd = vevent.getEndDate();
            if (dtEnd != null) {
                // Reached when DTSTART was missing or gave no zone; falling back here keeps the
                // end zone from being empty too.
                if (StringUtils.isEmpty(result.startTimezone)) {
                    Timber.w("invalid DTSTART \n %s", vevent.toString());
                    result.startTimezone = defaultTimeZone;
                }

                content = dtEnd.getParameter(Parameter.TZID);
                if (content != null) {
                    result.endTimezone = content.getValue();
                } else {
                    // An end without its own TZID uses the start zone, so a start and end given in
                    // one zone stay consistent.
                    result.endTimezone = result.startTimezone;
                }

                VTimeZone vtz = createVTimeZone(result.endTimezone, dtEnd.getDate());
                net.fortuna.ical4j.model.TimeZone tz = (vtz != null) ? new net.fortuna.ical4j.model.TimeZone(vtz) : null;

                final Parameter parameter = dtEnd.getParameter(Parameter.VALUE);
                if (parameter != null) {
                    if (Value.DATE.equals(parameter)) {
                        result.scheduleType = ScheduleType.ALLDAY;
                        // DATE end is exclusive: move back to the end of the previous day
                        Datetime newDatetime = new Datetime(dtEnd.getDate().toString(), "yyyyMMdd");
                        if (newDatetime.getYear() == 1968 && newDatetime.getMonth() == 9
                                && newDatetime.getDayOfMonth() == 2) {
                            newDatetime.setStartOfDay().addHours(-1).setEndOfDay();
                        } else {
                            // For example, an exclusive DTEND on day D+1 becomes the last moment
                            // of day D, so a one-day all-day event starts and ends on the same
                            // day.
                            newDatetime = newDatetime.plusDays(-1);
                            newDatetime.setEndOfDay();
                        }

                        result.setEnd(newDatetime);
                    } else if (Value.DATE_TIME.equals(parameter)) {
                        result.scheduleType = ScheduleType.GENERAL;
                        result.setEnd(new Datetime(dtEnd.getDate()));
                    }
                } else {
                    // Same parsing rules as the start: the epoch instant means all-day, GOAL keeps
                    // the end zone, and any other calendar converts to GMT.
                    java.util.Date date = new DateTime(dtEnd.getValue(), tz);

                    if (0 == date.getTime()) {
                        result.scheduleType = ScheduleType.ALLDAY;
                        Datetime newDatetime = new Datetime(date.getYear() + minYear, date.getMonth(), date.getDate());
                        newDatetime.setStartOfDay();
                        newDatetime.setHour(date.getHours());
                        newDatetime.setMinute(date.getMinutes());
                        newDatetime.setSecond(date.getSeconds());

                        result.setEnd(newDatetime);
                    } else {
                        if (calendarType == CalendarType.GOAL) {
                            result.scheduleType = ScheduleType.ALLDAY;
                            result.end = new Datetime(date.getTime(), TimeZone.getTimeZone(result.endTimezone))
                                    .withTimeZone(TimeZone.getTimeZone(result.endTimezone));
                        } else {
                            result.scheduleType = ScheduleType.GENERAL;
                            result.end = new Datetime(date.getTime(), TimeZone.getTimeZone(result.endTimezone))
                                    .withTimeZone(TimeZoneSupport.TIME_ZONE_GMT);
                        }
                    }
                }
            } else {

                // Without DTEND the end refers to the same Datetime object as the start, so
                // changing one in place changes the other. If no start was set either, end stays
                // null and the later clone() throws, which the outer catch handles.
                result.end = result.start;
            }

            content = vevent.getProperty("RRULE");
            if (content != null) {
                result.repeatCompositionType = RepeatCompositionType.REPEAT;
                RRule rrule = new RRule(content.getValue());
                Recur repeatRule = rrule.getRecur();

                if (repeatRule != null) {
                    if (repeatRule.getFrequency() == Recur.Frequency.MONTHLY) {
                        // monthly rules with two or more BYDAY or BYMONTHDAY values are skipped
                        final int MONTHLY_BY_RULE_COUNT_LIMIT = 2;
                        // For example, BYDAY=MO,WE gives a day list of size two, so the whole
                        // event is dropped.
                        if (repeatRule.getDayList().size() >= MONTHLY_BY_RULE_COUNT_LIMIT
                                || repeatRule.getMonthDayList().size() >= MONTHLY_BY_RULE_COUNT_LIMIT) {
                            // Returning null instead of a partial Event tells the caller to skip
                            // this event.
                            return null;
                        }
                    }

                    Date untilDate = repeatRule.getUntil();
                    // The repeat end is derived from UNTIL together with the already parsed all-day
                    // type and start zone, so DTSTART handling must run first.
                    Datetime repeatEndDateTime = repeatEndDateUseCase.convertUntilDate(
                            untilDate,
                            result.isAllDay(),
                            result.startTimezone
                    );

                    // A REPEAT with no parsable rule leaves repeatEndDatetime unset.
                    result.repeatEndDatetime = repeatEndDateTime;
                }
            } else if (vevent.getProperty("RECURRENCE-ID") != null) {
                // A RECURRENCE-ID without RRULE marks a changed occurrence of a repeating event,
                // and its repeat end is a copy of its own end.
                result.repeatCompositionType = RepeatCompositionType.EXCEPT;

                result.repeatEndDatetime = result.end.clone();
            } else {
                result.repeatCompositionType = RepeatCompositionType.NONE;

                // A copy is stored so that later changes to end do not move the repeat end.
                result.repeatEndDatetime = result.end.clone();
            }

            content = vevent.getUid();
            if (content != null) {
                result.scheduleId = content.getValue();
            }

            // True only when a client exists and it is not the Naver server; a null client counts
            // as the Naver case.
            boolean useOpenAPI = apiClient != null && apiClient.isNaver() == false;

            content = vevent.getClassification();
            if (content != null) {
                String classification = content.getValue();
                if (TextUtils.equals(classification, Clazz.PUBLIC.getValue())) {
                    // PUBLIC maps to PUBLIC only for non-Naver servers and to NORMAL otherwise; a
                    // classification outside these three leaves sensitivity unset.
                    result.sensitivity = useOpenAPI ? SensitivityType.PUBLIC : SensitivityType.NORMAL;
                } else if (TextUtils.equals(classification, Clazz.PRIVATE.getValue())) {
                    result.sensitivity = SensitivityType.PRIVATE;
                } else if (TextUtils.equals(classification, Clazz.CONFIDENTIAL.getValue())) {
                    result.sensitivity = SensitivityType.CONFIDENTIAL;
                }
            }

            applyWriterId(result, vevent);

            content = vevent.getProperty("X-NAVER-STICKER-ID");
            if (content != null) {
                result.stickerId = Integer.valueOf(content.getValue());
            }

            content = vevent.getProperty("X-NAVER-STICKER-POS");
            if (content != null) {
                result.stickerPosition = Integer.valueOf(content.getValue());
            }

            Status status = vevent.getStatus();
            if (status != null) {
                // TENTATIVE hides the schedule, CONFIRMED and CANCELLED show it, and any other or
                // missing status keeps the default.
                if (Status.VEVENT_TENTATIVE == status) {
                    result.viewScheduleYn = false;
                } else if (Status.VEVENT_CONFIRMED == status) {
                    result.viewScheduleYn = true;
                } else if (Status.VEVENT_CANCELLED == status) {
                    result.viewScheduleYn = true;
                }
            }

            content = vevent.getProperty("X-NAVER-WAIT");
            if ((content != null)) {
                result.waitScheduleYn = Boolean.valueOf(content.getValue());
            }

            // ORGANIZER present means a meeting: the organizer is MASTER when the scheme-specific
            // part of its CAL-ADDRESS, such as "user@host" from "mailto:user@host", matches the
            // Google account key for Google clients or the logged-in user id otherwise, and
            // INVITEE when it does not. With no ORGANIZER the event is GENERAL.
            Organizer organizer = (Organizer) vevent.getProperty(Property.ORGANIZER);
            if (organizer != null) {

                try {
                    if (organizer.getCalAddress() != null) {
                        String organizerEmailId = organizer.getCalAddress().getSchemeSpecificPart();

                        String myId = AuthHelper.getAuth().getUserId();

                        if (TextUtils.equals(organizerEmailId,
                                apiClient != null && apiClient.isGoogle() ? apiClient.getGoogleAccountKey() : myId)) {
                            result.appointmentType = AppointmentType.MASTER;
                        } else {
                            result.appointmentType = AppointmentType.INVITEE;
                        }
                    }
                } catch (Exception e) {
                    // Failures here are only logged so the rest of the event is still converted;
                    // appointmentType then stays unset, as it does when the organizer has no
                    // address.
                    Timber.d(e, "");
                }
            } else {
                result.appointmentType = AppointmentType.GENERAL;
            }

            content = vevent.getSequence();
            if (content != null) {
                // parseInt throws on a non-numeric SEQUENCE, ending conversion through the outer
                // catch.
                result.setSequence(Integer.parseInt(content.getValue()));
            }

            // Either a standard ATTACH or the custom image attachment property marks the event as
            // having files.
            if (vevent.getProperty("ATTACH") != null) {
                result.includeFileYn = true;
            }

            if (vevent.getProperty("X-NAVER-ATTACH-IMAGE") != null) {
                result.includeFileYn = true;
            }

            content = vevent.getProperty("X-NAVER-ANNIVERSARY");
            // Only the exact uppercase text "TRUE" counts, and it overrides whatever type the
            // dates gave.
            if ((content != null) && (true == content.getValue().equals("TRUE"))) {
                result.scheduleType = ScheduleType.ANNIVERSARY;
            }

            Property p = vevent.getProperty("X-NAVER-LUNAR-DATE");
            if (p != null) {
                // Without the leap parameter the lunar property is ignored entirely and dateType
                // keeps its default.
                content = p.getParameter("X-NAVER-LEAP");
                if (content != null) {
                    boolean leap;

                    if (true == content.getValue().equals("TRUE")) {
                        result.dateType = EventDateType.LEAP;
                        leap = true;
                    } else {
                        result.dateType = EventDateType.LUNAR;
                        leap = false;
                    }

                    if (result.scheduleType == ScheduleType.ANNIVERSARY) {
                        // The first eight characters are read as YYYYMMDD and reformatted to
                        // YYYY-MM-DD for LunarDatetime; the resulting solar day replaces the start
                        // and end taken from DTSTART and DTEND, spanning start of day to end of
                        // day.
                        String tmpDateLunar = p.getValue();
                        String year = TextUtils.substring(tmpDateLunar, 0, 4);
                        String month = TextUtils.substring(tmpDateLunar, 4, 6);
                        String day = TextUtils.substring(tmpDateLunar, 6, 8);

                        LunarDatetime lunarDatetime = new LunarDatetime(year + "-" + month + "-" + day, leap);
                        if (lunarDatetime.getYear() == 1968 && lunarDatetime.getMonth() == 8
                                && lunarDatetime.getDay() == 10) {
                            result.start = LunarDatetimeExtKt.toDatetime(lunarDatetime);
                        } else {
                            result.start = LunarDatetimeExtKt.toDatetime(lunarDatetime).setStartOfDay();
                        }

                        result.end = LunarDatetimeExtKt.toDatetime(lunarDatetime).setEndOfDay();
                    }
                }
            }

            content = vevent.getProperty("X-NAVER-EXTRA-EVENT");
            if (content != null) {

                // "1" makes a diary and "2" a habit whose kind follows the type set so far: ALLDAY
                // becomes HABIT_ALLDAY, and GENERAL or ANNIVERSARY becomes HABIT_GENERAL. Any
                // other value keeps the current type.
                String type = content.getValue();
                if (type.equals("1")) {
                    result.scheduleType = ScheduleType.DIARY;
                } else if (type.equals("2")) {
                    result.scheduleType =
                            (result.scheduleType == ScheduleType.ALLDAY) ? ScheduleType.HABIT_ALLDAY
                                    : ScheduleType.HABIT_GENERAL;
                }
            }

            Created dtCreate = (Created) vevent.getProperty(Property.CREATED);
            if (dtCreate != null) {
                // The CREATED instant goes through a Timestamp into Datetime and is stored as its
                // text form.
                result.createDate = new Datetime(new Timestamp(dtCreate.getDateTime().getTime())).toString();
            }

            Content lastModifier = vevent.getProperty("X-NAVER-LAST-MODIFIER");
            if (lastModifier != null) {
                result.setLastModifier(lastModifier.getValue());
            }
            // Logged only when every step above finished without an exception.
            SyncUtils.logEvent(TAG, "<<<<<<<<<<<<<<< Received VEvent <<<<<<<<<<<<<<<", vevent);
        } catch (Exception e) {
            // The event text is logged for diagnosis, and the Event as filled up to the failing
            // step is still returned to the caller.
            Timber.tag(TAG).e(e, "EventGenerator failed\n" + SyncUtils.eventToText(vevent));
        }

        return result;
    }
}
