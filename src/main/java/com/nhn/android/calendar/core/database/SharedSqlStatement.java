/*
 * Holds parameterized insert statements for the timezone tables; callers bind the ? placeholders
 * in the listed column order.
 */
package com.nhn.android.calendar.core.database;

import org.jetbrains.annotations.NotNull;

public final class SharedSqlStatement {

    @NotNull
    public static final SharedSqlStatement INSTANCE = new SharedSqlStatement();

    /**
     * Two placeholders, bound with fixedTimezone first.
     */
    @NotNull
    public static final String INSERT_TIMEZONE_FIX = "INSERT INTO timezoneFix (fixedTimezone, undefineTimezone) VALUES (?, ?)";

    @NotNull
    public static final String INSERT_TIMEZONE_COUNTRY = "INSERT INTO timezoneCountry (countryKo, countryJa, countryEn, countryZhhans, countryZhhant) VALUES (?, ?, ?, ?, ?)";

    /**
     * Seven placeholders: countryId first, then the timezone, then the five localized city names
     * in the listed order.
     */
    @NotNull
    public static final String INSERT_TIMEZONE_CITY = "INSERT INTO timezoneCity (countryId, timezone, cityKo, cityJa, cityEn, cityZhhans, cityZhhant) VALUES (?, ?, ?, ?, ?, ?, ?)";

    private SharedSqlStatement() {
    }
}
