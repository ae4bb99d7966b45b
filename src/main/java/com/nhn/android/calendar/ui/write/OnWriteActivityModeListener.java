/*
 * Getter and setter pair for a mode that is CREATE, VIEW or EDIT.
 */
package com.nhn.android.calendar.ui.write;

public interface OnWriteActivityModeListener {

    enum WriteActivityMode {
        CREATE,
        VIEW,
        EDIT
    }


    void setActivityMode(WriteActivityMode mode);

    WriteActivityMode getActivityMode();

}
