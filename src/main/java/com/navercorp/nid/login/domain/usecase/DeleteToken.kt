/*
 * Removes a token by building a signed parameter map and passing it to repository.deleteToken. An
 * optional pre-check can end the call early with an empty NidDeleteToken, in which case no request
 * is made. The map is in OAuth 1.0 style: fixed fields, a random 20-character nonce and a
 * corrected timestamp. The oauth_signature is then computed over the query of every other entry,
 * so it must be the last entry added.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.pm.PackageManager

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.network.repository.percentEncode
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.utils.AppUtil
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidSystemInfo

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.SecureRandom

/**
 * 토큰 삭제에 관한 로직을 담당하는 클래스
 */
internal class DeleteToken(
    private val repository: NidLoginRepository
) {

    /**
     * The version string is sent as the "version" request parameter.
     */
    enum class Type(val version: String) {
        JSON("2.7"),
    }

    suspend operator fun invoke(
        clientID: String,
        clientSecret: String,
        tokenType: String,
        checkPreRequisiteConditionOfBatteryOptimization: Boolean = false
    ): NidDeleteToken? {
        // Combining the checks below, the request goes ahead only when the authenticator is an old
        // search app, or when battery optimization is on and the authenticator is a different app
        // from this one. Otherwise the call returns NidDeleteToken(null, null) without touching
        // the repository.
        if (checkPreRequisiteConditionOfBatteryOptimization) {
            val context = NidAppContext.getCtx()
            val callingPackageName = NidAccountManager.getAuthenticatorPackageName(context)
            // an older search app skips the battery optimization check
            var isOldSearchApp = false
            if (callingPackageName.startsWith("com.nhn.android.search", ignoreCase = true)) {
                try {
                    // An installed versionCode below 475 marks the app as old.
                    if (context.packageManager.getPackageInfo("com.nhn.android.search", 0).versionCode < 475) {
                        isOldSearchApp = true
                    }
                } catch (t: Throwable) {
                    // Any other Throwable is swallowed without logging, and isOldSearchApp stays
                    // false.
                    if (t is PackageManager.NameNotFoundException) {
                        NidLog.w("NidLoginLocalDataSource", t)
                    }
                }
            }

            if (!isOldSearchApp) {
                val sameCallingPackageName = AppUtil.getApplicationName(context) == callingPackageName
                if (!NidSystemInfo.isBatteryOptimization() || sameCallingPackageName) {
                    return NidDeleteToken(null, null)
                }
            }
        }

        // Whitespace is stripped before URL-encoding, for example "Pixel 7" becomes "Pixel7". If
        // encoding throws, the value stays "noname".
        var deviceModel = "noname"
        try {
            deviceModel = URLEncoder.encode(
                String.format("%s", android.os.Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (_: UnsupportedEncodingException) {
        }

        val m = mutableMapOf<String, String>().apply {
            put("app_id", ApplicationUtil.getUniqueApplicationId("YOUR_CLIENT_ID", tokenType))
            put("device", deviceModel.replace(" ", ""))
            putIsNotNullOrEmpty("device_id", tokenType)
            put("mode", "del_xauth")
            put("network", NidNetworkUtil.state())
            put("nvlong", "on")
            put("oauth_consumer_key", "YOUR_CLIENT_ID")

            // The pool holds 61 symbols: 26 upper-case letters, 26 lower-case letters and the
            // digits 1 to 9, with no 0. Each of the 20 nonce characters is drawn uniformly with
            // SecureRandom.
            val chars = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9".split(",")
            val nonce = StringBuffer()
            val r = SecureRandom()
            for (i in 0 until 20) {
                nonce.append(chars[r.nextInt(chars.size)])
            }
            put("oauth_nonce", nonce.toString())

            put("oauth_signature_method", "HMAC_SHA1")
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp())
            put("oauth_token", clientID.percentEncode())
            put("oauth_version", "1.0")
            put("smart_LEVEL", "-1")
            put("svc", NaverLoginSdk.getServiceCode())
            put("version", Type.JSON.version)

            // query(this) is evaluated at this point, so the signature covers only the entries
            // already in the map. Any parameter added after this line would be sent unsigned. Here
            // clientSecret is passed as the third argument.
            put(
                "oauth_signature",
                NidHmac.loginHmacSignatureWithoutUrlEncoder(
                    query(this),
                    "YOUR_CLIENT_SECRET",
                    clientSecret,
                )
            )
        }

        // The repository result is returned as is, and the declared return type allows it to be
        // null.
        return repository.deleteToken(m)
    }

    companion object {
        const val TAG = "DeleteToken"
    }
}
