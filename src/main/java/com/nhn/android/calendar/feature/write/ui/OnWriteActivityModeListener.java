/*
 * Lets a caller read the current mode and be told when the mode changes. The three modes are
 * CREATE, VIEW and EDIT.
 */
package com.nhn.android.calendar.feature.write.ui;

public interface OnWriteActivityModeListener {
    public WriteActivityMode getMode();

    public void onModeChanged(WriteActivityMode mode);

    public static enum WriteActivityMode {
        CREATE,
        VIEW,
        EDIT;

    }
}
