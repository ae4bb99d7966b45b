/*
 * Builds the SQLite query behind keyword recommendations. It finds events whose content contains
 * the keyword and filters them by fixed numeric calendar grades, schedule types and calendar
 * types. It can optionally limit them to given calendar ids, collapses repeats and returns at most
 * 100, most recently updated first. createWithCalendars yields SQL plus a bound LIKE argument.
 * buildKeywordSql inlines the keyword as a literal, and both give _ and % alone a literal-match
 * treatment.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class RecommendEventQuery {
    /**
     * dayDiff is the whole-day difference of the Julian day numbers of end and start, cast to
     * integer. SUBSTR from position 11 drops the first ten characters of each datetime. The %s
     * slot takes the optional calendar filter before GROUP BY. Grouping on content, times,
     * dateType, calendar and dayDiff folds events that repeat the same shape into one row.
     */
    private static final String QUERY_TEMPLATE =
            " SELECT\n" +
            " Cast ((\n" +
            "    JulianDay(E.endDatetime) - JulianDay(E.startDatetime)\n" +
            ") As Integer)  AS dayDiff, " +
            "\tSUBSTR(E.startDatetime,  11) AS startTime, \n" +
            "\tSUBSTR(E.endDatetime, 11) AS endTime, \n" +
            "\tE.eventId, \n" +
            "\tE.content, \n" +
            "\tE.repeatComposition, \n" +
            "\tE.startTimeZone, \n" +
            "\tE.endTimeZone, \n" +
            "\tE.dateType, \n" +
            "\tE.startDatetime ,\n" +
            "\tE.endDatetime ,\n" +
            "\tE.scheduleType, \n" +
            "\tC.calendarColor,\n" +
            "\tC.calendarId, \n" +
            "\tIFNULL(CG.categoryColorId, 0) AS eventColor, \n" +
            "\tIFNULL(CG.categoryColorName, '') AS categoryColorName, \n" +
            "\tIFNULL(CG.categoryColorOrder, 0) AS categoryColorOrder, \n" +
            "\tE.stickerId \n" +
            "\t\tFROM event AS E\n" +
            "\t\tLEFT JOIN calendar AS C ON E.calendarId=C.calendarId\n" +
            "\t\tLEFT JOIN categoryColor AS CG ON E.colorGroupId=CG.categoryColorId\n" +
            "\t\tWHERE content LIKE ? \n" +
            "\t\tAND (C.gradeCode <> 4 AND C.gradeCode <> 5 AND C.gradeCode <> 8)\n" +
            "\t\tAND (E.scheduleType = 2 OR E.scheduleType = 3) \n" +
            "\t\tAND (C.calendarType <> 2 AND C.calendarType <> 3 AND C.calendarType <> 12) \n" +
            " %s " + // 캘린더 id 필터링
            "\t\tGROUP BY E.content, startTime, endTime, E.dateType, E.calendarId, dayDiff \n" +
            "\t\tORDER BY MAX(E.lastUpdateDatetime) DESC \n" +
            "\t\tLIMIT 100";

    /**
     * Kept exactly as passed, untrimmed, even though the special-case checks trim it.
     */
    private String keyword;
    private String sql;

    /**
     * Null when the keyword has been written straight into the SQL, so callers must accept no bind
     * arguments.
     */
    @Nullable
    private String[] args;

    public RecommendEventQuery(String sql, @Nullable String[] args, String keyword) {
        this.sql = sql;
        this.args = args;
        this.keyword = keyword;
    }

    @NonNull
    public static RecommendEventQuery create(@NonNull String keyword) {
        return createWithCalendars(keyword, null);
    }

    @NonNull
    public static RecommendEventQuery createWithCalendars(@NonNull String keyword, @Nullable ArrayList<Long> calendarIds) {
        String sql = buildSql(calendarIds);
        String[] args;
        /**
         * 키워드가 _ 또는 % 만 입력했을때는 특수문자가 날아가면서 전체 이벤트 조회로 동작하는 버그 발생
         */
        if (StringUtils.equals(keyword.trim(), "_") || StringUtils.equals(keyword.trim(), "%")) {
            // Replaces the single ? placeholder with an escaped literal, so "_" becomes '%#_%'
            // ESCAPE '#' and matches an actual underscore anywhere in content.
            sql = sql.replace("?", "'%#" + keyword.trim() + "%' ESCAPE '#' ");
            args = null;
        } else {
            // Every other keyword is bound, untrimmed, between % wildcards, e.g. "lunch" becomes
            // %lunch%.
            args = new String[] { "%" + keyword + "%" };
        }

        return new RecommendEventQuery(sql, args, keyword);
    }

    private static String buildSql(@Nullable ArrayList<Long> calendarIds) {
        // With no ids the %s slot is filled with an empty string, leaving the query unfiltered by
        // calendar.
        if (CollectionUtils.isEmpty(calendarIds)) {
            return String.format(Locale.getDefault(), QUERY_TEMPLATE, "");
        }

        // Ids are joined with commas, e.g. [3, 7] gives AND E.calendarId IN (3,7).
        String calendarFilter = "AND E.calendarId IN (" + StringUtils.join(calendarIds, ",") + ")";
        return String.format(Locale.getDefault(), QUERY_TEMPLATE, calendarFilter);
    }

    @VisibleForTesting
    static String buildKeywordSql(@NonNull String keyword) {
        String sql = buildSql(null);
        /**
         * 키워드가 _ 또는 % 만 입력했을때는 특수문자가 날아가면서 전체 이벤트 조회로 동작하는 버그 발생
         */
        if (StringUtils.equals(keyword.trim(), "_") || StringUtils.equals(keyword.trim(), "%")) {
            sql = sql.replace("?", "'%#" + keyword.trim() + "%' ESCAPE '#' ");
        } else {
            // 작은따옴표는 SQL 리터럴 안에서 두 번 써서 이스케이프
            sql = sql.replace("?", "'%" + keyword.replace("'", "''") + "%'");
        }

        return sql;
    }

    public String getSql() {
        return this.sql;
    }


    public String getKeyword() {
        return this.keyword;
    }

    @Nullable
    public String[] getArgs() {
        return this.args;
    }
}
