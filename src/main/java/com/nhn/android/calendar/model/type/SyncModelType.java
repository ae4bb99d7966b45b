/*
 * Tags each kind of synchronized model with a fixed integer code; the equals overload here
 * compares those codes rather than identities.
 */
package com.nhn.android.calendar.model.type;

public enum SyncModelType {
    CALENDAR(1),
    EVENT(2),
    CATEGORY_COLOR(3),
    TODO_GROUP(4),
    TODO(5),
    TODO_MEMO(6),
    TODO_CALENDAR(7);

    int type;

    SyncModelType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean equals(SyncModelType target) {
        return this.type == target.type;
    }
}
