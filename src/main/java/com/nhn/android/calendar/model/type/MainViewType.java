/*
 * Main screen view modes, each tagged with an integer type 0 to 3 and read through getType.
 */
package com.nhn.android.calendar.model.type;

public enum MainViewType {
    LIST(0),
    DAY(1),
    MONTH(2),
    MONTH_ONDRAW(3)
    ;

    int type;

    MainViewType(final int viewType) {
        this.type = viewType;
    }

    public int getType() {
        return type;
    }
}
