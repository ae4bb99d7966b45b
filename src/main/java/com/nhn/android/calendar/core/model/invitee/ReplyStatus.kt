package com.nhn.android.calendar.core.model.invitee

/**
 * An invitee's answer to an event. [value] is the form the server and the invitee SparseArrays
 * use, [dbValue] the stored column value; [order] ranks MASTER 0, ACCEPT 1, REJECT 2,
 * TENTATIVE 3 and WAIT 4.
 */
enum class ReplyStatus(
    val value: String,
    @get:JvmName("getDBValue") val dbValue: Int,
    val order: Int,
) {
    WAIT("wait", 0, 4),
    TENTATIVE("tentative", 1, 3),
    ACCEPT("accept", 2, 1),
    REJECT("reject", 3, 2),
    MASTER("master", 10, 0),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Unknown or null values throw, instead of falling back to a default.
         */
        @JvmStatic
        fun of(value: String?): ReplyStatus =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown reply status: $value")

        @JvmStatic
        fun ofDB(value: Int): ReplyStatus =
            entries.firstOrNull { it.dbValue == value } ?: throw IllegalArgumentException("Unknown reply status: $value")
    }
}
