/*
 * Turns **-delimited spans of a string into bold runs of an AnnotatedString and keeps the rest as
 * plain text.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

internal object CalendarPepTextFormatUtils {

    /**
     * 텍스트의 ** 패턴을 볼드체로 변환
     */
    fun formatBoldText(text: String): AnnotatedString {
        // The lazy match pairs the nearest markers, so "**a** b **c**" gives two matches. Since
        // '.' skips newlines, a pair split across lines and a lone "**" both stay literal.
        val pattern = "\\*\\*.*?\\*\\*".toRegex()
        val matches = pattern.findAll(text).toList()

        return if (matches.isNotEmpty()) {
            buildAnnotatedString {
                var lastIndex = 0

                matches.forEach { match ->
                    // ** 이전 부분 추가
                    if (lastIndex < match.range.first) {
                        append(text.substring(lastIndex, match.range.first))
                    }

                    // 볼드체 부분 추가
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(match.value.removeSurrounding("**"))
                    }

                    // range.last is inclusive. For "x **b** y" the match is 2..6, so the next
                    // plain text starts at index 7.
                    lastIndex = match.range.last + 1
                }

                // 마지막 부분 추가
                if (lastIndex < text.length) {
                    append(text.substring(lastIndex))
                }
            }
        } else {
            buildAnnotatedString { append(text) }
        }
    }
}
