/*
 * Styles the first occurrence of a substring inside a SpannableString in place, with an optional
 * color and an optional bold weight adjustment.
 */
package com.navercorp.nid.core.ext

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext

@Keep
fun SpannableString.setHighlight(
    highlightText: String,
    @ColorRes colorRes: Int? = null,
    fontWeightAdjustment: Int? = null,
) {
    // Only the first match is styled, and if the text is absent the string stays unchanged. For
    // example, in "abc abc", highlighting "abc" spans indices 0 to 3.
    val startIndex = this.indexOf(highlightText)
    if (startIndex == -1) return
    // 텍스트 색상 (null 허용)
    colorRes?.let {
        // The color resource is resolved through the context from NidAppContext.getCtx().
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the style, while text
        // inserted at its end does not.
        this.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(NidAppContext.getCtx(), colorRes)),
            startIndex,
            startIndex + highlightText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
    }
    // 굵게 표시 및 글자 두께 조정 (null 허용)
    fontWeightAdjustment?.let {
        // The StyleSpan constructor with a weight adjustment exists only from API 33, so on older
        // devices both the bold style and the adjustment are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.setSpan(
                StyleSpan(Typeface.BOLD, fontWeightAdjustment),
                startIndex,
                startIndex + highlightText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
