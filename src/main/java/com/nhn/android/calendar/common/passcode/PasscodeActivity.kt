/*
 * Four-digit passcode screen with four modes: entering the code, setting a new one that is typed
 * twice, checking the current code before a change, and verifying the code to clear it. Digit
 * buttons feed appendDigit, which marks the indicator views, fills the buffer and hands a complete
 * entry to handleEntry. handleEntry branches on mode and either finishes with a result code or
 * shows an error and resets the input. The reset plays a staggered animation whose listener locks
 * input through the shared companion flag while it runs. After a pause, onResume resets all entry
 * state and re-reads the mode, or finishes if passcode is no longer enabled.
 */
package com.nhn.android.calendar.common.passcode

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.core.common.support.util.setVisible
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder
import com.nhn.android.calendar.support.util.StatusBarUtils
import databinding.PasscodeBinding

class PasscodeActivity : BaseActivity2() {
    companion object {
        /**
         * Mode values arrive through EXTRA_ACTIVITY_MODE; setMode shows any other value as the
         * enter screen, but handleEntry has no branch for it, so full entries do nothing.
         */
        const val MODE_ENTER = 0
        const val MODE_NEW = 1
        const val MODE_CURRENT = 2
        const val MODE_VERIFY = 3

        /**
         * Only ERROR_SAME_AS_CURRENT and ERROR_TOO_MANY_ATTEMPTS choose their own message in
         * showError; the other codes show password_confirm_failed.
         */
        private const val ERROR_WRONG_PASSCODE = 0
        private const val ERROR_CONFIRM_MISMATCH = 1
        private const val ERROR_SAME_AS_CURRENT = 2
        private const val ERROR_TOO_MANY_ATTEMPTS = 3
        const val EXTRA_ACTIVITY_MODE = "activityMode"

        /**
         * Companion state is shared by every instance; inputLocked is toggled by
         * PasscodeAnimatorListener during the reset animation, and activeFlag is true from
         * onCreate until onDestroy.
         */
        private var inputLocked = false
        private var activeFlag = false

        @JvmStatic
        val isActive: Boolean
            get() = activeFlag

        fun setInputLocked(locked: Boolean) {
            inputLocked = locked;
        }

        /**
         * Gives PasscodeAnimatorListener access to the private indicator list so it can deselect
         * indicators when their animations end.
         */
        fun getInputViews(activity: PasscodeActivity): List<ImageView> {
            return activity.inputViewButton
        }
    }

    private lateinit var binding: PasscodeBinding

    private var mode = 0
    private var paused = false
    /**
     * Set only after a successful MODE_CURRENT check, so MODE_NEW can reject a new code equal to
     * the current one.
     */
    private var currentPasscode: String? = null
    /**
     * In MODE_NEW, null or empty means the next full entry is the first one; otherwise the next
     * entry is the confirmation.
     */
    private var firstInput: String? = null
    private var inputBuffer = StringBuilder()
    /**
     * Number of digits typed, from 0 to 4, which is also the index of the next indicator to
     * select.
     */
    private var inputCount = 0
    /**
     * Lowered only in MODE_ENTER and set back to 3 by resetOnResume.
     */
    private var remainingAttempts = 3
    private var vibrator: Vibrator? = null
    private lateinit var passcodePreferencesHelper: PasscodePreferencesHelper

    private lateinit var inputViewButton: List<ImageView>
    private lateinit var passcodeNumbers: List<View>

    private fun showMessage(@StringRes message: Int) {
        binding.messageText.setText(message)
        // The lost-password link is hidden only while the password_confirm_failed message is
        // shown.
        binding.lostPasswordText.setVisible(message != AppResource.AppStrings.password_confirm_failed)
    }

    private fun clearPasscode() {
        passcodePreferencesHelper.clearPasscode()
    }

    private fun bindViews() {
        // Must run before setContentView and setupListeners, which use binding and both view
        // lists.
        binding = PasscodeBinding.inflate(layoutInflater)
        inputViewButton = listOf(
                binding.passcodeInput1,
                binding.passcodeInput2,
                binding.passcodeInput3,
                binding.passcodeInput4
        )

        // The list position is not used as the digit; appendDigitFromView reads the digit from
        // each button's tag.
        passcodeNumbers = listOf(
                binding.numberButton0,
                binding.numberButton1,
                binding.numberButton2,
                binding.numberButton3,
                binding.numberButton4,
                binding.numberButton5,
                binding.numberButton6,
                binding.numberButton7,
                binding.numberButton8,
                binding.numberButton9
        )
    }

