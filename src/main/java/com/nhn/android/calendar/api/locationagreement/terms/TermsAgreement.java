/*
 * Message root of a terms reply. The version, type and service attributes and the result element
 * are all required, but only result can be read from outside.
 */
package com.nhn.android.calendar.api.locationagreement.terms;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message")
public class TermsAgreement {

    @Attribute(name = "version")
    private String version;

    @Attribute(name = "type")
    private String type;

    @Attribute(name = "service")
    private String service;

    @Element(name = "result")
    private Result result;

    public Result getResult() {
        return result;
    }

}
