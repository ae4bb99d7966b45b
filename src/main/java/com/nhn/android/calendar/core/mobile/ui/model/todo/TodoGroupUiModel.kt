package com.nhn.android.calendar.core.mobile.ui.model.todo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoGroupUiModel(
    val groupId: Long,
    val groupName: String,
    val resId: Int? = null,
) : Parcelable {
    /**
     * Gives the Int resource id when set, otherwise the group name string.
     */
    val displayByResId: Any
        get() = resId ?: groupName
}
