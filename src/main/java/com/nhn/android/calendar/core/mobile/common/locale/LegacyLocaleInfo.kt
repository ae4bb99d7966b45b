/*
 * Maps a language code stored in a string resource to one of five fixed Locales and answers which
 * of them is in use. The code is read through ContextLocator each time locale is evaluated, so the
 * application context must be set first. Every is-check recomputes locale and compares it with a
 * single constant.
 */
package com.nhn.android.calendar.core.mobile.common.locale

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.resource.R
import java.util.Locale
import kotlin.jvm.JvmStatic

@Deprecated("use com.nhn.android.calendar.core.common.locale.LocaleInfo instead")
object LegacyLocaleInfo {

    private const val KOREAN_CODE = "ko"
    private const val JAPANESE_CODE = "ja"
    private const val CHINA_CODE = "zh_cn"
    private const val TAIWAN_CODE = "zh_tw"

    /**
     * There is no backing field, so the resource is looked up again on each access.
     */
    private val deviceLanguage: String
        get() {
            return ContextLocator.getApplicationContext()
                .getString(R.string.developer_device_language_check)
        }

    /**
     * Returns true for the same reference or two nulls, false when only one side is null, and
     * otherwise compares content: equals(null, null) is true, equals("ko", null) is false.
     */
    @JvmStatic
    fun equals(str1: String?, str2: String?): Boolean {
        if (str1 === str2) {
            return true
        }
        if (str1 == null || str2 == null) {
            return false
        }
        if (str1.length != str2.length) {
            return false
        }
        return str1 == str2
    }

    @JvmStatic
    val locale: Locale
        get() {
            // Codes match exactly and case-sensitively: "zh_cn" gives Locale.CHINA, while "zh_CN"
            // or "en" fall through to Locale.US.
            return when (deviceLanguage) {
                JAPANESE_CODE -> {
                    Locale.JAPAN
                }
                KOREAN_CODE -> {
                    Locale.KOREA
                }
                CHINA_CODE -> {
                    Locale.CHINA
                }
                TAIWAN_CODE -> {
                    Locale.TAIWAN
                }
                else -> {
                    Locale.US
                }
            }
        }

    @JvmStatic
    fun isChineseLocale(): Boolean {
        return locale == Locale.CHINA
    }

    @JvmStatic
    fun isEnglishLocale(): Boolean {
        return locale == Locale.US
    }

    @JvmStatic
    fun isJapaneseLocale(): Boolean {
        return locale == Locale.JAPAN
    }

    @JvmStatic
    fun isKoreanLocale(): Boolean {
        return locale == Locale.KOREA
    }

    @JvmStatic
    fun isTaiwan(): Boolean {
        return locale == Locale.TAIWAN
    }
}
