/*
 * Attendee roles mapped between stored integers and localized descriptions.
 */
package com.nhn.android.calendar.model.type;

import android.content.Context;

import com.nhn.android.calendar.R;

public enum AttendeeType {

    /**
     * RESOURCE uses the same label as OPTIONAL.
     */
    REQUIRED(1, R.string.attendee_required), OPTIONAL(2, R.string.attendee_optional), RESOURCE(3,
            R.string.attendee_optional);

    int dbCode, resourceId;

    AttendeeType(int dbCode, int resourceId) {
        this.dbCode = dbCode;
        this.resourceId = resourceId;
    }

    /**
     * Values other than 1 to 3 give REQUIRED.
     */
    public static AttendeeType ofDB(int dbValue) {
        switch (dbValue) {
        case 1:
            return REQUIRED;
        case 2:
            return OPTIONAL;
        case 3:
            return RESOURCE;
        }
        return REQUIRED;
    }

    public int getDBValue() {
        return dbCode;
    }

    public String getDesc(Context context) {
        return context.getString(resourceId);
    }
}
