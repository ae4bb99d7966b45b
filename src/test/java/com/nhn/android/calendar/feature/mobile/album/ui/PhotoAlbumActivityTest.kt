package com.nhn.android.calendar.feature.mobile.album.ui

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import com.nhn.android.calendar.core.mobile.datastore.AlbumOnboardingPreferences
import com.nhn.android.calendar.core.mobile.datastore.DevicePhotoPreference
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildPhotoKey
import com.nhn.android.calendar.feature.mobile.album.month.logic.PhotoAlbumMonthPageViewModel
import com.nhn.android.calendar.feature.mobile.album.month.ui.PhotoAlbumMonthPageFragment
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerViewModel
import com.nhn.android.calendar.feature.mobile.album.viewer.ui.PhotoViewerActivity
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.fetchPhotoAlbumConfig
import com.nhn.android.calendar.resumeComposeDispatcher
import com.nhn.android.calendar.startPhotoAlbumConfigHost
import com.nhn.android.calendar.stopPhotoAlbumConfigHost
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.util.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Photo album: PhotoAlbumActivity, turned on by the remote config, opens on the day it is
 * asked to show and puts the device's photo (MediaStore, served here by a small provider) on the day of the
 * event it was taken at; the photos attached to an event open in PhotoViewerActivity, which pages through them.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumActivityTest {

    /** The device's image store: one photo, taken at [takenAt]. */
    class DeviceImages : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection!!).apply {
                addRow(projection.map { if (it == MediaStore.Images.Media.DATE_TAKEN) takenAt else if (it == MediaStore.Images.Media.DISPLAY_NAME) "IMG_0614.jpg" else 614L })
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theDevicePhotoShowsOnTheDayOfItsEvent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Trips"; path = "/caldav/me/calendar/trips/" })
        val eventId = savePicnicWithItsPhoto(app, calendarId)
        val activity = openAlbumOnThePicnicsDay(app)
        assertFalse(activity.isFinishing)
        assertEquals(LocalDate.of(2025, 6, 14), activity.photoAlbumViewModel.selectedDate.value)
        assertEquals(YearMonth.of(2025, 6), activity.photoAlbumViewModel.visibleYearMonth.value)

        val june = june(activity)
        await("the photo on its day") { june.uiState.value.photos[LocalDate.of(2025, 6, 14)] != null }
        val photo = june.uiState.value.photos.getValue(LocalDate.of(2025, 6, 14))
        assertTrue(photo.isRecommended)
        assertEquals(eventId, photo.eventId)
        assertTrue(photo.fileUrl, photo.fileUrl.endsWith("/614"))

        // Two photos attached to an event of 20 June are the album's own: the month feed opens the viewer on the
        // day's photo (MonthAlbumFeedScreen's openViewer) and the pager turns to the other.
        val dinner = Datetime("2025.06.20 19:00", "yyyy.MM.dd HH:mm", TimeZone.getDefault())
        val dinnerId = ScheduleBO().saveEventData(
            EventData().apply {
                event = Event().apply { this.calendarId = calendarId; content = "Dinner"; this.start = dinner; end = dinner.clone().addHours(2); includeFileYn = true }
                eventDetail = EventDetail()
                files = arrayListOf(
                    File(0, "https://files.example/dinner/soup.jpg", "soup.jpg", 1000, FileType.IMAGE),
                    File(0, "https://files.example/dinner/cake.jpg", "cake.jpg", 1000, FileType.IMAGE),
                )
            },
        )
        await("the attached photo on its day") { june.uiState.value.photos[LocalDate.of(2025, 6, 20)] != null }
        val attached = june.uiState.value.photos.getValue(LocalDate.of(2025, 6, 20))
        val viewer = Robolectric.buildActivity(
            PhotoViewerActivity::class.java,
            PhotoViewerActivity.createMonthIntent(app, YearMonth.of(2025, 6), attached.buildPhotoKey()),
        ).setup().get()
        val pages = ViewModelProvider(viewer)[PhotoViewerViewModel::class.java]
        await("the viewer on that photo") { pages.uiState.value.currentPage?.imageUrl == attached.fileUrl }
        val pager = viewer.findViewById<ViewPager2>(R.id.photoPager)!!
        assertEquals(2, pager.adapter!!.itemCount)
        pager.setCurrentItem(1 - pager.currentItem, false)
        await("the other page") { pages.uiState.value.currentPage?.imageUrl != attached.fileUrl }
        val other = pages.uiState.value.currentPage!!
        assertEquals(setOf("https://files.example/dinner/soup.jpg", "https://files.example/dinner/cake.jpg"), setOf(attached.fileUrl, other.imageUrl))
        assertEquals(dinnerId, other.eventId)
        assertEquals(LocalDate.of(2025, 6, 20), other.date)
    }

    @Test
    fun theDevicePhotoShowsOnTheDayOfAnEventInACalendarDelegatedToTheUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A calendar whose owner handed its management to the user: the user writes in it as in their own.
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Boss"; path = "/caldav/boss/calendar/"; aclRole = ACLRole.DELEGATER })
        val eventId = savePicnicWithItsPhoto(app, calendarId)
        val june = june(openAlbumOnThePicnicsDay(app))
        await("the photo on its day") { june.uiState.value.photos[LocalDate.of(2025, 6, 14)] != null }
        assertEquals(eventId, june.uiState.value.photos.getValue(LocalDate.of(2025, 6, 14)).eventId)
    }

    @Test
    fun theOnboardingCompletedByLinkingPhotosStaysCompleted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        fetchPhotoAlbumConfig()
        val intent = Intent(app, PhotoAlbumActivity::class.java).putExtra("focusEventId", 0L).putExtra("focusDate", "2025-06-14")
        ShadowChoreographer.setPaused(true)
        val onboarding = Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().get().onboardingViewModel

        // An attach starts the onboarding (bindOnboarding); "Next" turns to the link page, "Link" asks for the
        // photo permission and, granted, the requester hands the result on.
        onboarding.start(allowIntro = true)
        await("the onboarding") { onboarding.uiState.value.visible }
        onboarding.showLinkPage()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        PhotoAlbumPermissionRequester(onboarding)(MediaImagesPermissionStatus.GRANTED, false)
        await("the onboarding closed") { !onboarding.uiState.value.visible }
        // What the next start reads (getOnboardingHistory): completed, so no page shows again.
        assertTrue(AlbumOnboardingPreferences(app).isCompleted())
    }

    /**
     * The remote config that turns the album on, and a past event with a place on 14 June 2025 in [calendarId], the
     * device photo link on and a photo taken during the event; returns the event's id.
     */
    private fun savePicnicWithItsPhoto(app: Application, calendarId: Long): Long {
        fetchPhotoAlbumConfig()
        val start = Datetime("2025.06.14 10:00", "yyyy.MM.dd HH:mm", TimeZone.getDefault())
        val eventId = ScheduleBO().saveEventData(
            EventData().apply {
                event = Event().apply { this.calendarId = calendarId; content = "Picnic"; place = "Han river park"; this.start = start; end = start.clone().addHours(2) }
                eventDetail = EventDetail().apply { mapLatitude = 37.52; mapLongitude = 126.93 }
            },
        )
        takenAt = start.epochMillis + 3_600_000
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        DevicePhotoPreference(app).setDevicePhotoLinkEnabled(true)
        return eventId
    }

    /**
     * The album on 14 June 2025, with the extras CalendarNavigator.startPhotoAlbum puts on the intent. The loading
     * skeleton's sweep never ends: frames run as the clock moves, not on every idle. The month page collects its state
     * on Compose's dispatcher, which an earlier test of the class can leave waiting.
     */
    private fun openAlbumOnThePicnicsDay(app: Application): PhotoAlbumActivity {
        resumeComposeDispatcher()
        val intent = Intent(app, PhotoAlbumActivity::class.java).putExtra("focusEventId", 0L).putExtra("focusDate", "2025-06-14")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun june(activity: PhotoAlbumActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<PhotoAlbumMonthPageFragment>()
        .map { ViewModelProvider(it)[PhotoAlbumMonthPageViewModel::class.java] }
        .single { it.yearMonth == YearMonth.of(2025, 6) }

    // The user database is one per process: it goes with the test, so the next test's app opens its own.
    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        UserDatabase.clearInstanceForTest()
    }

    companion object {
        @Volatile private var takenAt = 0L
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startLiveOps() {
            server = startPhotoAlbumConfigHost()
        }

        @AfterClass @JvmStatic
        fun stopLiveOps() = server.stopPhotoAlbumConfigHost()
    }
}
