package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import android.text.TextUtils;

import com.nhn.android.calendar.core.common.support.UidGenerator;
import com.nhn.android.calendar.core.common.support.extension.StringExtensionsKt;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.ical.extensions.ICal4jExtensionKt;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.exception.NotFoundException;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoChangeDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoChange;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.core.model.todo.TodoCompleteType;
import com.nhn.android.calendar.core.model.todo.TodoImportantType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.component.VToDo;
import net.fortuna.ical4j.model.parameter.Cn;
import net.fortuna.ical4j.model.parameter.XNaverParameter;
import net.fortuna.ical4j.model.parameter.XParameter;
import net.fortuna.ical4j.model.property.Action;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.Created;
import net.fortuna.ical4j.model.property.DateProperty;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.DtStamp;
import net.fortuna.ical4j.model.property.Due;
import net.fortuna.ical4j.model.property.LastModified;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import net.fortuna.ical4j.model.property.Trigger;
import net.fortuna.ical4j.model.property.Uid;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.model.property.XNaverProperty;

import timber.log.Timber;

public class TodoChangeLogSync extends BaseChangeLogSync {
    private static final String LOG_TAG = "TodoChangeLogSync";

    private final CalDavApiClient calDavApiClient;
    private final SyncType syncType;
    /**
     * DAOs and the color lookup are fetched once per instance and shared by every method below.
     */
    private final TodoChangeDAO todoChangeDAO = DatabaseFactory.todoChangeDAO();
    private final TodoDAO todoDAO = DatabaseFactory.todoDAO();
    private final TodoGroupDAO todoGroupDAO = DatabaseFactory.todoGroupDAO();
    private final TodoCalendarDAO todoCalendarDAO = DatabaseFactory.todoCalendarDAO();
    private final TodoNotiDAO todoNotiDAO = DatabaseFactory.todoNotiDAO();
    private final CategoryColorBO categoryColorBO = new CategoryColorBO();

