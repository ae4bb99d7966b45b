/*
 * Holds the detail record of one event and turns it into ContentValues for the event detail
 * columns. The masterEmail and masterNickName setters keep a MASTER-status Invitee in step with
 * those two values, creating one when none exists. getInvitee creates the same kind of invitee on
 * demand and stores it. equals, hashCode and toString never look at the invitee. clone gives a
 * shallow copy, so the copy shares invitee and links with its source.
 */
package com.nhn.android.calendar.legacy.model.db.event

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink
import com.nhn.android.calendar.core.model.goal.GoalStatusType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.map.MapType
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema.Column
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import java.util.Objects
import net.fortuna.ical4j.util.Strings

/**
 * Event 의 세부 정보를 담고 있는 DTO.
 *
 * @see Invitee
 */
class EventDetail : DataModel, Cloneable {

    @JvmField
    var eventId: Long = 0
    /**
     * Besides storing the value, this setter creates a MASTER Invitee from the current nick name
     * and this email when invitee is null, and otherwise rewrites that invitee's email. The
     * property initializer does not run the setter, so a fresh object starts with invitee null.
     */
    var masterEmail: String? = ""
        set(masterEmail) {
            field = masterEmail
            if (invitee == null) {
                invitee = Invitee(masterNickName, masterEmail).apply {
                    replyStatus = ReplyStatus.MASTER
                }
            } else {
                invitee!!.email = masterEmail
            }
        }
    var masterNickName: String? = ""
        set(masterNickName) {
            field = masterNickName
            if (invitee == null) {
                invitee = Invitee(masterNickName, masterEmail).apply {
                    replyStatus = ReplyStatus.MASTER
                }
            } else {
                invitee!!.name = masterNickName
            }
        }

    @Deprecated("X-VENDOR-WRITER-ID 의도와 다르게 로그인 사용자 id를 저장. Event.writerUuid 사용 권장 (CALMOBILE-2922)")
    @JvmField
    var writer: String? = null

    @JvmField
    var anniversaryDate: String? = null

    @JvmField
    var mapLatitude: Double? = null

    @JvmField
    var mapLongitude: Double? = null

    @JvmField
    var mapName: String? = null

    @JvmField
    var mapAddress: String? = null

    @JvmField
    var mapTel: String? = null

    /**
     * Written to the WEATHER_CODE column and compared in equals, but left out of hashCode and
     * toString.
     */
    @JvmField
    var weatherCode = 0

    /**
     * Plain field, so assigning it directly bypasses the setters above and does not touch
     * masterEmail or masterNickName.
     */
    @JvmField
    var invitee: Invitee? = null

    @JvmField
    var memoContent = ""

    @JvmField
    var map = ""

    @JvmField
    var scrapLink = ""

    @JvmField
    var scrapTitle = ""

    @JvmField
    var shortUrl = ""

    @JvmField
    var goalStatusType = GoalStatusType.NOT_YET

    @JvmField
    var mapType = MapType.NONE

    @JvmField
    var locationSid = "-1"

    @JvmField
    var businessCategory = ""

    /**
     * Stored as one JSON string through ScheduleLink.toJsonString in toContentValues.
     */
    @JvmField
    var links = listOf<ScheduleLink>()

    /**
     * True for any map type other than NONE, whether or not latitude, longitude or the other map
     * fields are set.
     */
    fun hasMap(): Boolean {
        return mapType != MapType.NONE
    }

