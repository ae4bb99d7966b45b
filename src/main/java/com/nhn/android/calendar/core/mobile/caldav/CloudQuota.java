/*
 * XML-mapped quota values read from the assigned-quota and used-quota elements. assignedQuota is a
 * primitive that defaults to 0. usedQuota is a nullable Long that starts at 0L but can be set to
 * null, so callers must check it before unboxing.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import org.jetbrains.annotations.Nullable;
import org.simpleframework.xml.Element;

public final class CloudQuota {
    @Element(
            name = "assigned-quota"
    )
    private long assignedQuota;
    @Element(
            name = "used-quota"
    )
    @Nullable
    private Long usedQuota = 0L;

    public final long getAssignedQuota() {
        return this.assignedQuota;
    }

    public final void setAssignedQuota(long assignedQuota) {
        this.assignedQuota = assignedQuota;
    }

    @Nullable
    public final Long getUsedQuota() {
        return this.usedQuota;
    }

    public final void setUsedQuota(@Nullable Long usedQuota) {
        this.usedQuota = usedQuota;
    }
}
