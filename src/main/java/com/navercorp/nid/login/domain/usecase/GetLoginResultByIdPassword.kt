/*
 * Sends an ID-and-password login that asks only for a login result, not a token. The password is
 * encrypted with the n and e values of the supplied NidRSAKey, exactly as in the token-returning
 * variant. Unlike that variant, this request carries no OAuth nonce, timestamp or signature.
 * Instead it adds the enctp, svctype and requireinfo fields, and then passes the map to
 * NidLoginRepository.login.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.crypto.Encrypt
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.withValues
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.utils.NidNetworkUtil
import com.navercorp.nid.utils.NidUserAgent

class GetLoginResultByIdPassword(private val repository: NidLoginRepository) {

    enum class Type {
        JSON;

        val version: String
            get() = "2.7"
    }

    suspend operator fun invoke(
        id: String,
        password: String,
        key: NidRSAKey,
        packageName: String,
        otp: String?,
        locale: String,
        isLong: Boolean,
        entryPoint: NidLoginEntryPoint
    ): NidLoginResult? {
        val ridOfNaverEmail = NaverAccount.getRidOfNaverEmail(id)
        // Won signs in the password are sent as backslashes
        val replacedPassword = password.replace('\uffe6', '\\').replace('\u20a9', '\\')
        // The session key, the id after getRidOfNaverEmail and the password are encrypted
        // together. The raw id, not the processed one, is what goes to the repository.
        val encryptedData = Encrypt().encrypt(
            key.sessionKey,
            ridOfNaverEmail,
            replacedPassword,
            key.n.lowercase(),
            key.e
        )
        val encryptedStr = encryptedData.encryptedStr
        val nidUserAgent = NidUserAgent.create()
        val nidCookie = NidCookieManager.getInstance()
            .getNidCookie(true)

        val params = mutableMapOf<String, String?>()
        params["encpw"] = encryptedStr
        params["encnm"] = key.key
        params["enctp"] = "2"
        params["svctype"] = "131072"
        params["smart_LEVEL"] = "-1"
        params["requireinfo"] = "url"
        params.putIsNotNullOrEmpty("ca", "")
        params.putIsNotNullOrEmpty("cs", "")
        // Here device_id carries packageName, and it is added through putIsNotNullOrEmpty like svc
        // and otp.
        params.putIsNotNullOrEmpty("device_id", packageName)
        params.putIsNotNullOrEmpty("svc", NaverLoginSdk.getServiceCode())
        params.putIsNotNullOrEmpty("otp", otp)
        params["version"] = Type.JSON.version
        if (isLong) {
            params["nvlong"] = "on"
        }
        // A locale is sent only when it does not start with "ko", so "ja_JP" is included and
        // "ko_KR" is not.
        if (!locale.startsWith("ko")) {
            params["locale"] = locale
        }
        // The application id is derived from the consumer key and packageName, and is added
        // through putIsNotNullOrEmpty rather than set directly.
        val appId = ApplicationUtil.getUniqueApplicationId(
            "YOUR_CONSUMER_KEY",
            packageName
        )
        params.putIsNotNullOrEmpty("app_id", appId)
        params["network"] = NidNetworkUtil.state()
        return repository.login(
            id,
            entryPoint.value(),
            params.withValues()
        )
    }
}
