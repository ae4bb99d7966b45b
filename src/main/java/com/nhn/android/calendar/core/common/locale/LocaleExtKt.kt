/*
 * Locale predicates, most of which need an exact language and country match.
 */
package com.nhn.android.calendar.core.common.locale

import java.util.Locale

fun Locale.isKorean(): Boolean = this == Locale.KOREA

fun Locale.isJapanese(): Boolean = this == Locale.JAPAN

fun Locale.isChinese(): Boolean = this == Locale.CHINA

/**
 * Also true for zh with country TW, HK or MO.
 */
fun Locale.isChineseTraditional(): Boolean = this == Locale.TAIWAN || (language == Locale.CHINESE.language && country in listOf("TW", "HK", "MO"))

/**
 * Bare zh, or zh with any other country, counts as simplified.
 */
fun Locale.isChineseSimplified(): Boolean = language == Locale.CHINESE.language && !isChineseTraditional()
