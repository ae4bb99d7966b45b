/*
 * Message root of the weather reply. Unknown children are ignored, and a missing result element
 * leaves getResult returning null.
 */
package com.nhn.android.calendar.api.weather;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "message")
public class WeatherRoot {
    @Element(name = "result", required = false)
    private Result result;

    public Result getResult() {
        return result;
    }
}
