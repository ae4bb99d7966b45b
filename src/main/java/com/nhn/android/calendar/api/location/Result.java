/*
 * Maps the items list of a lookup result; the list element is required when parsing.
 */
package com.nhn.android.calendar.api.location;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

@Default(DefaultType.FIELD)
public class Result {
    @ElementList(name = "items")
    public List<ResultItem> items;
}
