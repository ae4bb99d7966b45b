/*
 * Lists the identity providers, each with a display name, and maps a raw string to one of them.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
enum class NidIDPType(val idpName: String) {
    NONE("None"),
    APPLE("Apple"),
    GOOGLE("Google"),
    FACEBOOK("Facebook"),
    LINE("LINE");

    companion object {
        @Keep
        fun from(name: String?): NidIDPType {
            if (name == null) return NONE

            // The match is exact and case-sensitive against the constant name, not idpName, so
            // from("APPLE") gives APPLE while from("Apple") falls back to NONE.
            return entries.find { name == it.name } ?: NONE
        }
    }
}
