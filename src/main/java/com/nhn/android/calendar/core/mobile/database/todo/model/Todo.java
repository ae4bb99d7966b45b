package com.nhn.android.calendar.core.mobile.database.todo.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.sync.SyncModel;
import com.nhn.android.calendar.core.model.sync.SyncModelType;
import com.nhn.android.calendar.core.model.todo.TodoCompleteType;
import com.nhn.android.calendar.core.model.todo.TodoImportantType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import javax.annotation.Nullable;

/**
 * 미리 알림 정보 Data Model
 */
public class Todo extends SyncModel implements DataModel {

    public static final long NO_ID = -1;

    public long todoId;
    public long todoCalendarId;       // todoId가 속한 할 일 캘린더의 ID
    public long todoGroupId;
    @Nullable
    public String todoServerId;
    public String todoPath;
    public String todoContent;        // 할일 내용
    public String todoDescription;
    public int svcId;
    public String startDatetime;    // 할 일의 시작 시간
    public String endDatetime;      // 할 일의 종료 시간
    public TodoCompleteType completeType = TodoCompleteType.TODO;         // 완료 여부
    public TodoImportantType importantType = TodoImportantType.NORMAL;
    public RepeatCompositionType repeatCompositionType = RepeatCompositionType.NONE;
    public String repeatEndYmd;
    public String scrapTitle;
    public String scrapLink;
    public boolean notiYn;
    public int notiType;
    public String notiDatetime;     // 알림 시간
    public String registerDatetime;
    public String modifyUserId;
    public String modifyName;
    public String modifyDatetime;
    public String assigneeUserId;
    public String assigneeName;
    public String masterUserId;
    public String masterName;
    public String masterEmail;

    /**
     * Like sortOrder and extraText, kept in memory and copied by clone but never put into
     * ContentValues.
     */
    public boolean selected;
    public int sortOrder;
    public String extraText;
    /**
     * Starts as an empty string rather than null, so an unset value is stored as empty text.
     */
    public String createDate = "";
    public int categoryColorId = 0;


    public String lastSyncDatetime;

    public String eTag;

    public Todo() {
        super(SyncModelType.TODO);
    }

    /**
     * True only for DONE; any other completeType counts as not done.
     */
    public boolean isDone() {
        return completeType == TodoCompleteType.DONE;
    }

    public boolean isShared() {
        // Returns the constant false in this class.
        return false;
    }

    public void setDone(boolean done) {
        if (done) {
            completeType = TodoCompleteType.DONE;
        } else {
            completeType = TodoCompleteType.TODO;
        }
    }

    public void toggleDone() {
        if (completeType == TodoCompleteType.DONE) {
            completeType = TodoCompleteType.TODO;
        } else {
            completeType = TodoCompleteType.DONE;
        }
    }

    /**
     * 할일 등록, 수정 가능 여부
     */
    public boolean isEditable() {
        // Returns the constant false in this class.
        return false;
    }


    public long getTodoCalendarId() {
        return todoCalendarId;
    }

    public String getTodoServerId() {
        return todoServerId;
    }

