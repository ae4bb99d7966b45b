package com.nhn.android.calendar.feature.mobile.album.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Photo album (JOBS §11 row 16): PhotoAlbumActivity opens on the day it is asked to show. */
@RunWith(RobolectricTestRunner::class)
class PhotoAlbumActivityTest {

    private fun open(focusDate: String): PhotoAlbumActivity {
        // The extras CalendarNavigator.startPhotoAlbum puts on the intent.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhotoAlbumActivity::class.java)
            .putExtra("focusEventId", 0L)
            .putExtra("focusDate", focusDate)
        val activity = Robolectric.buildActivity(PhotoAlbumActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theAlbumOpensOnTheFocusDayAndItsMonth() {
        val album = open("2025-06-14").photoAlbumViewModel
        assertEquals(LocalDate.of(2025, 6, 14), album.selectedDate.value)
        assertEquals(YearMonth.of(2025, 6), album.visibleYearMonth.value)
    }

    @Test
    fun aFocusDateThatIsNotAnIsoDateLeavesTheAlbumOnToday() {
        val album = open("14/06/2025").photoAlbumViewModel
        assertEquals(YearMonth.now(), album.visibleYearMonth.value)
    }
}
