/*
 * Exercises InvitationListActivity and the detail screen it opens, under Robolectric, against
 * events saved directly through the legacy BO layer. Each storeInvitation call builds one waiting,
 * unseen invitee-type event in its own calendar, and listed reads the titles back from the list
 * adapter. The first test checks that only the invitation addressed to the signed-in account is
 * listed, that clicking it starts ScheduleDetailActivity with its id and date, and that a fresh
 * list is then empty. The second test opens invitations through the list, accepts one and declines
 * another, and checks the stored reply, the waiting flag and a newly enqueued immediate sync.
 */
package com.nhn.android.calendar.feature.invitation.ui

import android.os.Looper
import android.view.View
import android.widget.ListView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.ui.AdjustmentEvent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Invitations: an invitation waiting for the current account, stored as the sync
 * stores it, is listed by InvitationListActivity; opening it shows the event and marks it seen;
 * accepting or declining it there stores the reply and sends it out with a sync.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationListActivityTest {

    @After
    fun tearDown() {
        // Drops the process-wide WorkManager delegate so the next test does not inherit this one's
        // instance.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Returns the id from saveEventData, which the first test compares with the id handed to the
     * detail screen.
     */
    private fun storeInvitation(title: String, inviteeEmail: String?): Long {
        val calendarId = CalendarBO().saveNewCalendar(
            Calendar().apply {
                name = "Team"
                // The title is part of the path, so two calls in one test get two distinct
                // calendar paths.
                path = "/caldav/me/calendar/team-$title/"
            },
        )
        // The event starts three days ahead, and the first test recomputes the same day to check
        // the date extra.
        val start = Datetime.today().addDays(3)
        val data = EventData().apply {
            event = Event().apply {
                this.calendarId = calendarId
                content = title
                // Together with the two flags below, this describes an unanswered, unseen
                // invitation; the second test expects waitScheduleYn to be false once it is
                // accepted.
                appointmentType = AppointmentType.INVITEE
                waitScheduleYn = true
                viewScheduleYn = false
                this.start = start
                end = start.addHours(1)
            }
            eventDetail = EventDetail().apply { masterEmail = "host@mail.example"; masterNickName = "Host" }
            // The invitee email decides whose invitation this is; another address keeps it off the
            // signed-in account's list.
            inviteeList = arrayListOf(Invitee(name = "Me", email = inviteeEmail))
        }
        return ScheduleBO().saveEventData(data)
    }

    private fun listed(activity: InvitationListActivity): List<String> {
        val list = activity.findViewById<ListView>(R.id.invitation_list)!!
        // The adapter count includes footer views, so they are subtracted; with one invitation and
        // one footer, a count of 2 gives the index range 0 until 1.
        return (0 until list.adapter.count - list.footerViewsCount).map {
            (list.adapter.getItem(it) as AdjustmentEvent).content.orEmpty()
        }
    }

    @Test
    fun aWaitingInvitationIsListedAndOpeningItShowsTheEvent() {
        val me = AuthHelper.getAuth().email
        val eventId = storeInvitation("Quarterly review", me)
        // This second invitation is addressed to someone else and must not be listed.
        storeInvitation("Someone else's", "other@mail.example")

        val controller = Robolectric.buildActivity(InvitationListActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("Quarterly review"), listed(activity))

        val list = activity.findViewById<ListView>(R.id.invitation_list)!!
        // Fires the list's item-click handling for row 0 with no view and an id of 0.
        list.performItemClick(null, 0, 0)
        // The shadow records intents instead of starting activities, and nextStartedActivity takes
        // the most recent one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleDetailActivity::class.java.name, started.component?.className)
        assertEquals(eventId, started.getLongExtra("eventId", -1))
        // The date extra is the event's start day in ISO form.
        assertEquals(Datetime.today().addDays(3).formatIsoDate(), started.getStringExtra("selectedDate"))

        // Seen invitations are not listed again.
        val again = Robolectric.buildActivity(InvitationListActivity::class.java).setup().get()
        // Runs pending main-thread work before the relisted titles are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), listed(again))
    }

    /**
     * Opening an invitation marks it seen, as the empty relisting in the first test shows, so the
     * second call here finds the newly stored invitation at row 0.
     */
    private fun openFromList(): ScheduleDetailActivity {
        val list = Robolectric.buildActivity(InvitationListActivity::class.java).setup().get()
        list.findViewById<ListView>(R.id.invitation_list)!!.performItemClick(null, 0, 0)
        val intent = shadowOf(list).nextStartedActivity
        // The recorded intent is replayed into a real detail activity, so it carries the same
        // extras the list produced.
        return Robolectric.buildActivity(ScheduleDetailActivity::class.java, intent).setup().get()
    }

    private fun waitFinished(activity: ScheduleDetailActivity) {
        // Polls up to 100 times, 50 ms apart (about five seconds), running main-looper work each
        // time. It returns without error on timeout, so the isFinishing assertions are what fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return
            Thread.sleep(50)
        }
    }

    /**
     * Lists the ids of work enqueued under the unique name immediate_sync; get() blocks on the
     * future until they are read.
     */
    private fun syncWork() = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        .getWorkInfosForUniqueWork("immediate_sync").get().map { it.id }

    private fun myReply(eventId: Long) =
        ScheduleBO().getEventData(eventId)!!.inviteeList!!.single { it.email == AuthHelper.getAuth().email }.replyStatus

    @Test
    fun acceptingOrDecliningAnInvitationUpdatesIt() {
        val me = AuthHelper.getAuth().email
        // The detail screen opens only after a first sync.
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        val acceptedId = storeInvitation("Design sync", me)
        val accepting = openFromList()
        // The work ids are captured before the click so that a changed list proves new sync work
        // was enqueued.
        val syncBefore = syncWork()
        accepting.findViewById<View>(R.id.respondInviteeAccept)!!.performClick()
        waitFinished(accepting)
        // The reply goes out to the server with a new sync.
        assertNotEquals(syncBefore, syncWork())
        assertTrue(accepting.isFinishing)
        assertEquals(ReplyStatus.ACCEPT, myReply(acceptedId))
        assertEquals(false, ScheduleBO().getEventData(acceptedId)!!.event!!.waitScheduleYn)

        val declinedId = storeInvitation("Offsite", me)
        val declining = openFromList()
        declining.findViewById<View>(R.id.respondInviteeReject)!!.performClick()
        // Lets the reject dialog open before its confirm callback is invoked.
        shadowOf(Looper.getMainLooper()).idle()
        // The reject dialog's confirm hands its text back to the screen.
        declining.onButtonPositive(1130, "Travelling")
        waitFinished(declining)
        assertTrue(declining.isFinishing)
        assertEquals(ReplyStatus.REJECT, myReply(declinedId))
    }
}
