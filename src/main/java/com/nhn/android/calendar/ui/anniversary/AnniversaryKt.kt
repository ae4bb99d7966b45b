/*
 * Separators used to join sentences in the anniversary accessibility text.
 */
@file:JvmName("AnniversaryKt")

package com.nhn.android.calendar.ui.anniversary

const val PERIOD_SPACE = ". "

const val PERIOD_NEWLINE = ".\n"
