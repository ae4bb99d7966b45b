/*
 * Gives each check-button state its start and end animation progress.
 */
package com.nhn.android.calendar.common.lottie

enum class LottieCheckButtonType(val startProgress: Float, val endProgress: Float) {
    OFF(0.0f, 0.56f),
    ON(0.6f, 0.88f),
}