    /**
     * Writes each column from the current fields, storing enums by their dbCode or code. mapName,
     * mapAddress, mapTel and invitee have no column here, so this method does not persist them.
     */
    override fun toContentValues(): ContentValues {
        val values = ContentValues()

        values.put(Column.EVENT_ID.columnName, eventId)
        values.put(Column.MASTER_EMAIL.columnName, masterEmail)
        // Strips surrounding double quotes from the nick name before storing it, so a value "abc"
        // written with its quotes is stored as abc. The field itself keeps the quotes.
        values.put(Column.MASTER_NICK_NAME.columnName, Strings.unquote(masterNickName))
        values.put(Column.MEMO_CONTENT.columnName, memoContent)
        values.put(Column.MAP.columnName, map)
        values.put(Column.SCRAP_LINK.columnName, scrapLink)
        values.put(Column.SCRAP_TITLE.columnName, scrapTitle)
        values.put(Column.WRITER.columnName, writer)
        values.put(Column.SHORT_URL.columnName, shortUrl)
        values.put(Column.GOAL_STATUS.columnName, goalStatusType.dbCode)
        values.put(Column.ANNIVERSARY_DATE.columnName, anniversaryDate)
        values.put(Column.MAP_TYPE.columnName, mapType.code)
        values.put(Column.MAP_LATITUDE.columnName, mapLatitude)
        values.put(Column.MAP_LONGITUDE.columnName, mapLongitude)
        values.put(Column.LOCATION_SID.columnName, locationSid)
        values.put(Column.WEATHER_CODE.columnName, weatherCode)
        values.put(Column.BUSINESS_CATEGORY.columnName, businessCategory)
        values.put(Column.LINKS.columnName, ScheduleLink.toJsonString(links))

        return values
    }

    /**
     * Compares every field listed here but not invitee, so two details with different invitees can
     * still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDetail) return false
        return eventId == other.eventId &&
                locationSid == other.locationSid &&
                masterEmail == other.masterEmail &&
                masterNickName == other.masterNickName &&
                memoContent == other.memoContent &&
                map == other.map &&
                scrapLink == other.scrapLink &&
                scrapTitle == other.scrapTitle &&
                writer == other.writer &&
                shortUrl == other.shortUrl &&
                goalStatusType == other.goalStatusType &&
                anniversaryDate == other.anniversaryDate &&
                mapType == other.mapType &&
                mapLatitude == other.mapLatitude &&
                mapLongitude == other.mapLongitude &&
                mapName == other.mapName &&
                mapAddress == other.mapAddress &&
                mapTel == other.mapTel &&
                weatherCode == other.weatherCode &&
                businessCategory == other.businessCategory &&
                links == other.links
    }

    /**
     * Hashes a subset of the fields that equals compares, leaving out weatherCode and
     * businessCategory, so equal objects still get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            eventId,
            masterEmail,
            masterNickName,
            memoContent,
            map,
            scrapLink,
            scrapTitle,
            writer,
            shortUrl,
            goalStatusType,
            anniversaryDate,
            mapType,
            mapLatitude,
            mapLongitude,
            locationSid,
            mapName,
            mapAddress,
            mapTel,
            links,
        )
    }

    /**
     * Shallow field copy from Object.clone, so invitee and links stay the same objects. The class
     * implements Cloneable, so the catch branch is not expected to run.
     */
    override fun clone(): EventDetail {
        return try {
            super.clone() as EventDetail
        } catch (e: CloneNotSupportedException) {
            throw AssertionError()
        }
    }

    /**
     * @return 초대자 invitee 정보 | invitee 존재하지 않는 경우 master 로 생성
     */
    fun getInvitee(): Invitee {
        return invitee ?: Invitee(masterNickName, masterEmail).apply {
            replyStatus = ReplyStatus.MASTER
        }.also {
            invitee = it
        }
    }

    /**
     * Leaves out weatherCode and invitee.
     */
    override fun toString(): String {
        return "EventDetail{" +
                "eventId=" + eventId +
                ", masterEmail='" + masterEmail + '\'' +
                ", masterNickName='" + masterNickName + '\'' +
                ", memoContent='" + memoContent + '\'' +
                ", map='" + map + '\'' +
                ", scrapLink='" + scrapLink + '\'' +
                ", scrapTitle='" + scrapTitle + '\'' +
                ", writer='" + writer + '\'' +
                ", shortUrl='" + shortUrl + '\'' +
                ", goalStatusType=" + goalStatusType +
                ", anniversaryDate='" + anniversaryDate + '\'' +
                ", mapType=" + mapType +
                ", mapLatitude=" + mapLatitude +
                ", mapLongitude=" + mapLongitude +
                ", locationSID=" + locationSid +
                ", mapName=" + mapName +
                ", mapAddress=" + mapAddress +
                ", mapTel=" + mapTel +
                ", businessCategory=" + businessCategory +
                ", links=" + links +
                '}'
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
