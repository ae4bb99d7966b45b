package com.navercorp.nid.login.referrer

import android.webkit.URLUtil
import com.navercorp.nid.utils.AppUtil
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Referrer is information that explains where (referrer information) was called.
 * The entry for the native app is a scheme, and the entry for the web browser is a URl.
 * 3rd-party can be identified by the client Id.
 */
class NidLoginEntryPoint {
    enum class Type(val typeValue: String, val referrerKey: String) {
        BROWSER("browser", "callbackUrl"),
        NATIVE("native", "entry"),
        THIRD_PARTY("3rdparty", "clientId"),
        SCHEME("scheme", "entry"),
    }

    val TAG = "LoginEntryPoint"
    // NotNull referrer
    var referrer: String
    private val type: Type

    /**
     * A valid URL is BROWSER. Other text that parses as a JSON object is SCHEME. Anything else is
     * NATIVE. THIRD_PARTY can only come from the two-argument constructor.
     */
    constructor(referrer: String) {
        type = when {
            URLUtil.isValidUrl(referrer) -> Type.BROWSER
            else -> {
                try {
                    JSONObject(referrer)
                    Type.SCHEME
                } catch (err: JSONException) {
                    Type.NATIVE
                }
            }
        }

        this.referrer = referrer
    }

    constructor(type: Type, referrer: String) {
        this.type = type
        this.referrer = referrer
    }

    override fun toString(): String {
        return "NidLoginEntryPoint(type=$type, referrer='$referrer')"
    }

    fun value(): String? {
        if (!AppUtil.isNaverApp()) {
            return null
        }

        return when (type) {
            Type.SCHEME -> referrer
            Type.BROWSER -> JSONObject()
                .put("type", type.typeValue)
                .put(type.referrerKey, URLEncoder.encode(referrer))
                .toString()
            else -> JSONObject()
                .put("type", type.typeValue)
                .put(type.referrerKey, referrer)
                .toString()
        }
    }
}
