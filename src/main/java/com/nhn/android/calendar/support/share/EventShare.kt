/*
 * Builds the rich text shared for an event: the event's content summary as a title in a fixed
 * size, a blank line, then a plain body with the place, the invitation time and a short link. The
 * two public builders differ only in the date they show. buildShareText takes it from an optional
 * delegate or from the event's start, while buildShareTextWithDate uses the string it is given.
 * All labels come from resource strings through ResourceUtils.
 */
package com.nhn.android.calendar.support.share

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.ellipsize
import com.nhn.android.calendar.feature.write.ui.WriteStubShare
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import java.text.MessageFormat
import org.apache.commons.lang3.StringUtils

class EventShare(
    private val event: Event,
) {

    private val lineSeparator = "\n"
    /**
     * The size is in density-independent pixels, because the span below is created with dip set to
     * true.
     */
    private val contentTextSize = 19

    private fun buildTitleSpan(): SpannableString {
        val summary = getContentSummary()
        val spannable = SpannableString(summary)
        // The span covers the whole summary and is exclusive at both ends, so text appended after
        // it in the public builders keeps the default size.
        spannable.setSpan(AbsoluteSizeSpan(contentTextSize, true), 0, summary.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * A non-empty date from the delegate takes precedence. Otherwise the event's start is
     * formatted with the weekday for all-day events and with the time for all others.
     */
    private fun getShareDateText(shareDateDelegate: WriteStubShare.ShareDateDelegate?): String {
        if (shareDateDelegate != null) {
            val shareDate = shareDateDelegate.shareDate
            if (StringUtils.isNotEmpty(shareDate)) {
                return shareDate!!
            }
        }
        return if (event.scheduleType.isAllDaySchedule()) {
            event.start.formatDotWithWeekday()
        } else {
            event.start.formatDotWithTime()
        }
    }

    private fun buildShareBody(shortUrl: String, shareDateDelegate: WriteStubShare.ShareDateDelegate?): String {
        val builder = StringBuilder()
        // The place part is added only when the event has a place; MessageFormat fills the place
        // into the share_place resource.
        if (StringUtils.isNotEmpty(event.place)) {
            val share = ResourceUtils.getString(R.string.share_place)
            val formatString = MessageFormat.format(share, event.place)
            builder.append(formatString)
        }

        // 초대 일시
        builder.append("[")
            .append(ResourceUtils.getString(R.string.invite_time))
            .append("] ")
        val shareDate = getShareDateText(shareDateDelegate)
        builder.append(shareDate)

        // 초대 내용
        builder.append(lineSeparator)
            .append(lineSeparator)
            .append(lineSeparator)
        // The three separators above leave two empty lines before the content line that carries
        // the short URL.
        builder.append(ResourceUtils.getString(R.string.share_content, shortUrl, ""))

        return builder.toString()
    }

    private fun buildShareBodyWithDate(shortUrl: String, shareDate: String): String {
        val builder = StringBuilder()
        if (StringUtils.isNotEmpty(event.place)) {
            val share = ResourceUtils.getString(R.string.share_place)
            val formatString = MessageFormat.format(share, event.place)
            builder.append(formatString)
        }

        // 초대 일시
        builder.append("[")
            .append(ResourceUtils.getString(R.string.invite_time))
            .append("] ")
        builder.append(shareDate)

        // 초대 내용
        builder.append(lineSeparator)
            .append(lineSeparator)
            .append(lineSeparator)
            .append(ResourceUtils.getString(R.string.share_content, shortUrl))

        return builder.toString()
    }

    @VisibleForTesting
    fun getContentSummary(): String {
        // Null or empty content falls back to the content_empty resource; any other content is
        // shortened by ellipsize with a limit of 60.
        return if (event.content.isNullOrEmpty()) {
            ResourceUtils.getString(R.string.content_empty)
        } else {
            event.content.ellipsize(60)
        }
    }

    fun buildShareText(shortUrl: String, shareDateDelegate: WriteStubShare.ShareDateDelegate?): SpannableStringBuilder {
        val share = buildTitleSpan()

        // Only the title carries the size span; the two separators and the body are appended as
        // plain text.
        return SpannableStringBuilder(share)
            .append(lineSeparator)
            .append(lineSeparator)
            .append(buildShareBody(shortUrl, shareDateDelegate))
    }

    fun buildShareTextWithDate(shortUrl: String, shareDateString: String): SpannableStringBuilder {
        val share = buildTitleSpan()

        return SpannableStringBuilder(share)
            .append(lineSeparator)
            .append(lineSeparator)
            .append(buildShareBodyWithDate(shortUrl, shareDateString))
    }
}
