/*
 * Two sync modes, each with an int code; getModeString gives that code as text, e.g. "2" for
 * BACKGROUND.
 */
package com.nhn.android.calendar.sync;

public enum SyncMode {
    NORMAL(1),
    BACKGROUND(2);

    int mode;

    SyncMode(int i) {
        this.mode = i;
    }

    public boolean equals(SyncMode mode) {
        return this.mode == mode.mode;
    }

    public int getMode(){
        return this.mode;
    }
    public String getModeString(){
        return String.valueOf(this.mode);
    }
}
