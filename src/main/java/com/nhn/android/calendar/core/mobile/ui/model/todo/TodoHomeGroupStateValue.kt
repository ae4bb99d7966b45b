package com.nhn.android.calendar.core.mobile.ui.model.todo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Keeps both groups in one value so they parcel together.
 */
@Parcelize
data class TodoHomeGroupStateValue(
    val allGroup: TodoGroupUiModel,
    val selectedGroup: TodoGroupUiModel,
) : Parcelable
