/*
 * Sends Google OAuth requests through the injected GoogleAuthApi. requestAccessToken trades an
 * authorization code for tokens asynchronously, and refreshExternalAccount synchronously renews an
 * account's access token and returns it as an ExternalAccount. Both read the client secret first
 * and stop before any network call if it is absent. Refresh failures are logged and turned into
 * null rather than thrown.
 */
package com.nhn.android.calendar.core.mobile.network.api.google

import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.keybox.GoogleClientSecretProvider
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi
import com.nhn.android.calendar.core.network.api.google.model.GoogleAuthResponse
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccount
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import retrofit2.Callback
import timber.log.Timber

/**
 * Google OAuth token exchange and refresh. Both need the client secret; without it no request is
 * sent.
 */
class GoogleAuthApiClient(
    private val googleAuthApi: GoogleAuthApi,
    private val clientSecretProvider: GoogleClientSecretProvider,
) {
    /**
     * Read from the provider on every access, so a newly provided secret takes effect at once; an
     * empty value counts as no secret.
     */
    private val clientSecret: String?
        get() = clientSecretProvider.get()?.takeIf { it.isNotEmpty() }

    @Suppress("UNUSED_PARAMETER")
    fun isClientSecretAvailable(syncAccount: SyncAccount): Boolean = clientSecret != null

    /**
     * Returns false, and sends nothing, when the client secret is missing.
     */
    fun requestAccessToken(authCode: String, callback: Callback<GoogleAuthResponse>): Boolean {
        val secret = clientSecret ?: return false
        // Runs asynchronously; true only means the request was queued, and success or failure
        // arrives through callback.
        googleAuthApi.getToken(authCode, SERVER_CLIENT_ID, secret, REDIRECT_URI, GRANT_TYPE_AUTHORIZATION_CODE)
            .enqueue(callback)
        return true
    }

    /**
     * Blocking refresh of the account's access token. Null when the refresh fails.
     */
    fun refreshExternalAccount(syncAccount: SyncAccount): ExternalAccount? {
        val secret = clientSecret ?: return null
        // execute() blocks the calling thread, so this method must not be called from the Android
        // main thread.
        return try {
            val response = googleAuthApi.refreshToken(
                syncAccount.account.refreshToken,
                SERVER_CLIENT_ID,
                secret,
                GRANT_TYPE_REFRESH_TOKEN,
            ).execute()
            val body = response.body()
            // A non-2xx status or a missing body ends with null after logging the status code.
            if (!response.isSuccessful || body == null) {
                Timber.w("Google token refresh failed: %s", response.code())
                return null
            }
            syncAccount.account.toExternalAccount().apply {
                accessToken = body.accessToken
                // For example, expiresIn 3600 gives an expiry 3300 seconds from now.
                expireDateTime = ZonedDateTimeSupport.now().plusSeconds(body.expiresIn - EXPIRY_MARGIN_SECONDS)
            }
        } catch (e: Exception) {
            Timber.w(e, "Google token refresh failed")
            null
        }
    }

    private companion object {
        private const val SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"

        private const val REDIRECT_URI = "http://localhost"
        private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

        /** The token is treated as expired this many seconds before its real expiry. */
        private const val EXPIRY_MARGIN_SECONDS = 300L
    }
}
