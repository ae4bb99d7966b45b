package com.nhn.android.calendar.sync.changelogger;

import android.text.TextUtils;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.exception.NotFoundException;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.dao.TodoChangeDAO;
import com.nhn.android.calendar.db.dao.TodoDAO;
import com.nhn.android.calendar.db.dao.TodoGroupDAO;
import com.nhn.android.calendar.db.dao.TodoNotiDAO;
import com.nhn.android.calendar.db.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoChange;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.UidGenerator;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateTime;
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
import net.fortuna.ical4j.model.property.RRule;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import net.fortuna.ical4j.model.property.Trigger;
import net.fortuna.ical4j.model.property.Uid;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.model.property.XNaverProperty;

import timber.log.Timber;

public class TodoChangeLogSync extends BaseChangeLogSync {
    private static final String TAG = "TodoChangeLogSync";

    private TodoChangeDAO changeDao = new TodoChangeDAO();
    private TodoDAO todoDao = new TodoDAO();
    private TodoGroupDAO todoGroupDao = new TodoGroupDAO();
    private TodoCalendarDAO todoCalendarDao = new TodoCalendarDAO();
    private TodoNotiDAO todoNotiDao = new TodoNotiDAO();
    /**
     * Every server call in this class goes through this client; the DAOs above only touch the
     * local database.
     */
    private CalDavApiClient calDavApiClient;

    public TodoChangeLogSync(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }

    private boolean addTodo(Todo todo, TodoGroup todoGroup, String calendarUid) throws Exception {
        VToDo vToDo = buildVToDo(todo, todoGroup, true);

        if (vToDo == null) {
            return false;
        }

        todo.todoServerId = vToDo.getUid().getValue().toString();
        todo.todoPath = calendarUid + todo.todoServerId + ".ics";

        // The local row is written before the network call, so the new server id and path stay
        // saved even if the upload then throws.
        todoDao.updateTodo(todo);
        return calDavApiClient.addOrUpdateTodo(vToDo, calendarUid);
    }

    private void deleteChange(TodoChange todoChange) {
        changeDao.deleteByTodoId(todoChange.todoId);
    }

    /**
     * The remote item is addressed by href alone; the calendarUid argument does not enter the
     * request.
     */
    private boolean removeRemote(String href, String calendarUid) throws Exception {
        return calDavApiClient.deleteTodo(href);
    }

