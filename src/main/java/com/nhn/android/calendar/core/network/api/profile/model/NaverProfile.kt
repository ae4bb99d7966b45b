/*
 * Gson model for a profile response: return code, message, nickname and image URL, all nullable.
 */
package com.nhn.android.calendar.core.network.api.profile.model

import com.google.gson.annotations.SerializedName

data class NaverProfile(
    @SerializedName("rtn_cd")
    val code: String? = "",
    @SerializedName("rtn_msg")
    val message: String? = "",
    @SerializedName("nick_name")
    val nickName: String? = "",
    @SerializedName("image_url")
    val profileImageUrl: String? = null
)
