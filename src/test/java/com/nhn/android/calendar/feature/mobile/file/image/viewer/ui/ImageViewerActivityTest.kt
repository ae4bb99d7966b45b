package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.legacy.model.db.file.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Attachments (JOBS §11 row 6): ImageViewerActivity shows an event's attached images, opening on the tapped one. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    private val images = arrayListOf(
        File(41L, "file:///tmp/a.jpg", "a.jpg", 10, FileType.IMAGE),
        File(41L, "file:///tmp/b.jpg", "b.jpg", 10, FileType.IMAGE),
        File(41L, "file:///tmp/c.jpg", "c.jpg", 10, FileType.IMAGE),
    )

    private fun open(tapped: String): ImageViewerActivity {
        // What the event detail screen starts when an attached image is tapped.
        val intent = ImageViewerActivity.createIntent(
            ApplicationProvider.getApplicationContext(), images, tapped, true, ImageViewerEntryPoint.SCHEDULE_DETAIL,
        )
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theViewerOpensOnTheTappedImageAndCountsAll() {
        val activity = open("file:///tmp/b.jpg")
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.imageViewPager)!!.currentItem)
        assertEquals(
            activity.getString(R.string.image_viewer_page_count, 2, 3),
            activity.findViewById<TextView>(R.id.countText)!!.text.toString(),
        )
    }
}