    private void applyChange(Todo todo, TodoGroup todoGroup, TodoChange todoChange, String calendarUid) throws Exception {

        if (ChangeStatus.CREATE == todoChange.changeStatus) {
            try {
                todoDao.updateTodo(todo);

                if (addTodo(todo, todoGroup, calendarUid)) {
                    deleteChange(todoChange);
                }
            } catch (NotFoundException e) {
                // calendar에 존재하지 않을 경우
                // 해당 todo의 uid를 update해서 새롭게 등록한다.
                todo.todoServerId = null;
                todo.todoPath = null;
                todoDao.updateTodo(todo);

                try {
                    if (addTodo(todo, todoGroup, calendarUid)) {
                        deleteChange(todoChange);
                    }
                } catch (NotFoundException notFoundException) {
                    // A second not-found is only logged; the change row is kept and is tried again
                    // on the next sync.
                    Timber.d(notFoundException, "Retry ChangeStatus.CREATE NotFoundException : " + notFoundException
                            .getMessage());
                    Timber.d(notFoundException, "Add Fail todo : " + todo.toString());
                }
            }

        } else if (ChangeStatus.MOIDFY == todoChange.changeStatus) {
            // A move is detected when a previous calendar id is recorded (non-zero) and differs
            // from the current one. For example, before 3 and now 5 is a move, while before 0 or
            // before 5 and now 5 goes to the plain update below.
            if ((0 != todoChange.todoBeforeCalendarId) && (todoChange.todoBeforeCalendarId != todoChange.todoCalendarId)) {
                TodoCalendar todoCalendar = todoCalendarDao.findById(todoChange.todoBeforeCalendarId);
                TodoCalendar afterTodoCalendar = todoCalendarDao.findById(todoChange.todoCalendarId);
                if (null != todoCalendar && null != afterTodoCalendar) {
                    String prevPath = todoCalendar.calendarPath;
                    String afterPath = afterTodoCalendar.calendarPath;
                    // Both calendar paths must be non-empty to attempt a move; otherwise control
                    // falls through to the in-place update.
                    if ((prevPath != null) && (prevPath.length() != 0) && (afterPath != null) && (afterPath.length() != 0)) {
                        try {
                            // The move is a remote delete of the old server id followed by an add
                            // under a new UID. If the delete returns false, nothing else happens
                            // and the change stays queued.
                            if (removeRemote(todoChange.todoServerId, calendarUid)) {
                                todo.todoServerId = UidGenerator.generateUid();
                                todoDao.updateTodo(todo);

                                if (addTodo(todo, todoGroup, calendarUid)) {
                                    deleteChange(todoChange);
                                }
                            }
                        } catch (NotFoundException e) {
                            Timber.d(e, "ChangeStatus.MOIDFY todo의 move는 delete and add로 처리 \n NotFoundException : " + e
                                    .getMessage());
                            todoDao.deleteById(todo.todoId);
                            deleteChange(todoChange);
                        }
                        // Returning here keeps the in-place update below from also running after a
                        // move attempt.
                        return;
                    }
                }
            }

            try {
                // Updates send the VTODO without DTSTAMP and do not rewrite the stored server id
                // or path.
                if (updateTodo(todo, todoGroup, calendarUid)) {
                    deleteChange(todoChange);
                }
            } catch (NotFoundException e) {
                // calendar에 존재하지 않을 경우
                // 해당 todo를 delete 처리한다.
                Timber.d(e, "ChangeStatus.MOIDFY NotFoundException : " + e.getMessage());
                todoDao.deleteById(todo.todoId);
                deleteChange(todoChange);
            }

        } else if (ChangeStatus.REMOVE == todoChange.changeStatus) {
            try {
                if (removeRemote(todoChange.todoServerId, calendarUid)) {
                    deleteChange(todoChange);
                }
            } catch (NotFoundException e) {
                // calendar에 존재하지 않을 경우
                // 그냥 지우면 된다.
                Timber.d(e, "ChangeStatus.REMOVE NotFoundException : " + e.getMessage());
                todoDao.deleteById(todoChange.todoId);
                deleteChange(todoChange);
            }
        }
    }

    private ComponentList buildAlarms(long todoId, String masterEmail) {
        ComponentList alarms = new ComponentList();
        for (TodoNotification todoNotification : todoNotiDao.findByTodoId(todoId)) {
            try {
                Component alarm = new VAlarm();
                if (todoNotification.actionType == AlarmActionType.MAIL) {
                    alarm.getProperties().add(Action.EMAIL);
                    alarm.getProperties().add(new Attendee("MAILTO:" + masterEmail));
                } else {
                    alarm.getProperties().add(Action.DISPLAY);
                }
                // scheduleTime is read in the GMT zone and converted to epoch millis, giving the
                // trigger an absolute date-time rather than an offset.
                Datetime datetime = new Datetime(todoNotification.scheduleTime, CalendarTime.GMT_TIME_ZONE);
                alarm.getProperties().add(new Trigger(new DateTime(datetime.getMillis())));
                alarm.getProperties().add(new Description());
                alarms.add(alarm);
            } catch (Exception e) {
                Timber.d(e, "");
            }
        }
        return alarms;
    }

    /**
     * The calendar's path serves as the calendar uid for API calls. It returns null when no
     * calendar row exists, which makes syncChanges skip the change.
     */
    private String getCalendarUid(long todoCalendarId) {
        TodoCalendar todoCalendar = todoCalendarDao.findById(todoCalendarId);
        if (null != todoCalendar) {
            return todoCalendar.calendarPath;
        } else {
            return null;
        }
    }

    private void resetTodoField(TodoChange todoChange) {

        Todo todo = todoDao.findById(todoChange.todoId);

        if (todo != null) {

            todo.eTag = "";
            todoDao.updateTodo(todo);
        }
    }

