package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.designsystem.R as DesignR
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * A place a calendar's link or invitation can be shared to, with the icon and name its cell shows.
 */
enum class SnsShareOption(
    @DrawableRes val drawableResId: Int,
    @StringRes val optionNameResId: Int,
    /** The app the option shares to; null lets the system chooser pick. */
    val packageName: String? = null,
) {
    NAVER(DesignR.drawable.ic_sns_friend, R.string.share_option_naver),
    KAKAO(DesignR.drawable.ic_sns_kakao, R.string.share_option_kakao),
    LINE(DesignR.drawable.ic_sns_line, R.string.share_option_line, "jp.naver.line.android"),
    BAND(DesignR.drawable.ic_sns_band, R.string.share_option_band, "com.nhn.android.band"),
    BLOG(DesignR.drawable.ic_sns_blog, R.string.share_option_blog),
    SMS(DesignR.drawable.ic_sns_sms, R.string.share_option_sms),
    LINK_COPY(DesignR.drawable.ic_sns_url, R.string.share_option_link_copy),
    MORE(DesignR.drawable.ic_sns_more, R.string.share_option_more),
    ;

    companion object {
        /** Where a public calendar's link goes. */
        fun urlShareOptions(context: Context): List<SnsShareOption> =
            listOf(KAKAO, LINE, BAND, BLOG, SMS, LINK_COPY, MORE)

        /** Where an invitation to a shared calendar goes. */
        fun inviteShareOptions(context: Context): List<SnsShareOption> =
            listOf(NAVER, KAKAO, LINK_COPY, MORE)

        fun memberInviteOptions(context: Context): List<SnsShareOption> = inviteShareOptions(context)
    }
}
