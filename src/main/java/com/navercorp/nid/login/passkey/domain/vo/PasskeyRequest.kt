/*
 * Carries a passkey request's challenge, allowed credential ids, timeout, user-verification flag
 * and relying-party id, with a method that returns request JSON text.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class PasskeyRequest(
    val challenge: String,
    val allowCredentials: List<String>,
    val timeout: Int,
    val userVerification: Boolean,
    val rpId: String
) {
    fun toJsonString(): String {
        return """
{
  "challenge": "T1xCsnxM2DNL2KdK5CLa6fMhD7OBqho6syzInk_n-Uo",
  "allowCredentials": [],
  "timeout": 1800000,
  "userVerification": "required",
  "rpId": "credential-manager-app-test.glitch.me"
}
        """.trimIndent()
    }
}