    private VToDo buildVToDo(Todo todo, TodoGroup todoGroup, boolean dtStamp) {
        VToDo vToDo = null;

        if (null == todo) {
            return null;
        }

        DateTime createdDateTime = new DateTime();
        PropertyList propertyList = new PropertyList();
        try {
            if (dtStamp) {
                propertyList.add(new DtStamp(createdDateTime));
            }

            Property todoGroupId = new XNaverProperty("X-NAVER-TASK-GROUP-ID", String.valueOf(todoGroup.groupServerId));
            XNaverParameter todoGroupName = new XNaverParameter("X-NAVER-TASK-GROUP-NAME", "\"" + todoGroup.groupName + "\"");

            todoGroupId.getParameters().add(todoGroupName);
            propertyList.add(todoGroupId);

            // Reusing the stored server id keeps updates aimed at the same remote resource;
            // without one, a new UID is generated.
            if (!TextUtils.isEmpty(todo.todoServerId)) {
                Uid uid = new Uid(todo.todoServerId);
                propertyList.add(uid);
            } else {
                String uidString = UidGenerator.generateUid();
                Uid uid = new Uid(uidString);
                propertyList.add(uid);
            }

            if (todo.content != null && todo.content.length() != 0) {
                Summary summary = new Summary(todo.content);
                propertyList.add(summary);
            }

            // endDatetime is parsed as yyyyMMdd and emitted as a date-only DUE in the calendar's
            // configured time zone.
            if (todo.endDatetime != null && todo.endDatetime.length() != 0) {
                DateProperty due = new Due();

                Datetime todoDatetime = new Datetime(todo.endDatetime, "yyyyMMdd");
                Date date = new Date(todoDatetime.getMillis(), 1, CalendarTime.getInstance().getTimeZone());
                due.setDate(date);

                propertyList.add(due);
            }

            // Completion types map to VTODO STATUS values; a type outside these four emits no
            // STATUS.
            if (TodoCompleteType.TODO == todo.completeType) {
                Status status = Status.VTODO_NEEDS_ACTION;
                propertyList.add(status);

            } else if (TodoCompleteType.DOING == todo.completeType) {
                Status status = Status.VTODO_IN_PROCESS;
                propertyList.add(status);

            } else if (TodoCompleteType.DONE == todo.completeType) {
                Status status = Status.VTODO_COMPLETED;
                propertyList.add(status);

            } else if (TodoCompleteType.CANCEL == todo.completeType) {
                Status status = Status.VTODO_CANCELLED;
                propertyList.add(status);
            }

            // Importance maps to PRIORITY: NORMAL to the undefined level, IMPORTANT to medium and
            // VERY_IMPORTANT to high.
            if (TodoImportantType.NORMAL == todo.importantType) {
                Priority priority = new Priority(Priority.UNDEFINED.getLevel());
                propertyList.add(priority);
            } else if (TodoImportantType.IMPORTANT == todo.importantType) {
                Priority priority = new Priority(Priority.MEDIUM.getLevel());
                propertyList.add(priority);
            } else if (TodoImportantType.VERY_IMPORTANT == todo.importantType) {
                Priority priority = new Priority(Priority.HIGH.getLevel());
                propertyList.add(priority);
            }

            if (RepeatCompositionType.REPEAT == todo.repeatCompositionType) {
                TodoRepetitionDAO repetitionDAO = new TodoRepetitionDAO();
                RRule rRule = repetitionDAO.findByTodoRepetitionId(todo.todoId).toRRule();
                if (rRule != null) {
                    propertyList.add(rRule);
                }
            }

            // The scrap link becomes URL, with the scrap title attached as X-NAVER-TITLE only when
            // it is non-empty.
            if (todo.scrapLink != null && todo.scrapLink.length() != 0) {
                Url url = new Url();

                url.setValue(todo.scrapLink);

                if (todo.scrapTitle.length() != 0) {
                    XParameter xParameter = new XParameter("X-NAVER-TITLE", todo.scrapTitle);
                    url.getParameters().add(xParameter);
                }
                propertyList.add(url);
            }

            // CREATED comes from registerDatetime when present; otherwise it uses this build's
            // timestamp, the same one used for DTSTAMP.
            if (todo.registerDatetime != null && todo.registerDatetime.length() != 0) {
                Datetime registerDatetime = new Datetime(todo.registerDatetime);
                DateTime dateTime = new DateTime(registerDatetime.getMillis());
                Created created = new Created(dateTime);
                propertyList.add(created);

            } else {
                Created created = new Created(createdDateTime);
                propertyList.add(created);
            }

            // LAST-MODIFIED follows the same fallback to the build timestamp when modifyDatetime
            // is empty.
            if (todo.modifyDatetime != null && todo.modifyDatetime.length() != 0) {
                Datetime modifyDatetime = new Datetime(todo.modifyDatetime);
                DateTime dateTime = new DateTime(modifyDatetime.getMillis());
                LastModified lastModified = new LastModified(dateTime);
                propertyList.add(lastModified);
            } else {
                LastModified lastModified = new LastModified(createdDateTime);
                propertyList.add(lastModified);
            }

            // The assignee's user id goes in X-NAVER-PERSON-IN-CHARGE, with the assignee name as
            // CN.
            if (todo.assigneeUserId != null && todo.assigneeUserId.length() != 0) {
                Property assignee = new XNaverProperty("X-NAVER-PERSON-IN-CHARGE", todo.assigneeUserId);
                Cn cn = new Cn(todo.assigneeName);
                assignee.getParameters().add(cn);
                propertyList.add(assignee);
            }

            // ORGANIZER carries a MAILTO value only when masterEmail is non-empty and a CN only
            // when masterName is non-empty. It always carries the owner's user id as
            // X-NAVER-USER-ID.
            if (todo.masterUserId != null && todo.masterUserId.length() != 0) {
                Property organizer;

                if (todo.masterEmail.length() != 0) {
                    organizer = new Organizer("MAILTO:" + todo.masterEmail);
                } else {
                    organizer = new Organizer();
                }

                if (todo.masterName.length() != 0) {
                    Cn cn = new Cn(todo.masterName);
                    organizer.getParameters().add(cn);
                }
                XNaverParameter userId = new XNaverParameter("X-NAVER-USER-ID", todo.masterUserId);
                organizer.getParameters().add(userId);
                propertyList.add(organizer);
            }

            if (todo.todoDescription != null && todo.todoDescription.length() != 0) {
                Description description = new Description(todo.todoDescription);
                propertyList.add(description);
            }

            ComponentList componentList = buildAlarms(todo.todoId, todo.masterEmail);

            // Alarms are attached after the VTODO is built from the property list.
            vToDo = new VToDo(propertyList);
            vToDo.getAlarms().addAll(componentList);

        } catch (Exception e) {
            Timber.d(e, "");
        }
        return vToDo;
    }

