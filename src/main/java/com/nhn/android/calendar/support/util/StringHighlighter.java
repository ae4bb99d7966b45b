/*
 * Highlights every case-insensitive occurrence of a keyword in a string with a background color, a
 * foreground color, or a background color plus a leading icon. Each public highlighter first calls
 * shouldSkipHighlight. findRanges then lowercases both strings, gets match positions from
 * findAllIndices and keeps only the matches that touch no earlier range. Finally a span is set on
 * each range in a SpannableStringBuilder over the original text. When highlighting is skipped or
 * nothing is found, a plain String is returned.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;

import com.nhn.android.calendar.ui.support.CenterImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Range;

/**
 * 문자열에서 검색단어를 대소문자 구분 없이 찾아 하이라이트합니다.
 */
public class StringHighlighter {

    public static CharSequence highlightBackground(final String str, final String key, int textColor) {
        if (shouldSkipHighlight(str, key)) {
            return str;
        }

        final String keyLowercase = key.toLowerCase();
        // Positions are found in the lowercased copy but applied to the original text, so they
        // rely on lowercasing keeping each character's position.
        final List<Range<Integer>> ranges = findRanges(str.toLowerCase(), keyLowercase);
        if (CollectionUtils.isNullOrEmpty(ranges)) {
            return str;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (Range<Integer> range : ranges) {
            // getMaximum serves as the exclusive span end, because findRanges stores each range as
            // its start up to start plus key length.
            spannableStringBuilder.setSpan(new BackgroundColorSpan(textColor), range.getMinimum(), range.getMaximum(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    public static CharSequence highlightForeground(final String str, final String key, int textColor) {
        if (shouldSkipHighlight(str, key)) {
            return str;
        }

        final String keyLowercase = key.toLowerCase();
        final List<Range<Integer>> ranges = findRanges(str.toLowerCase(), keyLowercase);
        if (CollectionUtils.isNullOrEmpty(ranges)) {
            return str;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        for (Range<Integer> range : ranges) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), range.getMinimum(), range.getMaximum(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    public static CharSequence highlightWithIcon(final Context context, final String str, final String key, int textColor, @DrawableRes int resourceId) {
        if (shouldSkipHighlight(str, key)) {
            return str;
        }

        // paddingStart is the length of the added space that carries the icon; leftPadding is
        // passed with it to setOffsets.
        final int paddingStart = 1;
        final int leftPadding = 10;
        // 맨 앞 공백 한 글자에 아이콘을 붙입니다
        final String paddedStr = " " + str;
        final String keyLowercase = key.toLowerCase();

        // Searching the padded text keeps positions aligned with the builder. For "abc" and key
        // "b", the match is 2 to 3, one past its index in str.
        final List<Range<Integer>> ranges = findRanges(paddedStr.toLowerCase(), keyLowercase);
        if (CollectionUtils.isNullOrEmpty(ranges)) {
            // Even with no match, the returned text keeps the added leading space.
            return paddedStr;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(paddedStr);
        CenterImageSpan centerImageSpan = new CenterImageSpan(context, resourceId);
        centerImageSpan.setOffsets(leftPadding, paddingStart);
        spannableStringBuilder.setSpan(centerImageSpan, 0, paddingStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        for (Range<Integer> range : ranges) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(textColor), range.getMinimum(), range.getMaximum(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    private static List<Range<Integer>> findRanges(String strLowercase, String keyLowercase) {
        final List<Integer> indices = findAllIndices(strLowercase, keyLowercase);
        final List<Range<Integer>> ranges = new ArrayList<>();

        for (Integer index : indices) {
            // startIndex holds the exclusive end of the match.
            final int startIndex = index + keyLowercase.length();
            // A match is dropped if any index from its start to its end, inclusive, lies in a kept
            // range. Range.contains is inclusive as well, so a match that begins where the
            // previous one ends is dropped. Example: "aaaa" with key "aa" finds 0 and 2, keeps 0
            // to 2, and drops 2 to 4 because 2 lies in the first range.
            if (hasUnionIndices(index, startIndex, ranges)) {
                continue;
            }

            ranges.add(Range.between(index, startIndex));
        }
        return ranges;
    }

    public static List<Integer> findAllIndices(String str, String key) {
        List<Integer> indices = new ArrayList<>();
        int index = str.indexOf(key);
        if (index < 0) {
            return indices;
        }

        while (index > -1) {
            indices.add(index);
            // The next search starts after the end of the current match, so overlapping
            // occurrences are not reported: "aaa" with "aa" yields only 0.
            index = str.indexOf(key, index + key.length());
        }
        return indices;
    }

    public static boolean shouldSkipHighlight(CharSequence text, String keyword) {
        // Skips when the text or keyword is blank, or when the lowercased text does not contain
        // the lowercased keyword.
        return org.apache.commons.lang3.StringUtils.isBlank(text) || org.apache.commons.lang3.StringUtils.isBlank(keyword)
                || org.apache.commons.lang3.StringUtils.contains(text.toString().toLowerCase(), keyword.toLowerCase()) == false;
    }

    private static boolean hasUnionIndices(int indexFrom, int indexTo, List<Range<Integer>> ranges) {
        for (final Range<Integer> range : ranges) {
            for (int i = indexFrom; i <= indexTo; i++) {
                if (range.contains(i)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static void applyBoldStyle(SpannableStringBuilder spannableStringBuilder, Range<Integer> range) {
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), range.getMinimum(), range.getMaximum(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
