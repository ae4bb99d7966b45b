// Stand-in for the LINE SDK (not served by any registry): only the members the login SDK calls.
// The LINE login screen is not part of this build: the login intent names it, and no app on the
// device answers it.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken

object LineLoginApi {
    private const val ACTION_LOGIN = "com.linecorp.linesdk.auth.action.LOGIN"
    private const val EXTRA_CHANNEL_ID = "channel_id"
    private const val EXTRA_SCOPES = "scopes"
    private const val EXTRA_ACCESS_TOKEN = "access_token"
    private const val EXTRA_ID_TOKEN = "id_token"

    @JvmStatic
    fun getLoginIntent(context: Context, config: LineAuthenticationConfig, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN)
            .putExtra(EXTRA_CHANNEL_ID, config.channelId)
            .putExtra(EXTRA_SCOPES, params.scopes.joinToString(" ") { it.code })

    /**
     * No result is a cancelled login; a result with an access token is a success.
     */
    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        if (intent == null) return LineLoginResult(LineApiResponseCode.CANCEL)
        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN) ?: return LineLoginResult(LineApiResponseCode.INTERNAL_ERROR)
        return LineLoginResult(
            responseCode = LineApiResponseCode.SUCCESS,
            lineCredential = LineCredential(LineAccessToken(accessToken)),
            lineIdToken = intent.getStringExtra(EXTRA_ID_TOKEN)?.let { LineIdToken(it) },
        )
    }
}
