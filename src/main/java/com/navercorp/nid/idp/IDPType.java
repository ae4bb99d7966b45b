/*
 * Names the external login providers, each with a lowercase name that toString returns and
 * fromString matches case-insensitively.
 */
package com.navercorp.nid.idp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * IDP types
 *
 */
@Keep
public enum IDPType {
    APPLE("apple"),
    GOOGLE("google"),
    LINE("line"),
    NONE("none");

    private String mIDPName;

    IDPType(@NonNull String idpName) {
        mIDPName = idpName;
    }

    @NonNull
    public static IDPType fromString(@Nullable String idpName) {
        if (idpName != null) {
            for (IDPType type : IDPType.values()) {
                if (idpName.equalsIgnoreCase(type.mIDPName)) {
                    return type;
                }
            }
        }
        // Null or unmatched names fall back to NONE; "Google" gives GOOGLE, but "facebook" gives
        // NONE.
        return NONE;
    }

    @Override
    @NonNull
    public String toString() {
        return mIDPName;
    }
}
