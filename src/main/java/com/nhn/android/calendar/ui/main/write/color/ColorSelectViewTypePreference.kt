/*
 * Stores one boolean preference under NEED_TO_SHOW_IN_LIST_FORM that decides whether color
 * selection is shown in list form. It defaults to false until enableListForm is called, and
 * disableListForm sets it back.
 */
package com.nhn.android.calendar.ui.main.write.color

import android.content.Context
import com.nhn.android.calendar.preferences.BasePreferences

class ColorSelectViewTypePreference(context: Context) : BasePreferences(context) {
    companion object {
        const val NEED_TO_SHOW_IN_LIST_FORM = "needToShowInListForm"
    }

    fun isNeedToShowInListForm() = getBoolean(NEED_TO_SHOW_IN_LIST_FORM, false)

    fun enableListForm() = putBoolean(NEED_TO_SHOW_IN_LIST_FORM, true)

    fun disableListForm() = putBoolean(NEED_TO_SHOW_IN_LIST_FORM, false)
}
