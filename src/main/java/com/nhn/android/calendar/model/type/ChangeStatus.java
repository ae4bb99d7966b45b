/*
 * Change-state codes 0 to 4 with two lookups from code to constant that disagree on gaps. Pick the
 * lookup deliberately.
 */
package com.nhn.android.calendar.model.type;

public enum ChangeStatus {
    NOTSET(0), CREATE(1), MOIDFY(2), REMOVE(3), FETCH(4);

    private int status;

    ChangeStatus(int status) {
        this.status = status;
    }

    /**
     * This lookup resolves all five codes, FETCH (4) included.
     */
    public static ChangeStatus get(int changeStatusCode) {
        for (ChangeStatus each : ChangeStatus.values()) {
            if (each.getValue() == changeStatusCode) {
                return each;
            }
        }

        // unknown codes are treated as removed
        return REMOVE;
    }

    public int getValue() {
        return this.status;
    }

    public boolean is(ChangeStatus status) {
        return status.getValue() == this.status;
    }

    /**
     * This lookup knows only CREATE, MOIDFY and REMOVE. Code 0, code 4 and any unknown code all
     * give NOTSET, whereas get returns FETCH for 4 and REMOVE for unknown codes.
     */
    public static ChangeStatus valueOf(int status) {
        if(status == CREATE.getValue()) {
            return CREATE;
        }

        if(status == MOIDFY.getValue()) {
            return MOIDFY;
        }

        if(status == REMOVE.getValue()) {
            return REMOVE;
        }

        return NOTSET;
    }
}
