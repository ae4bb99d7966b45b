/*
 * Holds the vibration pattern shared by every channel that configureChannel builds.
 */
@file:JvmName("AppNotiChannelSupportKt")

package com.nhn.android.calendar.ui.notification.channel

/**
 * Android reads this as alternating off and on durations in milliseconds: no delay, 250 on, 250
 * off, 250 on.
 */
val vibrationPattern = longArrayOf(0, 250, 250, 250)
