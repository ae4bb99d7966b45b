/*
 * Logs in with a token issued by an external identity provider and returns the login result. On a
 * fresh request it reads the provider, user id, access token and ID token from the intent and
 * saves the first three as the "last try". On a retry it reloads those saved values instead. It
 * then builds an OAuth 1.0 style parameter map, signs it over all other entries and calls
 * repository.loginAndGetToken with loginKey and an entry-point label derived from the provider.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.Intent

import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.network.repository.withValues
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

/**
 * IDP Access Token 기반의 로그인 로직을 담당하는 클래스
 */
internal class GetLoginResultAndTokenByIDPAccessToken(
    private val repository: NidLoginRepository
) {

    enum class Type(val version: String) {
        JSON("2.7"),
    }

    suspend operator fun invoke(
        loginKey: String,
        isLoginRequested: Boolean,
        needChangeLoginStatus: Boolean,
        intent: Intent?,
        otp: String?,
        deviceID: String,
        locale: String,
    ): NidLoginResult {

        var idpType: NidIDPType
        var idpId: String? = null
        var accessToken: String? = null
        var idToken = ""

        // When true, the values come from the incoming intent. When false, the previously saved
        // values are reused and idToken stays empty.
        if (isLoginRequested) {
            idpType = NidIDPType.from(intent?.getStringExtra("SNS_NAME"))

            repository.saveLastTryIDProvider(idpType.toString())

            // The plain let runs even when the extra is absent, so a null id is stored and the
            // earlier saved id is overwritten.
            intent?.getStringExtra("SNS_ID").let {
                idpId = it
                repository.saveLastTryUserId(it)
            }

            // URLEncoder.encode throws on a null string, so a missing SNS_TOKEN, like any encoding
            // error, is logged and becomes null. That null is then saved at the next step.
            accessToken = try {
                URLEncoder.encode(intent?.getStringExtra("SNS_TOKEN"), "UTF-8")
            } catch (e: Throwable) {
                NidLog.e(TAG, "encoding failed, msg:" + e.message)
                null
            }

            repository.saveLastTryAccessToken(accessToken)

            idToken = intent?.getStringExtra("SNS_ID_TOKEN") ?: ""

        } else {
            idpType = repository.loadLastTryIDProvider()
            idpId = repository.loadLastTryUserId()
            accessToken = repository.loadLastTryAccessToken()
        }

        NidCookieManager.getInstance().getNidCookie(true)

        // Only GOOGLE, LINE and FACEBOOK get a specific label, and every other provider type is
        // reported as "undefined".
        val entryPoint = NidLoginEntryPoint(
            when (idpType) {
                NidIDPType.GOOGLE -> "model_idp_google"
                NidIDPType.LINE -> "model_idp_line"
                NidIDPType.FACEBOOK -> "model_idp_facebook"
                else -> "undefined"
            }
        ).value()

        var deviceModel = "noname"
        try {
            deviceModel = URLEncoder.encode(
                String.format("%s", android.os.Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (_: UnsupportedEncodingException) {
        }

        // For example, a release "14" yields "Android14". If encoding fails, the value stays
        // "noname".
        var os = "noname"
        try {
            os = URLEncoder.encode(
                String.format("Android%s", android.os.Build.VERSION.RELEASE)
                    .replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (_: UnsupportedEncodingException) {
        }

        // Values are nullable here: access_token, for instance, can be null after a failed encode
        // or an empty reload.
        val m = mutableMapOf<String, String?>().apply {
            put("access_token", accessToken)
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CLIENT_ID", deviceID))
            // change_status is added only when a login status update is requested and is otherwise
            // left out of the signed set.
            if (needChangeLoginStatus) {
                put("change_status", "need_update")
            }
            put("device", deviceModel.replace(" ", ""))
            putIsNotNullOrEmpty("device_id", deviceID)
            putIsNotNullOrEmpty("id_token", idToken)
            // The enum name is lower-cased, so GOOGLE is sent as "google".
            put("idp_cd", idpType.name.lowercase())
            putIsNotNullOrEmpty("idp_id", idpId)
            put("locale", locale)
            put("mode", "req_sns_xauth")
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CLIENT_ID")

            val chars = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9".split(",")
            val nonce = StringBuffer()
            val r = SecureRandom()
            for (i in 0 until 20) {
                nonce.append(chars[r.nextInt(chars.size)])
            }
            put("oauth_nonce", nonce.toString())

            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_version", "1.0")
            put("os", os)
            putIsNotNullOrEmpty("otp", otp)
            put("smart_LEVEL", "-1")
            put("svc", NaverLoginSdk.getServiceCode())
            put("version", Type.JSON.version)

            // The signature covers the entries present at this point, so it must stay last. Unlike
            // DeleteToken, no client secret is passed as the third argument.
            put(
                "oauth_signature",
                NidHmac.loginHmacSignatureWithoutUrlEncoder(query(this), "YOUR_CLIENT_SECRET", null)
            )
        }

        // withValues() is applied to the signed map before it is sent, together with loginKey and
        // the computed entry point.
        return repository.loginAndGetToken(loginKey, entryPoint, m.withValues())
    }

    companion object {
        const val TAG = "GetLoginResultAndTokenByIDPAccessToken"
    }
}
