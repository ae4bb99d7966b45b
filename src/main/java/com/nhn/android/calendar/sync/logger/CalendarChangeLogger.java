/*
 * Keeps one pending change row per local calendar so that a later sync can push calendar edits to
 * the server. add, change and remove each pick a status and pass it to saveChange. A calendar with
 * no server path is treated as not yet uploaded: change logs nothing for it, and remove deletes
 * its rows instead of logging REMOVE. removeChangeLogIfUnchanged lets a sync drop a row only when
 * no edit has touched it since the sync read it.
 */
package com.nhn.android.calendar.sync.logger;

import android.text.TextUtils;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.db.dao.CalendarChangeDAO;
import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.CalendarChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.NetworkUtils;

public class CalendarChangeLogger implements ChangeLogger {
    CalendarChangeDAO calendarChangeDao = new CalendarChangeDAO();
    EventChangeDAO eventChangeDao = new EventChangeDAO();

    /**
     * Upsert keyed by calendarId. A new row gets the server path and equal register and modify
     * millis. An existing row keeps its path and register time and takes only the new status and a
     * fresh modify time, so a CREATE followed by REMOVE ends as REMOVE. It is synchronized so that
     * two callers cannot both miss the lookup and both insert.
     */
    private synchronized boolean saveChange(Calendar object, ChangeStatus status) {
        CalendarChange change = calendarChangeDao.getByCalendarId(object.calendarId);

        if (change == null) {
            change = new CalendarChange();

            change.localCalendarId = object.calendarId;
            change.serverCalendarId = object.path;
            change.changeStatus = status;

            change.registerDatetime = change.modifyDatetime
                    = new Datetime().getMillis();

            calendarChangeDao.insert(change);
        } else {
            change.changeStatus = status;

            change.modifyDatetime = new Datetime().getMillis();

            calendarChangeDao.updateChange(change);
        }

        return true;
    }

    @Override
    public boolean add(Object object) {
        // With no network the creation is not logged, and false is returned.
        if (NetworkUtils.isNetworkAvailable(CalendarApplication.getInstance()) == false) {
            return false;
        }

        return saveChange((Calendar) object, ChangeStatus.CREATE);
    }

    @Override
    public boolean change(Object before, Object after) {
        Calendar object = (Calendar) after;
        if (TextUtils.isEmpty(object.path)) {
            return false;
        }
        return saveChange(object, ChangeStatus.MOIDFY);
    }

    @Override
    public boolean remove(Object object) {
        Calendar calendar = (Calendar) object;

        if (true == TextUtils.isEmpty(calendar.path)) {
            /*
             * 서버 path 속성이 저장되어 있지 않은 경우 서버에 등록하지 않은 상태이므로 로컬에 편집한 것만 삭제하고
             * 서버의 상태 업데이트는 하지 않음
             */
            return removeChangeLog(calendar.calendarId, true);
        }

        return saveChange((Calendar) object, ChangeStatus.REMOVE);
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        calendarChangeDao.deleteByCalendarId(id);

        // 캘린더를 지우면서 관련된 이벤트의 로그 정보를 지울경우
        if (withRelation) {
            eventChangeDao.deleteByLocalSchedule(id);
        }

        return true;
    }

    @Override
    public synchronized boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        CalendarChange change = calendarChangeDao.getByCalendarId(id);

        // Any save after the caller captured compareDatetime bumps modifyDatetime, so that newer
        // edit survives. Because this method shares the instance lock with saveChange, the check
        // and the delete cannot interleave with an update.
        if (change != null && change.modifyDatetime == compareDatetime.getMillis()) {
            removeChangeLog(id, withRelation);
        }

        return true;
    }
}
