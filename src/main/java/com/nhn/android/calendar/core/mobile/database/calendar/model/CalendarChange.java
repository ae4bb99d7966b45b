/*
 * Public mutable record of an offline calendar change that converts itself to column values for
 * the calendar change table and can be copied with clone. Callers fill the fields directly.
 * changeStatus must be set before toContentValues, which otherwise throws.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.calendar.schema.CalendarChangeSchema;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 오프라인 캘린더 변경 기록
 *
 */
public final class CalendarChange implements DataModel, Cloneable {

    /**
     * Starts at -1 instead of 0 and keeps that value until a caller assigns an id. The
     * missing-status error message includes it, so an unassigned record reports calendarId=-1.
     */
    @JvmField
    public long localCalendarId = -1L;

    @JvmField
    @Nullable
    public String serverCalendarId;

    @JvmField
    @Nullable
    public ChangeStatus changeStatus;

    @JvmField
    public long registerDateTime;

    @JvmField
    public long modifyDateTime;

    @JvmField
    @Nullable
    public String removedMemberList;

    @NotNull
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID.getColumnName(), this.localCalendarId);

        values.put(CalendarChangeSchema.Column.SERVER_CALENDAR_ID.getColumnName(), this.serverCalendarId);
        // The local and server ids are already put when this check fails, but the map is discarded
        // along with the thrown NullPointerException.
        if (changeStatus == null) {
            throw new NullPointerException("캘린더 변경 기록 status가 없습니다. calendarId=" + localCalendarId);
        }
        // Stored as the status's getValue() result, not the object itself.
        values.put(CalendarChangeSchema.Column.CHANGE_STATUS.getColumnName(), this.changeStatus.getValue());
        values.put(CalendarChangeSchema.Column.REGISTER_DATETIME.getColumnName(), this.registerDateTime);
        values.put(CalendarChangeSchema.Column.MODIFY_DATETIME.getColumnName(), this.modifyDateTime);
        values.put(CalendarChangeSchema.Column.REMOVED_MEMBER_LIST.getColumnName(), this.removedMemberList);

        return values;
    }

    /**
     * Shallow copy through Object.clone: the primitive fields are duplicated, while the
     * serverCalendarId, changeStatus and removedMemberList references are shared. Implementing
     * Cloneable keeps the declared exception from being thrown here.
     */
    @NotNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
