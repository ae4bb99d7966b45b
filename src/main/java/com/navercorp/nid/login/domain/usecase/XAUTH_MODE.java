/*
 * Lists the xauth request modes, each tied to a fixed string code that getValue returns.
 * getEntries exposes the constants as a list built once from values().
 */
package com.navercorp.nid.login.domain.usecase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum XAUTH_MODE {
    REQUEST_AUTH_CHECK_XAUTH("req_ac_xauth"),
    CHECK_AUTH_CHECK_XAUTH("check_ac_xauth"),
    REQUEST_XAUTH("req_xauth"),
    REQUEST_IDP_XAUTH("req_sns_xauth"),
    REQUEST_SCHEME_XAUTH("req_scheme_xauth"),
    REQUEST_PASSKEY_AUTH_CHECK_XAUTH("req_pk_ac_xauth");
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The code string given to each constant at declaration; it never changes.
     */
    private final String value;

    XAUTH_MODE(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<XAUTH_MODE> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
