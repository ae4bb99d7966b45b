/*
 * Getter and setter pair for a mode that is VIEW, EDIT_INIT or EDIT_CHANGE.
 */
package com.nhn.android.calendar.ui.write;

public interface OnWriteStubModeListener {

    enum WriteStubMode {
        VIEW,
        EDIT_INIT,
        EDIT_CHANGE
    }

    void setWriteStubMode(WriteStubMode mode);

    WriteStubMode getWriteStubMode();

}
