/*
 * Data part of the fine-dust request, carrying only the area code under the key dongCode.
 */
package com.nhn.android.calendar.core.network.api.weather.model

import com.google.gson.annotations.SerializedName

data class ToresFineDustAnswerData(
    @SerializedName("dongCode")
    val dongCode: String
)
