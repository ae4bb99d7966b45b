/*
 * Robolectric tests for PasscodeActivity in each mode chosen through EXTRA_ACTIVITY_MODE. The
 * tests cover setting a new code from the settings screen and the prompt when the app returns to
 * the front, refusing a wrong code and accepting the right one, a mismatched confirmation, and
 * turning the lock off. Codes are typed by clicking the number buttons, then advancing the main
 * looper 500 ms so the screen's handling finishes before its message or result is read. Stored
 * codes come from PasscodePreferencesHelper, and the lock's state is read back through
 * PasscodeHelper.isPasscodeLockEnabled. The result codes 100, 101 and 102 are asserted as bare
 * numbers.
 */
package com.nhn.android.calendar.feature.mobile.passcode

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.mobile.datastore.PasscodePreferencesHelper
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.feature.mobile.setting.passwordlock.ui.SettingPasswordLockFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PasscodeActivityTest {

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Each button's index equals its digit, so the typed character '7' maps through '7' - '0' = 7
     * to passcode_number7. A non-digit character would index outside the list and throw.
     */
    private val digits = listOf(
        R.id.passcode_number0, R.id.passcode_number1, R.id.passcode_number2, R.id.passcode_number3,
        R.id.passcode_number4, R.id.passcode_number5, R.id.passcode_number6, R.id.passcode_number7,
        R.id.passcode_number8, R.id.passcode_number9,
    )

    /**
     * Advances the paused main looper's clock by 500 ms and runs every task that falls due,
     * including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun type(activity: Activity, code: String) {
        code.forEach { activity.requireViewById<View>(digits[it - '0']).performClick() }
        idle()
    }

    private fun message(activity: Activity) = activity.requireViewById<TextView>(R.id.passcode_message).text.toString()

    private fun passcodeScreen(mode: Int): ActivityController<PasscodeActivity> =
        Robolectric.buildActivity(
            PasscodeActivity::class.java,
            Intent(app, PasscodeActivity::class.java).putExtra(PasscodeActivity.EXTRA_ACTIVITY_MODE, mode),
        ).setup()

    /**
     * Pausing and stopping, then restarting through resume, imitates the app leaving and returning
     * to the front. Started activities are cleared in between, so the next one read from the
     * application is started by the return alone.
     */
    private fun sendToBackgroundAndBack(controller: ActivityController<out Activity>) {
        controller.pause().stop()
        shadowOf(app).clearNextStartedActivities()
        controller.restart().start().resume()
        idle()
    }

    @Test
    fun aPasscodeSetInSettingsIsAskedForWhenTheAppComesBackToTheFront() {
        // The chain runs through the real settings screen: the lock row opens
        // SettingPasswordLockFragment, and its switch asks for a new code.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        settings.get().requireViewById<View>(com.nhn.android.calendar.feature.mobile.setting.R.id.row_lock).performClick()
        idle()
        val lockFragment = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingPasswordLockFragment>().single()
        lockFragment.requireView().requireViewById<View>(com.nhn.android.calendar.feature.mobile.setting.R.id.setting_password_lock).performClick()

        val request = shadowOf(settings.get()).nextStartedActivityForResult
        assertEquals(PasscodeActivity::class.java.name, request.intent.component!!.className)
        assertEquals(PasscodeActivity.RESULT_MODE_NEW, request.intent.getIntExtra(PasscodeActivity.EXTRA_ACTIVITY_MODE, -1))

        // The requested intent is reused, so the passcode screen gets exactly the mode the
        // settings screen asked for.
        val newCode = Robolectric.buildActivity(PasscodeActivity::class.java, request.intent).setup()
        // The first entry is the new code and the second is its confirmation. Only after both
        // match does the screen finish with 101 and turn the lock on.
        type(newCode.get(), "2580")
        type(newCode.get(), "2580")
        assertEquals(101, shadowOf(newCode.get()).resultCode)
        assertTrue(newCode.get().isFinishing)
        assertTrue(PasscodeHelper.isPasscodeLockEnabled())

        // The 101 result is delivered back to the settings screen by hand, and the switch must
        // then show as on.
        shadowOf(settings.get()).receiveResult(request.intent, 101, null)
        assertTrue(
            lockFragment.requireView()
                .requireViewById<android.widget.CompoundButton>(com.nhn.android.calendar.feature.mobile.setting.R.id.setting_password_lock).isChecked,
        )

        sendToBackgroundAndBack(settings)
        // With the lock on, returning to the front starts the passcode screen in enter mode.
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, prompt.component!!.className)
        assertEquals(PasscodeActivity.RESULT_MODE_ENTER, prompt.getIntExtra(PasscodeActivity.EXTRA_ACTIVITY_MODE, -1))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneLetsTheUserIn() {
        PasscodePreferencesHelper(app).setPasscode("2580")
        val lock = passcodeScreen(PasscodeActivity.RESULT_MODE_ENTER)

        // A wrong code keeps the screen open and shows the failure message.
        type(lock.get(), "1111")
        assertFalse(lock.get().isFinishing)
        assertEquals(app.getString(R.string.password_confirm_failed), message(lock.get()))

        // The stored code finishes the screen with result 100.
        type(lock.get(), "2580")
        assertTrue(lock.get().isFinishing)
        assertEquals(100, shadowOf(lock.get()).resultCode)
    }

    @Test
    fun aNewCodeWhoseConfirmationDiffersIsNotSavedAndTheOldCodeCannotBeReused() {
        val newCode = passcodeScreen(PasscodeActivity.RESULT_MODE_NEW)
        // After the first entry the screen asks for confirmation. A different second entry shows
        // the failure text, and the lock stays off.
        type(newCode.get(), "1234")
        assertEquals(app.getString(R.string.new_password_confirm_message), message(newCode.get()))
        type(newCode.get(), "4321")
        assertFalse(newCode.get().isFinishing)
        assertEquals(app.getString(R.string.password_confirm_failed), message(newCode.get()))
        assertFalse(PasscodeHelper.isPasscodeLockEnabled())

        PasscodePreferencesHelper(app).setPasscode("2580")
        val change = passcodeScreen(PasscodeActivity.RESULT_MODE_CURRENT)
        // In current-code mode the right old code moves on to asking for a new one. Typing that
        // same code as the new one neither finishes the screen nor changes what is stored.
        type(change.get(), "2580")
        assertEquals(app.getString(R.string.new_password_message), message(change.get()))
        type(change.get(), "2580")
        assertFalse(change.get().isFinishing)
        assertTrue(PasscodePreferencesHelper(app).verifyPasscode("2580"))
    }

    @Test
    fun turningTheLockOffStopsThePrompt() {
        PasscodePreferencesHelper(app).setPasscode("2580")
        // The mode is passed as the raw number 3. The right code then answers 102 and turns the
        // lock off.
        val release = passcodeScreen(3)
        type(release.get(), "2580")
        assertEquals(102, shadowOf(release.get()).resultCode)
        assertFalse(PasscodeHelper.isPasscodeLockEnabled())

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        sendToBackgroundAndBack(settings)
        // With the lock off, returning to the front starts no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