    /**
     * Same as addTodo, except there is no DTSTAMP and no local write of the server id or path.
     */
    private boolean updateTodo(Todo todo, TodoGroup todoGroup, String calendarUid) throws Exception {
        VToDo vToDo = buildVToDo(todo, todoGroup, false);

        if (vToDo == null) {
            return false;
        }

        return calDavApiClient.addOrUpdateTodo(vToDo, calendarUid);
    }

    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(changeDao.findAll());
    }

    @Override
    public void syncChanges() throws Exception {
        // Declared outside the loop; REMOVE changes skip the lookup because the remove branch of
        // applyChange reads only the change row.
        Todo todo = null;
        TodoGroup todoGroup = null;

        for (TodoChange todoChange : changeDao.findAll()) {
            if (ChangeStatus.REMOVE != todoChange.changeStatus) {
                todo = todoDao.findById(todoChange.todoId);

                if (todo == null) {
                    continue;
                }

                todoGroup = todoGroupDao.findByServerId(todo.todoGroupId);
            }

            // The target calendar comes from the change's calendar id; a change whose calendar is
            // missing is skipped.
            String calendarUid = getCalendarUid(todoChange.todoCalendarId);
            if (calendarUid == null) {
                continue;
            }

            try {
                applyChange(todo, todoGroup, todoChange, calendarUid);
            } catch (Exception e) {
                SyncErrorLogger.logException(TAG, e);

                if (SyncErrorChecker.isSkippableClientError(e)) {
                    requestStop();
                    resetTodoField(todoChange);
                    deleteChange(todoChange);
                    continue;
                }

                if (SyncErrorChecker.isStopError(e)) {
                    throw e;
                }
            }
        }
    }
}
