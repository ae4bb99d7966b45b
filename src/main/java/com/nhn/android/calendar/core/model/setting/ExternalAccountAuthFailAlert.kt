/*
 * Chooses how a failed external account authorization is shown, keyed by each constant's ordinal
 * as a string.
 */
package com.nhn.android.calendar.core.model.setting

enum class ExternalAccountAuthFailAlert {
    NONE,
    DIALOG,
    TOAST;

    /**
     * Derived from declaration order, so reordering the constants changes stored codes; DIALOG is
     * "1".
     */
    val value: String
        get() = this.ordinal.toString()

    companion object {
        @JvmStatic
        fun get(value: String): ExternalAccountAuthFailAlert {
            return ExternalAccountAuthFailAlert.entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
