/*
 * A Simple XML model for a WebDAV PROPFIND body. Its propfind root is in the DAV: namespace with
 * prefix D and holds one calendar-cloud-quota element nested under D:prop. strict is false, so
 * unknown content is ignored when reading.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@NamespaceList({@Namespace(
        reference = "DAV:",
        prefix = "D"
)})
@Root(
        name = "D:propfind",
        strict = false
)
public final class CloudQuotaRequestBody {
    @Element(
            name = "calendar-cloud-quota",
            required = false
    )
    @Namespace(
            prefix = "navercal",
            reference = "http://calendar.naver.com/"
    )
    @Path("D:prop")
    @Nullable
    private String calendarCloudQuota = "";

    @Nullable
    public final String getCalendarCloudQuota() {
        return this.calendarCloudQuota;
    }

    public final void setCalendarCloudQuota(@Nullable String calendarCloudQuota) {
        this.calendarCloudQuota = calendarCloudQuota;
    }
}
