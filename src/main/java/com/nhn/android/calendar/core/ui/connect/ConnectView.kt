/*
 * Shows one share target as an icon and sends the view's title, content and url to it. Setting
 * type or showAs calls refresh, which loads the icon for the type. When showAs is SHOW_AS_TEXT,
 * refresh also hides the view if the Kakao, Line or Band app is not installed, and shows it again
 * on a later refresh that passes. share and sendMessage branch on a type the caller passes, not on
 * the view's own type, and turn null content into an empty string.
 */
package com.nhn.android.calendar.core.ui.connect

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.core.common.support.util.PackageUtils
import com.nhn.android.calendar.core.ui.R
import com.nhn.android.calendar.core.ui.connect.message.DefaultMessageSender
import com.nhn.android.calendar.core.ui.connect.message.KakaoMessageSender
import com.nhn.android.calendar.core.ui.connect.message.Message
import com.nhn.android.calendar.core.ui.connect.message.SMSMessageSender
import com.nhn.android.calendar.core.ui.connect.model.SnsShareMessage
import timber.log.Timber

@StabilityInferred(parameters = 0)
open class ConnectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var type: Int = TYPE_DEFAULT
        set(value) {
            field = value
            refresh()
        }

    /**
     * Only SHOW_AS_TEXT (1) turns on missing-app hiding. SHOW_AS_ICON has the same value 0 as
     * SHOW_AS_NONE, so neither one hides the view. XML defaults this to SHOW_AS_TEXT; views built
     * in code start at SHOW_AS_NONE.
     */
    var showAs: Int = SHOW_AS_NONE
        set(value) {
            field = value
            refresh()
        }

    var title: String? = null

    var content: String? = null

    var url: String? = null

    /**
     * Records that applyIcon itself set GONE, so a later refresh restores VISIBLE only for a hide
     * it caused and leaves visibility set elsewhere alone.
     */
    private var hiddenForMissingApp = false

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ConnectView).apply {
                try {
                    type = getInt(R.styleable.ConnectView_type, TYPE_DEFAULT)
                    showAs = getInt(R.styleable.ConnectView_showAs, SHOW_AS_TEXT)

                    title = getString(R.styleable.ConnectView_title)
                    content = getString(R.styleable.ConnectView_content)
                    url = getString(R.styleable.ConnectView_url)
                } finally {
                    recycle()
                }
            }

            // Without attrs nothing refreshes here, so a view built in code shows no icon until
            // type or showAs is assigned.
            refresh()
        }
    }

    /**
     * Only the three third-party types map to a package; the others get null, which share and
     * sendMessage pass on unchanged.
     */
    private fun packageNameFor(type: Int): String? = when (type) {
        TYPE_KAKAO -> KAKAO_PACKAGE_NAME
        TYPE_LINE -> LINE_PACKAGE_NAME
        TYPE_BAND -> BAND_PACKAGE_NAME
        else -> null
    }

    /**
     * A null icon leaves the current drawable in place, because applyIcon sets only non-null
     * results.
     */
    private fun resolveIcon(type: Int): Drawable? = when (type) {
        TYPE_SMS -> ResourcesCompat.getDrawable(context.resources, R.drawable.plan_icon_00, null)
        TYPE_MORE -> ResourcesCompat.getDrawable(context.resources, R.drawable.ic_more, null)
        else -> PackageUtils.findApplicationInfo(context, packageNameFor(type))
            ?.loadIcon(context.packageManager)
    }

    private fun refresh() {
        applyIcon(type)
    }

    private fun applyIcon(type: Int) {
        // Third-party share targets are hidden when their app is not installed
        if (showAs == SHOW_AS_TEXT &&
            (type == TYPE_KAKAO || type == TYPE_LINE || type == TYPE_BAND)
        ) {
            // This return comes before the icon load, so a hidden view keeps whatever drawable it
            // had.
            if (!PackageUtils.isInstalled(context, packageNameFor(type))) {
                visibility = GONE
                hiddenForMissingApp = true
                return
            }
        }
        if (hiddenForMissingApp) {
            hiddenForMissingApp = false
            visibility = VISIBLE
        }
        resolveIcon(type)?.let { setImageDrawable(it) }
    }

    private fun shareKakaoLink(context: Context) {
        val url = url
        // The Kakao path is everything after the first slash, e.g. url "cal/42/view" gives
        // "42/view". A null url or one with no slash only logs and shares nothing.
        if (url != null && url.contains("/")) {
            val path = url.substring(url.indexOf("/") + 1)
            SnsShareMessage.Kakao(
                content = context.getString(R.string.send_sns_event_message),
                title = title ?: "",
                path = path,
                thumbnail = "https://cdn.example/static/calendar/ogtag_kakao_calendar_default.png",
                button = context.getString(R.string.public_calendar_share_btn)
            ).share(context)
        } else {
            Timber.w("[일정공유] 비정상 url: %s", url)
        }
    }

    /**
     * Line, More and Default all go to SnsShareMessage.Default: Line with its package, the other
     * two with null.
     */
    fun share(type: Int) {
        when (type) {
            TYPE_SMS -> {
                SnsShareMessage.Sms(content ?: "").share(context)
            }
            TYPE_KAKAO -> {
                shareKakaoLink(context)
            }
            TYPE_BAND -> {
                SnsShareMessage.Band(content ?: "", BAND_PACKAGE_NAME).share(context)
            }
            else -> {
                SnsShareMessage.Default(content ?: "", packageNameFor(type)).share(context)
            }
        }
    }

    /**
     * kakaoMarketUrl is used only for Kakao. Band, Line, More and Default use
     * DefaultMessageSender.
     */
    fun sendMessage(type: Int, kakaoMarketUrl: String?) {
        when (type) {
            TYPE_SMS -> {
                SMSMessageSender().send(context, Message(title, content ?: "", url))
            }
            TYPE_KAKAO -> {
                KakaoMessageSender().send(
                    context,
                    Message(title, content ?: "", url, kakaoMarketUrl)
                )
            }
            else -> {
                DefaultMessageSender(packageNameFor(type))
                    .send(context, Message(title, content ?: "", url))
            }
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_SMS = 1
        const val TYPE_KAKAO = 2
        const val TYPE_LINE = 4
        const val TYPE_BAND = 5
        const val TYPE_MORE = 7

        const val SHOW_AS_NONE = 0
        const val SHOW_AS_ICON = 0
        const val SHOW_AS_TEXT = 1
        const val SHOW_AS_DEFAULT = 1

        private const val KAKAO_PACKAGE_NAME = "com.kakao.talk"
        private const val LINE_PACKAGE_NAME = "jp.naver.line.android"
        private const val BAND_PACKAGE_NAME = "com.nhn.android.band"
    }
}
