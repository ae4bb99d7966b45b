/*
 * One entry of the items list. It keeps only its required code element and ignores any other
 * children.
 */
package com.nhn.android.calendar.api.location;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Root(strict = false)
public class ResultItem {
    @Element(name = "code")
    public String code;
}
