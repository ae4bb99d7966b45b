package com.nhn.android.calendar.core.common.locale

import android.content.Context
import java.util.Locale

/**
 * Any locale other than these four, including US, falls back to en.
 */
fun LangMap.toLocalizedString(context: Context): String = when (LocaleInfo.getLocale(context)) {
    Locale.KOREA -> ko
    Locale.JAPAN -> ja
    Locale.CHINA -> rcn
    Locale.TAIWAN -> rtw
    else -> en
}

fun LangMap.localize(context: Context): String = toLocalizedString(context)

/**
 * A translation map keyed ko/en/ja/zhRcn/zhRtw, as the theme responses carry it; missing keys read
 * as "".
 */
fun Map<String, String>.localize(context: Context): String = LangMap(
    en = this["en"] ?: "",
    ko = this["ko"] ?: "",
    ja = this["ja"] ?: "",
    rcn = this["zhRcn"] ?: "",
    rtw = this["zhRtw"] ?: "",
).toLocalizedString(context)
