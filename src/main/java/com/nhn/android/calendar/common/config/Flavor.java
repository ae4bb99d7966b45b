/*
 * Maps build-flavor code strings to their enum constants.
 */
package com.nhn.android.calendar.common.config;

import org.apache.commons.lang3.StringUtils;

public enum Flavor {
    NAVER("naver"), FAKE_NAVER("fakeLoginNaver");

    private String code;

    Flavor(String code) {
        this.code = code;
    }


    /**
     * Compares with StringUtils.equals, which is null-safe and case-sensitive; a null or unmatched
     * value returns null, so callers must check.
     */
    public static Flavor toFlavor(String value) {
        for (Flavor flavor : Flavor.values()) {
            if (StringUtils.equals(value, flavor.getCode())) {
                return flavor;
            }
        }
        return null;
    }


    public String getCode() {
        return code;
    }
}
