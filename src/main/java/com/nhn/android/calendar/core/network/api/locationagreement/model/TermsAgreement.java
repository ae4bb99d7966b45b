/*
 * Simple XML model for a message root element. The library's defaults make its type, service and
 * version attributes and its nested result element all required, so a reply missing any of them
 * fails to parse. Only the result is exposed.
 */
package com.nhn.android.calendar.core.network.api.locationagreement.model;

import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message")
public final class TermsAgreement {

    @Nullable
    @Attribute(name="type")
    private String agreementType;

    @Nullable
    @Attribute(name="service")
    private String service;

    @Nullable
    @Attribute(name="version")
    private String version;

    @Nullable
    @Element(name="result")
    private TermsAgreementResult result;

    @Nullable
    public final TermsAgreementResult getResult() {
        return this.result;
    }

    public TermsAgreement() {
    }
}
