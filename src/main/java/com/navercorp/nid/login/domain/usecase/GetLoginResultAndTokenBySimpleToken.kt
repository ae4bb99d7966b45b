/*
 * Logs in again with the token and token secret already stored for an account, using the same
 * signed request shape as password login. The token and secret are read from NidAccountManager for
 * the given id. The request fields are collected into a map, and its query is HMAC-signed with the
 * consumer secret plus that token secret. The result comes from
 * NidLoginRepository.loginAndGetToken. No password or encryption step is involved, and long login
 * is always requested.
 */
package com.navercorp.nid.login.domain.usecase

import android.os.Build
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.crypto.NidHmac
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.crypto.loginHmacSignatureWithoutUrlEncoder
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.network.repository.percentEncode
import com.navercorp.nid.login.network.repository.withValues
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.query
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Random

class GetLoginResultAndTokenBySimpleToken(private val repository: NidLoginRepository) {

    /**
     * This single-entry enum exists only to supply the version field, whose value is "2.7".
     */
    enum class Type {
        JSON;

        val version: String
            get() {
                return "2.7"
            }
    }

    suspend operator fun invoke(
        id: String,
        packageName: String,
        locale: String,
        statistics: LoginRequestReasonForStatistics?,
        entryPoint: NidLoginEntryPoint
    ): NidLoginResult? {
        // The token becomes oauth_token, and the secret is fed into the signature in place of the
        // null used by password login.
        val nidAuth = NidAccountManager.getToken(id)
        val secret = NidAccountManager.getTokenSecret(id)

        val deviceName = try {
            URLEncoder.encode(
                String.format("%s", Build.MODEL).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }

        val os = try {
            URLEncoder.encode(
                String.format("Android%s", Build.VERSION.RELEASE).replace("\\s".toRegex(), ""),
                LoginDefine.ENCODE_MODE_URL
            )
        } catch (e: UnsupportedEncodingException) {
            "noname"
        }
        val params = mutableMapOf<String, String?>()
        val appId = ApplicationUtil.getUniqueApplicationId(
            "YOUR_CONSUMER_KEY",
            packageName
        )
        params["app_id"] = appId
        params["device"] = deviceName.replace(" ", "")
        // In this flow, device_id carries packageName rather than a caller-supplied device id.
        params.putIsNotNullOrEmpty("device_id", packageName)
        // Korean locales are omitted, so "ko_KR" sends nothing and "en_US" is sent.
        if (!locale.startsWith("ko")) {
            params["locale"] = locale
        }
        params["mode"] = "req_xauth"
        params["network"] = NidNetworkUtil.state()
        // Long login is unconditional here, whereas the password flow sets it only when isLong is
        // true.
        params["nvlong"] = "on"
        params["oauth_consumer_key"] = "YOUR_CONSUMER_KEY"
        // The same 20-character nonce is built here, using nextInt(61) over A–Z, a–z and 1–9.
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
        // The token is percent-encoded only when one was found. Otherwise the key is stored with a
        // null value.
        params["oauth_token"] = nidAuth?.let { percentEncode(it) }
        params["oauth_version"] = "1.0"
        params["os"] = os
        params["smart_LEVEL"] = "-1"
        params.putIsNotNullOrEmpty("statistics", statistics?.value)
        params["svc"] = NaverLoginSdk.getServiceCode()
        params["version"] = Type.JSON.version
        // The signature is computed after every other field is in place, so the map's query is
        // final. Keys were inserted in alphabetical order, with oauth_token between timestamp and
        // version.
        params["oauth_signature"] = NidHmac.loginHmacSignatureWithoutUrlEncoder(
            params.query(),
            "YOUR_CONSUMER_SECRET",
            secret
        )

        return repository.loginAndGetToken(
            id,
            entryPoint.value(),
            params.withValues()
        )
    }

    companion object {
        const val TAG = "GetLoginResultAndTokenBySimpleToken"
    }
}
