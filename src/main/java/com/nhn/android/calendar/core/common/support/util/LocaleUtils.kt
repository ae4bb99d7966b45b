/*
 * Reports which language the default locale uses, reading Locale.getDefault on every call so that
 * later locale changes are seen. Each check compares only the language code, except the Taiwan
 * check, which also requires the country of Locale.TRADITIONAL_CHINESE.
 */
package com.nhn.android.calendar.core.common.support.util

import java.util.Locale
import kotlin.jvm.JvmStatic

object LocaleUtils {

    private fun isKorean(locale: Locale): Boolean {
        return (locale.language == Locale.KOREA.language)
    }

    private fun isJapanese(locale: Locale): Boolean {
        return (locale.language == Locale.JAPAN.language)
    }

    private fun isEnglish(locale: Locale): Boolean {
        // Only the language is compared, so en_GB counts as English as well as en_US.
        return (locale.language == Locale.US.language)
    }

    private fun isChinese(locale: Locale): Boolean {
        return (locale.language == Locale.CHINA.language)
    }

    private fun isSimplifiedChinese(locale: Locale): Boolean {
        return isChinese(locale) && locale.country == Locale.SIMPLIFIED_CHINESE.country
    }

    private fun isTraditionalChinese(locale: Locale): Boolean {
        return isChinese(locale) && locale.country == Locale.TRADITIONAL_CHINESE.country
    }

    @JvmStatic
    val isKoreanLocale: Boolean
        get() {
            val locale = Locale.getDefault()
            return isKorean(locale)
        }

    @JvmStatic
    val isJapaneseLocale: Boolean
        get() {
            val locale = Locale.getDefault()
            return isJapanese(locale)
        }

    @JvmStatic
    fun isChineseLocale(): Boolean {
        val locale = Locale.getDefault()
        return isChinese(locale)
    }

    @JvmStatic
    fun isTaiwanLocale(): Boolean {
        // zh_HK and zh_CN pass isChineseLocale but fail here, because the country must be TW.
        val locale = Locale.getDefault()
        return isTraditionalChinese(locale)
    }

    @JvmStatic
    fun isEnglishLocale(): Boolean {
        return isEnglish(Locale.getDefault())
    }

}
