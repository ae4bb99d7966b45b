package com.navercorp.nid.crypto

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC-SHA1 signing of the OAuth 1.0 login requests.
 */
object NidHmac {
    /**
     * The key is "consumerSecret&tokenSecret" (an empty token secret when there is none); the
     * signature is Base64 without line breaks.
     */
    @JvmStatic
    fun sign(base: String, consumerSecret: String, tokenSecret: String?): String {
        val key = "$consumerSecret&${tokenSecret.orEmpty()}"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA1"))
        return Base64.encodeToString(mac.doFinal(base.toByteArray()), Base64.NO_WRAP)
    }
}
