/*
 * Opens the update prompt activity with the CLEAR_TOP intent a link uses, checks that its dialog
 * shows the update message, then presses the positive button and checks both the store intent it
 * starts and that the activity finishes.
 */
package com.nhn.android.calendar.feature.mobile.update.ui

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.feature.mobile.update.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Platform checks: a link that asks for a newer app version opens AppUpdateDialogActivity (the
 * delegator starts it with CLEAR_TOP); its prompt sends the user to the Play Store listing.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDialogActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theUpdatePromptOpensThePlayStoreListing() {
        val intent = Intent(app, AppUpdateDialogActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = Robolectric.buildActivity(AppUpdateDialogActivity::class.java, intent).setup().get()
        // The dialog fragment is added through a transaction posted to the main looper; idling
        // runs it so the fragment and its AlertDialog exist.
        shadowOf(Looper.getMainLooper()).idle()
        // single also fails if the activity shows no dialog fragment or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        assertEquals(app.getString(R.string.calendar_update_alert_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records started activities instead of launching them; the next one is the
        // view intent for this app's own store listing, built from packageName.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertTrue(activity.isFinishing)
    }
}
