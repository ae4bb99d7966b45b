/*
 * Top-level message element of a coordinate lookup reply. Unknown children are ignored, and either
 * result or error may be absent, which leaves that field null.
 */
package com.nhn.android.calendar.api.location;

import androidx.annotation.Nullable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message", strict = false)
public class Message {
    @Element(name = "result", required = false)
    @Nullable
    public Result result;
    @Element(name = "error", required = false)
    public Error  error;
}
