/*
 * Describes the Google sign-in option and connects its login screen to the caller. login sends a
 * click event and returns an Intent for the Google login activity. onActivityResult turns that
 * activity's result into an Intent holding the provider name and the access token. Constructing
 * the provider also builds an HTTP client, a Retrofit IdpStatusService and an IdpStatusUseCase on
 * top of it.
 */
package com.navercorp.nid.idp.domain.usecase

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.idp.R
import com.navercorp.nid.idp.base.network.IdpStatusService
import com.navercorp.nid.idp.data.remote.RemoteDataSource
import com.navercorp.nid.idp.data.repository.IdpStatusRepository
import com.navercorp.nid.idp.domain.vo.NidIDP
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.idp.ui.activity.NidGoogleLoginActivity
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GoogleIDProvider : IDProviderAction {

    /**
     * Each construction builds a new OkHttp client with 10-second read and connect timeouts and a
     * user-agent interceptor, then wires the service, data source, repository and use case in that
     * order.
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
            idpType = NidIDPType.GOOGLE,
            name = NidIDPType.GOOGLE.idpName,
            iconRes = R.drawable.idp_logo_google,
            contentDescriptionRes = R.string.nid_google_login_accessibility
        )
    }

    /**
     * IDP 로그인 페이지를 호출합니다.
     *
     * @param context NidIDP 로그인 페이지를 호출할 Context
     * @return IDP 로그인 페이지를 실행할 Intent
     */
    override fun login(context: Context): Intent {
        // NClick Send
        NidNClicks.send(NClickCode.LEN_GOOGLE)

        return Intent(context, NidGoogleLoginActivity::class.java)
    }

    /**
     * Logs the request code, the result code and the data Intent, then returns null unless data is
     * present and resultCode is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Intent? {
        NidLog.d(
            "GoogleIDProvider",
            "called onActivityResult(requestCode, resultCode, data)"
        )
        NidLog.d(
            "GoogleIDProvider",
            "onActivityResult(requestCode, resultCode, data) | requestCode : $requestCode"
        )
        NidLog.d(
            "GoogleIDProvider",
            "onActivityResult(requestCode, resultCode, data) | resultCode : $resultCode"
        )
        NidLog.d(
            "GoogleIDProvider",
            "onActivityResult(requestCode, resultCode, data) | data : $data"
        )

        return data?.let {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Reads the token from the "accessToken" extra; a missing extra gives null,
                    // which is still put into the result.
                    val accessToken = it.getStringExtra("accessToken")

                    Intent().apply {
                        putExtra("SNS_NAME", NidIDPType.GOOGLE.name)
                        putExtra("SNS_TOKEN", accessToken)
                        // The cast types null as String?, which selects the String overload of
                        // putExtra, while a bare null would match several overloads. Because of
                        // this, the ID and ID token keys are always present but always null.
                        putExtra("SNS_ID", null as? String)
                        putExtra("SNS_ID_TOKEN", null as? String)
                    }
                }
                else -> null
            }
        }
    }
}