    private fun setupListeners() {
        for (numberButton in passcodeNumbers) {
            numberButton.setOnClickListener {
                appendDigitFromView(it)
            }
        }

        binding.deleteButton.setOnClickListener {
            // Decrementing first turns the count into the index of the last digit: with 2 digits
            // typed it clears indicator 1 and buffer character 1. With none typed the count
            // becomes -1 and is clamped back to 0.
            inputCount--
            if (inputCount < 0) {
                inputCount = 0
                return@setOnClickListener
            }
            inputViewButton[inputCount].isSelected = false
            inputBuffer.deleteCharAt(inputCount)
        }

        binding.lostPasswordText.setOnClickListener {
            DialogBuilder.create(this, 1).applyDefaultStyle().setMessage(
                    AppResource.AppStrings.lost_password_message
            ).setConfirmButton().show()
        }

        binding.cancelButton.setOnClickListener {
            exitPasscode()
        }
    }

    private fun showCurrentPasswordInput() {
        showMessage(AppResource.AppStrings.current_password_input_message)
        binding.cancelButton.visibility = View.VISIBLE
    }

    private fun showEnterPasscode() {
        showMessage(AppResource.AppStrings.passcode_enter)
        binding.cancelButton.visibility = View.INVISIBLE
    }

    private fun showNewPasswordInput() {
        showMessage(AppResource.AppStrings.new_password_message)
        binding.cancelButton.visibility = View.VISIBLE
    }

    private fun showVerifyPasscode() {
        showMessage(AppResource.AppStrings.passcode_enter)
        binding.cancelButton.visibility = View.VISIBLE
    }

    private fun exitPasscode() {
        // Result 105 is set in every mode; in MODE_ENTER the task is also moved to the back before
        // finishing, so the whole task leaves the foreground.
        setResult(105)

        if (mode != MODE_ENTER) {
            finish()
        } else {
            moveTaskToBack(true)
            finish()
        }
    }

    private fun resetInput() {
        // The count and buffer are cleared immediately, but indicators are deselected only as each
        // animation ends; the alpha runs from 1 to 1, so it changes nothing visible and serves
        // only as a timer.
        inputCount = 0

        val n = inputViewButton.size
        for (i in 0 until n) {
            val animator = ObjectAnimator.ofFloat(inputViewButton[i], "alpha", 1f, 1f)
            // Indicator i starts after 20*i ms, so indicator 3 starts at 60 ms; index 0 locks
            // input when it starts and index 3 unlocks it when it ends.
            animator.startDelay = (20 * i).toLong()
            animator.addListener(PasscodeAnimatorListener(i, this))
            animator.start()
        }
        inputBuffer.delete(0, inputBuffer.length)
    }

    private fun appendDigit(digit: Int) {
        // Digits are dropped while a reset animation holds the lock, so taps made during the error
        // reset are not counted.
        if (inputLocked) {
            return
        }

        if (inputCount >= 4) {
            return
        }

        inputViewButton[inputCount].isSelected = true
        inputBuffer.append(digit)
        inputCount++

        if (inputCount == 4) {
            val strInput = inputBuffer.toString()
            handleEntry(strInput)
        }
    }

