/*
 * Builds and signs an ID-and-password login request, then asks the repository for a login result
 * that includes a token. The password is first encrypted together with the session key and the id,
 * using the n and e values of the supplied NidRSAKey. Device, OS, network and option fields are
 * then collected into one map. Once every other field is present, the map's query is HMAC-signed
 * and the signature is added last. The finished map goes to NidLoginRepository.loginAndGetToken
 * together with the raw id and the entry point value.
 */
package com.navercorp.nid.login.domain.usecase

import android.os.Build
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.crypto.Encrypt
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.withValues
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Random

class GetLoginResultAndTokenByIdPassword(private val repository: NidLoginRepository) {

    suspend operator fun invoke(
        id: String,
        password: String,
        key: NidRSAKey,
        packageName: String,
        deviceId: String?,
        otp: String?,
        locale: String,
        statistics: LoginRequestReasonForStatistics?,
        isCheck: Boolean,
        isLong: Boolean,
        entryPoint: NidLoginEntryPoint
    ): NidLoginResult? {
        val ridOfNaverEmail = NaverAccount.getRidOfNaverEmail(id)
        // Won signs in the password are sent as backslashes
        val replacedPassword = password.replace('\uffe6', '\\').replace('\u20a9', '\\')
        // The session key, the processed id and the password are encrypted in one call, with the
        // modulus lowercased first. Only encryptedStr is sent, as encpw, with key.key beside it as
        // encnm.
        val encryptedData = Encrypt().encrypt(
            key.sessionKey,
            ridOfNaverEmail,
            replacedPassword,
            key.n.lowercase(),
            key.e
        )

        // Whitespace is stripped from Build.MODEL before URL-encoding, so a model named "Pixel 7"
        // becomes "Pixel7". If the encoding is rejected, the value falls back to "noname".
        val deviceName = try {
            URLEncoder.encode(
                String.format("%s", Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }

        val mode = if (isCheck) {
            "check_ac_xauth"
        } else {
            "req_ac_xauth"
        }

        // Built the same way as the device name, so release "14" yields "Android14", and an
        // encoding failure gives "noname".
        val os = try {
            URLEncoder.encode(
                String.format("Android%s", Build.VERSION.RELEASE).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }

        // Keys are inserted in alphabetical order, and mutableMapOf keeps insertion order. A key
        // added out of place therefore changes the iteration order of the map handed to query()
        // and withValues().
        val params = mutableMapOf<String, String?>()
        val appId = ApplicationUtil.getUniqueApplicationId(
            "YOUR_CONSUMER_KEY",
            packageName
        )
        params["app_id"] = appId

        params.putIsNotNullOrEmpty("ca", "")
        params.putIsNotNullOrEmpty("cs", "")
        params["device"] = deviceName.replace(" ", "")
        params.putIsNotNullOrEmpty("device_id", deviceId)
        params["encnm"] = key.key
        params["encpw"] = encryptedData.encryptedStr

        // A locale is sent only when it is not Korean: "en_US" is added, while "ko_KR" is left
        // out.
        if (!locale.startsWith("ko")) {
            params["locale"] = locale
        }

        params["mode"] = mode
        params["network"] = NidNetworkUtil.state()
        if (isLong) {
            params["nvlong"] = "on"
        }
        params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"

        // The nonce is 20 characters drawn with java.util.Random from a 61-entry list (A–Z, a–z
        // and 1–9, with no 0). Each pick uses nextInt(61), which gives an index from 0 to 60.
        val buffer = StringBuffer()
        val random = Random()
        val characters = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,s,t,u,v,w,x,y,z,1,2,3,4,5,6,7,8,9"
            .split(",")
        for (i in 0 until 20) {
            buffer.append(characters[random.nextInt(characters.size)])
        }
        val nonce = buffer.toString()

        params["oauth_nonce"] = nonce
        params["oauth_signature_method"] = "HMAC_SHA1"
        params["oauth_timestamp"] = DeviceUtil.getCorrectedTimeStamp()
        params["oauth_version"] = "1.0"
        params["os"] = os
        params.putIsNotNullOrEmpty("otp", otp)
        params["smart_LEVEL"] = "-1"
        params.putIsNotNullOrEmpty("statistics", statistics?.value)
        params["svc"] = NaverLoginSdk.getServiceCode()
        params["version"] = "2.7"
        // The signature covers the query of every field added so far and passes null where the
        // token flow passes a token secret. It must be the last insertion, because anything added
        // afterwards is not part of the signed string.
        params["oauth_signature"] = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            null
        )
        return repository.loginAndGetToken(
            id,
            entryPoint.value(),
            params.withValues()
        )
    }
}
