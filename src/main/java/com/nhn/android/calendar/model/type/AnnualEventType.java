/*
 * Classifies annual calendar entries such as holidays and solar terms. A type is resolved from a
 * numeric code or a server string through two maps built once in the static block. Unknown codes
 * and strings fall back to ETC. Each type has a priority, with lower numbers for the holiday
 * kinds.
 */
package com.nhn.android.calendar.model.type;

import android.util.SparseArray;

import java.util.EnumSet;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public enum AnnualEventType {

    ETC(0, "etc", 6), 
    NATIONAL(1, "national", 3), 
    SOLARTERMS(2, "solarterms", 5), 
    HOLIDAY(3, "holiday", 1), 
    CONSECUTIVE(4, "consecutive", 2), 
    SPECIALHOLIDAY(9, "specialholiday", 4), 
    ;

    /**
     * Both maps are filled after all constants exist. Codes are distinct, with a gap before 9,
     * which SparseArray handles without wasted slots.
     */
    private static final SparseArray<AnnualEventType> typeMap = new SparseArray<>();
    private static final HashMap<String, AnnualEventType> serverValueMap = new HashMap<>();

    static {
        for (AnnualEventType type : values()) {
            typeMap.put(type.code, type);
            serverValueMap.put(type.serverValue, type);
        }
    }

    private int code;
    private String serverValue;

    /**
     * 1: HOLIDAY / 2: CONSECUTIVE / 3: NATIONAL / 4: SPECIALHOLIDAY / 5: SOLARTERMS / 6: ETC
     */
    private int priority;

    AnnualEventType(int code, String serverValue, int priority) {
        this.code = code;
        this.serverValue = serverValue;
        this.priority = priority;
    }

    public static AnnualEventType getByCode(int code) {
        AnnualEventType type = typeMap.get(code);
        if (type == null) {
            return ETC;
        }

        return type;
    }

    public static AnnualEventType getByServerCode(String serverValue) {
        // The lookup is case-sensitive, so "Holiday" gives ETC. A null key also gives ETC.
        AnnualEventType type = serverValueMap.get(serverValue);
        if (type == null) {
            return ETC;
        }

        return type;
    }

    /**
     * Maps five country names written in Korean to ISO 3166 alpha-3 codes. Any other name, and
     * null, gives null, because StringUtils.equals treats null safely.
     */
    public static String getCountryCode(@Nullable String countryName) {
        if (StringUtils.equals("대한민국", countryName)) {
            return "KOR";
        } else if (StringUtils.equals("일본", countryName)) {
            return "JPN";
        } else if (StringUtils.equals("중국", countryName)) {
            return "CHN";
        } else if (StringUtils.equals("베트남", countryName)) {
            return "VNM";
        } else if (StringUtils.equals("미국", countryName)) {
            return "USA";
        }

        return null; // default
    }

    /**
     * True only for HOLIDAY and CONSECUTIVE, which are priorities 1 and 2.
     */
    public boolean isHoliday() {
        return EnumSet.of(HOLIDAY, CONSECUTIVE).contains(this);
    }

    public int getCode() {
        return code;
    }

    public int priority() {
        return priority;
    }
}
