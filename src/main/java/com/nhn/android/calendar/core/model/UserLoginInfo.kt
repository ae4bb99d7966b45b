/*
 * Holds a signed-in user's identity and credential, plus optional Google token fields, along with
 * a sentinel INVALID value and a helper that builds an email address from the user id.
 */
package com.nhn.android.calendar.core.model

data class UserLoginInfo(
    val userId: String,
    val userIdNo: String,
    val credential: String,
    val googleAccessToken: String? = null,
    val googleAccessTokenExpiresIn: Long? = null,
    val googleRefreshToken: String? = null,
) {
    /**
     * Uses data-class equality, so only an instance matching every field of INVALID, including the
     * Google fields, counts as invalid.
     */
    fun isInvalid(): Boolean = this == INVALID

    companion object {
        val INVALID: UserLoginInfo = UserLoginInfo(
            userId = "invalid id",
            userIdNo = "invalid id no",
            credential = "invalid credential",
            googleAccessToken = "invalid google access token",
            googleAccessTokenExpiresIn = -1,
            googleRefreshToken = "invalid google refresh token",
        )
    }
}

fun UserLoginInfo.toEmailAddress(): String = "$userId@mail.example"
