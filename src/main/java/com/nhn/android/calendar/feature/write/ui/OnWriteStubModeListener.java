/*
 * A getter and setter pair for one mode out of VIEW, EDIT_INIT and EDIT_CHANGE.
 */
package com.nhn.android.calendar.feature.write.ui;

public interface OnWriteStubModeListener {
    public WriteStubMode getMode();

    public void setMode(WriteStubMode mode);

    public static enum WriteStubMode {
        VIEW,
        EDIT_INIT,
        EDIT_CHANGE;

    }
}
