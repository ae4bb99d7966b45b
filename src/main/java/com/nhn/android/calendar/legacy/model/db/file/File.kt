/*
 * Holds one attachment of an event as a legacy database model and moves it between Android
 * components as a Parcelable. toContentValues writes only the five table columns (event id, URL,
 * name, size and type code), while uriString, isLocalUpload, calendarPath and scheduleId exist
 * only in memory and in the parcel. writeToParcel and the protected Parcel constructor must read
 * and write fields in the same order. equals and hashCode compare all nine fields and run
 * calendarPath through safeCalendarPath, so a null path and an empty path count as the same.
 */
package com.nhn.android.calendar.legacy.model.db.file

import android.content.ContentValues
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.calendar.core.common.support.util.DataUtils
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.util.Objects

class File : DataModel, Cloneable, Parcelable {

    @JvmField
    var eventId: Long = 0

    @JvmField
    var fileUrl: String? = null

    @JvmField
    var fileName: String? = null

    @JvmField
    var fileSize = 0

    @JvmField
    var fileType: FileType? = null

    var uriString: String = ""
        get() = if (StringUtils.isEmpty(field)) "" else field

    /**
     * Not part of the database row; it is kept only through parcels, equals and hashCode.
     */
    var isLocalUpload = false

    /**
     * May be null, unlike uriString and scheduleId; callers that need a non-null value go through
     * safeCalendarPath.
     */
    var calendarPath: String? = null

    var scheduleId: String = ""
        get() = if (StringUtils.isEmpty(field)) "" else field

    constructor()

    constructor(eventId: Long, fileUrl: String?, fileName: String?, fileSize: Int, fileType: FileType?) {
        this.eventId = eventId
        this.fileUrl = fileUrl
        this.fileName = fileName
        this.fileSize = fileSize
        this.fileType = fileType
    }

    // Calendar path with null and empty values turned into "".
    private fun safeCalendarPath(): String {
        return if (StringUtils.isEmpty(calendarPath)) "" else calendarPath ?: ""
    }

    @Suppress("CloneDoesntCallSuperClone")
    public override fun clone(): File {
        return try {
            // The copy is shallow: both objects share the same field references.
            super.clone() as File
        } catch (e: CloneNotSupportedException) {
            // This cannot happen because the class implements Cloneable, so reaching it would mean
            // a broken invariant.
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(FileSchema.Column.EVENT_ID.columnName, eventId)
            put(FileSchema.Column.FILE_URL.columnName, fileUrl)
            put(FileSchema.Column.FILE_NAME.columnName, fileName)
            put(FileSchema.Column.FILE_SIZE.columnName, fileSize)
            // checkNotNull throws IllegalStateException when fileType is null, so a type must be
            // set before the row is built.
            put(FileSchema.Column.FILE_TYPE.columnName, checkNotNull(fileType).code)
        }
    }

    /**
     * An eventId of 0, which is also the default, selects the local uriString; any other id
     * selects fileUrl. For example, eventId 0 returns uriString and eventId 42 returns fileUrl.
     */
    fun getSourceUri(): String? {
        return if (eventId == 0L) uriString else fileUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is File) return false

        return eventId == other.eventId &&
                fileSize == other.fileSize &&
                isLocalUpload == other.isLocalUpload &&
                fileUrl == other.fileUrl &&
                fileName == other.fileName &&
                fileType == other.fileType &&
                uriString == other.uriString &&
                safeCalendarPath() == other.safeCalendarPath() &&
                scheduleId == other.scheduleId
    }

    override fun hashCode(): Int {
        return Objects.hash(
            eventId, fileUrl, fileName, fileSize, fileType,
            uriString, isLocalUpload, safeCalendarPath(), scheduleId
        )
    }

    /**
     * Prints the raw calendarPath, so a null path shows as null here even though the parcel would
     * carry it as "".
     */
    override fun toString(): String {
        return "File{" +
                "eventId=" + eventId +
                ", fileUrl='" + fileUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileType=" + fileType +
                ", uriString='" + uriString + '\'' +
                ", isLocalUpload=" + isLocalUpload +
                ", calendarPath='" + calendarPath + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                '}'
    }

    /**
     * The order must match the Parcel constructor exactly. The path is written through
     * safeCalendarPath, so a null calendarPath comes back as "" after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(eventId)
        dest.writeString(fileUrl)
        dest.writeString(fileName)
        dest.writeInt(fileSize)
        // The type uses Java serialization, and the reading side casts the result back to
        // FileType?.
        dest.writeSerializable(fileType)
        dest.writeString(safeCalendarPath())
        dest.writeString(uriString)
        dest.writeString(scheduleId)
        dest.writeInt(DataUtils.getArgumentInt(isLocalUpload))
    }

    protected constructor(parcel: Parcel) {
        eventId = parcel.readLong()
        fileUrl = parcel.readString()
        fileName = parcel.readString()
        fileSize = parcel.readInt()
        fileType = parcel.readSerializable() as FileType?
        calendarPath = parcel.readString()
        // readString can return null, so the value falls back to "" to fit the non-null property.
        uriString = parcel.readString() ?: ""
        scheduleId = parcel.readString() ?: ""
        // Reverses the int encoding that DataUtils.getArgumentInt applied when writing.
        isLocalUpload = DataUtils.getArgumentBoolean(parcel.readInt())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<File> = object : Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(parcel)
            }

            override fun newArray(size: Int): Array<out File?> {
                return arrayOfNulls(size)
            }
        }
    }
}
