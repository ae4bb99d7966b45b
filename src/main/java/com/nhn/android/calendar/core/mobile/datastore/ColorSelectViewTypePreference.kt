/*
 * Persists one boolean choosing whether the color selection view uses list form; it reads false
 * until enableListFormDisplay is called, and both setters overwrite the same key.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

class ColorSelectViewTypePreference(appContext: Context) : BasePreferences(appContext) {

    val isNeedToShowInListForm: Boolean
        get() = getBoolean(NEED_TO_SHOW_IN_LIST_FORM, false)

    fun enableListFormDisplay() {
        putBoolean(NEED_TO_SHOW_IN_LIST_FORM, true)
    }

    fun disableListFormDisplay() {
        putBoolean(NEED_TO_SHOW_IN_LIST_FORM, false)
    }

    companion object {
        const val NEED_TO_SHOW_IN_LIST_FORM = "needToShowInListForm"
    }
}
