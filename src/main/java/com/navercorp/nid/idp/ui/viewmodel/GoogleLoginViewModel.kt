/*
 * Reads the result of the Google sign-in round trip and builds the Google OAuth authorization URL.
 * An intent is recognised by its custom scheme and host. Its access token is then read from the
 * data URI's query, and its full-view flag from its extras.
 */
package com.navercorp.nid.idp.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.navercorp.nid.core.ext.toQuery
import com.navercorp.nid.log.NidLog

internal class GoogleLoginViewModel : ViewModel() {

    fun parseAccessToken(intent: Intent?): String? {
        NidLog.d("NidGoogleLoginViewModel", "called parseAccessToken(intent)")
        NidLog.d("NidGoogleLoginViewModel", "parseAccessToken(intent) | intent : $intent")

        val accessToken = intent?.data?.getQueryParameter("accessToken")
        // The token itself is never logged, only whether it is present: it shows as null or as a
        // mask.
        NidLog.d(
            "NidGoogleLoginViewModel",
            "parseAccessToken(intent) | accessToken : ${if (accessToken == null) null else "****"}"
        )

        return accessToken
    }

    /**
     * A null intent or a missing extra both give false.
     */
    fun isFullView(intent: Intent?) = intent?.getBooleanExtra("isFullView", false) ?: false

    companion object {
        private const val DATA_SCHEME = "nidlogin"
        private const val DATA_HOST = "googleoauth"
        private const val DATA_STRING = "$DATA_SCHEME://$DATA_HOST"

        /**
         * The scheme, the data host and the data-string prefix must all match, and a null intent
         * is rejected.
         */
        fun isGoogleLoginIntent(intent: Intent?) = intent != null &&
                intent.scheme == DATA_SCHEME &&
                intent.data?.host == DATA_HOST &&
                intent.dataString?.startsWith(DATA_STRING) == true

        /**
         * The query is built from the fixed map, which asks for an authorization code with the
         * openid, email and profile scopes.
         */
        fun getGoogleAuthUrl(): String {
            val map = mapOf(
                "client_id" to "<GOOGLE_CLIENT_ID>.apps.googleusercontent.com",
                "response_type" to "code",
                "redirect_uri" to "https://nid.login.example/oauth/global/googleCallback.nhn",
                "scope" to "openid email profile",
            )

            return "https://accounts.google.com/o/oauth2/auth?${map.toQuery()}"
        }
    }
}
