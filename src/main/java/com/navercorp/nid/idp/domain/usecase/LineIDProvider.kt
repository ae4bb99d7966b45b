/*
 * Describes the LINE sign-in option and drives the LINE SDK login. login builds the SDK config and
 * scopes and returns the SDK's login Intent. onActivityResult reads the SDK result from the
 * returned data and turns it into an Intent holding tokens, an Intent holding a cancel flag, or
 * null. Constructing the provider also builds an HTTP client, a Retrofit IdpStatusService and an
 * IdpStatusUseCase on top of it.
 */
package com.navercorp.nid.idp.domain.usecase

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.base.network.IdpStatusService
import com.navercorp.nid.idp.data.remote.RemoteDataSource
import com.navercorp.nid.idp.data.repository.IdpStatusRepository
import com.navercorp.nid.idp.domain.vo.NidIDP
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class LineIDProvider : IDProviderAction {
    /**
     * This uses the same network wiring as the Google provider: 10-second read and connect
     * timeouts and a user-agent interceptor, followed by the service, data source, repository and
     * use case.
     */
    init {
        val baseUrl = "https://nid.naver.com/"
        if (baseUrl.isBlank()) {
            throw IllegalArgumentException("baseUrl is must be not null.")
        }
        val client = OkHttpClient().newBuilder()
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .addInterceptor(UserAgentInterceptor())
            .build()
        val service = NidRetrofit.create(IdpStatusService::class.java, client, baseUrl)
        IdpStatusUseCase(IdpStatusRepository(RemoteDataSource(service)))
    }

    override fun init() {}

    override fun idpInfo(): NidIDP {
        return NidIDP(
            idpType = NidIDPType.LINE,
            name = NidIDPType.LINE.idpName,
            iconRes = R.drawable.idp_logo_line,
            contentDescriptionRes = R.string.nid_line_login_accessibility
        )
    }

    override fun login(context: Context): Intent {
        // The channel ID comes from a string resource, read through NidAppContext rather than the
        // context passed in.
        val config = LineAuthenticationConfig.Builder(
            NidAppContext.getString(R.string.nid_line_channel_id)
        ).build()
        // Requests the profile, OpenID Connect and email scopes; the OpenID Connect scope is what
        // lets a successful result carry an ID token alongside the access token.
        val authenticationParams = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL)).build()

        // NClick Send
        NidNClicks.send(NClickCode.LEN_LINE)

        return LineLoginApi.getLoginIntent(context, config, authenticationParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        NidLog.d("LineIDProvider", "called onActivityResult(requestCode, resultCode, data)")

        // The outcome is decided by the SDK result's response code, not by resultCode or
        // requestCode, which are only received here.
        val result = LineLoginApi.getLoginResultFromIntent(data)
        NidLog.d(
            "LineIDProvider",
            "onActivityResult(requestCode, resultCode, data) | result : $result"
        )

        // SUCCESS and CANCEL each return an Intent; every other response code falls through to the
        // null return at the end.
        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | LineApiResponseCode is SUCCESS"
                )

                // Either token is null if the SDK result lacks the credential or the ID token, and
                // nulls are put into the extras as they are.
                val accessToken = result.lineCredential?.accessToken?.tokenString
                val idToken = result.lineIdToken?.rawString
                val idpType = NidIDPType.LINE.name
                // No user ID is taken from the result, so SNS_ID is always null.
                val userId: String? = null
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | idpType : $idpType"
                )
                // Tokens are masked so they never reach the log
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | token : ${accessToken?.let { "***" }}"
                )
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | userId : $userId"
                )
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | idToken : ${idToken?.let { "***" }}"
                )
                return Intent().apply {
                    putExtra("SNS_NAME", NidIDPType.LINE.name)
                    putExtra("SNS_TOKEN", accessToken)
                    putExtra("SNS_ID", userId)
                    putExtra("SNS_ID_TOKEN", idToken)
                }
            }

            // A cancel Intent carries only SNS_IS_CANCELED set to true, with no provider name or
            // tokens, which lets callers tell it apart from a success.
            LineApiResponseCode.CANCEL -> {
                // login canceled
                NidLog.d(
                    "LineIDProvider",
                    "onActivityResult(requestCode, resultCode, data) | LineApiResponseCode is CANCEL"
                )
                return Intent().apply {
                    putExtra(
                        "SNS_IS_CANCELED",
                        true
                    )
                }
            }

            else -> {}
        }
        // Reached for any response code other than SUCCESS or CANCEL, such as an error, which the
        // caller sees the same way as having no result.
        return null
    }
}
