/*
 * Classifies an appointment by numeric code and links each kind to the server types it covers.
 * get() returns GENERAL for any code it does not recognise.
 */
package com.nhn.android.calendar.core.model.appointment

/**
 * serverType is a vararg array. MASTER and INVITEE each cover two server types, one of them the
 * canceled variant.
 */
enum class AppointmentType(val code: Int, vararg val serverType: AppointmentServerType) {
    GENERAL(0, AppointmentServerType.IS_NOT_MEETING),
    MASTER(1, AppointmentServerType.IS_METTING, AppointmentServerType.CANCELED_MEETING),
    INVITEE(2, AppointmentServerType.RECEIVED_MEETING, AppointmentServerType.CANCELED_RECEIVED_MEETING);

    companion object {
        @JvmStatic
        fun get(code: Int): AppointmentType {
            for (appointmentType in AppointmentType.entries) {
                if (appointmentType.code == code) {
                    return appointmentType
                }
            }
            // Only codes 0, 1 and 2 match an entry.
            return GENERAL
        }
    }
}
