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
