package com.nhn.android.calendar.feature.mobile.setting.base.ui

/**
 * Each delay is ten milliseconds longer than the one before.
 */
private const val SHORT_DELAY_MILLIS = 500

private const val MEDIUM_DELAY_MILLIS = 510

private const val LONG_DELAY_MILLIS = 520

private const val EXTRA_LONG_DELAY_MILLIS = 530

private const val FULL_SCALE = 1f

private const val DIMMED_ALPHA = 0.3f
