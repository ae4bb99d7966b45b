/*
 * Holds fixed sample diaries and one sample calendar, built from the legacy database models. The
 * Diary samples are almost alike and differ in one or two inputs each: number of images,
 * local-upload flags, the CalDAV schedule path and id, weather code, sync status, body text or
 * sticker. Three image URLs are shared across every image list, and all samples use the same date,
 * so only the listed fields tell two samples apart. Body text comes from the Compose preview
 * LoremIpsum provider.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.legacy.model.db.file.File
import java.time.LocalDate

/**
 * As an object, its properties are created once on first access and then shared by every reader.
 * Calendar and File are configured by assigning properties inside apply, so a caller that changes
 * one of these instances changes it for every later reader as well.
 */
object DiaryDummyData {
    /**
     * These three URLs are the only image sources, and lists repeat them, so the same URL often
     * appears several times in one list. Code that keys images by URL will see duplicate keys with
     * this data.
     */
    private const val pastaImageUrl =
        "https://www.seriouseats.com/thmb/DeOzmC_A8yHIiCLo2KCcUfedwv4=/1500x844/smart/filters:no_upscale()/__opt__aboutcom__coeus__resources__content_migration__serious_eats__seriouseats.com__2020__03__20200224-carretteira-pasta-vicky-wasik-21-ffe68515b25f4b348cbde845a59d6a62.jpg"

    private const val mojitoImageUrl =
        "https://upload.wikimedia.org/wikipedia/commons/thumb/0/01/Mojito98775.jpeg/440px-Mojito98775.jpeg"

    private const val kufteImageUrl =
        "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Tatarsko_kufte.JPG/440px-Tatarsko_kufte.JPG"

    /**
     * Only path and ownerId are set; every other Calendar field keeps the value the no-argument
     * constructor gives it.
     */
    val dummyCalendar =
        Calendar().apply {
            path = "/caldav/sample_user01/calendar/aa6aa685-139a-4dde-81f5-db66e994b38c/"
            ownerId = "sample_user01"
        }

    /**
     * LoremIpsum(200).values is a sequence holding one generated text of 200 words, and first()
     * takes that text. This is the only sample whose File entries also set fileName and fileType,
     * and it has six images. Only the first two images set localUpload to true; the rest keep
     * File's default.
     */
    val diaryWithPhotos =
        Diary(
            diaryEventId = 1,
            date = LocalDate.of(2022, 6, 29),
            syncStatusCode = CalDavStatus.SUCCESS,
            content = LoremIpsum(200).values.first(),
            imageFiles =
            listOf(
                File().apply {
                    fileName = ""
                    fileUrl = pastaImageUrl
                    localUpload = true
                    fileType = FileType.IMAGE
                },
                File().apply {
                    fileName = ""
                    fileUrl = mojitoImageUrl
                    localUpload = true
                    fileType = FileType.IMAGE
                },
                File().apply {
                    fileName = ""
                    fileUrl = kufteImageUrl
                    fileType = FileType.IMAGE
                },
                File().apply {
                    fileName = ""
                    fileUrl = mojitoImageUrl
                    fileType = FileType.IMAGE
                },
                File().apply {
                    fileName = ""
                    fileUrl = kufteImageUrl
                    fileType = FileType.IMAGE
                },
                File().apply {
                    fileName = ""
                    fileUrl = kufteImageUrl
                    fileType = FileType.IMAGE
                },
            ),
        )

    /**
     * The last segment of this path is calDavEventId with ".ics" appended. If either constant is
     * edited, the other must change with it, or the path and the id in the samples below will no
     * longer match.
     */
    private const val calDavEventPath =
        "/caldav/sample_user01/calendar/15516706-c6b1-4713-b2b0-6d24f1c7f7bc/" +
            "1e-56-7675-7341127555-155550743d-27701607-8c21-35-8e7e-63-61-37-2f-4f49-244f-2f196c0e" +
            "-555f-1d3f-5b-2a-4509-1137774809-6f-645d-1565-1c-505d73-1d-517c-231616-45@mail.example_caldavApp.ics"
    private const val calDavEventId =
        "1e-56-7675-7341127555-155550743d-27701607-8c21-35-8e7e-63-61-37-2f-4f49-244f-2f196c0e-555f" +
            "-1d3f-5b-2a-4509-1137774809-6f-645d-1565-1c-505d73-1d-517c-231616-45@mail.example_caldavApp"

