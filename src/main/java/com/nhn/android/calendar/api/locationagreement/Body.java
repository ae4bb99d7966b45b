/*
 * Body of a location agreement reply: an optional ID and an optional AGREE_YN value, with isAgreed
 * turning the latter into a boolean.
 */
package com.nhn.android.calendar.api.locationagreement;

import org.apache.commons.lang3.StringUtils;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;

@Default(DefaultType.FIELD)
public class Body {

    /**
     * True only for an exact, case-sensitive "Y"; null, "N", "y" or a missing element all give
     * false.
     */
    public boolean isAgreed() {
        return StringUtils.equals(agreeYn, "Y");
    }

    @Element(name = "ID", required = false)
    private String agreementId;

    @Element(name = "AGREE_YN", required = false)
    private String agreeYn;

    @Override
    public String toString() {
        return "Body{" +
                "id='" + agreementId + '\'' +
                ", agreeYn='" + agreeYn + '\'' +
                '}';
    }

}
