/*
 * Feeds data-only pushes straight into a FcmService built by Robolectric. It then checks two
 * effects: the notifications posted to the shadowed NotificationManager, and whether unique work
 * named immediate_sync was queued. Each test builds its push through receive and reads the results
 * through the notifications getter. The After hook clears the WorkManager delegate so the next
 * test does not see work queued here.
 */
package com.nhn.android.calendar.fcm

import org.junit.After
import androidx.work.impl.WorkManagerImpl
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.nhn.android.calendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pushes as Firebase hands them to FcmService: the notification the user sees and the sync it
 * starts.
 */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, not a stored value, so it is evaluated at each read, after receive has
     * run, rather than once when the test object is built.
     */
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushPostsItsNotificationAndStartsASync() {
        receive(mapOf("nType" to "custom", "title" to "Team dinner", "content" to "Friday 7pm", "uid" to "event-1"))

        assertEquals(listOf("Team dinner"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) })
        // Only checks that unique work under that name exists, whatever state it is in.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("immediate_sync").get().isNotEmpty())
    }

    @Test
    fun anInvitationPushShowsTheEventsTitleAndDate() {
        // 18 December 2026, 09:00 in Seoul.
        receive(mapOf("nType" to "ai", "content" to "Lunch", "uid" to "event-2", "dtMillisStart" to "1797552000000", "tz" to "Asia/Seoul"))

        val shown = notifications.single()
        // The invitation title is the localized appointment_invite label in square brackets,
        // followed by the push's content.
        assertEquals("[${app.getString(R.string.appointment_invite)}] Lunch", shown.extras.getString(Notification.EXTRA_TITLE))
        // Only the day of the month is looked for in the text, so the check does not depend on how
        // the date is formatted.
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("18"))
    }

    @Test
    fun aPushWithoutAKnownTypeIsDropped() {
        // An unrecognised nType posts nothing and queues no sync, even though a title is present.
        receive(mapOf("nType" to "unknown", "title" to "Team dinner"))

        assertTrue(notifications.isEmpty())
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("immediate_sync").get().isEmpty())
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun receive(data: Map<String, String>) {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        val service = Robolectric.setupService(FcmService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
        // Runs whatever onMessageReceived posted to the main looper before the assertions read
        // notifications and work.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
