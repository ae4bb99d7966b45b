/*
 * Maps a code read from a string resource to one of five fixed locales, and each is-check below
 * compares against that result.
 */
package com.nhn.android.calendar.core.common.locale

import android.content.Context
import com.nhn.android.calendar.core.resource.R
import java.util.Locale

object LocaleInfo {
    private const val KO = "ko"
    private const val JA = "ja"
    private const val ZH_CN = "zh_cn"
    private const val ZH_TW = "zh_tw"

    private fun Context.deviceLanguageCheck(): String =
        getString(R.string.developer_device_language_check)

    @JvmStatic
    fun getLocale(context: Context?): Locale {
        // A null context yields Locale.KOREA, not US, and the inner return leaves getLocale
        // straight from the let block.
        return context?.let {
            // Codes must match exactly, so "zh-CN" or "en" falls through to Locale.US.
            return when (context.deviceLanguageCheck()) {
                KO -> Locale.KOREA
                JA -> Locale.JAPAN
                ZH_CN -> Locale.CHINA
                ZH_TW -> Locale.TAIWAN
                else -> Locale.US
            }
        } ?: Locale.KOREA
    }

    @JvmStatic
    fun isKoreanLocale(context: Context): Boolean = getLocale(context) == Locale.KOREA

    /**
     * This is true for any unrecognised code, since US is the fallback.
     */
    @JvmStatic
    fun isEnglishLocale(context: Context) = getLocale(context) == Locale.US

    @JvmStatic
    fun isJapaneseLocale(context: Context) = getLocale(context) == Locale.JAPAN

    @JvmStatic
    fun isChineseLocale(context: Context) = getLocale(context) == Locale.CHINA

    @JvmStatic
    fun isTaiwan(context: Context) = getLocale(context) == Locale.TAIWAN
}
