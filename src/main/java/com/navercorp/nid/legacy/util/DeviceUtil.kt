package com.navercorp.nid.legacy.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.TypedValue
import com.navercorp.nid.NidAppContext
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Device facts the login requests carry: locale, device ids and the time stamp.
 */
object DeviceUtil {
    private fun currentLocale(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /**
     * locale.toString() unless URL-encoding would change it ("zh_CN_#Hans" gives "zh_CN"); empty
     * gives "ko_KR".
     */
    @JvmStatic
    fun getLocale(context: Context): String {
        val locale = currentLocale(context)
        val localeStr = locale.toString()
        return when {
            localeStr.isEmpty() -> "ko_KR"
            URLEncoder.encode(localeStr, "utf-8") != localeStr -> "${locale.language}_${locale.country}"
            else -> localeStr
        }
    }

    @JvmStatic
    fun isKorean(context: Context): Boolean = currentLocale(context).language.startsWith("ko")

    @SuppressLint("HardwareIds")
    private fun androidIdHash(context: Context): String? {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: return null
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * The ANDROID_ID hash; "00000000" when the device gives none.
     */
    @JvmStatic
    fun getUniqueDeviceId(context: Context): String = androidIdHash(context).takeUnless { it.isNullOrEmpty() } ?: "00000000"

    @JvmStatic
    fun getUniqueDeviceIdAceClient(context: Context): String? = androidIdHash(context)

    /**
     * The device time in seconds. It is not corrected by the server time: no server time stamp is
     * kept on this device.
     */
    @JvmStatic
    @JvmOverloads
    fun getCorrectedTimeStamp(context: Context = NidAppContext.getCtx()): String = (System.currentTimeMillis() / 1000).toString()

    @JvmStatic
    fun calcPixelFromDp(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, NidAppContext.resources().displayMetrics).roundToInt()
}
