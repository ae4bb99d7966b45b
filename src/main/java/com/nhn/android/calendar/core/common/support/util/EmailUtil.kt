/*
 * Checks email addresses against one regular expression and extracts the lower-cased domain only
 * from addresses that pass it.
 */
package com.nhn.android.calendar.core.common.support.util

import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object EmailUtil {

    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        return if (email.isNullOrEmpty()) {
            false
        } else {
            val pattern = Pattern.compile("[!._#\\-a-zA-Z0-9]+@[._\\-a-zA-Z0-9]+(\\.[_a-zA-Z0-9-]+)")
            val matcher = pattern.matcher(email)
            matcher.matches()
        }
    }

    @JvmStatic
    fun isNotValidEmail(email: String?): Boolean {
        return !EmailUtil.isValidEmail(email)
    }

    @JvmStatic
    fun getDomain(email: String?): String {
        if (EmailUtil.isNotValidEmail(email)) return ""
        email?.let {
            if (it.indexOf("@") != -1) {
                val mails = it.split("@")
                if (mails.size == 2 && mails[0].isNotEmpty()) {
                    return mails[1].lowercase(Locale.ROOT)
                }
            }
        }
        return ""
    }
}
