/*
 * A Simple XML model for a multistatus reply. The calendar-cloud-quota element found at
 * response/propstat/prop is mapped into a CloudQuota. Both the DAV: and calendar namespaces are
 * declared with prefixes, and strict is false, so other elements are skipped.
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
), @Namespace(
        reference = "http://calendar.naver.com/",
        prefix = "navercal"
)})
@Root(
        name = "multistatus",
        strict = false
)
public final class CloudQuotaResponseBody {
    @Element(
            name = "calendar-cloud-quota"
    )
    @Path("response/propstat/prop")
    @Nullable
    private CloudQuota cloudQuota;

    @Nullable
    public final CloudQuota getCloudQuota() {
        return this.cloudQuota;
    }

    public final void setCloudQuota(@Nullable CloudQuota cloudQuota) {
        this.cloudQuota = cloudQuota;
    }
}
