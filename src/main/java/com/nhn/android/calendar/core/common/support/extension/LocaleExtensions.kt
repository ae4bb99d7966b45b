package com.nhn.android.calendar.core.common.support.extension

import java.util.Locale

/**
 * @receiver [Locale]
 *
 * @return [Boolean] korean 값인 [Locale.KOREA]의 동일 여부에 따른 Boolean
 */
inline val Locale.isKorean: Boolean get() = this == Locale.KOREA

/**
 * @receiver [Locale]
 *
 * @return [Boolean] english 값인 [Locale.ENGLISH]의 동일 여부에 따른 Boolean
 */
inline val Locale.isEnglish: Boolean get() = this == Locale.ENGLISH

/**
 * @receiver [Locale]
 *
 * @return [Boolean] chinese 값인 [Locale.CHINA]의 동일 여부에 따른 Boolean
 */
inline val Locale.isChinese: Boolean get() = this == Locale.CHINA

/**
 * @receiver [Locale]
 *
 * @return [Boolean] japanese 값인 [Locale.JAPAN]의 동일 여부에 따른 Boolean
 */
inline val Locale.isJapanese: Boolean get() = this == Locale.JAPAN

/**
 * @receiver [Locale]
 *
 * @return [Boolean] taiwanese 값인 [Locale.TAIWAN]의 동일 여부에 따른 Boolean
 */
inline val Locale.isTaiwanese: Boolean get() = this == Locale.TAIWAN
