/*
 * Plain holder for one merged upload instruction. Ids default to -1 and status to NOTSET until
 * MergedChangeBO fills them in.
 */
package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.model.type.ChangeStatus;

import java.util.ArrayList;
import java.util.List;

public class MergedChangeLog {

    public long repeatParentId = -1;
    public long calendarId = -1;
    public long eventId = -1;
    public String fileName;
    public List<Long> exceptionIds = new ArrayList<Long>();

    public List<String> relatedNames = new ArrayList<String>();
    public ChangeStatus status = ChangeStatus.NOTSET;

    /**
     * Keeps relatedNames free of duplicates, whereas addExceptionId appends ids as given.
     */
    public void addRelatedName(String name) {
        if (relatedNames.contains(name) == false) {
            relatedNames.add(name);
        }
    }

    public void addExceptionId(Long id) {
        exceptionIds.add(id);
    }
}
