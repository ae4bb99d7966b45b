/*
 * Enables linking of web, email, phone and map text on a TextView, then removes phone spans whose
 * tel: URL holds fewer than minDigitCount digits from the text already set.
 */
@file:JvmName("MemoAutoLink")

package com.nhn.android.calendar.core.mobile.ui.text

import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import kotlin.text.startsWith

private const val telPrefix = "tel:"

const val minDigitCount = 7

fun TextView.setupAutoLink() {
    linksClickable = true
    autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
    addTextChangedListener(ShortPhoneLinkRemover.INSTANCE)
    (text as? Spannable)?.removeShortPhoneLinks()
}

fun isShortPhoneLink(url: String?): Boolean {
    if (url?.startsWith(telPrefix) != true) {
        return false
    }
    val digitCount = url.count { it.isDigit() }
    // Only digits are counted, so tel:112 gives 3 and is removed, while tel:0212345678 gives 10
    // and is kept.
    return digitCount < minDigitCount
}

fun Spannable.removeShortPhoneLinks() {
    getSpans(0, length, URLSpan::class.java)
        .filter { isShortPhoneLink(it.url) }
        .forEach { removeSpan(it) }
}
