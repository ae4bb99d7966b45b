/*
 * Reads deep-link URIs and Base64 QR payloads: checks accepted scheme and host pairs, tells QR
 * payload kinds apart, builds a bridge URL from a transaction code, and repacks query parameters
 * into a JSON string. Each entry point logs its input through NidNelo.debug and returns a fixed
 * default on null or malformed input: the bare bridge URL, false, or an empty JSON object.
 */
package com.navercorp.nid.utils

import android.net.Uri
import android.util.Base64
import androidx.annotation.Keep
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import kotlin.text.Charsets
import org.json.JSONObject

@Keep
object DidCardUtil {
    const val TAG = "DidCardUtil"

    /**
     * data 쿼리의 trxcode로 브릿지 URL을 생성합니다.
     */
    fun getBridgeUrl(uri: Uri?): String {
        NidNelo.debug(TAG, """
            DidCardUtil#getBridgeUrl()
            uri: $uri
        """.trimIndent())

        if (uri == null) {
            return "https://didcard.example/vp-submit/app2app-bridge/"
        }

        return try {
            // The data parameter should hold Base64 of a JSON object; if it decodes to
            // {"trxcode":"abc"}, the result is the bridge URL with abc appended. A missing trxcode
            // gives the bare URL, and so does any failure inside the try.
            val data: String? = uri.getQueryParameter("data")
            val decoded = String(Base64.decode(data?.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
            val nidObj = NidJSONObject(decoded)
            val trxcode = nidObj.getStringOrNull("trxcode") ?: ""
            "https://didcard.example/vp-submit/app2app-bridge/$trxcode"
        } catch (t: Throwable) {
            "https://didcard.example/vp-submit/app2app-bridge/"
        }
    }

    /**
     * 발급용 QR 코드인지 확인합니다.
     * prefix = "MIP", qrType = "IS"
     */
    fun isValidIssuingQrCode(qrImageBase64: String): Boolean {
        return try {
            NidNelo.debug(TAG, """
                isValidIssuingQrCode()
                qrImageBase64: $qrImageBase64
            """.trimIndent())

            // Both fields must match exactly and with the same case; a missing field or
            // undecodable text gives false.
            val decoded = String(Base64.decode(qrImageBase64.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
            val nidObj = NidJSONObject(decoded)
            val prefix = nidObj.getStringOrNull("prefix")
            val qrType = nidObj.getStringOrNull("qrType")
            "MIP" == prefix && "IS" == qrType
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * QR 코드 유효성 검증 (type=mip)
     */
    fun isValidQRCode(qrImageBase64: String): Boolean {
        return try {
            NidNelo.debug(TAG, """
                isValidQRCode()
                qrImageBase64: $qrImageBase64
            """.trimIndent())

            // This looks only at the type field, so a payload passes whatever its prefix or qrType
            // holds.
            val decoded = String(Base64.decode(qrImageBase64.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
            val nidObj = NidJSONObject(decoded)
            val type = nidObj.getStringOrNull("type")
            // type이 "mip"인지 확인
            "mip" == type
        } catch (t: Throwable) {
            false
        }
    }

    fun isValidScheme(uri: Uri?): Boolean {
        NidNelo.debug(TAG, """
            isValidScheme()
            uri: $uri
        """.trimIndent())

        if (uri == null) {
            return false
        }
        val scheme = uri.scheme
        val host = uri.host

        // Only two scheme and host pairs are accepted, each compared as exact strings; a URI that
        // lacks either part returns false.
        if (scheme == "mobileid" && host == "verify") {
            return true
        }

        return scheme == "naversearchapp" && host == "didcard"
    }

    fun parseIntent(uri: Uri?): String {
        NidNelo.debug(TAG, """
            parseIntent()
            uri: $uri
        """.trimIndent())

        if (uri == null) {
            return JSONObject().toString()
        }
        return try {
            // Missing parameters become empty strings, so the JSON always carries all four keys; a
            // URI with only data gets empty callbackScheme and dataType.
            val data = uri.getQueryParameter("data") ?: ""
            val clientScheme = uri.getQueryParameter("clientScheme") ?: ""
            val dataType = uri.getQueryParameter("data_type") ?: ""

            JSONObject().apply {
                put("requestVpType", "app2app")
                put("m200Message", data)
                put("callbackScheme", clientScheme)
                put("dataType", dataType)
            }.toString()
        } catch (t: Throwable) {
            JSONObject().toString()
        }
    }
}
