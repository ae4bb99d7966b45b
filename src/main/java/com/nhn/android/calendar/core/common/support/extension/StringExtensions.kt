package com.nhn.android.calendar.core.common.support.extension

import android.util.Patterns
import java.text.BreakIterator
import java.util.Locale
import java.util.regex.Pattern

/**
 * Accepts digit strings that end in a nonzero digit, or 2–3 digits with a nonzero lead: "5", "07",
 * "10" and "100" match; "", "0" and "1000" do not.
 */
private val numberPattern = Pattern.compile("^([0-9]*[1-9]|([1-9][0-9])|([1-9][0-9][0-9]))$")
private val lineBreakRegex = Regex("\\R")

/**
 * @receiver [String]
 * @param length [Int] 제한 길이
 *
 * @return [String] 길이가 length 이하일때는 기존 String, length 초과일때는 substring과 \u2026 반환
 */
@Deprecated(
    message = "이모지나 복합 이모지가 깨질 수 있음",
    replaceWith = ReplaceWith(
        "ellipsizeSafely(maxLength, locale, ellipsis)",
        "com.nhn.android.calendar.core.common.support.extension.ellipsizeSafely",
    )
)
/**
 * Cuts by UTF-16 units, so a surrogate pair or a combined emoji can be split.
 */
fun String.ellipsize(length: Int) =
    if (this.length > length) substring(0, length) + "\u2026" else this

/**
 * 유니코드 Grapheme 단위로 절단하여 이모지/한글/영문/숫자 안전하게 줄임
 *
 * @param maxChars 출력에 포함될 최대 "문자(코드포인트가 아니라 사용자 눈에 보이는 문자)" 개수
 * @param locale 문자 경계 판단을 위한 로케일 (기본 시스템 기본값)
 * @param ellipsis 자를 때 합칠 문자열 (기본 "\u2026")
 */
fun String.ellipsizeSafely(
    maxChars: Int,
    locale: Locale = Locale.getDefault(),
    ellipsis: String = "\u2026",
): String {
    val iterator = BreakIterator.getCharacterInstance(locale)
    iterator.setText(this)

    var count = 0
    var end = 0

    // Counts user-visible characters (grapheme clusters). For example, "abcdef" with maxChars 3
    // stops at end = 3 and gives "abc…".
    while (count < maxChars && end != BreakIterator.DONE) {
        end = iterator.next()
        if (end != BreakIterator.DONE) count++
    }

    // Text with no more than maxChars characters is returned unchanged. The ellipsis is not
    // counted toward maxChars. maxChars 0 on non-empty text gives the ellipsis alone.
    return if (end != BreakIterator.DONE && end < this.length) {
        substring(0, end) + ellipsis
    } else {
        this
    }
}

/**
 * 입력된 String이 null 혹은 ""인 경우 defaultValue에 설정된 Function으로 String 전달하는 Extension
 * @receiver [String]
 * @param defaultValue [Function0] 기본값 설정
 *
 * @return [String]
 */
inline fun String?.defaultIfNullOrEmpty(defaultValue: () -> String): String {
    // An empty string also counts as missing; defaultValue is only invoked in that case.
    return if (this.isNullOrEmpty()) defaultValue() else this
}

/**
 * @receiver [String] Source String
 *
 * @return [Boolean] Final Consonant 여부
 */
fun String.hasFinalConsonant(): Boolean {
    // Applies to Hangul syllables U+AC00..U+D7A3 only. The remainder mod 28 is the final-consonant
    // index: '가' (44032) gives 0, so false; '각' (44033) gives 1, so true.
    return if (isNotEmpty() && last().code in 44032..55203) {
        (last().code - 44032) % 28 != 0
    } else false
}

/**
 * String의 null값을 처리하기 위해 Extension
 * @receiver [String]
 * @param default [String]
 *
 * @return [String]
 */
fun String?.defaultIfNull(default: String = "") = this ?: default

/**
 * The pattern is anchored, so find() here requires the whole string to match.
 */
fun String.matchesNumber(): Boolean = numberPattern.matcher(this).find()

inline fun String.isWebUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

/**
 * Counts UTF-16 units, so a surrogate pair can be split at the cut.
 */
fun String.truncate(maxLength: Int): String {
    return if (length > maxLength) {
        substring(0, maxLength)
    } else {
        this
    }
}

/**
 * @receiver [String] Source String
 *
 * @return [String] 해당 string에 줄바꿈이 있을 경우 공백문자로 변경
 */
fun String.replaceLineSeparators(): String {
    // Only the exact system separator string is replaced; other break forms, such as a lone \r,
    // remain.
    return System.getProperty("line.separator")?.let { newLine ->
        replace(newLine, " ")
    } ?: this
}

/**
 * @receiver [String]
 *
 * @return [String] 해당 string에 줄바꿈이 있을 경우 공백문자로 변경
 */
fun String.replaceLineBreaks(): String {
    // \R treats \r\n as one break, so each break becomes exactly one space.
    return replace(lineBreakRegex, " ")
}
