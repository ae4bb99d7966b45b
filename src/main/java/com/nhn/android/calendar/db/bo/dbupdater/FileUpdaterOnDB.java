/*
 * Writes the attachments of a CalDAV VEvent as File rows for the model's exception id. update
 * first loads the files stored for that id and makes the DAO's count calls. It then builds a
 * document File for each ATTACH property and an image File for each custom image property, and
 * only after all are built inserts them one by one. Image names come from buildFileName, which
 * prefixes the URL's last segment with a part cut from its second path segment.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import android.net.Uri;

import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.FileDAO;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.type.FileType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.component.VEvent;

public class FileUpdaterOnDB extends BaseUpdaterOnDB {

    private FileDAO fileDAO;

    private long eventId;
    private VEvent vEvent;

    /**
     * Number of characters cut from the end of the timestamp part in buildFileName.
     */
    private static final int SUFFIX_LENGTH = 5;

    /**
     * Prefixes the last URL segment with the second-to-last underscore part of the second path
     * segment, minus that part's last SUFFIX_LENGTH characters. For a path
     * /a/x_abc12345_y/photo.jpg the parts are x, abc12345 and y, so abc12345 loses five characters
     * and the name is abc_photo.jpg. Null gives an empty string, and fewer than two segments or
     * three parts give the plain last segment. A part shorter than five characters throws, which
     * update reports as a failure.
     */
    private static String buildFileName(String url) {
        if (null == url) {
            return "";
        }

        // With no slash lastIndexOf gives -1, so the whole string is kept.
        StringBuilder orgFileName = new StringBuilder(url.substring(url.lastIndexOf('/') + 1));

        // add timestamp into filename

        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return orgFileName.toString();
        }

        String targetSegment = segments.get(1);
        String[] split = targetSegment.split("_");
        if (split.length < 3) {
            return orgFileName.toString();
        }

        String timestamp = split[split.length - 2];
        timestamp = timestamp.substring(0, timestamp.length() - SUFFIX_LENGTH);
        orgFileName.insert(0, timestamp + "_");

        return orgFileName.toString();
    }

    @Override
    void loadFromModel() {
        eventId = getModel().getExceptionId();
        vEvent = getModel().getVEvent();
    }

    @Override
    void initDaos() {
        fileDAO = new FileDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            List<File> fileList = new ArrayList<File>();

            List<File> fileListOnDb = fileDAO.findFilesByEventId(eventId);

            Iterator<File> deleteFileIterator = fileListOnDb.iterator();
            while (deleteFileIterator.hasNext()) {
                File delFile = deleteFileIterator.next();
                if (delFile.type == FileType.IMAGE) {
                    fileDAO.countEventFiles(delFile.eventId);
                }
            }

            fileDAO.countByEventId(eventId);

            PropertyList<Property> attachList = vEvent.getProperties(Property.ATTACH);
            for (Property property : attachList) {
                if (property != null) {
                    File curFile = new File();
                    curFile.eventId = eventId;
                    // A missing name or size parameter, or a non-numeric size, throws here;
                    // because inserts start only after both lists are read, such a failure inserts
                    // no file.
                    Parameter fileNameParameter =
                            property.getParameter("X-NAVER-FNAME");
                    curFile.name = fileNameParameter.getValue();

                    Parameter fileSizeParameter =
                            property.getParameter("X-NAVER-FSIZE");
                    curFile.size = Integer.valueOf(fileSizeParameter.getValue());

                    curFile.url = property.getValue().toString();
                    curFile.type = FileType.DOCUMENT;
                    fileList.add(curFile);
                }
            }

            PropertyList<Property> imageList = vEvent.getProperties("X-NAVER-ATTACH-IMAGE");
            for (Property property : imageList) {
                if (property != null) {
                    // Image properties carry no name or size parameters, so only the url, a name
                    // taken from the URL, and the type are set.
                    File curFile = new File();
                    curFile.eventId = eventId;
                    curFile.url = property.getValue().toString();
                    String fileName = buildFileName(curFile.url);
                    curFile.name = fileName;
                    curFile.type = FileType.IMAGE;
                    fileList.add(curFile);
                }
            }

            Iterator<File> fileIterator = fileList.iterator();
            while (fileIterator.hasNext()) {
                File curFile = fileIterator.next();
                fileDAO.insertFile(curFile);
            }
        } catch (Exception e) {
            // Any failure, from a DAO call or from parsing, is rethrown wrapped with the original
            // as cause.
            throw new SyncUpdateFailException("FileUpdateOnDB update failed", e);
        }
    }
}
