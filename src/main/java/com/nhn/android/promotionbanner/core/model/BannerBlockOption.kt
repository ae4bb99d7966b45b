package com.nhn.android.promotionbanner.core.model

import android.content.Context

import promotionbanner.R

/**
 * 배너 블록 옵션
 *
 * @property days 차단 일수
 * @property labelResId 라벨 문자열 리소스 ID (null이면 NOT_USED)
 */
enum class BannerBlockOption(
    val days: Int,
    val labelResId: Int?,
) {
    NOT_USED(0, null),
    /**
     * Has the same zero days as NOT_USED but carries a label. The enum constant tells them apart,
     * not days.
     */
    ONCE(0, R.string.notice_not_show_again),
    ONE_DAY(1, R.string.notice_not_show_today),
    /**
     * THREE_DAY and ONE_WEEK share one format string, filled with days, for example "3" or "7".
     */
    THREE_DAY(3, R.string.notice_not_show_for_days),
    ONE_WEEK(7, R.string.notice_not_show_for_days),
    ;

    fun getDisplayText(context: Context?): String {
        if (context == null) return ""
        val text =
            when (this) {
                NOT_USED -> ""
                // These labels are read with no format arguments.
                ONCE, ONE_DAY -> labelResId?.let { context.resources.getString(it) }
                else -> labelResId?.let { context.resources.getString(it, days.toString()) }
            }
        return text ?: ""
    }

    companion object {
        /**
         * 문자열에서 매칭되는 enum 반환. 없으면 null.
         */
        fun fromNameOrNull(bannerBlockOption: String): BannerBlockOption? {
            // The name must match exactly, including case. An empty string gives null.
            return entries.firstOrNull { it.name == bannerBlockOption }
        }

        /**
         * 문자열에서 매칭되는 enum 반환. 없으면 NOT_USED 반환.
         */
        fun fromNameOrDefault(bannerBlockOption: String): BannerBlockOption {
            return entries.firstOrNull { it.name == bannerBlockOption } ?: NOT_USED
        }
    }
}