    /**
     * Matches diaryWithPhotos apart from the schedule path and id pair and the image list. Here
     * there are four images, and each sets only fileUrl, so fileName, fileType and localUpload
     * keep File's defaults.
     */
    val diaryWithCalDavPath =
        Diary(
            diaryEventId = 1,
            diarySchedulePath = calDavEventPath,
            diaryScheduleId = calDavEventId,
            date = LocalDate.of(2022, 6, 29),
            syncStatusCode = CalDavStatus.SUCCESS,
            content = LoremIpsum(200).values.first(),
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
            ),
        )

    /**
     * Same fields as diaryWithPhotos, but with ten images, the largest list in this object. As
     * before, only the first two images set localUpload to true.
     */
    val diaryWithManyPhotos =
        Diary(
            diaryEventId = 1,
            date = LocalDate.of(2022, 6, 29),
            syncStatusCode = CalDavStatus.SUCCESS,
            content = LoremIpsum(200).values.first(),
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = pastaImageUrl
                    localUpload = true
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                    localUpload = true
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
            ),
        )

    /**
     * Identical to diaryWithCalDavPath except for the extra weatherCode of 1. The other samples
     * leave weatherCode at Diary's default.
     */
    val diaryWithCalDavFlag =
        Diary(
            diaryEventId = 1,
            diarySchedulePath = calDavEventPath,
            diaryScheduleId = calDavEventId,
            date = LocalDate.of(2022, 6, 29),
            syncStatusCode = CalDavStatus.SUCCESS,
            content = LoremIpsum(200).values.first(),
            weatherCode = 1,
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
            ),
        )

    /**
     * Same as diaryWithCalDavFlag except that syncStatusCode is the literal 400 rather than the
     * CalDavStatus.SUCCESS constant the other synced samples use.
     */
    val diaryWithCalDavStatus =
        Diary(
            diaryEventId = 1,
            diarySchedulePath = calDavEventPath,
            diaryScheduleId = calDavEventId,
            date = LocalDate.of(2022, 6, 29),
            syncStatusCode = 400,
            content = LoremIpsum(200).values.first(),
            weatherCode = 1,
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
                File().apply {
                    fileUrl = kufteImageUrl
                },
            ),
        )

    /**
     * Uses diaryEventId -1 where the samples above use 1, and passes no syncStatusCode, so that
     * field takes Diary's default. Both images set localUpload to true.
     */
    val unsavedDiaryWithPhotos =
        Diary(
            diaryEventId = -1,
            date = LocalDate.of(2022, 6, 29),
            content = LoremIpsum(200).values.first(),
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = pastaImageUrl
                    localUpload = true
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                    localUpload = true
                },
            ),
        )

    /**
     * Has the same two local-upload images as unsavedDiaryWithPhotos but passes no content, so the
     * body keeps Diary's default.
     */
    val unsavedDiaryWithoutText =
        Diary(
            diaryEventId = -1,
            date = LocalDate.of(2022, 6, 29),
            imageFiles =
            listOf(
                File().apply {
                    fileUrl = pastaImageUrl
                    localUpload = true
                },
                File().apply {
                    fileUrl = mojitoImageUrl
                    localUpload = true
                },
            ),
        )

    /**
     * Passes no content and no images. Besides the id and the date, only stickerId is set, to 600,
     * and stickerId appears in no other sample.
     */
    val unsavedDiaryEmpty =
        Diary(
            diaryEventId = -1,
            date = LocalDate.of(2022, 6, 29),
            stickerId = 600,
        )
}
