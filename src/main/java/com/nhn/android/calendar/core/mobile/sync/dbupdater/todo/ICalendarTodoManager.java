package com.nhn.android.calendar.core.mobile.sync.dbupdater.todo;

import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoRepetition;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.todo.TodoCompleteType;
import com.nhn.android.calendar.core.model.todo.TodoImportantType;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.Recur;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.component.VToDo;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.property.Created;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.Due;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.RRule;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.model.property.UtcProperty;
import net.fortuna.ical4j.util.Strings;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ICalendarTodoManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ICalendarTodoManager instance;
    private final TodoBO todoBo = new TodoBO();
    /**
     * Both DAOs are fetched from DatabaseFactory once, when the single instance is built.
     */
    private final TodoNotiDAO todoNotiDao = DatabaseFactory.todoNotiDAO();
    private final TodoRepetitionDAO todoRepetitionDao = DatabaseFactory.todoRepetitionDAO();

    private ICalendarTodoManager () {
    }

    public static ICalendarTodoManager getInstance () {
        if (null == instance) {
            instance = new ICalendarTodoManager();
        }
        return instance;
    }

    @Nullable
    private TodoRepetition getTodoRepetition (VToDo vtd) {
        Property rruleProperty = vtd.getProperty("RRULE");
        if (rruleProperty == null) {
            return null;
        }

        try {
            String rrule = rruleProperty.toString();

            if (StringUtils.isEmpty(rrule)) {
                return null;
            }

            TodoRepetition todoRepetition = new TodoRepetition();
            todoRepetition.setRrule(rrule);

            return todoRepetition;
        } catch (Exception e) {
            Timber.d(e, "getTodoRepetition");
            return null;
        }
    }

    /**
     * Builds one notification per VALARM whose trigger carries an absolute date-time. Alarms whose
     * trigger is missing, or whose trigger has no date-time, are skipped. The result can therefore
     * be shorter than the alarm list.
     */
    public ArrayList<TodoNotification> getTodoNotifications (Long todoId, ComponentList vAlarms) {
        ArrayList<TodoNotification> ret = new ArrayList<TodoNotification>();

        // The raw double cast lets the ComponentList be iterated as VAlarms; a component of any
        // other type in the list would throw ClassCastException here.
        for (VAlarm vAlarm : (Iterable<VAlarm>) (Iterable) vAlarms) {
            if (null == vAlarm) {
                continue;
            }

            TodoNotification todoNoti = new TodoNotification();

            // app database에서 쓰기 위한 데이터 구성
            todoNoti.todoId = todoId;

            // Only EMAIL maps to MAIL; every other action, DISPLAY or AUDIO for example, becomes
            // POPUP. An alarm without an ACTION property throws here.
            if (true == vAlarm.getAction().getValue().equals("EMAIL")) {
                todoNoti.actionType = AlarmActionType.MAIL;
            } else {
                todoNoti.actionType = AlarmActionType.POPUP;
            }

            UtcProperty utcProperty = vAlarm.getTrigger();
            if (null == utcProperty) {
                continue;
            }

            DateTime dateTime = utcProperty.getDateTime();
            if (null == dateTime) {
                continue;
            }
            // Stored as a GMT string built from the trigger's epoch milliseconds, so
            // syncNotifications can compare times as plain strings.
            todoNoti.scheduleTime = new Datetime(new Timestamp(dateTime.getTime()))
                    .withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).toString();

            ret.add(todoNoti);

        } // end of for

        return ret;
    }

    public Todo makeTodoFrom (VToDo vtd, String strTimezone) {
        Todo retTodo = null;
        try {
            retTodo = new Todo();

            // todo group id
            Content taskGroupId = vtd.getProperty("X-NAVER-TASK-GROUP-ID");
            if (null != taskGroupId) {
                String strGroupId = taskGroupId.getValue();
                // An empty group id is skipped. A non-numeric one throws, and the to-do is dropped.
                if (0 != strGroupId.length()) {
                    retTodo.todoGroupId = Integer.valueOf(strGroupId);
                }
            }

            // Todo id
            Content todoId = vtd.getUid();
            if (null != todoId) {
                retTodo.todoServerId = todoId.getValue();
            }

            // Todo content
            Summary summary = vtd.getSummary();
            String content = summary.getValue();
            if (0 != content.length()) {
                retTodo.todoContent = content;
            }

            // The due date is copied only when DUE carries VALUE=DATE, that is a date without a
            // time; a DUE with a time leaves endDatetime unset.
            Due due = vtd.getDue();
            if (due != null) {
                Parameter hideTime = due.getParameter("VALUE");
                if (hideTime != null && true == Value.DATE.equals(hideTime)) {
                    retTodo.endDatetime = due.getDate().toString();
                }
            }

            // Maps the four VTODO statuses to complete types; any other status leaves completeType
            // unset.
            Status status = vtd.getStatus();
            if (null != status) {
                if (Status.VTODO_NEEDS_ACTION == status) {
                    retTodo.completeType = TodoCompleteType.TODO;
                } else if (Status.VTODO_IN_PROCESS == status) {
                    retTodo.completeType = TodoCompleteType.DOING;
                } else if (Status.VTODO_COMPLETED == status) {
                    retTodo.completeType = TodoCompleteType.DONE;

                } else if (Status.VTODO_CANCELLED == status) {
                    retTodo.completeType = TodoCompleteType.CANCEL;
                }
            }

            // UNDEFINED maps to NORMAL, LOW and MEDIUM both map to IMPORTANT, and HIGH maps to
            // VERY_IMPORTANT; any other priority leaves importantType unset.
            Priority priority = vtd.getPriority();
            if (null != priority) {
                if (Priority.UNDEFINED == priority) {
                    retTodo.importantType = TodoImportantType.NORMAL;
                } else if (Priority.LOW == priority) {
                    retTodo.importantType = TodoImportantType.IMPORTANT;
                } else if (Priority.MEDIUM == priority) {
                    retTodo.importantType = TodoImportantType.IMPORTANT;
                } else if (Priority.HIGH == priority) {
                    retTodo.importantType = TodoImportantType.VERY_IMPORTANT;
                }
            }

            // Any RRULE marks the to-do as repeating. The repeat end is the rule's UNTIL, moved to
            // the end of that day in GMT. A rule with no UNTIL, such as an open-ended or
            // COUNT-only rule, gets the infinite date-time. An unparseable rule value throws and
            // nulls the whole to-do.
            Property rruleProperty = vtd.getProperty("RRULE");
            if (null != rruleProperty) {
                retTodo.repeatCompositionType = RepeatCompositionType.REPEAT;
                Content rruleContent = vtd.getProperty("RRULE");
                if (rruleContent != null) {
                    RRule rrule = new RRule(rruleContent.getValue());
                    Recur recur = rrule.getRecur();

                    if (recur != null) {
                        Date dateLimitDate = recur.getUntil();

                        if (dateLimitDate != null) {
                            retTodo.repeatEndYmd = new Datetime(dateLimitDate.getTime(), TimeZoneSupport.TIME_ZONE_GMT)
                                    .setEndOfDay().toString();
                        } else {
                            retTodo.repeatEndYmd = SupportDateTime.getInfiniteDateTime().toString();
                        }
                    }
                }
            }

            Url url = vtd.getUrl();
            // URL becomes the scrap link, and its X-NAVER-TITLE parameter, when present, becomes
            // the scrap title.
            if (null != url) {
                retTodo.scrapLink = url.getValue();
                Content scrapTitle = url.getParameter("X-NAVER-TITLE");

                if (null != scrapTitle) {
                    retTodo.scrapTitle = scrapTitle.getValue();
                }
            }

            UtcProperty created = vtd.getCreated();
            // CREATED becomes registerDatetime and LAST-MODIFIED becomes lastSyncDatetime. These
            // Datetimes are built without a zone, unlike the GMT strings used for notifications.
            if (null != created) {
                DateTime dateTime = created.getDateTime();
                Timestamp timeStamp = new Timestamp(dateTime.getTime());
                retTodo.registerDatetime = new Datetime(timeStamp).toString();
            }

            UtcProperty lastModified = vtd.getLastModified();
            if (null != lastModified) {
                DateTime dateTime = lastModified.getDateTime();
                Timestamp timeStamp = new Timestamp(dateTime.getTime());
                retTodo.lastSyncDatetime = new Datetime(timeStamp).toString();
            }
            // LAST MODIFIER
            Property lastModifier = vtd.getProperty("X-NAVER-LAST-MODIFIER");
            // The CN parameter gives the display name, with quotes removed, and an empty CN leaves
            // the name unset. The property value itself becomes the user id.
            if (null != lastModifier) {
                Content modifyName = lastModifier.getParameter("CN");
                if (null != modifyName) {
                    String strModifyName = modifyName.getValue();
                    if (null != strModifyName && 0 != strModifyName.length()) {
                        retTodo.modifyName = Strings.unquote(strModifyName);
                    }
                }
                retTodo.modifyUserId = lastModifier.getValue();
            }

            // PIC
            Property pic = vtd.getProperty("X-NAVER-PERSON-IN-CHARGE");
            // Same shape as the last-modifier block: CN fills assigneeName and the property value
            // fills assigneeUserId.
            if (null != pic) {
                Content assigneeName = pic.getParameter("CN");
                if (null != assigneeName) {
                    String strAssigneeName = assigneeName.getValue();
                    if (null != strAssigneeName && 0 != strAssigneeName.length()) {
                        retTodo.assigneeName = Strings.unquote(strAssigneeName);
                    }
                }
                retTodo.assigneeUserId = pic.getValue();
            }

            // ORGANIZER: (이름, ID, 이메일)
            Organizer organizer;
            organizer = (Organizer) vtd.getProperty("ORGANIZER");

            // Organizer parameters give the master user id and name. masterEmail is the
            // scheme-specific part of the calendar address; for a mailto: URI that is the part
            // after the colon.
            if (null != organizer) {
                Content masterId = organizer.getParameter("X-NAVER-USER-ID");
                if (null != masterId) {
                    retTodo.masterUserId = masterId.getValue();
                }

                Content masterName = organizer.getParameter("CN");
                if (null != masterName) {
                    String strMasterName = masterName.getValue();
                    if (null != strMasterName && 0 != strMasterName.length()) {
                        retTodo.masterName = Strings.unquote(strMasterName);
                    }
                }

                if (null != organizer.getCalAddress()) {
                    retTodo.masterEmail = organizer.getCalAddress().getSchemeSpecificPart();
                }
            }

            // VTODO DESCRIPTION
            Description vtodoDesc = vtd.getDescription();
            if (null != vtodoDesc) {
                retTodo.todoDescription = vtodoDesc.getValue();
            }

            // VTODO CREATE DATE
            Created vtodoCreateDate = (Created) vtd.getProperty("CREATED");

            // getCreated and the CREATED lookup read the same property, so createDate is built
            // from the same instant as registerDatetime.
            if (null != created) {
                DateTime dateTime = vtodoCreateDate.getDateTime();
                Timestamp timeStamp = new Timestamp(dateTime.getTime());
                retTodo.createDate = new Datetime(timeStamp).toString();
            }

            Content categoryColorId = vtd.getProperty("X-NAVER-CATEGORY-COLOR");
            // A non-numeric X-NAVER-CATEGORY-COLOR value throws and nulls the whole to-do.
            if (null != categoryColorId) {
                retTodo.categoryColorId = Integer.valueOf(categoryColorId.getValue());
            }

        } catch (Exception e) {
            Timber.d(e, "makeTodoFrom");
            retTodo = null;
        }

        return retTodo;
    }

    long saveTodo (
            long calendarId,
            EventDetailCalDavData calDAVResponse,
            VToDo vtd,
            String strTimezone,
            long todoId
    ) throws Exception {
        Todo todoEntity = makeTodoFrom(vtd, strTimezone);
        if (null == todoEntity) {
            return -1;
        } else {
            todoEntity.todoCalendarId = calendarId;
            // The href and ETag are stored on the row; saveTodoListFromCalDav finds existing rows
            // by this href on later syncs.
            todoEntity.todoPath = calDAVResponse.getHref();
            todoEntity.eTag = calDAVResponse.getETag();

            if (-1 != todoId) {
                todoEntity.todoId = todoId;
                todoBo.countTodo(todoEntity);
            } else {
                todoId = todoBo.addTodo(todoEntity);
            }

            TodoRepetition todoRepetition = getTodoRepetition(vtd);
            if (todoRepetition != null) {
                // The repetition row is keyed by the to-do id through setEventId. An existing row
                // is saved over, and otherwise a new one is inserted. A VTODO without RRULE leaves
                // any stored repetition untouched.
                todoRepetition.setEventId(todoId);
                if (todoRepetitionDao.findByTodoId(todoId) == null) {
                    todoRepetitionDao.insertRepetition(todoRepetition);
                } else {
                    todoRepetitionDao.saveRepetition(todoRepetition);
                }
            }

            // alarm
            ComponentList vAlarmList = vtd.getAlarms();
            syncNotifications(todoId, vAlarmList);
        }

        return todoId;
    }

    /**
     * Reconciles stored notifications with the VALARMs, treating two entries as equal when
     * scheduleTime and actionType both match. For example, the server has POPUP at 09:00 and MAIL
     * at 10:00, and the app has POPUP at 09:00 and POPUP at 08:00. The MAIL is queued for insert
     * and the 08:00 POPUP for delete. The method always returns true.
     */
    public boolean syncNotifications (long todoId, ComponentList vAlarms) {
        List<TodoNotification> todoNotiNeedInsert = new ArrayList<>();
        List<TodoNotification> todoNotiNeedDelete = new ArrayList<>();
        boolean find = false;

        ArrayList<TodoNotification> todoFromCalDav = getTodoNotifications(todoId, vAlarms);

        List<TodoNotification> todoFromApp = todoNotiDao.findAllByTodoId(todoId);

        for (TodoNotification todoNotiCalDav : todoFromCalDav) {
            find = false;
            for (TodoNotification todoNotiApp : todoFromApp) {
                if (true == todoNotiApp.scheduleTime.equals(todoNotiCalDav.scheduleTime)) {
                    if (true == todoNotiApp.actionType.equals(todoNotiCalDav.actionType)) {
                        find = true;
                    }
                }
            }

            if (false == find) {
                todoNotiNeedInsert.add(todoNotiCalDav);
            }
        }

        for (TodoNotification todoNotiApp : todoFromApp) {
            find = false;
            for (TodoNotification todoNotiCalDav : todoFromCalDav) {
                if (true == todoNotiCalDav.scheduleTime.equals(todoNotiApp.scheduleTime)) {
                    if (true == todoNotiCalDav.actionType.equals(todoNotiApp.actionType)) {
                        find = true;
                    }
                }
            }

            if (false == find) {
                todoNotiNeedDelete.add(todoNotiApp);
            }

        }

        // The delete call gets only the to-do id and the action type, not the time. Every server
        // notification of that action is therefore queued again, unless it is already queued. In
        // the example, deleting the 08:00 POPUP also queues the 09:00 POPUP for reinsert.
        for (TodoNotification deleteTodoNoti : todoNotiNeedDelete) {
            if (null == deleteTodoNoti) {
                continue;
            }
            todoNotiDao.deleteByTodoAndAction(deleteTodoNoti.todoId, deleteTodoNoti.actionType);
            for (TodoNotification todoNotiCalDav : todoFromCalDav) {
                if (todoNotiCalDav.actionType.equals(deleteTodoNoti.actionType)
                        && !todoNotiNeedInsert.contains(todoNotiCalDav)) {
                    todoNotiNeedInsert.add(todoNotiCalDav);
                }
            }
        }

        // Inserts run after all deletes, so requeued entries are written back after their action
        // type is cleared.
        for (TodoNotification noti : todoNotiNeedInsert) {
            if (null == noti) {
                continue;
            }
            todoNotiDao.insertNotification(noti);
        }

        return true;
    }


    public boolean saveTodoListFromCalDav (long todoId, List<EventDetailCalDavData> calDAVResponses) {
        try {
            for (EventDetailCalDavData calDAVResponse : calDAVResponses) {
                try {
                    iCalendar iCalendar;
                    iCalendar = calDAVResponse.getCalendar();
                    if (null == iCalendar) {
                        continue;
                    }

                    // A response without VTIMEZONE is skipped even when it contains a VTODO.
                    VTimeZone vtz = (VTimeZone) iCalendar.getComponents().getComponent("VTIMEZONE");
                    if (null == vtz) {
                        continue;
                    }

                    VToDo vtd = (VToDo) iCalendar.getComponents().getComponent("VTODO");
                    if (null == vtd) {
                        continue;
                    }

                    // saveTodo adds a new row when this href lookup yields -1, and otherwise
                    // updates the row with that id.
                    long updatedId = todoBo.getTodoId(calDAVResponse.getHref());
                    saveTodo(todoId, calDAVResponse, vtd, vtz.getTimeZoneId().getValue(), updatedId);
                } catch (Exception e) {
                    Timber.d(e, "");
                }
            }
        } catch (Exception e) {
            // Reached only for failures outside the per-response try, such as a null list.
            // Otherwise the method returns true, even when every response failed.
            Timber.d(e, "requestTodoDetailListOnCalDAVResponse failed");
            return false;
        }

        return true;
    }
}
