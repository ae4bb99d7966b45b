package com.nhn.android.calendar.feature.mobile.dayview.briefing

import android.content.res.Resources
import com.nhn.android.calendar.core.common.support.util.CharSequenceUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.feature.mobile.dayview.R

object BriefingTextManager {
    private const val habitTitleLimit = 9
    private const val anniversaryTitleLimit = 20
    private const val todoTitleLimit = 14
    private const val zeroWidthSpace = '\u200B'

    @JvmStatic
    @JvmOverloads
    fun createTodoBriefingText(
        title: String,
        resources: Resources = ContextLocator.getApplicationContext().resources,
    ): CharSequence {
        val abbreviatedTitle = abbreviateTodoTitle(title)
        val text = resources.getString(
            R.string.briefing_todo_single,
            abbreviatedTitle,
        )
        // The title gets the same zero-width-space treatment as the text, so the spaced title
        // still appears as an exact substring of the spaced text. For example, "ab" in "xaby"
        // becomes Z a Z b Z inside Z x Z a Z b Z y Z.
        return CharSequenceUtils.setBold(
            addZeroWidthSpaceIntoEveryCharacters(text),
            addZeroWidthSpaceIntoEveryCharacters(abbreviatedTitle),
        )
    }

    @JvmStatic
    @JvmOverloads
    fun createAnniversaryBriefingText(
        title: String,
        resources: Resources = ContextLocator.getApplicationContext().resources,
    ): CharSequence {
        val abbreviatedTitle = abbreviateAnniversaryTitle(title)
        val text = resources.getString(
            R.string.briefing_anniversary_dday7,
            abbreviatedTitle,
        )
        return CharSequenceUtils.setBold(
            addZeroWidthSpaceIntoEveryCharacters(text),
            addZeroWidthSpaceIntoEveryCharacters(abbreviatedTitle),
        )
    }

    /**
     * Same flow as the other builders, with the shorter habit limit and the rate formatted as
     * "<completeRate>%", so 80 becomes "80%".
     */
    fun createHabitBriefingText(
        title: String,
        completeRate: Int,
        resources: Resources = ContextLocator.getApplicationContext().resources,
    ): CharSequence {
        val abbreviatedTitle = abbreviateHabitTitle(title)
        val text = resources.getString(
            R.string.briefing_habit,
            abbreviatedTitle,
            "$completeRate%",
        )
        return CharSequenceUtils.setBold(
            addZeroWidthSpaceIntoEveryCharacters(text),
            addZeroWidthSpaceIntoEveryCharacters(abbreviatedTitle),
        )
    }

    // Puts a zero-width space before and after every character of the target.
    @JvmStatic
    fun addZeroWidthSpaceIntoEveryCharacters(target: String): String {
        // Works per char index. "ab" becomes Z a Z b Z, and an empty target gives a single
        // zero-width space.
        val builder = StringBuilder().append(zeroWidthSpace)
        target.indices.forEach {
            builder.append("${target[it]}$zeroWidthSpace")
        }
        return builder.toString()
    }

    private fun abbreviateAnniversaryTitle(title: String): String {
        if (title.length > anniversaryTitleLimit) {
            // A title over the limit keeps limit - 1 chars plus the ellipsis, so the result is
            // exactly the limit long. A 25-char title becomes 19 chars plus "…", 20 in all, and a
            // title of exactly 20 is kept as is.
            return title.substring(0, anniversaryTitleLimit - 1) + ellipsis
        }
        return title
    }

    private fun abbreviateHabitTitle(title: String): String {
        if (title.length > habitTitleLimit) {
            return title.substring(0, habitTitleLimit - 1) + ellipsis
        }
        return title
    }

    private fun abbreviateTodoTitle(title: String): String {
        if (title.length > todoTitleLimit) {
            return title.substring(0, todoTitleLimit - 1) + ellipsis
        }
        return title
    }

    private const val ellipsis = "…"
}
