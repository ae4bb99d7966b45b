/*
 * Marks every case-insensitive occurrence of a search string inside a text with spans, for showing
 * search matches. Both public highlighters first ask isHighlightSkip whether there is anything to
 * mark. They lowercase the text and the query with the default locale and get match offsets from
 * indexOfs. findHighlightRanges turns those offsets into ranges, which are spanned on a
 * SpannableStringBuilder copy of the original text, not the lowercased one. backgroundHighlight
 * routes its spans through setSpanSafely; highlight calls setSpan directly.
 */
package com.nhn.android.calendar.core.common.support.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.util.Locale
import org.apache.commons.lang3.Range
import timber.log.Timber

object StringHighlighter {
    /**
     * Each range runs from a start offset to start plus the target length and is read as
     * end-exclusive. The fold keeps a range only if none of its offsets falls inside a range
     * already kept, so source "abab" with target "ab" gives [0,2] and [2,4].
     */
    private fun findHighlightRanges(source: String, target: String): List<Range<Int>> {
        val highlightStartIndexes = indexOfs(source, target)
        return highlightStartIndexes
            .map {
                val range1 = Range.between(it, it + target.length)
                range1
            }
            .fold(mutableListOf<Range<Int>>()) { acc, range1 ->
                // skip a range that overlaps one already taken (end is exclusive)
                if (!acc.any { range2 ->
                        (range1.minimum until range1.maximum).any { range2.minimum <= it && it < range2.maximum }
                    }) {
                    acc.add(range1)
                }
                acc
            }
    }

    @JvmStatic
    fun backgroundHighlight(source: String, highlightString: String, color: Int): CharSequence {
        if (isHighlightSkip(source, highlightString)) return source

        val lowerCaseHighlightString = highlightString.lowercase(Locale.getDefault())

        return source.lowercase(Locale.getDefault()).let { lowercaseSource ->
            findHighlightRanges(lowercaseSource, lowerCaseHighlightString)
        }.let { ranges ->
            if (CollectionUtils.isEmpty(ranges)) return source

            // Offsets were found in the lowercased copy but are applied here to the original
            // source text.
            SpannableStringBuilder(source).apply {
                ranges.forEach { range ->
                    setSpanSafely(this, highlightString, BackgroundColorSpan(color), range.minimum, range.maximum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpanSafely(this, highlightString, StyleSpan(Typeface.BOLD), range.minimum, range.maximum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Returns the setSpan outcome as a Result, so a rejected offset is logged with the text and
     * query instead of being thrown to the caller.
     */
    private fun setSpanSafely(spannableStringBuilder: SpannableStringBuilder,
                              highlightString: String, span: Any, start: Int, end: Int, flags: Int): Result<Unit> {
        return spannableStringBuilder.runCatching {
            setSpan(span, start, end, flags)
        }.onFailure {
            Timber.w(it, "source: $spannableStringBuilder, highlightString: $highlightString, message: ${it.message}")
        }
    }

    @JvmStatic
    fun highlight(source: String, highlightString: String, color: Int): CharSequence {
        if (isHighlightSkip(source, highlightString)) return source

        val lowercaseHighlightString = highlightString.lowercase(Locale.getDefault())

        return source.lowercase(Locale.getDefault()).let { lowercaseSource ->
            findHighlightRanges(lowercaseSource, lowercaseHighlightString)
        }.let { ranges ->
            if (CollectionUtils.isEmpty(ranges)) return source
            // Same flow as backgroundHighlight, but it colors the text itself rather than its
            // background, and a setSpan failure is not caught here.
            SpannableStringBuilder(source).apply {
                ranges.forEach { range ->
                    setSpan(ForegroundColorSpan(color), range.minimum, range.maximum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), range.minimum, range.maximum, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Each search resumes just past the previous match, so matches never overlap: source "aaaa"
     * with target "aa" returns [0, 2], not [0, 1, 2]. No match gives an empty list.
     */
    @JvmStatic
    fun indexOfs(source: String, target: String): List<Int> {
        return mutableListOf<Int>().also {
            var index = source.indexOf(string = target, startIndex = 0)
            if (index < 0) return it
            while (index > -1) {
                it.add(index)
                index = source.indexOf(string = target, startIndex = index + target.length)
            }
        }
    }

    /**
     * True when the text is null or blank, when the query is null or blank, or when the lowercased
     * text does not contain the lowercased query; both highlighters then return the text
     * unchanged.
     */
    @JvmStatic
    fun isHighlightSkip(sequence: CharSequence?, highlightString: String?): Boolean {
        return if (org.apache.commons.lang3.StringUtils.isBlank(sequence) || highlightString.isNullOrBlank()) {
            true
        } else {
            !org.apache.commons.lang3.StringUtils.contains(
                sequence.toString().lowercase(Locale.getDefault()),
                highlightString.lowercase(Locale.getDefault())
            )
        }
    }

}
