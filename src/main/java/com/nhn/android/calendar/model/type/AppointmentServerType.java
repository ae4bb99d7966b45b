/*
 * Server-side meeting states keyed by integer code. AppointmentType groups these codes, for
 * example MASTER covers 1 and 5.
 */
package com.nhn.android.calendar.model.type;

public enum AppointmentServerType {
    IS_NOT_MEETING(0), IS_METTING(1), RECEIVED_MEETING(3), CANCELED_MEETING(5), CANCELED_RECEIVED_MEETING(7);

    private int code;

    private AppointmentServerType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