    public String getSummary() {
        // Returns null in this class.
        return null;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(TodoSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoCalendarId);
        // The group id goes into the group server id column.
        cv.put(TodoSchema.Column.TODO_GROUP_SERVER_ID.getColumnName(), todoGroupId);

        cv.put(TodoSchema.Column.TODO_SERVER_ID.getColumnName(), todoServerId);
        cv.put(TodoSchema.Column.TODO_PATH.getColumnName(), todoPath);
        cv.put(TodoSchema.Column.TODO_CONTENT.getColumnName(), todoContent);
        cv.put(TodoSchema.Column.TODO_DESCRIPTION.getColumnName(), todoDescription);
        cv.put(TodoSchema.Column.SVC_ID.getColumnName(), svcId);
        cv.put(TodoSchema.Column.START_DATETIME.getColumnName(), startDatetime);
        cv.put(TodoSchema.Column.END_DATETIME.getColumnName(), endDatetime);
        // Enums go in as codes. RepeatCompositionType uses getDbCode rather than getCode.
        cv.put(TodoSchema.Column.COMPLETE_TYPE.getColumnName(), completeType.getCode());
        cv.put(TodoSchema.Column.IMPORTANT_TYPE.getColumnName(), importantType.getCode());
        // A null repeatCompositionType would throw here, and the same holds for completeType and
        // importantType above.
        cv.put(TodoSchema.Column.REPEAT_COMPOSITION_TYPE.getColumnName(), repeatCompositionType.getDbCode());
        cv.put(TodoSchema.Column.REPEAT_END_YMD.getColumnName(), repeatEndYmd);
        cv.put(TodoSchema.Column.SCRAP_TITLE.getColumnName(), scrapTitle);
        cv.put(TodoSchema.Column.SCRAP_LINK.getColumnName(), scrapLink);
        cv.put(TodoSchema.Column.NOTI_YN.getColumnName(), notiYn);
        cv.put(TodoSchema.Column.NOTI_TYPE.getColumnName(), notiType);
        cv.put(TodoSchema.Column.NOTI_DATETIME.getColumnName(), notiDatetime);
        cv.put(TodoSchema.Column.REGISTER_DATETIME.getColumnName(), registerDatetime);
        cv.put(TodoSchema.Column.MODIFY_USER_ID.getColumnName(), modifyUserId);
        cv.put(TodoSchema.Column.MODIFY_NAME.getColumnName(), modifyName);
        cv.put(TodoSchema.Column.MODIFY_DATETIME.getColumnName(), modifyDatetime);
        cv.put(TodoSchema.Column.ASSIGNEE_USER_ID.getColumnName(), assigneeUserId);
        cv.put(TodoSchema.Column.ASSIGNEE_NAME.getColumnName(), assigneeName);
        cv.put(TodoSchema.Column.MASTER_USER_ID.getColumnName(), masterUserId);
        cv.put(TodoSchema.Column.MASTER_NAME.getColumnName(), masterName);
        cv.put(TodoSchema.Column.MASTER_EMAIL.getColumnName(), masterEmail);
        // Holds "" unless set, so the stored value is empty text rather than null.
        cv.put(TodoSchema.Column.CREATE_DATE.getColumnName(), createDate);

        cv.put(TodoSchema.Column.LAST_SYNC_DATETIME.getColumnName(), lastSyncDatetime);

        cv.put(TodoSchema.Column.E_TAG.getColumnName(), eTag);
        cv.put(TodoSchema.Column.CATEGORY_COLOR_ID.getColumnName(), categoryColorId);
        return cv;
    }

    @Override
    public Todo clone() {
        Todo todo = new Todo();
        todo.todoId = todoId;
        todo.todoCalendarId = todoCalendarId;
        todo.todoGroupId = todoGroupId;
        todo.todoServerId = todoServerId;
        todo.todoPath = todoPath;
        todo.todoContent = todoContent;
        todo.todoDescription = todoDescription;
        todo.svcId = svcId;
        todo.startDatetime = startDatetime;
        todo.endDatetime = endDatetime;
        todo.completeType = completeType;
        todo.importantType = importantType;
        todo.repeatCompositionType = repeatCompositionType;
        todo.repeatEndYmd = repeatEndYmd;
        todo.scrapTitle = scrapTitle;
        todo.scrapLink = scrapLink;
        todo.notiYn = notiYn;
        todo.notiType = notiType;
        todo.notiDatetime = notiDatetime;
        todo.registerDatetime = registerDatetime;
        todo.modifyUserId = modifyUserId;
        todo.modifyName = modifyName;
        todo.modifyDatetime = modifyDatetime;
        todo.assigneeUserId = assigneeUserId;
        todo.assigneeName = assigneeName;
        todo.masterUserId = masterUserId;
        todo.masterName = masterName;
        todo.masterEmail = masterEmail;
        todo.selected = selected;
        todo.sortOrder = sortOrder;
        todo.extraText = extraText;
        todo.createDate = createDate;
        todo.lastSyncDatetime = lastSyncDatetime;
        todo.eTag = eTag;
        todo.categoryColorId = categoryColorId;

        return todo;
    }

    public boolean isRepeating() {
        return false;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("todoId:");
        stringBuilder.append(todoId);
        stringBuilder.append("/");
        stringBuilder.append("todoCalendarId:");
        stringBuilder.append(todoCalendarId);
        stringBuilder.append("/");
        stringBuilder.append("todoGroupId:");
        stringBuilder.append(todoGroupId);
        return stringBuilder.toString();
    }

}
