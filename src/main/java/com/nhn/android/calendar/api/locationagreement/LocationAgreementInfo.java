/*
 * Root element whose BODY and RESULT children are both required, so a reply missing either fails
 * to parse rather than leaving a null field.
 */
package com.nhn.android.calendar.api.locationagreement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "NAVER_LOGIN_CERTIFICATION")
public class LocationAgreementInfo {

    @Element(name = "BODY")
    public Body body;

    @Element(name = "RESULT")
    public Result result;

    public Body getBody() {
        return body;
    }
    
    public Result getResult() {
        return result;
    }
}
