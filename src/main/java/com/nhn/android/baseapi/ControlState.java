/*
 * Mutable holder of an integer lifecycle state. The constants rise from -1 (none) to 5
 * (destroyed), so comparing numbers follows the lifecycle order. StateController reads and updates
 * these values on each component.
 */
package com.nhn.android.baseapi;

public class ControlState {
    public static final int STATE_NONE = -1;
    public static final int STATE_INITIAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_RESUMED = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_DESTROYED = 5;
    /**
     * Custom values start above every lifecycle constant, so they compare as later than destroyed.
     */
    static final int STATE_CUSTOM_START = 100;
    static final int STATE_CUSTOM_END = 101;
    public int state;
    public int pendingState = -1;
    public Object stateExtra = null;

    public ControlState(int i) {
        this.state = i;
    }

    public boolean isState(int state) {
        return this.state == state;
    }

    public int getState() {
        return this.state;
    }

    public boolean isStateLessThan(int state) {
        return this.state < state;
    }

    /**
     * Gives the same result as isStateLessThan.
     */
    public boolean isStateBefore(int state) {
        return this.state < state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateWithExtra(int state, Object extra) {
    }
}
