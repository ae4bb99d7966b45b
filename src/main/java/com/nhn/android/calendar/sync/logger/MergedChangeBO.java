/*
 * Turns pending event change rows into per-file upload instructions for a CalDAV sync.
 * getMergedChanges loads the rows for the active service or account and fills in a schedule file
 * path for any row that lacks one. It then groups the rows by that path and hands each group to
 * mergeChanges. mergeChanges collapses a group into one MergedChangeLog, or into one log per
 * exception when only repeat exceptions changed. removeEventChanges clears the rows of a base
 * event and its exceptions.
 */
package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.UidGenerator;
import com.nhn.android.calendar.sync.flow.schedule.event.change.EventChangeUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MergedChangeBO {
    private EventDAO eventDao = new EventDAO();
    private CalendarDAO calendarDao = new CalendarDAO();
    private EventChangeDAO eventChangeDao = new EventChangeDAO();
    private RepeatExceptionDAO repeatExceptionDao = new RepeatExceptionDAO();
    private CalDavApiClient calDavApiClient;
    private final EventChangeUpdater eventChangeUpdater;


    public MergedChangeBO(CalDavApiClient calApiClient) {
        eventChangeUpdater = new EventChangeUpdater(calApiClient);
        calDavApiClient = calApiClient;
    }


    /**
     * Runs mergeChanges on each path group and keeps only the groups that yield at least one
     * merged log. The keys stay the schedule paths.
     */
    private HashMap<String, ArrayList<MergedChangeLog>> mergeChangesByUid(
            HashMap<String, ArrayList<EventChange>> oneUidChanges) {
        HashMap<String, ArrayList<MergedChangeLog>> multiUidChanges = new HashMap<String, ArrayList<MergedChangeLog>>();

        // 이벤트 맵(uid,로컬 변경)의 목록을 하나씩 수행하면서 하나의 uid에 대한 합치기를 수행
        for (Map.Entry<String, ArrayList<EventChange>> changes : oneUidChanges.entrySet()) {
            // 로컬 변경사항이 없으면
            if (changes.getValue().isEmpty()) {
                continue;
            }

            // merge 목록이 없를 경우 continue 다음으로 넘김
            ArrayList<MergedChangeLog> mergeLog = mergeChanges(changes.getValue());
            if (mergeLog.isEmpty()) {
                continue;
            }

            multiUidChanges.put(changes.getKey(), mergeLog);
        }
        return multiUidChanges;
    }

    /**
     * First deletes the change rows of every exception whose parent is baseEventId. If baseEventId
     * is itself an exception, its own change row is then passed to eventChangeUpdater.applyChange.
     * Finally the rows for baseEventId are deleted.
     */
    public void removeEventChanges(long baseEventId) {
        List<RepeatException> childEvents = repeatExceptionDao.findAllByParentId(baseEventId);
        for (RepeatException event : childEvents) {
            EventChange change = eventChangeDao.getByLocalSchedule(event.eventId);
            if (change != null) {
                eventChangeDao.deleteByLocalSchedule(event.eventId);
            }
        }
        RepeatException baseEvent = repeatExceptionDao.findByEventId(baseEventId);
        if (baseEvent != null) {
            EventChange baseEventChange = eventChangeDao.getByLocalSchedule(baseEvent.eventId);
            eventChangeUpdater.applyChange(baseEventChange);
        }
        eventChangeDao.deleteByLocalSchedule(baseEventId);
    }

    public HashMap<String, ArrayList<MergedChangeLog>> getMergedChanges() {
        HashMap<String, ArrayList<EventChange>> oneUidChanges = new HashMap<String, ArrayList<EventChange>>();
        ArrayList<EventChange> allChanges = new ArrayList<EventChange>();

        // The default service reads every row. Otherwise only rows for the account id from the API
        // client are read, and an id of 0 or less leaves the list empty, so the result is an empty
        // map.
        if (true == calDavApiClient.isDefaultService()) {
            allChanges = eventChangeDao.getAllEventChanges();
        } else {
            long account = calDavApiClient.getGoogleConfigLong();
            if (account > 0) {
                allChanges = eventChangeDao.getEventChangesByAccount(account);
            } else {
                Timber.d(" MergedChangeBO Error ");
            }
        }

        for (EventChange change : allChanges) {
            if (change == null) {
                continue;
            }

            // A row without schedulePath gets its path built here, so that rows for the same file
            // group together. Rows whose calendar or event no longer exists are skipped and stay
            // in the table unchanged.
            if (change.schedulePath == null || change.schedulePath.length() == 0) {

                Calendar calendar = calendarDao.getCalendar(change.localCalendarId);

                if ( calendar == null ) {
                    continue;
                }

                Event event = eventDao.getEventById(change.localScheduleId);
                if ( event == null ) {
                    continue;
                }

                // schedule_id가 없으면 새로 채번하거나 반복 일정 원본의 schedule_id를 사용한다.
                if ( event.scheduleId == null || event.scheduleId.length() == 0 ){
                    // An exception reuses its parent's scheduleId so that it maps to the parent's
                    // file, while a plain event gets a fresh uid. A missing parent skips the row,
                    // and nothing is written for it.
                    RepeatException repeatException = repeatExceptionDao.findByEventId(event.eventId);
                    if ( repeatException == null ){
                        event.scheduleId = UidGenerator.generateUid();
                    } else {
                        Event eventParent = eventDao.getEventById(repeatException.parentEventId);
                        if ( eventParent == null ){
                            continue;
                        } else {
                            event.scheduleId = eventParent.scheduleId;
                        }
                    }
                    // The path is the calendar path with the scheduleId and .ics appended; for
                    // example, path /cal/ and id abc give /cal/abc.ics. Both the event and the
                    // change row are saved, so the next run finds the path already set.
                    event.schedulePath = calendar.path + event.scheduleId + ".ics";
                    eventDao.updateEvent(event);
                }
                change.schedulePath = event.schedulePath;
                eventChangeDao.updateEventChange(change);
            }

            // Within each path the rows keep the order in which the DAO returned them.
            // mergeChanges relies on this, because later rows overwrite earlier values.
            ArrayList<EventChange> eventChanges = oneUidChanges.get(change.schedulePath);
            if (eventChanges == null) {
                eventChanges = new ArrayList<EventChange>();
            }
            eventChanges.add(change);
            oneUidChanges.put(change.schedulePath, eventChanges);
        }
        return mergeChangesByUid(oneUidChanges);
    }

    /**
     * Returns the parent event id when eventId is a repeat exception, and 0 otherwise.
     */
    public long getOriginalEventId(long eventId) {
        RepeatException repeatException = repeatExceptionDao.findByEventId(eventId);
        if (repeatException != null) {
            return repeatException.parentEventId;
        }
        return 0;
    }

    // 하나의 clientData에 대해 정책을 수행하는 부분
    // 최대 하나의 log를 생성하게 되지만 except 설정된 항목은 따로 분리되어야 하기 때문에 여러개를 생성할 수 있다.
    public ArrayList<MergedChangeLog> mergeChanges(ArrayList<EventChange> changes) {
        // Collapses all change rows of one schedule file. Each base-event row raises the flag for
        // its status, while each exception row only adds its id to exceptionIds. calendarId and
        // fileName come from the last row. An empty input returns an empty list.
        ArrayList<MergedChangeLog> mergedLog = new ArrayList<MergedChangeLog>();
        // 기본이 되는 이벤트
        MergedChangeLog baseMergeLog = new MergedChangeLog();

        // The flags are only ever raised, never cleared. baseEventId stays 0 unless a
        // non-exception row appears, and it ends as the id from the last such row.
        int create = 0, modify = 0, remove = 0;
        long baseEventId = 0l;

        // 하나의 로컬 변경 내부에 들어있는 항목을 merge 한다.
        for (EventChange changeLog : changes) {

            // beforeCalendarId가 존재하면 변경일정 logging
            if (changeLog.beforeCalendarId != -1L) {
                // beforeCalendarId 가 Change 가 되려면 이전의 beforeId 와 현재의 id가 달라야한다.
                if (-1L == baseMergeLog.repeatParentId) {
                    // repeatParentId keeps the first beforeCalendarId seen. If a later row has a
                    // different beforeCalendarId and its own calendar equals that first value, the
                    // value resets to -1. Example: rows (before 3, local 5) then (before 5, local
                    // 3) give 3, then -1.
                    baseMergeLog.repeatParentId = changeLog.beforeCalendarId;
                } else if (baseMergeLog.repeatParentId != changeLog.beforeCalendarId) {
                    if (baseMergeLog.repeatParentId == changeLog.localCalendarId) {
                        baseMergeLog.repeatParentId = -1L;
                    }
                }
            }

            baseMergeLog.calendarId = changeLog.localCalendarId;
            baseMergeLog.fileName = changeLog.schedulePath;
            RepeatException repeatException =
                    repeatExceptionDao.findByEventId(changeLog.localScheduleId);

            if ( ChangeStatus.CREATE == changeLog.changeStatus ) {
                if (repeatException != null) {
                    // ChangeStatus.CREATE 이면서 repeatException 이면
                    baseMergeLog.exceptionIds.add(Long.valueOf(changeLog.localScheduleId));
                } else {
                    baseEventId = changeLog.localScheduleId;
                    create = 1;
                }
            } else if ( ChangeStatus.MOIDFY == changeLog.changeStatus ) {
                if (repeatException != null) {
                    // ChangeStatus.MOIDFY 이면서 repeatException 이면
                    baseMergeLog.exceptionIds.add(Long.valueOf(changeLog.localScheduleId));
                } else {
                    baseEventId = changeLog.localScheduleId;
                    modify = 1;
                }
            } else if ( ChangeStatus.REMOVE == changeLog.changeStatus ) {
                if (repeatException != null) {
                    // ChangeStatus.REMOVE 이면서 repeatException 이면
                    baseMergeLog.exceptionIds.add(Long.valueOf(changeLog.localScheduleId));
                } else {
                    baseEventId = changeLog.localScheduleId;
                    remove = 1;
                }
            }
        }


        // The branches are checked in this order. For example, CREATE then REMOVE rows for one
        // base event set both flags, which leaves the status NOTSET and exceptionIds untouched.
        // That log is still returned below, because baseEventId is set.
        if ( 1 == create ) {
            if ( 1 == remove ) {
                // 로컬에서 생성하고 삭제한 경우에는 아무것도 하지 않는다.
            } else {
                // 생성 후 여러번 수정한 경우 CREATE 로 변경함
                baseMergeLog.status = ChangeStatus.CREATE;
                //필요 없는 로그 삭제
                baseMergeLog.exceptionIds.clear();
            }
        } else if ( 1 == modify ) {
            if ( 1 == remove ) {
                // 수정 후 삭제한 경우
                baseMergeLog.status = ChangeStatus.REMOVE;
                //필요 없는 로그 삭제
                baseMergeLog.exceptionIds.clear();
            } else {
                // 일반적으로 여러번 수정한 경우
                baseMergeLog.status = ChangeStatus.MOIDFY;
                //필요 없는 로그 삭제
                baseMergeLog.exceptionIds.clear();
            }
        } else if ( 1 == remove ) {
            baseMergeLog.status = ChangeStatus.REMOVE;
            //필요 없는 로그 삭제
            baseMergeLog.exceptionIds.clear();
        } else {
            // Only exception rows were seen. Since baseEventId is 0, this log is not returned, and
            // the branch below builds a separate log per exception.
            baseMergeLog.status = ChangeStatus.MOIDFY;
        }

        // 기본 이벤트의 변경이 없으면 예외 일정별로 로그를 만든다.
        if (0 == baseEventId) {
            // Each exception gets its own MOIDFY log sharing the file, calendar and
            // repeatParentId, whatever status its rows had.
            for (Long exceptionId : baseMergeLog.exceptionIds) {
                MergedChangeLog mergeLog = new MergedChangeLog();
                mergeLog.repeatParentId = baseMergeLog.repeatParentId;
                mergeLog.calendarId = baseMergeLog.calendarId;
                mergeLog.eventId = exceptionId;
                mergeLog.fileName = baseMergeLog.fileName;
                mergeLog.status = ChangeStatus.MOIDFY;
                mergedLog.add(mergeLog);
            }
        } else {
            // Otherwise a single log is returned for the base event.
            baseMergeLog.eventId = baseEventId;
            mergedLog.add(baseMergeLog);
        }
        return mergedLog;
    }
}
