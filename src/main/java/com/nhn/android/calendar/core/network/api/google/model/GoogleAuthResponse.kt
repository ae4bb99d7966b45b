/*
 * Gson model that maps the snake_case access_token, token_type, expires_in, refresh_token and
 * id_token fields onto camel-case properties.
 */
package com.nhn.android.calendar.core.network.api.google.model

import com.google.gson.annotations.SerializedName

data class GoogleAuthResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("id_token")
    val idToken: String
)
