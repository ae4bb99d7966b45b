/*
 * Records the excluded dates of a repeating event as repeat exceptions in the database. update
 * reads each EXDATE of the loaded VEvent and reduces it to a yyyy-MM-dd day. Days that equal a
 * RECURRENCE-ID day found in the CalDAV calendar are left alone. For every other day it deletes
 * any event already stored as that day's exception and calls saveException to record a removal,
 * which also writes a REMOVE local alarm for the parent. loadFromModel and initDaos fill the
 * fields that update and the helpers read, so they must run first.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.RepeatExceptionBO;
import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nullable;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.ExDate;

import timber.log.Timber;

public class RepeatExceptionUpdaterOnDB extends BaseUpdaterOnDB {

    private EventDAO eventDao;
    private RepeatExceptionDAO repeatExceptionDao;
    private LocalAlarmDAO localAlarmDao;
    private EventDetailCalDavData caldavData;
    private VEvent vEvent;
    private long eventId;
    private Event event;
    private boolean existMe;

    /**
     * Collects the RECURRENCE-ID of every VEVENT in the calendar as a GMT yyyy-MM-dd day. A null
     * calendar yields an empty list, and any ParseException empties the whole list, so no EXDATE
     * is then protected from removal.
     */
    private ArrayList<String> parseRecurrenceIds(@Nullable iCalendar calendar) {
        final ArrayList<String> results = new ArrayList<String>();

        try {
            if (calendar == null) {
                Timber.d("caldavResource.getCalendar() is null");
                return results;
            }

            ComponentList components = calendar.getComponents();
            ComponentList events = components.getComponents(Component.VEVENT);

            for (Object object : events) {
                VEvent event = (VEvent) object;
                if (event == null) {
                    Timber.d("vEvent is null");
                    continue;
                }

                DateProperty property = event.getRecurrenceId();
                if (property != null) {
                    String value = property.getValue();
                    // Values without a "T" are date-only, so they are parsed as an ical4j Date
                    // first and then widened to a DateTime.
                    final Date d = value.contains("T") ? new DateTime(value)
                            : new DateTime(new net.fortuna.ical4j.model.Date(value));

                    results.add(new Datetime(d.getTime(), CalendarTime.GMT_TIME_ZONE)
                            .toString("yyyy-MM-dd"));
                }
            }
        } catch (ParseException ignored) {
            results.clear();
        }
        return results;
    }

    /**
     * Same rule as in NotificationUpdaterOnDB: repeating events test their end datetime and others
     * their start, against the start of the current day.
     */
    private boolean isEnded(Event event) {
        boolean result;

        if (event.isRepeat()) {
            result = event.getEndDatetime().isNotBeforeMode(
                    CalendarTime.getInstance().getCurrentDatetimeStart(), true);
        } else {
            result = event.getStartDatetime().isNotBeforeMode(
                    CalendarTime.getInstance().getCurrentDatetimeStart(), true);
        }

        return result;
    }

    /**
     * Only SQLiteConstraintException is logged, together with both rows; any other exception
     * passed in is dropped without a log.
     */
    private void logUpdateFailure(RepeatException origin,
            RepeatException exception, Exception exp) {
        if (exp instanceof SQLiteConstraintException) {
            Timber.w(exp, "UPDATE failed: parent=%s, update=%s", origin, exception);
        }
    }

    private void insertLocalAlarm(long eventId, Event event, NotificationMethod method,
            Boolean existMe) {
        NotificationType type = NotificationType.SCHEDULE;

        if (ScheduleType.TODO.getCode() == event.scheduleType.getCode()) {
            type = NotificationType.TODO;
        } else if (event.appointmentType == AppointmentType.INVITEE) {
            if (isEnded(event) && existMe) {
                type = NotificationType.APPOINTMENT;
            }
        }
        localAlarmDao.insertModelOrReplace(new LocalAlarm(eventId, type.getValue(), method.getValue()));
    }

    @Override
    void loadFromModel() {
        SyncUpdateModel model = getModel();
        caldavData = model.getCaldavData();
        // Here the model's event id is the parent repeating event, which is what findEventId and
        // saveException expect.
        eventId = model.getEventId();
        vEvent = model.getVEvent();
        event = model.getEvent();
        existMe = model.isExistMe();
    }

    @Override
    void initDaos() {
        eventDao = new EventDAO();
        repeatExceptionDao = new RepeatExceptionDAO();
        localAlarmDao = new LocalAlarmDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        ArrayList<ExDate> exdates = (ArrayList<ExDate>) vEvent.getProperties(Property.EXDATE);
        // With no EXDATE list there is nothing to exclude, and the database is not touched.
        if (exdates == null) {
            return;
        }

        // This runs before the try block, so a failure while reading the calendar value is not
        // wrapped in SyncUpdateFailException.
        ArrayList<String> recurrenceIds = parseRecurrenceIds(caldavData.getCalendarValue());

        try {

            for (ExDate exdate : exdates) {

                Datetime exDate = null;

                // An explicit VALUE=DATE or VALUE=DATE-TIME picks the parser, and any other VALUE
                // skips this EXDATE. Without a VALUE the text is read as a date-time in its TZID
                // zone, or in GMT when no TZID is given.
                Parameter param_value = exdate.getParameter(Parameter.VALUE);
                if (param_value != null) {
                    if (true == Value.DATE.equals(param_value)) {
                        Date d = new net.fortuna.ical4j.model.Date(exdate.getValue());
                        exDate = new Datetime(new Timestamp(d.getTime()));
                    } else if (true == Value.DATE_TIME.equals(param_value)) {
                        Date d = new DateTime(exdate.getValue());
                        exDate = new Datetime(new Timestamp(d.getTime()));
                    } else {
                        continue;
                    }
                } else {
                    DateTime d = new DateTime(exdate.getValue());
                    Parameter param_tzid = exdate.getParameter(Parameter.TZID);
                    if (param_tzid != null) {
                        String tzid = param_tzid.getValue();
                        exDate = new Datetime(d.getTime(), TimeZone.getTimeZone(tzid));
                    } else {
                        exDate = new Datetime(d.getTime(), CalendarTime.GMT_TIME_ZONE);
                    }
                }

                // The same yyyy-MM-dd form as the recurrence ids and the stored exception dates,
                // so plain string equality is enough below.
                String date = exDate.toString("yyyy-MM-dd");

                boolean canDelete = true;
                for (String recurrence : recurrenceIds) {
                    if (TextUtils.equals(recurrence, date)) {
                        canDelete = false;
                        break;
                    }
                }
                if (canDelete) {
                    // 0 means either no exception row for this day or a row whose event no longer
                    // exists.
                    long existId = findEventId(eventId, date);
                    if (0 != existId) {
                        eventDao.deleteByEventId(existId);
                    }

                    SyncUpdateModel model = new SyncUpdateModel();
                    model.setEventId(eventId);
                    // An exception id of 0 makes saveException record a removal, and an update
                    // flag of false takes its add-or-delete branch.
                    model.setExceptionId(0);
                    model.setExceptionDate(date);
                    model.setEvent(event);
                    model.setUpdate(false);
                    model.setExistMe(existMe);
                    saveException(model);
                }
            }

        } catch (Exception e) {
            throw new SyncUpdateFailException("RepeatExceptionUpdateOnDB update failed", e);
        }
    }

    /**
     * Returns 0 when the day has no repeat exception row or when that row's event cannot be
     * loaded; otherwise it returns the stored event's id.
     */
    public long findEventId(long parentId, String exceptionDate) {
        RepeatException exception = repeatExceptionDao.findByParentIdAndDate(parentId, exceptionDate);
        if (exception == null) {
            return 0;
        }
        Event event = eventDao.getEventById(exception.eventId);
        if (event == null) {
            return 0;
        }
        return event.eventId;
    }

    /**
     * With exception id 0, no event id is set on the row and a REMOVE local alarm is written for
     * the parent. When the update flag is true the exception is updated. Otherwise an existing row
     * for the same parent and day is deleted and a missing one is added.
     */
    public void saveException(SyncUpdateModel input) {

        RepeatException exception = new RepeatException();

        long parentId = input.getEventId();
        long eventId = input.getExceptionId();
        String date = input.getExceptionDate();
        Event event = input.getEvent();
        boolean add = input.isUpdate();
        boolean existMe = input.isExistMe();

        exception.parentEventId = parentId;
        if (0 == eventId) {
            insertLocalAlarm(parentId, event, NotificationMethod.REMOVE, existMe);
        } else {
            exception.eventId = eventId;
        }
        exception.exceptionDate = date;

        RepeatExceptionBO bo = new RepeatExceptionBO();
        if (add) {
            bo.updateException(exception);
        } else {
            final RepeatException origin = repeatExceptionDao.findByParentIdAndDate(parentId, date);
            if (origin != null) {
                // Delete failures are caught here, so they never reach update's wrapper; only
                // constraint errors are logged.
                try {
                    bo.deleteException(exception);
                } catch (Exception exp) {
                    logUpdateFailure(origin, exception, exp);
                }
            } else {
                bo.addException(exception);
            }
        }
    }

}