    private fun showError(err: Int) {
        // 500ms 진동
        if (vibrator == null) {
            // The vibrator is fetched on the first error and reused after that.
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        vibrator?.vibrate(500)

        var messageRes = AppResource.AppStrings.password_confirm_failed
        if (err == ERROR_SAME_AS_CURRENT) {
            messageRes = AppResource.AppStrings.new_password_message
        } else if (err == ERROR_TOO_MANY_ATTEMPTS) {
            messageRes = AppResource.AppStrings.passcode_error_forgotten_passcode
        }
        showMessage(messageRes)
        // Every error clears the entry, so the next attempt starts from zero digits.
        resetInput()
    }

    private fun handleEntry(strInput: String) {
        when (mode) {
            MODE_ENTER -> {
                if (verifyPasscode(strInput)) {
                    setResult(100)
                    finish()
                } else {
                    // With 3 attempts, the third wrong code brings the count to 0 and shows the
                    // forgotten-passcode message; later misses keep showing it because the count
                    // stays at or below 0.
                    remainingAttempts--
                    if (remainingAttempts <= 0) {
                        showError(ERROR_TOO_MANY_ATTEMPTS)
                    } else {
                        showError(ERROR_WRONG_PASSCODE)
                    }
                }
            }
            MODE_NEW -> {
                if (TextUtils.isEmpty(firstInput)) {
                    // This check only applies after MODE_CURRENT has stored currentPasscode; a
                    // direct MODE_NEW start skips it.
                    if (!TextUtils.isEmpty(currentPasscode) && currentPasscode == strInput) {
                        showError(ERROR_SAME_AS_CURRENT)
                        return
                    }
                    firstInput = strInput
                    showMessage(AppResource.AppStrings.new_password_confirm_message)
                    resetInput()
                } else {
                    // inputBuffer still equals strInput here. On a mismatch firstInput is kept, so
                    // the user retries only the confirmation.
                    if (TextUtils.isEmpty(firstInput) || firstInput != inputBuffer.toString()) {
                        showError(ERROR_CONFIRM_MISMATCH)
                        return
                    }
                    savePasscode(strInput)
                    setResult(101)
                    finish()
                }
            }
            MODE_CURRENT -> if (verifyPasscode(strInput)) {
                currentPasscode = strInput
                // Switching to MODE_NEW keeps currentPasscode so the first new entry can be
                // compared with it.
                setMode(MODE_NEW)
                resetInput()
            } else {
                showError(ERROR_WRONG_PASSCODE)
            }
            MODE_VERIFY -> if (verifyPasscode(strInput)) {
                // A correct code clears the stored passcode, and the screen returns result 102.
                clearPasscode()
                setResult(102)
                finish()
            } else {
                showError(ERROR_WRONG_PASSCODE)
            }
        }
    }

    private fun appendDigitFromView(v: View) {
        // Each number button's tag must hold its digit as text; a null or non-numeric tag makes
        // toInt throw.
        val digit = v.tag.toString().toInt()
        appendDigit(digit)
    }

    private fun resetOnResume() {
        if (!PasscodeHelper.isPasscodeEnabled()) {
            finish()
            return
        }
        paused = false
        currentPasscode = null
        firstInput = null
        inputCount = 0
        inputBuffer.delete(0, inputBuffer.length)
        for (view in inputViewButton) {
            view.isSelected = false
        }
        remainingAttempts = 3
        // Also clears any lock left behind by a reset animation that did not finish.
        inputLocked = false

        // Without an extra, or without extras at all, the screen falls back to MODE_ENTER.
        setMode(intent?.extras?.getInt(EXTRA_ACTIVITY_MODE, MODE_ENTER) ?: MODE_ENTER)
    }

    private fun savePasscode(passcode: String) {
        passcodePreferencesHelper.savePasscode(passcode)
    }

    private fun verifyPasscode(passcode: String): Boolean {
        return passcodePreferencesHelper.isMatched(passcode)
    }

    private fun setMode(mode: Int) {
        this.mode = mode
        when(this.mode) {
            MODE_NEW -> showNewPasswordInput()
            MODE_VERIFY-> showVerifyPasscode()
            MODE_CURRENT -> showCurrentPasswordInput()
            else -> showEnterPasscode()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitPasscode()
    }

    /**
     * setMode only updates the message and cancel button, so it can run before
     * passcodePreferencesHelper is created; without extras, mode stays 0 and no message is set
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeFlag = true
        bindViews()
        setContentView(binding.root)
        setupListeners()
        val extras = intent?.extras
        if (extras != null) {
            setMode(extras.getInt(EXTRA_ACTIVITY_MODE, 0))
        }
        passcodePreferencesHelper = PasscodePreferencesHelper(CalendarApplication.context)
        binding.lostPasswordText.setText(AppResource.AppStrings.lost_password_title)
        applyStatusBarColor()
    }

    override fun onDestroy() {
        activeFlag = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // paused starts false, so the first onResume after onCreate keeps the state; only a resume
        // after a pause resets it.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            resetOnResume()
        }
    }

    override fun applyStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, ContextUtils.getColor(this, AppResource.ColorRes.theme_background))
    }
}
