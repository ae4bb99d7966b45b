/*
 * Gson model of a profile response: a return code and message visible only inside the module, plus
 * a public nickname and profile image URL.
 */
package com.nhn.android.calendar.api.profile

import com.google.gson.annotations.SerializedName

data class NaverProfile(

    @SerializedName("rtn_cd")
    internal val code: String? = "",

    @SerializedName("rtn_msg")
    internal val message: String? = "",

    @SerializedName("nick_name")
    val nickName: String? = "",

    @SerializedName("image_url")
    val profileImageUrl: String? = null

)
