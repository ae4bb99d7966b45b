/*
 * Holds one nullable eligibility flag; Moshi serialises it through a generated adapter.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PasskeyEligibilityResponse(
    @Json(name = "isPasskeyNudgeTarget")
    val isPasskeyNudgeTarget: Boolean?,
)