    public TodoChangeLogSync(CalDavApiClient calDavApiClient, SyncType syncType) {
        this.calDavApiClient = calDavApiClient;
        this.syncType = syncType;
    }

    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(todoChangeDAO.findAll());
    }

    @Override
    public void applyChangeLog() throws Exception {
        List<TodoChange> changes = todoChangeDAO.findAll();

        Todo todo = null;
        TodoGroup teamGroup = null;
        for (TodoChange change : changes) {
            if (ChangeStatus.REMOVE != change.changeStatus) {
                todo = todoDAO.getTodoById(change.todoId);
                if (todo == null) {
                    continue;
                }
                // If no group matches, buildVToDo throws on teamGroup.serverId inside its own try
                // block and returns null, so the upload returns false and the change stays
                // pending.
                teamGroup = todoGroupDAO.findByServerId(todo.todoGroupId);
            }

            String calPath = findCalendarPath(change.calendarId);
            if (calPath == null) {
                // CalendarPath is required
                continue;
            }

            try {
                applyChange(todo, teamGroup, change, calPath);
            } catch (Exception e) {
                SyncErrorLogger.log(LOG_TAG, e, syncType);
                if (SyncErrorChecker.isSyncSkip(e)) {
                    markSkipped();
                    clearTodoState(change);
                    deleteChange(change);
                } else if (SyncErrorChecker.isSyncStop(e)) {
                    throw e;
                }
            }
        }
    }

    private void applyChange(final Todo todo, TodoGroup teamGroup, final TodoChange change, String calPath)
            throws Exception {
        final ChangeStatus localStatus = change.changeStatus;
        if (ChangeStatus.CREATE == localStatus) {
            try {
                todoDAO.updateTodo(todo);
                if (addTodo(todo, teamGroup, calPath)) {
                    deleteChange(change);
                }
            } catch (NotFoundException e) {
                // The server could not find the todo: reset its file name and schedule id and try adding it once more.
                todo.todoPath = null;
                todo.todoServerId = null;
                // With the server id null, buildVToDo generates a fresh UID and addTodo builds the
                // new path from it.
                todoDAO.updateTodo(todo);
                try {
                    if (addTodo(todo, teamGroup, calPath)) {
                        deleteChange(change);
                    }
                } catch (NotFoundException e2) {
                    // A second NotFound is only logged; the change row stays, so the create is
                    // attempted again next run.
                    Timber.d(e2, "Retry ChangeStatus.CREATE NotFoundException : " + e2.getMessage());
                    Timber.d(e2, "Add Fail todo : " + todo.toString());
                }
            }
        } else if (ChangeStatus.MOIDFY == localStatus) {
            // A move is detected when beforeCalendarId is set and differs from calendarId: before
            // 3 and now 7 is a move, while before 0 or before 7 and now 7 falls through to a plain
            // update.
            if (0 != change.beforeCalendarId && change.beforeCalendarId != change.calendarId) {
                TodoCalendar fromCal = todoCalendarDAO.findById(change.beforeCalendarId);
                TodoCalendar toCal = todoCalendarDAO.findById(change.calendarId);

                if (null != fromCal && null != toCal) {
                    String fromCalPath = fromCal.calendarPath;
                    String toCalPath = toCal.calendarPath;
                    // Both calendars need non-empty paths for the move; otherwise the change is
                    // sent as a plain update below.
                    if (null != fromCalPath && 0 != fromCalPath.length()
                        && null != toCalPath && 0 != toCalPath.length()) {
                        try {
                            // The old server copy is removed by change.serverId, then a new
                            // schedule id is assigned so the re-add creates a new resource under
                            // the destination path.
                            if (deleteRemote(change.serverId, calPath)) {
                                todo.todoServerId = UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId());
                                todoDAO.updateTodo(todo);
                                if (addTodo(todo, teamGroup, calPath)) {
                                    deleteChange(change);
                                }
                            }
                        } catch (NotFoundException e) {
                            Timber.d(e, "ChangeStatus.MOIDFY todo의 move는 delete and add로 처리 \n NotFoundException : "
                                + e.getMessage());
                            todoDAO.deleteById(todo.todoId);
                            deleteChange(change);
                        }
                        // Returning here keeps a handled move from also running the plain update
                        // below.
                        return;
                    }
                }
            }

            // Runs for every MOIDFY change not handled as a move above.
            try {
                if (updateRemote(todo, teamGroup, calPath)) {
                    deleteChange(change);
                }
            } catch (NotFoundException e) {
                Timber.d(e, "ChangeStatus.MOIDFY NotFoundException : " + e.getMessage());
                todoDAO.deleteById(todo.todoId);
                deleteChange(change);
            }
        } else if (ChangeStatus.REMOVE == localStatus) {
            try {
                if (deleteRemote(change.serverId, calPath)) {
                    deleteChange(change);
                }
            } catch (NotFoundException e) {
                Timber.d(e, "ChangeStatus.REMOVE NotFoundException : " + e.getMessage());
                // NotFound on removal means the server copy is already gone, so the local cleanup
                // still completes.
                todoDAO.deleteById(change.todoId);
                deleteChange(change);
            }
        }
    }

    /**
     * Returns null when the calendar row is missing or has no path; applyChangeLog then skips the
     * change.
     */
    private String findCalendarPath(long calendarId) {
        TodoCalendar calendar = todoCalendarDAO.findById(calendarId);
        return calendar != null ? calendar.calendarPath : null;
    }

    private void clearTodoState(TodoChange change) {
        Todo todo = todoDAO.getTodoById(change.todoId);
        if (todo != null) {
            todo.eTag = "";
            todoDAO.updateTodo(todo);
        }
    }

    private boolean addTodo(Todo todo, TodoGroup teamGroup, String calPath)
            throws Exception {
        VToDo vToDo = buildVToDo(todo, teamGroup, true);
        if (null == vToDo) {
            return false;
        }

        todo.todoServerId = vToDo.getUid().getValue().toString();
        todo.todoPath = calPath + todo.todoServerId + ".ics";
        todoDAO.updateTodo(todo);

        return calDavApiClient.saveTodo(vToDo, calPath);
    }

    /**
     * Same as addTodo but without a DTSTAMP and without touching the stored server id or path.
     */
    private boolean updateRemote(Todo todo, TodoGroup teamGroup, String calPath)
            throws Exception {
        VToDo vToDo = buildVToDo(todo, teamGroup, false);
        if (null == vToDo) {
            return false;
        }

        return calDavApiClient.saveTodo(vToDo, calPath);
    }

    private boolean deleteRemote(String fileName, String calPath) throws Exception {
        return calDavApiClient.deleteTodo(fileName);
    }

    private VToDo buildVToDo(Todo todo, TodoGroup teamGroup, boolean addCreated) {
        if (null == todo) {
            return null;
        }

        VToDo vToDo = null;
        // One timestamp serves as DTSTAMP and as the fallback for CREATED and LAST-MODIFIED, so
        // the three agree.
        DateTime currentTime = new DateTime();
        PropertyList properties = new PropertyList();
        ComponentList alarms = null;
        try {
            if (addCreated) {
                properties.add(new DtStamp(currentTime));
            }

            properties.add(new XNaverProperty("X-NAVER-TASK-GROUP-ID", String.valueOf(teamGroup.serverId)));

            if (TextUtils.isEmpty(todo.todoServerId)) {
                String scheduleId = UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId());
                properties.add(new Uid(scheduleId));
            } else {
                properties.add(new Uid(todo.todoServerId));
            }

            if (null != todo.todoContent && 0 != todo.todoContent.length()) {
                properties.add(new Summary(todo.todoContent));
            }

            if (null != todo.endDatetime && 0 != todo.endDatetime.length()) {
                // endDatetime is read as yyyyMMdd and sent as a date-only DUE in the app's time
                // zone.
                DateProperty due = new Due();
                Datetime datetime = new Datetime(todo.endDatetime, "yyyyMMdd");
                // precision 1: date only
                due.setDate(
                    new net.fortuna.ical4j.model.Date(datetime.getEpochMillis(), 1, AppClock.getTimeZone()) { });
                properties.add(due);
            }

            // Each completion type maps to one VTODO STATUS; any other value adds no STATUS.
            if (TodoCompleteType.TODO == todo.completeType) {
                properties.add(Status.VTODO_NEEDS_ACTION);
            } else if (TodoCompleteType.DOING == todo.completeType) {
                properties.add(Status.VTODO_IN_PROCESS);
            } else if (TodoCompleteType.DONE == todo.completeType) {
                properties.add(Status.VTODO_COMPLETED);
            } else if (TodoCompleteType.CANCEL == todo.completeType) {
                properties.add(Status.VTODO_CANCELLED);
            }

            // Importance maps to iCalendar priority levels; an unlisted importance adds no
            // PRIORITY.
            if (TodoImportantType.NORMAL == todo.importantType) {
                properties.add(new Priority(Priority.UNDEFINED.getLevel()));
            } else if (TodoImportantType.IMPORTANT == todo.importantType) {
                properties.add(new Priority(Priority.MEDIUM.getLevel()));
            } else if (TodoImportantType.VERY_IMPORTANT == todo.importantType) {
                properties.add(new Priority(Priority.HIGH.getLevel()));
            }

            if (RepeatCompositionType.REPEAT == todo.repeatCompositionType) {
                final Repetition repetition = DatabaseFactory.todoRepetitionDAO().findByTodoId(todo.todoId);
                if (repetition != null) {
                    String rruleStr = repetition.rrule;
                    if (rruleStr != null && !rruleStr.isEmpty()) {
                        properties.add(ICal4jExtensionKt.toIcalRRuleProperty(rruleStr));
                    }
                }
            }

            if (null != todo.scrapLink && 0 != todo.scrapLink.length()) {
                Url url = new Url();
                url.setValue(todo.scrapLink);

                // The scrap title, when non-empty, travels as an X- parameter on the URL property.
                if (0 != todo.scrapTitle.length()) {
                    Parameter linkText = new XParameter("X-NAVER-TITLE", todo.scrapTitle);
                    url.getParameters().add(linkText);
                }

                properties.add(url);
            }

            if (null != todo.registerDatetime && 0 != todo.registerDatetime.length()) {
                // registerDatetime is taken as a local time in the app zone and converted to UTC;
                // for example, 09:00 in a UTC+9 zone becomes 00:00 UTC before compact formatting.
                LocalDateTime localDateTime = LocalDateTime.parse(todo.registerDatetime, DateTimeFormatters.isoDateTime);
                ZonedDateTime zonedDateTime = ZonedDateTime.of(localDateTime, AppClock.getZone())
                    .withZoneSameInstant(ZoneId.of("UTC"));
                properties.add(new Created(zonedDateTime.format(DateTimeFormatters.compactUtcDateTime)));
            } else {
                properties.add(new Created(currentTime));
            }

            if (null != todo.modifyDatetime && 0 != todo.modifyDatetime.length()) {
                // modifyDatetime is parsed with Datetime's default format and sent as an
                // epoch-based date-time.
                Datetime datetime = new Datetime(todo.modifyDatetime);
                properties.add(new LastModified(new DateTime(datetime.getEpochMillis())));
            } else {
                properties.add(new LastModified(currentTime));
            }

            // The assignee is sent as a custom X- property with the assignee name as its CN
            // parameter.
            if (null != todo.assigneeUserId && 0 != todo.assigneeUserId.length()) {
                Property incharge = new XNaverProperty("X-NAVER-PERSON-IN-CHARGE", todo.assigneeUserId);
                Parameter cn = new Cn(todo.assigneeName);
                incharge.getParameters().add(cn);
                properties.add(incharge);
            }

            if (null != todo.masterUserId && 0 != todo.masterUserId.length()) {
                Property master;
                // The organizer gets a MAILTO value only when a master email exists; the master
                // user id is always attached as a parameter.
                if (0 != todo.masterEmail.length()) {
                    master = new Organizer("MAILTO:" + todo.masterEmail);
                } else {
                    master = new Organizer();
                }
                Parameter uid = new XNaverParameter("X-NAVER-USER-ID", todo.masterUserId);
                master.getParameters().add(uid);
                properties.add(master);
            }

            if (null != todo.todoDescription && !todo.todoDescription.isEmpty()) {
                // Long descriptions are cut to the configured maximum length before upload.
                String cutDesc = StringExtensionsKt.truncate(todo.todoDescription,
                    Settings.getInstance().getMaxDescriptionLimit());
                Description description = new Description(cutDesc);
                properties.add(description);
            }

            // The color id is sent only when the category lookup finds a color.
            CategoryColor categoryColor = categoryColorBO.getCategoryColorById(todo.categoryColorId);
            if (categoryColor != null) {
                properties.add(
                    new XNaverProperty("X-NAVER-CATEGORY-COLOR", String.valueOf(categoryColor.getColorId())));
            }

            // Alarms are built last and attached after the VToDo is created from the property
            // list.
            alarms = buildAlarms(todo.todoId, todo.masterEmail);
            vToDo = new VToDo(properties);
            vToDo.getAlarms().addAll(alarms);
        } catch (Exception e) {
            Timber.d(e, "");
        }

        return vToDo;
    }

    /**
     * Builds one VAlarm per stored notification: MAIL becomes an EMAIL alarm addressed to the
     * given address, and every other type becomes DISPLAY. The absolute trigger comes from
     * scheduleTime read in GMT. A notification that fails is logged and skipped without dropping
     * the others.
     */
    private ComponentList buildAlarms(long todoId, String attendee) {
        ComponentList alarms = new ComponentList();
        List<TodoNotification> notifications = todoNotiDAO.findAllByTodoId(todoId);

        for (TodoNotification noti : notifications) {
            try {
                VAlarm vAlarm = new VAlarm();
                if (noti.actionType == AlarmActionType.MAIL) {
                    vAlarm.getProperties().add(Action.EMAIL);
                    vAlarm.getProperties().add(new Attendee("MAILTO:" + attendee));
                } else {
                    vAlarm.getProperties().add(Action.DISPLAY);
                }

                Datetime datetime = new Datetime(noti.scheduleTime, TimeZoneSupport.TIME_ZONE_GMT);
                vAlarm.getProperties().add(new Trigger(new DateTime(datetime.getEpochMillis())));
                // iCalendar requires a DESCRIPTION in display and email alarms, so an empty one is
                // added.
                vAlarm.getProperties().add(new Description());
                alarms.add(vAlarm);
            } catch (Exception e) {
                Timber.d(e, "");
            }
        }

        return alarms;
    }

    private void deleteChange(TodoChange change) {
        todoChangeDAO.deleteByTodoId(change.todoId);
    }

}
