package com.nhn.android.calendar.feature.todo.home.ui.model.group

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoGroupUiModel(
    val groupId: Long,
    val groupName: String,
    @StringRes val resId: Int? = null,
) : Parcelable {

    /**
     * Typed Any because it yields either an Int resource id or the String name.
     */
    val resIdOrName: Any
        get() = resId ?: groupName
}
