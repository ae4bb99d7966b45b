package com.nhn.android.calendar.core.mobile.network.api.google

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.keybox.GoogleClientSecretProvider
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.network.api.google.GoogleAuthApi
import com.nhn.android.calendar.core.network.api.google.model.GoogleAuthResponse
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccount
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import retrofit2.Callback
import timber.log.Timber

class GoogleAuthApiClient(
    val api: GoogleAuthApi,
    private val clientSecretProvider: GoogleClientSecretProvider
) {

    private fun getClientId(account: SyncAccount): String =
        when {
            account.matchesType(ExternalAccountType.GOOGLE) -> "<google-account-client-id>.apps.googleusercontent.com"
            else -> "<default-client-id>.apps.googleusercontent.com"
        }

    private fun getClientSecret(account: SyncAccount): String? =
        when {
            account.matchesType(ExternalAccountType.GOOGLE) -> ""
            else -> clientSecretProvider.get()
        }

    fun isClientSecretAvailable(syncAccount: SyncAccount): Boolean {
        // This is false exactly when refreshExternalAccount would return null before sending a
        // request.
        return if (getClientSecret(syncAccount) != null) {
            true
        } else {
            false
        }
    }

    @WorkerThread
    fun refreshExternalAccount(syncAccount: SyncAccount): ExternalAccount? {
        // Without a secret no refresh request is sent and the caller gets null.
        val secret = getClientSecret(syncAccount) ?: return null
        val response = api.refreshToken(
            syncAccount.account.refreshToken,
            getClientId(syncAccount),
            secret,
            "refresh_token",
        ).execute()
        // A rejected refresh is logged with its code and error body, and yields null instead of
        // throwing.
        if (!response.isSuccessful) {
            Timber.w(
                "Google account has a problem to get a new access token by refresh token.\n" +
                    "error code : %s \n" +
                    "error message : %s",
                response.code(),
                response.errorBody()?.string()
            )
            return null
        }

        val responseBody = response.body() ?: return null
        // Builds the result from the sync account with the new token and expiry; e.g. an
        // expires-in of 3600 gives an expiry 3300 seconds from now.
        return syncAccount.account.toExternalAccount().apply {
            accessToken = responseBody.getAccessTokenValue()

            //NOTE Google 응답 시간보다 5분 여유 있게 설정할 것
            expireDateTime = ZonedDateTimeSupport.now().plusSeconds(
                (responseBody.getExpiresInValue() - 300).toLong()
            )
        }
    }

    @MainThread
    fun requestAccessToken(
        authCode: String,
        callBack: Callback<GoogleAuthResponse>
    ): Boolean {
        // Returns false without sending anything when no secret exists; true only means the call
        // was enqueued, and the outcome reaches callBack.
        val secret = clientSecretProvider.get() ?: return false
        api.getToken(
            authCode,
            "<default-client-id>.apps.googleusercontent.com",
            secret,
            "http://localhost",
            "authorization_code",
        ).enqueue(callBack)

        return true
    }

}
