package com.nhn.android.calendar.db.model;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class TodoUIResource implements UIEventResource {
    public long todoId;
    public long calendarId;
    public String content;
    /**
     * Due date as a yyyyMMdd string; getStart, getEnd and both origin getters all parse it.
     */
    public String endDate;
    /**
     * New instances start as not done with normal importance.
     */
    public TodoCompleteType completeType = TodoCompleteType.TODO;
    public TodoImportantType importantType = TodoImportantType.NORMAL;
    public String assigneeUserId;
    public String assigneeName;
    /**
     * Parsed as yyyyMMdd by getLastUpdateDate; when null, the current time is reported instead.
     */
    public String lastSyncDatetime;
    public String todoGroupName;
    /**
     * A value of 0 makes getDisplayGroupName prefix the default-menu label.
     */
    public long groupServerId;
    public String domainName;
    public String domainId;
    public int colorId;
    public String location;

    @Override
    public TodoUIResource clone(){
        // Copies every field into a fresh object; strings and enum constants are shared by
        // reference, which is harmless because both are immutable.
        TodoUIResource resource = new TodoUIResource();
        resource.todoId = todoId;
        resource.calendarId = calendarId;
        resource.content = content;
        resource.endDate = endDate;
        resource.completeType = completeType;
        resource.importantType = importantType;
        resource.assigneeUserId = assigneeUserId;
        resource.assigneeName = assigneeName;
        resource.lastSyncDatetime = lastSyncDatetime;
        resource.todoGroupName = todoGroupName;
        resource.groupServerId = groupServerId;
        resource.domainName = domainName;
        resource.domainId = domainId;
        resource.colorId = colorId;
        resource.location = location;
        return resource;
    }

    public String getLocation() {
        return location;
    }

    public String getDisplayGroupName() {
        StringBuilder stringBuilder = new StringBuilder(todoGroupName);
        if (groupServerId == 0) {
            // Example: group "Work" with groupServerId 0 gives the default-menu label, a space,
            // then "Work"; any nonzero id returns "Work" unchanged.
            stringBuilder.insert(0, ResourceUtils.getString(R.string.gnb_default_menu) + " ");
        }

        return stringBuilder.toString();
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void toggleComplete() {
        completeType = completeType == TodoCompleteType.DONE ? TodoCompleteType.TODO : TodoCompleteType.DONE;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TodoUIResource)) {
            return false;
        }
        TodoUIResource compare = (TodoUIResource) o;
        // Fields are checked in turn and the first mismatch returns false; ids and enums are
        // compared with ==.
        if (todoId != compare.todoId) {
            return false;
        }
        if (calendarId != compare.calendarId) {
            return false;
        }
        // A string field is compared only when this side is non-null, so a null here matches
        // whatever the other object holds.
        if (content != null && !content.equals(compare.content)) {
            return false;
        }
        if (endDate != null && !endDate.equals(compare.endDate)) {
            return false;
        }
        if (completeType != compare.completeType) {
            return false;
        }
        if (importantType != compare.importantType) {
            return false;
        }
        if (assigneeUserId != null && !assigneeUserId.equals(compare.assigneeUserId)) {
            return false;
        }
        if (assigneeName != null && !assigneeName.equals(compare.assigneeName)) {
            return false;
        }
        // Sync time, group, domain, colour and location play no part in equality.
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TodoUIResource{");
        sb.append("todoId=").append(todoId);
        sb.append(", todoCalendarId=").append(calendarId);
        sb.append(", todoContent='").append(content).append('\'');
        sb.append(", endDatetime='").append(endDate).append('\'');
        sb.append(", completeType=").append(completeType);
        sb.append(", importantType=").append(importantType);
        sb.append(", assigneeUserId='").append(assigneeUserId).append('\'');
        sb.append(", assigneeName='").append(assigneeName).append('\'');
        sb.append(", lastSyncDatetime='").append(lastSyncDatetime).append('\'');
        sb.append(", todoGroupName='").append(todoGroupName).append('\'');
        sb.append(", groupServerId=").append(groupServerId);
        sb.append(", domainName='").append(domainName).append('\'');
        sb.append(", domainId='").append(domainId).append('\'');
        sb.append(", colorId=").append(colorId);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Datetime getStart() {
        // The due day doubles as the start, and a null endDate gives null instead of being parsed.
        return endDate == null ? null : new Datetime(endDate, "yyyyMMdd");
    }

    @Override
    public void setStart(Datetime start) {

    }

    @Override
    public Datetime getEnd() {
        return endDate == null ? null : new Datetime(endDate, "yyyyMMdd");
    }

    @Override
    public void setEnd(Datetime end) {

    }

    @Override
    public Datetime getOriginStart() {
        // Unlike getStart, this parses endDate without a null check.
        return new Datetime(endDate, "yyyyMMdd");
    }

    @Override
    public Datetime getOriginEnd() {
        return new Datetime(endDate, "yyyyMMdd");
    }

    @Override
    public long getKey() {
        return todoId;
    }

    @Override
    public ScheduleType getType() {
        return ScheduleType.TODO;
    }

    @Override
    public Datetime getCreate() {
        return null;
    }

    @Override
    public Datetime getLastUpdateDate() {
        // An item that was never synced reports the current time as its last update.
        return lastSyncDatetime == null ? Datetime.nowLegacy() : new Datetime(lastSyncDatetime, "yyyyMMdd");
    }

    @Override
    public int getStickerId() {
        return 1;
    }

    @Override
    public boolean isDays() {
        return true;
    }

    @Override
    public boolean isWait() {
        return false;
    }

    @Override
    public boolean isCompleted() {
        return completeType == TodoCompleteType.DONE;
    }

    @Override
    public boolean isSubject() {
        return false;
    }

    @Override
    public long getCalendarId() {
        return calendarId;
    }

    @Override
    public int getCategoryColorId() {
        return colorId;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPlace() {
        // Schedule views show the group display name in the place slot.
        return getDisplayGroupName();
    }

    @Override
    public EventDateType getDateType() {
        return EventDateType.SOLAR;
    }

    @Override
    public int hashCode() {
        return (int) todoId;
    }
}
