/*
 * Robolectric tests that drive the diary editor and the diary calendar's settings screen through
 * their view models and the platform's shadowed services. The editor tests save a logged-in
 * account, a last sync time and a calendar of type DIARY, then open the editor through `open`,
 * which waits on the main looper until the entry has loaded. They cover writing, reopening,
 * editing and deleting an entry, closing a blank entry with back, opening an entry by id, and
 * asking for the photo permission, picking, uploading and removing photos. The reminder tests
 * check the daily alarm and its notification. The companion's temp photo, upload log and local
 * JSON host are shared by the whole class, while `release` resets the per-process singletons after
 * each test.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.common.receiver.DiaryAlarmReceiver
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendarDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.DiaryCalendarDetailActivity
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeActivity
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImagePickerActivity
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImagePickerActivityTest
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import com.nhn.android.calendar.resumeComposeDispatcher
import com.nhn.android.calendar.startJsonHost
import com.nhn.android.calendar.stopJsonHost
import com.nhn.android.calendar.texts
import com.sun.net.httpserver.HttpServer
import dagger.hilt.EntryPoints
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.util.Collections
import javax.imageio.ImageIO
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiaryDetailActivityTest {

    // The app initializes WorkManager by hand at each start, and the user database is one per process:
    // both go with the test. Compose's main-thread dispatcher is one per process as well: a dispatch still waiting
    // on this test's looper when Robolectric drops it would hold back every later editor's effects and back key, so
    // the screens' last loads and frames run out first.
    @After
    fun release() {
        // The named arguments `tries` and `clockStep` pick the imported helper, not the private
        // `idleUntil` below, whose only parameters are `millis` and `done`.
        idleUntil(tries = 20, clockStep = Duration.ofMillis(20))
        WorkManagerImpl.setDelegate(null)
        // This runs after the drain above, so the screens' last loads still find the user database
        // before its instance is dropped.
        UserDatabase.clearInstanceForTest()
    }

    /**
     * One application context serves every test for entry points, intents and system services.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls instead of idling once, because saves and loads finish on other threads and post their
     * results back to the main looper.
     */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each round runs every task due on the main looper and then checks the condition; the
            // 30 ms sleep gives background threads time to post more work. The default 10,000 ms
            // allows at most about 330 rounds. On timeout it returns without failing, so the
            // caller's next assertion or cast is what fails.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    /** The device's storage, mounted with room for photos. */
    private fun roomForPhotos() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 100,000 total, free and available blocks for the external storage directory,
        // so a free-space check before attaching photos finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
    }

    /**
     * `setup()` takes the activity through create, start and resume. `ViewModelProvider(activity)`
     * returns the same view model the screen uses, so the test drives the screen through it. The
     * wait also requires `diaryCalendar`, which the save and attach calls use. Earlier activities
     * are left alive between calls.
     */
    private fun open(intent: android.content.Intent): DiaryDetailViewModel {
        val activity = Robolectric.buildActivity(DiaryDetailActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[DiaryDetailViewModel::class.java]
        idleUntil { model.uiState is DiaryDetailUiState.Success && model.diaryCalendar != null }
        return model
    }

    @Test
    fun aDiaryIsWrittenReopenedEditedAndDeleted() {
        // These three setup steps recur in every editor test: a logged-in account, a recorded last
        // sync time, and a saved calendar of type DIARY.
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        val day = LocalDate.now().minusDays(1)

        val write = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        // A date with no entry opens straight into EDIT.
        assertEquals(DiaryDetailEditState.EDIT, write.editState)
        write.updateContent("Walked by the river")
        write.saveDiary()
        idleUntil { write.editState == DiaryDetailEditState.SAVED }
        assertEquals(DiaryDetailEditState.SAVED, write.editState)

        // Opening the same date a second time loads the saved entry instead of a blank one, so its
        // content and date match what was written.
        val edit = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        val saved = edit.uiState as DiaryDetailUiState.Success
        assertEquals("Walked by the river", saved.content)
        assertEquals(day, saved.date)
        edit.updateContent("Walked by the river to the bridge")
        edit.saveDiary()
        idleUntil { edit.editState == DiaryDetailEditState.SAVED }

        // The id read from the second load still finds the entry after the edit, and the text
        // shown is the edited one. This shows the edit updated the existing entry.
        val view = open(DiaryDetailActivity.getDiaryStartWithIdIntent(app, saved.diaryEventId, false))
        assertEquals("Walked by the river to the bridge", (view.uiState as DiaryDetailUiState.Success).content)
        view.removeDiary()
        idleUntil { view.editState == DiaryDetailEditState.REMOVED }
        assertEquals(DiaryDetailEditState.REMOVED, view.editState)

        // Once the entry is removed, its date opens blank again, with empty content.
        val again = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        assertEquals("", (again.uiState as DiaryDetailUiState.Success).content)

        // The diary home screen still starts and stays open after the full write, edit and delete
        // cycle.
        val home = Robolectric.buildActivity(DiaryHomeActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
    }

    @Test
    fun backOnANewBlankDiaryClosesTheEditor() {
        // Per the note on `release`, the editor's back key goes through the per-process Compose
        // dispatcher, so it is resumed before this screen is built.
        resumeComposeDispatcher()
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        val activity = Robolectric.buildActivity(DiaryDetailActivity::class.java, DiaryDetailActivity.getDiaryStartWithDateIntent(app, LocalDate.now()))
            .setup().get()
        val model = ViewModelProvider(activity)[DiaryDetailViewModel::class.java]
        // Only the load is awaited here; nothing is typed, so the entry stays new and blank.
        idleUntil { model.uiState is DiaryDetailUiState.Success }

        // Back on a blank new entry finishes the activity, and no save is expected.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSavedDiaryOpenedAsTheFeedOpensItShowsItsText() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        val day = LocalDate.now().minusDays(3)
        val write = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        write.updateContent("Bought two pancakes")
        write.saveDiary()
        idleUntil { write.editState == DiaryDetailEditState.SAVED }
        // Reopening the date returns the id the save assigned, which the by-id intent then needs.
        val id = (open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day)).uiState as DiaryDetailUiState.Success).diaryEventId

        // The feed opens an entry by its id, paging through the other entries. Frames come only as the clock moves,
        // so a screen left on its spinner fails the wait instead of idling for ever.
        ShadowChoreographer.setPaused(true)
        // Uses the two-argument by-id intent, which takes the third parameter's default.
        val screen = Robolectric.buildActivity(DiaryDetailActivity::class.java, DiaryDetailActivity.getDiaryStartWithIdIntent(app, id))
            .setup().get().window.decorView
        // Each poll draws the view tree and then looks for the saved sentence among the texts it
        // collects.
        await("the entry's text") { screen.drawn(); "Bought two pancakes" in screen.texts() }
    }

    @Test
    fun theDailyReminderSetInTheDiaryCalendarIsScheduledAndPostsTheNotification() {
        val settings = Robolectric.buildActivity(DiaryCalendarDetailActivity::class.java).setup().get()
        val model = ViewModelProvider(settings)[DiaryCalendareDetailViewModel::class.java]
        // Sets a 21:30 reminder, which the alarm's hour and minute are checked against below.
        model.setNotificationTime(LocalTime.of(21, 30))
        model.save()
        idleUntil { model.editState == DiaryCalendarDetailEditState.SAVED }

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The trigger time is read back in the default time zone, so hour 21 and minute 30 match
        // the local time that was set.
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(21, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // The alarm's PendingIntent must target DiaryAlarmReceiver. Calling `onReceive` directly
        // stands in for the alarm firing, and at least one notification must follow.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(DiaryAlarmReceiver::class.java.name, fired.component!!.className)
        DiaryAlarmReceiver().onReceive(app, fired)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())

        // Turning the reminder off and saving leaves no alarm scheduled.
        model.setNotificationEnabled(false)
        model.save()
        idleUntil { model.editState == DiaryCalendarDetailEditState.SAVED }
        assertEquals(null, shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }

    @Test
    fun aReminderTimeAlreadyPastTodayFirstFiresTomorrow() {
        val settings = Robolectric.buildActivity(DiaryCalendarDetailActivity::class.java).setup().get()
        val model = ViewModelProvider(settings)[DiaryCalendareDetailViewModel::class.java]
        // One minute before now has already passed today. At 14:00, for example, this sets 13:59,
        // so the first trigger must lie in the future, that is, tomorrow at 13:59.
        model.setNotificationTime(LocalTime.now().minusMinutes(1))
        model.save()
        idleUntil { model.editState == DiaryCalendarDetailEditState.SAVED }

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun thePhotoButtonWithoutPermissionAsksForIt() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        // READ_MEDIA_IMAGES is not granted in this test.
        val activity = Robolectric.buildActivity(DiaryDetailActivity::class.java, DiaryDetailActivity.getDiaryStartWithDateIntent(app, LocalDate.now())).setup().get()
        val write = ViewModelProvider(activity)[DiaryDetailViewModel::class.java]
        idleUntil { write.uiState is DiaryDetailUiState.Success && write.diaryCalendar != null }

        roomForPhotos()
        // With storage room but no permission, the photo action requests READ_MEDIA_IMAGES instead
        // of opening the picker.
        write.retryAttachImage()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
    }

    @Test
    fun aPhotoPickedFromTheDeviceIsUploadedSavedWithTheDiaryAndShownOnReopen() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            // The owner id is expected to appear in the URL of the uploaded photo, as checked at
            // the end.
            ownerId = "diarist"
            calendarType = CalendarType.DIARY
        })
        // The device's photos (MediaStore), the newest a real PNG.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Registers DevicePhotos under the MediaStore authority, so the picker's image queries and
        // file opens reach it.
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        // With the permission granted, the photo action opens the picker instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val day = LocalDate.now().minusDays(2)
        val activity = Robolectric.buildActivity(DiaryDetailActivity::class.java, DiaryDetailActivity.getDiaryStartWithDateIntent(app, day)).setup().get()
        val write = ViewModelProvider(activity)[DiaryDetailViewModel::class.java]
        idleUntil { write.uiState is DiaryDetailUiState.Success && write.diaryCalendar != null }
        write.updateContent("Picnic in the park")

        // The photo button opens the image picker; the newest photo is picked.
        roomForPhotos()
        write.retryAttachImage()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The peek only waits for the launch; this call takes the request so its intent can start
        // the picker.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // An empty diary may take as many photos as the per-user file limit, 10 by default (not the calendar limit's 100).
        assertEquals(10, pick.intent.getIntExtra("max-select-count", 0))
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        // The fragment tagged ImageGridFragment has the RecyclerView as its root view.
        val grid = picker.supportFragmentManager.findFragmentByTag("ImageGridFragment")!!.requireView() as RecyclerView
        idleUntil { (grid.adapter?.itemCount ?: 0) >= 5 }
        // Robolectric does not lay views out by itself. Without this measure and layout, the grid
        // binds no view holders, and the lookup below returns null and fails on `!!`.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The attach button confirms the selection and finishes the picker with a result.
        picker.findViewById<android.view.View>(com.nhn.android.calendar.R.id.attachedView)!!.performClick()
        idleUntil { picker.isFinishing }
        // Passes the picker's result code and intent back to the diary activity as its activity
        // result.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The picked photo goes to the upload screen, which sends it to the storage.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val send = shadowOf(activity).nextStartedActivityForResult
        val upload = Robolectric.buildActivity(FileUploadActivity::class.java, send.intent).setup().get()
        // Allows 20 s because the upload makes a real HTTP request to the local host.
        idleUntil(20_000) { upload.isFinishing }
        // Exactly one request reached the upload path.
        assertEquals(1, uploads.size)
        shadowOf(activity).receiveResult(send.intent, shadowOf(upload).resultCode, shadowOf(upload).resultIntent)
        // The uploaded file joins the entry's images before the save, so it is saved with the
        // text.
        idleUntil { (write.uiState as DiaryDetailUiState.Success).diaryImageFiles.isNotEmpty() }
        write.saveDiary()
        idleUntil { write.editState == DiaryDetailEditState.SAVED }
        assertEquals(DiaryDetailEditState.SAVED, write.editState)

        val reopened = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day)).uiState as DiaryDetailUiState.Success
        assertEquals("Picnic in the park", reopened.content)
        val shown = reopened.diaryImageFiles.single()
        // The stored size is the one the host echoed as resourceSize, which is the length of the
        // request body it recorded.
        assertEquals(uploads.single(), shown.fileSize)
        assertTrue(shown.fileUrl, shown.fileUrl.contains("/diarist/"))
    }

    @Test
    fun aPhotoDeletedInTheViewerLeavesTheDiarysOtherPhotos() {
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        CalendarBO().saveNewCalendar(Calendar().apply {
            name = "Diary"
            path = "/diary/1"
            calendarType = CalendarType.DIARY
        })
        val day = LocalDate.now().minusDays(4)
        val write = open(DiaryDetailActivity.getDiaryStartWithDateIntent(app, day))
        // Two image files named sea.png and hill.png are built in memory and loaded through
        // `applyDiaryAndCalendar`, without any save.
        val photos = listOf("sea", "hill").map { com.nhn.android.calendar.legacy.model.db.file.File(0L, "https://files.example/$it.png", "$it.png", 100, FileType.IMAGE) }
        write.applyDiaryAndCalendar(Diary(date = day, imageFiles = photos), write.diaryCalendar!!)

        // The image viewer hands back the photos left once "hill" is deleted in it.
        write.updateImageFiles(photos.take(1))
        // Waits for the image list to change from two, then checks that only sea.png remains.
        idleUntil { (write.uiState as DiaryDetailUiState.Success).diaryImageFiles.size != 2 }
        assertEquals(listOf("sea.png"), (write.uiState as DiaryDetailUiState.Success).diaryImageFiles.map { it.fileName })
    }

    /** The device's image store of the picker's test, which also hands out each photo's bytes. */
    class DevicePhotos : ContentProvider() {
        /**
         * Queries go to the picker test's DeviceImages, so both tests see the same device photos.
         */
        private val images = ImagePickerActivityTest.DeviceImages()

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            images.query(uri, projection, selection, args, order)
        /**
         * Every URI opens the same temp PNG read-only, whichever row was asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Type lookups return null, and inserts, deletes and updates change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Created once when the class loads; the photo test writes the PNG into it and
         * DevicePhotos serves it.
         */
        private val photo: File = File.createTempFile("photo", ".png")
        /**
         * Synchronized because the host's handler adds to the list on the server's threads while
         * the test thread reads it.
         */
        private val uploads: MutableList<Int> = Collections.synchronizedList(ArrayList())
        /**
         * Set in `startCloudStorage` before any test runs, and stopped after the last one.
         */
        private lateinit var storage: HttpServer
        /**
         * The same two config keys go to `startJsonHost` and to `stopJsonHost`.
         */
        private val hosts = arrayOf("calendar.config.cloudStorageUrl", "calendar.config.calendarServerUrl")

        /** The cloud storage the upload goes to, and the calendar server's quota query, which it leaves unanswered. */
        @JvmStatic
        @BeforeClass
        fun startCloudStorage() {
            // The handler reads the whole request body before answering. Only paths ending in
            // /upload.json are answered: a 1,234-byte body, for example, is logged as 1234 and
            // gets accessKey "k1234", resourceCid "c1234" and resourceSize 1234.
            storage = startJsonHost(*hosts) { exchange ->
                val size = exchange.requestBody.readBytes().size
                if (exchange.requestURI.rawPath.endsWith("/upload.json")) {
                    uploads.add(size)
                    """{"code":0,"message":"ok","result":{"accessKey":"k$size","resourceCid":"c$size","resourceSize":$size}}"""
                } else {
                    // Any other path, such as the quota query, gets null and so, per the note
                    // above, no answer.
                    null
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopCloudStorage() {
            // Stops the host and releases the same keys it was started with.
            storage.stopJsonHost(*hosts)
        }
    }
}
