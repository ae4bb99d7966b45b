package com.nhn.android.calendar.ui.migration.color

import com.google.gson.annotations.SerializedName

// Maps a legacy color group id to its new category color id.
data class MigratedCategoryColor(
    @SerializedName("oldCategoryId")
    val legacyColorGroupId: Int,
    @SerializedName("newCategoryId")
    val newCategoryColorId: Int
)
