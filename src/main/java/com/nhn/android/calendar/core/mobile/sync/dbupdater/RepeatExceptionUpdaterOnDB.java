/*
 * Records deleted occurrences of a repeating event from its synced EXDATE values. Each EXDATE date
 * is resolved to a string in the parent event's zone and compared with the RECURRENCE-ID dates of
 * the VEVENTs in the CalDAV calendar. A date that is not an overridden occurrence loses any
 * existing detached event, gets an exception row with no event of its own, and queues a REMOVE
 * local alarm. loadFromModel and initDao must run before update. saveException and findEventId
 * take their inputs as arguments rather than from the fields.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;

import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncUpdateModel;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.noti.NotificationType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.ExDate;

import timber.log.Timber;

public class RepeatExceptionUpdaterOnDB extends BaseUpdaterOnDB {

    private EventDAO eventDAO;
    private RepeatExceptionDAO repeatExceptionDAO;
    private LocalAlarmDAO localAlarmDAO;
    private EventDetailCalDavData caldavData;

    private long eventId;
    private Event parentEvent;
    private VEvent vEvent;
    private boolean notifyAppointment;

    @Override
    public void loadFromModel() {
        SyncUpdateModel model = getModel();
        caldavData = model.getCalDavData();
        // Here the parent repeating event is identified by the model's source id, not its schedule
        // id.
        eventId = model.getSourceId();
        vEvent = model.getVEvent();
        parentEvent = model.getEvent();
        notifyAppointment = model.isExists();
    }

    @Override
    public void initDao() {
        eventDAO = DatabaseFactory.eventDAO();
        repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO();
        localAlarmDAO = DatabaseFactory.localAlarmDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        PropertyList<Property> exDateList = vEvent.getProperties(Property.EXDATE);

        try {
            // EXDATE and RECURRENCE-ID dates pass through the same resolver and zone, so the
            // string comparison below compares like with like.
            final ZoneId zone = zoneOfParent();
            ArrayList<String> vEventExDateList = collectExceptionDates(caldavData.getCalendar(), zone);

            // One EXDATE property can hold several dates, so both levels are iterated.
            for (Property exDate : exDateList) {
                DateList dateList = ((ExDate) exDate).getDates();
                Iterator<Date> exDateIterator = dateList.iterator();
                while (exDateIterator.hasNext()) {
                    String resolved = ExceptionDateResolver.resolve(exDateIterator.next(), zone);

                    boolean isContain = false;
                    for (String vEventExDate : vEventExDateList) {
                        if (TextUtils.equals(vEventExDate, resolved)) {
                            isContain = true;
                            break;
                        }
                    }

                    // An EXDATE that matches a RECURRENCE-ID is an overridden occurrence, not a
                    // deletion, and is left alone.
                    if (!isContain) {
                        // findEventId returns 0 when no detached event exists, so a delete is
                        // issued only for a real one.
                        long exEventId = findEventId(eventId, resolved);
                        if (0 != exEventId) {
                            eventDAO.deleteEvent(exEventId);
                        }

                        SyncUpdateModel exceptionData = new SyncUpdateModel();
                        exceptionData.setSourceId(eventId);
                        // Schedule id 0 marks an exception with no detached event. That makes
                        // saveException queue a REMOVE alarm and leave the row's event id unset,
                        // while updated false routes the row through the update-or-add path.
                        exceptionData.setScheduleId(0);
                        exceptionData.setExceptionDate(resolved);
                        exceptionData.setEvent(parentEvent);
                        exceptionData.setUpdated(false);
                        exceptionData.setExists(notifyAppointment);

                        saveException(exceptionData);
                    }
                }
            }
        } catch (Exception e) {
            throw new SyncUpdateFailException("RepeatExceptionUpdateOnDB update failed", e);
        }
    }

    private ZoneId zoneOfParent() {
        String timezone = parentEvent == null ? null : parentEvent.startTimezone;
        return ExceptionDateResolver.zoneOf(timezone);
    }

    private ArrayList<String> collectExceptionDates(@Nullable iCalendar calendar, ZoneId zone) {
        ArrayList<String> exceptionDates = new ArrayList<>();
        // A missing calendar gives an empty list, so every EXDATE then counts as a deletion.
        if (calendar == null) {
            Timber.d("caldavResource.getCalendar() is null");
            return exceptionDates;
        }
        List<? extends Component> vEventComponentList = calendar.getComponents().getComponents(Component.VEVENT);

        for (Object component : vEventComponentList) {
            VEvent vEvent = (VEvent) component;
            if (vEvent == null) {
                Timber.d("vEvent is null");
                continue;
            }
            // Only VEVENTs that carry a RECURRENCE-ID contribute a date; a VEVENT without one is
            // skipped.
            DateProperty recurrenceId = vEvent.getRecurrenceId();
            if (recurrenceId != null) {
                exceptionDates.add(ExceptionDateResolver.resolve(recurrenceId.getDate(), zone));
            }
        }
        return exceptionDates;
    }

    /**
     * Returns 0 when no exception row exists for the parent and date, or when that row's event is
     * gone; otherwise returns the event's id.
     */
    public long findEventId(long repeatEventId, String exDate) {
        long exEventId = 0;
        RepeatException repeatException = repeatExceptionDAO.getByParentAndDate(repeatEventId, exDate);
        if (repeatException == null) {
            return exEventId;
        }
        Event event = eventDAO.findEventById(repeatException.eventId);
        if (event == null) {
            return exEventId;
        }
        exEventId = event.eventId;
        return exEventId;
    }

    public void saveException(SyncUpdateModel model) {
        RepeatException exception = new RepeatException();

        long repeatEventId = model.getSourceId();
        long eventId = model.getScheduleId();
        String exceptionDate = model.getExceptionDate();
        Event event = model.getEvent();
        boolean updated = model.isUpdated();
        boolean isNotNoti = model.isExists();

        exception.parentEventId = repeatEventId;
        // A zero event id means there is no detached event, so a REMOVE alarm is queued for the
        // parent. Otherwise the exception row points at the detached event.
        if (eventId == 0) {
            insertRemoveAlarm(repeatEventId, event, isNotNoti);
        } else {
            exception.eventId = eventId;
        }
        exception.exceptionDate = exceptionDate;

        RepeatExceptionBO repeatExceptionBO = new RepeatExceptionBO();
        // With updated true the row always goes through saveException. Otherwise an existing row
        // for the same parent and date is updated, and a new row is added when none exists.
        if (updated) {
            repeatExceptionBO.saveException(exception);
        } else {
            RepeatException old = repeatExceptionDAO.getByParentAndDate(repeatEventId, exceptionDate);
            if (old != null) {
                // A failed update does not stop the sync. It is logged only when it is a
                // SQLiteConstraintException, and any other exception is dropped without a log.
                try {
                    repeatExceptionBO.updateException(exception);
                } catch (Exception e) {
                    logUpdateFailure(old, exception, e);
                }
            } else {
                repeatExceptionBO.addException(exception);
            }
        }
    }

    private void logUpdateFailure(RepeatException old,
                                  RepeatException updated,
                                  Exception exception) {
        if (exception instanceof SQLiteConstraintException) {
            Timber.w(exception, "UPDATE failed: parent=%s, update=%s", old, updated);
        }
    }

    /**
     * Picks the notification type the same way insertLocalAlarm in the notification updater does.
     * It then always writes a REMOVE LocalAlarm for the parent, with no push-account check.
     */
    private void insertRemoveAlarm(long calId, Event event, Boolean isNotNoti) {
        NotificationType notiType = NotificationType.SCHEDULE;
        if (ScheduleType.TODO.getCode() == event.scheduleType.getCode()) {
            notiType = NotificationType.TODO;
        } else if (event.appointmentType == AppointmentType.INVITEE) {
            final boolean isBeforeNoti = isBeforeNow(event) && isNotNoti;
            if (isBeforeNoti) {
                notiType = NotificationType.APPOINTMENT;
            } else {
                notiType = NotificationType.SCHEDULE;
            }
        }

        LocalAlarm localAlarmModel = new LocalAlarm(calId, notiType.getValue(), NotificationMethod.REMOVE.getValue());
        localAlarmDAO.update(localAlarmModel);
    }

    /**
     * True when a repeating event's end, or a single event's start, is not before today.
     */
    private boolean isBeforeNow(Event event) {
        if (event.isRepeat()) {
            return event.getEnd().isNotBefore(Datetime.today(), true);
        } else {
            return event.getStart().isNotBefore(Datetime.today(), true);
        }
    }
}
