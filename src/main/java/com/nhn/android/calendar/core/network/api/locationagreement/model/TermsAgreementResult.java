/*
 * Simple XML model for the result element of a terms agreement reply. Every field is an optional
 * child element, so an absent rtncd, msg, skey or sval leaves that field null. Only the skey value
 * can be read, through getKey.
 */
package com.nhn.android.calendar.core.network.api.locationagreement.model;

import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(
        value = DefaultType.FIELD
)
public final class TermsAgreementResult {

    @Nullable
    @Element(name="rtncd", required=false)
    private String returnCode;

    @Nullable
    @Element(name="msg", required=false)
    private String message;

    @Nullable
    @Element(name="skey", required=false)
    private String key;

    @Nullable
    @Element(name="sval", required=false)
    private String value;

    @Nullable
    public final String getKey() {
        return this.key;
    }

    public TermsAgreementResult() {
    }
}
