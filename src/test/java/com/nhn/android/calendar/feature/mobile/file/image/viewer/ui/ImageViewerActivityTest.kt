/*
 * Opens ImageViewerActivity through createIntent with three image entries from event 41, and
 * checks the starting page, the page counter, the status bar icons and where the album button
 * leads. A local host serving the photo album config starts once for the class and stops after it.
 * The album test fetches that config before opening the viewer. The WorkManager delegate is
 * cleared after each test.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.fetchPhotoAlbumConfig
import com.nhn.android.calendar.startPhotoAlbumConfigHost
import com.nhn.android.calendar.stopPhotoAlbumConfigHost
import com.sun.net.httpserver.HttpServer
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Attachments: ImageViewerActivity shows an event's attached images, opening on the tapped one. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    /**
     * All three entries carry event id 41, which the album test expects back as the eventId extra.
     */
    private val images = arrayListOf(
        File(41L, "file:///tmp/a.jpg", "a.jpg", 10, FileType.IMAGE),
        File(41L, "file:///tmp/b.jpg", "b.jpg", 10, FileType.IMAGE),
        File(41L, "file:///tmp/c.jpg", "c.jpg", 10, FileType.IMAGE),
    )

    private fun open(
        tapped: String,
        from: ImageViewerEntryPoint = ImageViewerEntryPoint.SCHEDULE_DETAIL,
        day: LocalDate? = null,
    ): ImageViewerActivity {
        // What the event detail screen starts when an attached image is tapped (the day view gives its own from and day).
        val intent = ImageViewerActivity.createIntent(
            ApplicationProvider.getApplicationContext(), images, tapped, true, from, day,
        )
        // Idling after setup lets posted page and counter updates run before the assertions.
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theViewerOpensOnTheTappedImageAndCountsAll() {
        val activity = open("file:///tmp/b.jpg")
        // b.jpg is at index 1, so the pager starts at item 1 and the counter shows page 2 of 3.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.imageViewPager)!!.currentItem)
        assertEquals(
            activity.getString(R.string.image_viewer_page_count, 2, 3),
            activity.findViewById<TextView>(R.id.countText)!!.text.toString(),
        )
    }

    @Test
    fun theStatusBarOverTheBlackViewerTakesLightIcons() {
        val activity = open("file:///tmp/a.jpg")
        // The bar takes the viewer's black: its icons are light, not the light bar's dark icons.
        assertFalse(WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars)
    }

    @Test
    fun fromTheDayViewTheAlbumButtonOpensTheEventOnThatDay() {
        // The remote config that shows the album button.
        fetchPhotoAlbumConfig()

        // An image of 14 June 2025 tapped in the day view (DayViewFragment.onImageItemClick), then the album button.
        val activity = open("file:///tmp/b.jpg", ImageViewerEntryPoint.CALENDAR_VIEW, LocalDate.of(2025, 6, 14))
        activity.findViewById<View>(R.id.album)!!.performClick()

        // nextStartedActivity returns the intent that the album click started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleDetailActivity::class.java.name, started.component?.className)
        assertEquals(41L, started.getLongExtra("eventId", -1))
        // The day comes back as the ISO text of the LocalDate passed in.
        assertEquals("2025-06-14", started.getStringExtra("selectedDate"))
        // The started intent must carry no launch flags.
        assertEquals(0, started.flags)
    }

    /**
     * Clears the process-wide WorkManager delegate between tests.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    companion object {
        // Set in startLiveOps and shared by every test in the class.
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic
        fun startLiveOps() {
            server = startPhotoAlbumConfigHost()
        }

        @AfterClass @JvmStatic
        fun stopLiveOps() = server.stopPhotoAlbumConfigHost()
    }
}
