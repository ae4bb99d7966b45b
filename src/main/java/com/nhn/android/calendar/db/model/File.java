/*
 * File record keyed by eventId that can be stored as database columns, copied, and passed between
 * Android components as a Parcelable. The server-backed fields (URL, name, size, type) are written
 * by toContentValues, while uriString, localUpload, calendarPath and scheduleId live only in
 * memory and in the parcel. When eventId is 0, getSourceUrl and getPath return the local uriString
 * instead of deriving a value from fileUrl. Getters turn null strings into empty ones. equals,
 * hashCode and writeToParcel all use those getters, so null and empty count as the same value.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.calendar.core.common.support.util.IntBooleanUtils;
import com.nhn.android.calendar.core.common.support.util.StringUtils2;
import com.nhn.android.calendar.core.mobile.database.file.schema.FileSchema;
import com.nhn.android.calendar.support.FilePathUtils;
import com.nhn.android.calendar.support.file.FileTypeUtils;

import filetype.FileType;
import url.UrlUtils;

import java.util.Objects;

public class File implements DataModel, Cloneable, Parcelable {

    public long eventId;
    public String fileUrl;
    public String fileName;
    public int fileSize;
    public FileType fileType;
    public String calendarPath;

    /**
     * Defaults to empty, but the setters accept null; read it through getUriString to get ""
     * instead of null.
     */
    private String uriString = "";
    private boolean localUpload;
    private String scheduleId = "";

    public File() {
    }

    public File(long eventId,
                String fileUrl,
                String fileName,
                int fileSize,
                FileType fileType) {
        this.eventId = eventId;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts every later field. Because the writer stores the normalized getter values,
     * calendarPath comes back as "" rather than null.
     */
    protected File(Parcel in) {
        eventId = in.readLong();
        fileUrl = in.readString();
        fileName = in.readString();
        fileSize = in.readInt();
        fileType = (FileType) in.readSerializable();
        calendarPath = in.readString();
        uriString = in.readString();
        scheduleId = in.readString();
        localUpload = IntBooleanUtils.toBoolean(in.readInt());
    }

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    private String getCalendarPath() {
        return StringUtils2.isEmpty(calendarPath) ? "" : calendarPath;
    }

    /**
     * Decides by the file name through FileTypeUtils, not by the fileType field; isDocumentFile
     * works the same way.
     */
    public boolean isImageFile() {
        return FileTypeUtils.isImage(this.fileName);
    }

    public boolean isLocalUpload() {
        return localUpload;
    }

    public void setCalendarPath(String calendarPath) {
        this.calendarPath = calendarPath;
    }

    public void setLocalUpload(boolean localUpload) {
        this.localUpload = localUpload;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(FileSchema.Column.EVENT_ID.getColumnName(), eventId);
        cv.put(FileSchema.Column.FILE_URL.getColumnName(), fileUrl);
        cv.put(FileSchema.Column.FILE_NAME.getColumnName(), fileName);
        cv.put(FileSchema.Column.FILE_SIZE.getColumnName(), fileSize);
        // Only five columns are written; fileType must be non-null, or getCode throws a
        // NullPointerException.
        cv.put(FileSchema.Column.FILE_TYPE.getColumnName(), fileType.getCode());

        return cv;
    }

    @Override
    public File clone() {
        // Shallow copy through Object.clone. Because the class implements Cloneable, the exception
        // cannot occur, hence the AssertionError.
        try {
            return (File) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public String getFileNameFromPath() {
        return FilePathUtils.getFileName(calendarPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof File)) return false;
        File file = (File) o;
        // The private string fields are compared through their getters, so a null and an empty
        // uriString, calendarPath or scheduleId are equal. hashCode uses the same getters so the
        // two stay consistent.
        return eventId == file.eventId &&
                fileSize == file.fileSize &&
                localUpload == file.localUpload &&
                Objects.equals(fileUrl, file.fileUrl) &&
                Objects.equals(fileName, file.fileName) &&
                fileType == file.fileType &&
                Objects.equals(getUriString(), file.getUriString()) &&
                Objects.equals(getCalendarPath(), file.getCalendarPath()) &&
                Objects.equals(getScheduleId(), file.getScheduleId());
    }

    public String getFileNameFromUrl() {
        return UrlUtils.getFileName(fileUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, fileUrl, fileName, fileSize, fileType, getUriString(), localUpload, getCalendarPath(), getScheduleId());
    }

    public String getSourceUrl() {
        // A zero eventId selects the uriString field as it is, without the null-to-empty
        // conversion of getUriString.
        if (eventId == 0) {
            return uriString;
        }
        return fileUrl;
    }

    public String getUrlExtension() {
        return UrlUtils.getExtension(fileUrl);
    }

    public String getPath() {
        if (eventId == 0) {
            return uriString;
        }
        // For a nonzero eventId, the path is built from the URL's extension and file name, both
        // taken from fileUrl by UrlUtils.
        return UrlUtils.buildPath(getUrlExtension(), getFileNameFromUrl());
    }

    public String getScheduleId() {
        return StringUtils2.isEmpty(scheduleId) ? "" : scheduleId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unlike the getters, a null shows as null.
        return "File{" +
                "eventId=" + eventId +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileType=" + fileType +
                ", uriString='" + uriString + '\'' +
                ", isLocalUpload=" + localUpload +
                ", calendarPath='" + calendarPath + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                '}';
    }

    /**
     * The order here must match File(Parcel): eventId, fileUrl, fileName, fileSize, fileType,
     * calendarPath, uriString, scheduleId, then localUpload as an int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(eventId);
        parcel.writeString(fileUrl);
        parcel.writeString(fileName);
        parcel.writeInt(fileSize);
        parcel.writeSerializable(fileType);
        parcel.writeString(getCalendarPath());
        parcel.writeString(getUriString());
        parcel.writeString(getScheduleId());
        parcel.writeInt(IntBooleanUtils.toInt(localUpload));
    }

    public String getUriString() {
        return StringUtils2.isEmpty(uriString) ? "" : uriString;
    }

    public boolean isDocumentFile() {
        return FileTypeUtils.isDocument(this.fileName);
    }
}
