/*
 * Builds the SQL and bind arguments for finding past events whose content contains a keyword. The
 * template joins each event to its calendar and color category and filters by fixed grade,
 * schedule-type and calendar-type codes. It then groups identical suggestions and keeps the 100
 * most recently updated groups. Factory methods fill the %s slot with an optional calendar filter.
 * The keyword fills the single ? placeholder, either as a bind argument or, for a lone wildcard
 * character, as an escaped literal.
 */
package com.nhn.android.calendar.ui.write.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

class RecommendEventQuery {

    /**
     * dayDiff is the whole-day gap from JulianDay, truncated by the cast; start and end 1.5 days
     * apart give 1. SUBSTR from position 11 drops the first ten characters of each datetime text.
     * IFNULL supplies defaults when no category matches. GROUP BY merges events with the same
     * content, times, dateType, calendar and span, and each merged row is ranked by its latest
     * update.
     */
    private static final String QUERY_TEMPLATE =

            " SELECT\n"
                + " Cast ((\n"
                + "    JulianDay(E.endDatetime) - JulianDay(E.startDatetime)\n"
                + ") As Integer)  AS dayDiff, "
                + "\tSUBSTR(E.startDatetime,  11) AS startTime, \n"
                + "\tSUBSTR(E.endDatetime, 11) AS endTime, \n"
                + "\tE.content, \n"
                + "\tE.startTimeZone, \n"
                + "\tE.endTimeZone, \n"
                + "\tE.dateType, \n"
                + "\tE.startDatetime ,\n"
                + "\tE.endDatetime ,\n"
                + "\tE.scheduleType, \n"
                + "\tC.calendarColor,\n"
                + "\tC.calendarId, \n"
                + "\tIFNULL(CG.categoryColorId, 0) AS eventColor, \n"
                + "\tIFNULL(CG.categoryColorName, '') AS categoryColorName, \n"
                + "\tIFNULL(CG.categoryColorOrder, 0) AS categoryColorOrder, \n"
                + "\tE.stickerId \n"

                + "\t\tFROM event AS E\n"
                + "\t\tLEFT JOIN calendar AS C ON E.calendarId=C.calendarId\n"
                + "\t\tLEFT JOIN categoryColor AS CG ON E.colorGroupId=CG.categoryColorId\n"

                + "\t\tWHERE content LIKE ? \n"
                + "\t\tAND (C.gradeCode <> 4 AND C.gradeCode <> 5 AND C.gradeCode <> 8)\n"
                + "\t\tAND (E.scheduleType = 2 OR E.scheduleType = 3) \n"
                + "\t\tAND (C.calendarType <> 2 AND C.calendarType <> 3 AND C.calendarType <> 12) \n"
                + " %s "

                + "\t\tGROUP BY E.content, startTime, endTime, E.dateType, E.calendarId, dayDiff \n"
                + "\t\tORDER BY MAX(E.lastUpdateDatetime) DESC \n"
                + "\t\tLIMIT 100";

    private String sql;

    @Nullable
    private String[] args;

    private String keyword;

    /**
     * args is null when the keyword has already been written into sql in place of the placeholder.
     */
    public RecommendEventQuery(String sql, @Nullable String[] args, String keyword) {
        this.sql = sql;
        this.args = args;
        this.keyword = keyword;
    }

    @NonNull
    static RecommendEventQuery forKeyword(@NonNull String keyword) {
        return forKeywordInCalendars(keyword, null);
    }

    @NonNull
    static RecommendEventQuery forKeywordInCalendars(@NonNull final String keyword,
            @Nullable final ArrayList<Long> calendarIds) {

        String sql = buildSql(calendarIds);
        String[] args;

        // A lone LIKE wildcard is escaped so that it matches literally
        if (StringUtils.equals(keyword.trim(), "_") || StringUtils.equals(keyword.trim(), "%")) {
            // For keyword "%", the placeholder becomes '%#%%' ESCAPE '#', which matches content
            // containing a literal percent sign. No ? remains in the statement, so no arguments
            // are bound.
            sql = sql.replace("?", "'%#" + keyword.trim() + "%' ESCAPE '#' ");
            args = null;
        } else {
            // Any other keyword is bound untrimmed and wrapped in % for a contains match; "meet"
            // becomes "%meet%".
            args = new String[]{"%" + keyword + "%"};
        }

        return new RecommendEventQuery(sql, args, keyword);
    }

    private static String buildSql(@Nullable final ArrayList<Long> calendarIds) {
        // Null or empty ids give no extra condition. Ids [3, 7] give "AND E.calendarId IN (3,7)"
        // in the %s slot.
        if (CollectionUtils.isEmpty(calendarIds)) {
            return String.format(Locale.getDefault(), QUERY_TEMPLATE, "");
        } else {
            String calendarIdsArg = StringUtils.join(calendarIds, ",");
            String calendarCondition = "AND E.calendarId IN (" + calendarIdsArg + ")";
            return String.format(Locale.getDefault(), QUERY_TEMPLATE, calendarCondition);
        }
    }

    @VisibleForTesting
    static String buildLiteralSql(@NonNull String keyword) {
        String sql = buildSql(null);
        if (StringUtils.equals(keyword.trim(), "_") || StringUtils.equals(keyword.trim(), "%")) {
            sql = sql.replace("?", "'%#" + keyword.trim() + "%' ESCAPE '#' ");
        } else {
            sql = sql.replace("?", "'%" + keyword + "%'");
        }
        return sql;
    }

    public String getSql() {
        return sql;
    }

    public String getKeyword() {
        return keyword;
    }

    @Nullable
    public String[] getArgs() {
        return args;
    }
}
