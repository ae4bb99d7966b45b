/*
 * Rewrites the attachment rows stored for one synced event from its iCalendar VEVENT.
 * loadFromModel takes the schedule id and VEvent from the shared model, and initDao fetches the
 * file DAO; both must run before update. update removes the event's existing rows, builds document
 * rows from ATTACH properties and image rows from X-NAVER-ATTACH-IMAGE properties, then inserts
 * them all. Any exception along the way is rethrown as SyncUpdateFailException.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import android.net.Uri;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO;
import com.nhn.android.calendar.core.mobile.model.file.FileType;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.legacy.model.db.file.File;

import java.util.ArrayList;
import java.util.List;

import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.component.VEvent;

public class FileUpdaterOnDB extends BaseUpdaterOnDB {

    private static final int MAX_ATTACH_COUNT = 5;

    private FileDAO fileDAO;
    private long eventId;
    private VEvent vEvent;

    @Override
    public void loadFromModel() {
        eventId = getModel().getScheduleId();
        vEvent = getModel().getVEvent();
    }

    @Override
    public void initDao() {
        fileDAO = DatabaseFactory.fileDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            List<File> files = new ArrayList<>();

            // Image rows get the extra deleteImagesByEventId call, issued once per old image row
            // and each time with the same event id.
            List<File> oldFiles = fileDAO.getFilesByEventId(eventId);
            for (File file : oldFiles) {
                if (file.fileType == FileType.IMAGE) {
                    fileDAO.deleteImagesByEventId(file.eventId);
                }
            }
            // Old rows are cleared before the properties are read, so the new set replaces the
            // stored one instead of merging with it.
            fileDAO.deleteByEventId(eventId);

            PropertyList<Property> attachList = vEvent.getProperties(Property.ATTACH);
            for (Property attach : attachList) {
                if (attach != null) {
                    File file = new File();
                    file.eventId = eventId;
                    // Both X-NAVER parameters are read without checks; a non-numeric size makes
                    // Integer.valueOf throw, and the catch below reports that as a sync failure.
                    file.fileName = attach.getParameter("X-NAVER-FNAME").getValue();
                    file.fileSize = Integer.valueOf(attach.getParameter("X-NAVER-FSIZE").getValue());
                    file.fileUrl = attach.getValue().toString();
                    file.fileType = FileType.DOCUMENT;
                    files.add(file);
                }
            }

            attachList = vEvent.getProperties("X-NAVER-ATTACH-IMAGE");
            for (Property attach : attachList) {
                if (attach != null) {
                    File file = new File();
                    file.eventId = eventId;
                    file.fileUrl = attach.getValue().toString();
                    file.fileName = buildFileName(file.fileUrl);
                    file.fileType = FileType.IMAGE;
                    files.add(file);
                }
            }

            // Inserts start only after both property lists have been read, so an error while
            // reading them writes no new rows.
            for (File file : files) {
                fileDAO.insert(file);
            }

        } catch (Exception e) {
            throw new SyncUpdateFailException("FileUpdateOnDB update failed", e);
        }
    }

    // Last URL segment, prefixed with the shortened timestamp taken from the second path segment
    private static String buildFileName(String attachFileUrl) {
        String generatedName = "";

        if (attachFileUrl == null) {
            return generatedName;
        }

        // Example: for a path /a/p_1234567890123_q/photo.jpg the base name is photo.jpg. Segment 1
        // is p_1234567890123_q, which splits into three parts. Its next-to-last part,
        // 1234567890123, loses its last five characters, giving 12345678_photo.jpg.
        generatedName = attachFileUrl.substring(attachFileUrl.lastIndexOf('/') + 1);
        StringBuilder sbFileName = new StringBuilder(generatedName);

        List<String> pathSegments = Uri.parse(attachFileUrl).getPathSegments();
        // With fewer than two path segments, or fewer than three underscore parts, the bare last
        // segment is returned unchanged.
        if (pathSegments.size() < 2) {
            return sbFileName.toString();
        }

        String name = pathSegments.get(1);

        String[] split = name.split("_");
        if (split.length < 3) {
            return sbFileName.toString();
        }

        String timeStamp = split[split.length - 2];
        sbFileName.insert(0, timeStamp.substring(0, timeStamp.length() - "00000".length()) + "_");
        return sbFileName.toString();
    }
}
