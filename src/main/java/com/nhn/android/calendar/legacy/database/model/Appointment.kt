/*
 * Holds an appointment's editable title, location, memo and invitees, plus an enabled flag.
 * Equality is by identity only.
 */
package com.nhn.android.calendar.legacy.database.model

import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

class Appointment {
    var title: String? = null
    var location: String? = null
    var memo: String? = null
    var invitees: ArrayList<Invitee>? = null

    var isEnabled: Boolean = true
    val isDisabled: Boolean
        get() = !isEnabled

    val inviteeCount: Int
        get() = invitees?.size ?: 0

    /**
     * The argument is force-unwrapped, so null throws. A null or empty list on either side counts
     * as the same. Otherwise sizes must match and each own invitee must equal some invitee in the
     * other list. Duplicates are not counted, so [a, a, b] against [a, b, b] returns true.
     */
    fun hasSameInvitees(appointment: Appointment?): Boolean {
        val original = invitees
        val others = appointment!!.invitees

        return if (original.isNullOrEmpty() || others.isNullOrEmpty()) {
            true
        } else if (original.size != others.size) {
            false
        } else {
            for (i1 in original) {
                var flag = false
                for (i2 in others) {
                    if (i1 == i2) {
                        flag = true
                    }
                }
                if (!flag) return false
            }
            true
        }
    }

    /**
     * Two appointments are equal only when they are the same object, which matches the inherited
     * identity hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
