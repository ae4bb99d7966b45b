/*
 * Result element of a terms reply with four optional text children. Only the session key is
 * exposed, and it is null when skey is absent.
 */
package com.nhn.android.calendar.api.locationagreement.terms;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
public class Result {

    @Element(name = "rtncd", required = false)
    private String returnCode;

    @Element(name = "msg", required = false)
    private String message;

    @Element(name = "skey", required = false)
    private String sessionKey;

    @Element(name = "sval", required = false)
    private String sessionValue;


    public String getSessionKey() {
        return sessionKey;
    }

}
