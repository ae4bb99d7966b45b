/*
 * Parcelable holder, generated by @Parcelize, for an optional "new_badge" object that defaults to
 * null.
 */
package com.nhn.android.calendar.core.mobile.config.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickMenu(
    @SerializedName("new_badge")
    val newBadge: HabitTemplateNewBadge? = null,
) : Parcelable
