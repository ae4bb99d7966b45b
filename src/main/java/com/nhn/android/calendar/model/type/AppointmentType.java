/*
 * The appointment roles GENERAL, MASTER and INVITEE, each with a local code and the server states
 * it covers.
 */
package com.nhn.android.calendar.model.type;

public enum AppointmentType {
    GENERAL(0, AppointmentServerType.IS_NOT_MEETING), MASTER(1, AppointmentServerType.IS_METTING,
            AppointmentServerType.CANCELED_MEETING), INVITEE(2, AppointmentServerType.RECEIVED_MEETING,
            AppointmentServerType.CANCELED_RECEIVED_MEETING);

    private int code;

    private AppointmentServerType[] serverType;

    private AppointmentType(int code, AppointmentServerType... serverType) {
        this.code = code;
        this.serverType = serverType;
    }

    /**
     * An unknown code gives GENERAL.
     */
    public static AppointmentType get(int code) {
        for (AppointmentType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return GENERAL;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored array itself, so changes to it affect the shared constant.
     */
    public AppointmentServerType[] getServerType() {
        return serverType;
    }
}
