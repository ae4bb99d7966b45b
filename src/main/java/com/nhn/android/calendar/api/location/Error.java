/*
 * Holds the msg, code and displayMsg text elements of an XML error reply as strings.
 */
package com.nhn.android.calendar.api.location;

import org.simpleframework.xml.Element;

public class Error {
    @Element(name = "msg")
    public String msg;
    @Element(name = "code")
    public String code;
    @Element(name = "displayMsg")
    public String displayMsg;
}
