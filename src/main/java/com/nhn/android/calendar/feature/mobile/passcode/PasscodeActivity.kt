/*
 * Shows a four-digit passcode keypad that, depending on the mode in the launching intent, unlocks
 * the app, checks the current passcode, registers a new one with confirmation, or verifies and
 * then deletes the stored passcode. Digit taps fill inputBuffer and light one of four indicators.
 * The fourth digit hands the buffer to handleCompletedInput, which dispatches on mode and either
 * finishes with a numeric result code or calls showErrorAndReset. Resets go through onClear, whose
 * staggered animations set the shared animating flag, and that flag blocks further digits until
 * the last indicator clears. After any pause, restoreState restarts the launched mode from
 * scratch.
 */
package com.nhn.android.calendar.feature.mobile.passcode

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.appsflyer.OneLinkHandler
import com.nhn.android.calendar.core.mobile.datastore.PasscodePreferencesHelper
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolEntryPoint
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.security.CanNotDecryptValue
import com.nhn.android.calendar.feature.mobile.passcode.databinding.PasscodeActivityBinding
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import dagger.hilt.android.EntryPointAccessors

class PasscodeActivity : BaseActivity() {
    private lateinit var binding: PasscodeActivityBinding
    /**
     * passcodeNumbers is ordered 0 to 9, but the digit a view enters comes from its tag, not its
     * index (see onDigitInput).
     */
    private lateinit var passcodeNumbers: List<View>
    /**
     * The four indicators in entry order; inputCount indexes this list, so entering the (n+1)th
     * digit lights index n.
     */
    private lateinit var inputViewButton: List<ImageView>

    /**
     * Resolved through the Hilt entry point only on first access, and onCreate makes that access
     * only in MODE_ENTER.
     */
    private val coordinatorLazy = lazy { resolveCoordinator() }
    private val splashSymbolCoordinator: SplashSymbolCoordinator
        get() = coordinatorLazy.value

    private lateinit var passcodePreferencesHelper: PasscodePreferencesHelper

    /**
     * Back is routed to finishWithResult, so it ends the screen the same way as the cancel button,
     * with result 105.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            },
        )
    }

    /**
     * Sets the prompt and passes setInvisibility a flag that is true for every message except
     * password_confirm_failed, so the lost-password link follows the failure message.
     */
    private fun showMessage(@StringRes resId: Int) {
        binding.passcodeMessage.setText(resId)
        ViewUtils.setInvisibility(binding.lostPasswordMessage, resId != R.string.password_confirm_failed)
    }

    private var vibrator: Vibrator? = null
    /**
     * Holds the entered digits as characters; its length tracks inputCount, which is the index
     * used for both appending and backspace deletion.
     */
    private val inputBuffer = StringBuilder()

    private fun resolveCoordinator(): SplashSymbolCoordinator {
        val entryPoint =
            EntryPointAccessors.fromApplication(applicationContext, SplashSymbolEntryPoint::class.java)
        return entryPoint.coordinator
    }

    private fun clearStoredPasscode() {
        passcodePreferencesHelper.clearPasscode()
    }

    /**
     * Uses VibratorManager's default vibrator on API 31 and later and the older VIBRATOR_SERVICE
     * lookup below that; showErrorAndReset caches the result in vibrator.
     */
    @Suppress("DEPRECATION")
    private fun getVibrator(): Vibrator {
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        return vibrator
    }

    /**
     * One of the MODE_ constants; it alone drives handleCompletedInput's dispatch and whether
     * finishWithResult also sends the task to the back.
     */
    private var mode = 0

    /**
     * Set by onPause so that only a resume that follows a pause, not the first one after onCreate,
     * resets state.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge runs before super.onCreate; the matching insets are applied to the root
        // as padding at the end through applyEdgeToEdge.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The static running flag is what isActivated reports; onDestroy clears it.
        running = true

        // Views are bound before setMode below, because the mode handlers write to binding.
        bindViews()
        setContentView(binding.root)
        setClickListeners()
        registerBackPressedCallback()

        // A launch with no extras keeps mode at 0 (MODE_ENTER) without calling setMode, so the
        // prompt and cancel button keep their layout state.
        intent?.extras?.let { extras ->
            setMode(extras.getInt(EXTRA_ACTIVITY_MODE, MODE_ENTER))
        }

        // MODE_ENTER 모드인 경우
        if (mode == MODE_ENTER) {
            splashSymbolCoordinator.showLockScreenIfNeeded(this)
        }

        // None of the mode handlers read this helper; it only has to exist before the first four
        // digits are entered.
        passcodePreferencesHelper = PasscodePreferencesHelper(applicationContext)

        binding.lostPasswordMessage.setText(R.string.lost_password_title)

        applyEdgeToEdge()
    }

    /**
     * The new intent is not stored with setIntent, so restoreState keeps reading the mode from the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private var savedPasscode: String? = null
    private var newPasscode: String? = null

    private fun bindViews() {
        binding = PasscodeActivityBinding.inflate(layoutInflater)
        inputViewButton = listOf(
            binding.passcodeInput1,
            binding.passcodeInput2,
            binding.passcodeInput3,
            binding.passcodeInput4,
        )

        passcodeNumbers = listOf(
            binding.passcodeNumber0,
            binding.passcodeNumber1,
            binding.passcodeNumber2,
            binding.passcodeNumber3,
            binding.passcodeNumber4,
            binding.passcodeNumber5,
            binding.passcodeNumber6,
            binding.passcodeNumber7,
            binding.passcodeNumber8,
            binding.passcodeNumber9,
        )
    }

    private fun setClickListeners() {
        passcodeNumbers.forEach {
            it.setOnClickListener { v -> onDigitInput(v) }
        }

        binding.passcodeBackspace.setOnClickListener {
            // Pre-decrementing turns the count into the index of the last digit; with nothing
            // entered it goes to -1 and is clamped back to 0. Example: after 3 digits, inputCount
            // becomes 2, so indicator 2 is cleared and character 2 removed.
            if (--inputCount < 0) {
                inputCount = 0
                return@setOnClickListener
            }
            inputViewButton[inputCount].isSelected = false
            inputBuffer.deleteCharAt(inputCount)
        }

        binding.lostPasswordMessage.setOnClickListener {
            DialogFactory
                .ofActivity(this, 1)
                .createDialogBuilder()
                .setMessage(R.string.lost_password_message)
                .setPositiveButton()
                .show()
        }

        binding.passcodeCancel.setOnClickListener {
            finishWithResult()
        }
    }

    /**
     * A stored value that cannot be decrypted, or an IllegalStateException from the helper, shows
     * the failure dialog and reports a mismatch. The caller then still runs its failure path,
     * which in MODE_ENTER also spends an attempt.
     */
    private fun verifyPasscode(passcode: String): Boolean {
        return try {
            passcodePreferencesHelper.verifyPasscode(passcode)
        } catch (e: CanNotDecryptValue) {
            showFailureDialog()
            false
        } catch (e: IllegalStateException) {
            showFailureDialog()
            false
        }
    }

    /**
     * Stores the mode and updates only the prompt and the cancel button's visibility; callers
     * reset input themselves, with onClear or by hand in restoreState.
     */
    private fun setMode(newMode: Int) {
        mode = newMode
        when (newMode) {
            MODE_ENTER -> showEnterMode()
            MODE_NEW_PASSWORD -> showNewPasswordMode()
            MODE_CURRENT_PASSWORD -> showCurrentPasswordMode()
            MODE_VERIFY -> showVerifyMode()
            else -> showEnterMode()
        }
    }

    private fun showCurrentPasswordMode() {
        showMessage(R.string.current_password_input_message)
        binding.passcodeCancel.visibility = View.VISIBLE
    }

    private fun showEnterMode() {
        showMessage(R.string.passcode_enter)
        binding.passcodeCancel.visibility = View.INVISIBLE
    }

    private fun showNewPasswordMode() {
        showMessage(R.string.new_password_message)
        binding.passcodeCancel.visibility = View.VISIBLE
    }

    private fun showVerifyMode() {
        showMessage(R.string.passcode_enter)
        binding.passcodeCancel.visibility = View.VISIBLE
    }

    /**
     * Always reports result 105. In MODE_ENTER the whole task is also moved to the background, so
     * leaving the lock screen does not return to the activity beneath it.
     */
    private fun finishWithResult() {
        setResult(105)
        if (mode != MODE_ENTER) {
            finish()
        } else {
            moveTaskToBack(true)
            finish()
        }
    }

    /**
     * Number of digits entered, 0 to 4; appendDigit stops at 4 and backspace clamps at 0.
     */
    private var inputCount = 0

    /**
     * The count and buffer are reset at once, but each indicator is deselected only when its
     * animation ends.
     */
    private fun onClear() {
        inputCount = 0

        val size = inputViewButton.size
        for (i in 0 until size) {
            // Animates alpha from 1 to 1, so nothing fades; the animators act as timers, started
            // 0, 20, 40 and 60 ms apart, that clear the dots one by one.
            val anim = ObjectAnimator.ofFloat(inputViewButton[i], "alpha", 1.0f, 1.0f).apply {
                startDelay = i * 20L
            }
            anim.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        inputViewButton[i].isSelected = false
                        // Only the fourth indicator's end releases the shared animating flag,
                        // which appendDigit checks so it can drop taps during the clear.
                        if (i == 3) {
                            animating = false
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        if (i == 0) {
                            animating = true
                        }
                    }

                    // A cancel of any of the four animations clears the flag early.
                    override fun onAnimationCancel(animation: Animator) {
                        animating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit
                },
            )
            anim.start()
        }
        inputBuffer.delete(0, inputBuffer.length)
    }

    /**
     * Digits are ignored while onClear is running or once four digits are held.
     */
    private fun appendDigit(digitValue: Int) {
        if (animating) {
            return
        }

        if (inputCount >= 4) {
            return
        }

        inputViewButton[inputCount].isSelected = true
        inputBuffer.append(digitValue)

        // Only the fourth digit goes on. For example, with inputCount 3 the indicator at index 3
        // is lit, the count becomes 4, and the four-character buffer is checked.
        if (++inputCount != 4) {
            return
        }

        val inputValue = inputBuffer.toString()
        handleCompletedInput(inputValue)
    }

    /**
     * Counts down only on failed MODE_ENTER attempts; restoreState refills it.
     */
    private var remainingAttempts = MAX_RETRY_COUNT

    /**
     * Vibrates for 500 ms, then picks the message from the argument: MODE_CURRENT_PASSWORD gives
     * new_password_message, and any other value, including 0, gives password_confirm_failed.
     * onClear then empties the input.
     */
    private fun showErrorAndReset(stringId: Int) {
        // The vibrator is fetched once and reused.
        if (vibrator == null) {
            vibrator = getVibrator()
        }
        val vibratorEffect = VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator?.vibrate(vibratorEffect)
        val stringIdRes = R.string.password_confirm_failed
        showMessage(
            when (stringId) {
                MODE_CURRENT_PASSWORD -> R.string.new_password_message
                else -> stringIdRes
            },
        )
        onClear()
    }

    /**
     * Runs on the buffer after the fourth digit. Result codes are 100 for unlock, 101 for a saved
     * new passcode, and 102 for a passcode verified and cleared; failures clear the input and stay
     * on screen.
     */
    private fun handleCompletedInput(inputValue: String) {
        when (mode) {
            MODE_ENTER -> {
                if (verifyPasscode(inputValue)) {
                    // 패스코드 검증 성공
                    OneLinkHandler.startInitializing()
                    setResult(100)
                    finish()
                } else {
                    // 입력된 패스워드와 저장된 패스워드가 일치 하지 않으면
                    val errorCode =
                        if (--remainingAttempts > 0) {
                            MODE_ENTER
                        } else {
                            MODE_VERIFY
                        }
                    showErrorAndReset(errorCode)
                }
            }
            // Takes two passes: the first stores newPasscode and asks for confirmation, and the
            // second compares the input against it.
            MODE_NEW_PASSWORD -> {
                // 신규 패스워드를 아직 입력하지 않은 경우
                if (TextUtils.isEmpty(newPasscode)) {
                    // 저장된 패스워드와 입력한 패스워드가 동일한 경우
                    // 기존의 저장된 암호와 다른 새로운 암호로 등록되도록 한다
                    if (!TextUtils.isEmpty(savedPasscode) && savedPasscode == inputValue) {
                        showErrorAndReset(MODE_CURRENT_PASSWORD)
                        return
                    }
                    // 신규 패스워드 생성 후 다시 입력 요청
                    newPasscode = inputValue
                    showMessage(R.string.new_password_confirm_message)
                    onClear()
                    return
                }

                // 패스워드 확인 시 동일하지 않으면 에러 메시지 표시
                if (TextUtils.isEmpty(newPasscode) || newPasscode != inputBuffer.toString()) {
                    showErrorAndReset(MODE_NEW_PASSWORD)
                    return
                }

                // 새로운 패스워드 저장 및 화면 닫기
                savePasscode(inputValue)
                setResult(101)
                finish()
            }
            MODE_CURRENT_PASSWORD -> {
                if (verifyPasscode(inputValue)) {
                    // 신규 패스워드 등록 시 기존 패스워드와 동일한 패스워드로 변경하지 못하도록
                    // 기존 패스워드만 변경하기 위해서 기존 패스워드를 입력하여 신규 패스워드 생성 시 기존 패스워드와 신규 패스워드가 동일한 지 체크한다.
                    savedPasscode = inputValue
                    setMode(MODE_NEW_PASSWORD)
                    onClear()
                } else {
                    // No attempt limit applies in this mode or in MODE_VERIFY.
                    showErrorAndReset(0)
                }
            }
            MODE_VERIFY -> {
                if (verifyPasscode(inputValue)) {
                    // 패스워드 검증 성공 시 저장된 패스워드 삭제 및 종료
                    clearStoredPasscode()
                    setResult(102)
                    finish()
                } else {
                    showErrorAndReset(0)
                }
            }
        }
    }

    private fun onDigitInput(v: View) {
        // Each digit view's tag must be a string that parses as an Int; anything else throws
        // NumberFormatException.
        val tag = v.tag.toString().toInt()
        appendDigit(tag)
    }

    // region Manage Activity Life Cycle
    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            restoreState()
        }
    }

    private fun restoreState() {
        // If the lock was turned off while paused, the screen closes without setting a result
        // here.
        if (!PasscodeHelper.isPasscodeLockEnabled()) {
            finish()
            return
        }

        paused = false
        // savedPasscode and newPasscode are dropped too, so a change in progress restarts from the
        // launched mode.
        savedPasscode = null
        newPasscode = null
        inputCount = 0
        inputBuffer.delete(0, inputBuffer.length)
        inputViewButton.forEach { it.isSelected = false }
        remainingAttempts = MAX_RETRY_COUNT
        animating = false
        // Returning from the background restarts the launched mode with a full attempt count.
        setMode(intent?.extras?.getInt(EXTRA_ACTIVITY_MODE, MODE_ENTER) ?: MODE_ENTER)
    }
    // endregion

    private fun savePasscode(inputValue: String) {
        passcodePreferencesHelper.setPasscode(inputValue)
    }

    private fun applyEdgeToEdge() {
        binding.root.applyInsetsAsPadding()
    }

    /**
     * Dismissing the dialog calls finishAffinity, which closes this activity and those below it in
     * the task that share its affinity.
     */
    private fun showFailureDialog() {
        AlertDialog
            .Builder(this)
            .setTitle("암호 확인 실패")
            .setMessage("문제가 발생하여 암호 확인에 실패하였습니다. 앱을 삭제한 후 다시 설치해 주세요. 단, 동기화 되지 않은 일정은 삭제될 수 있습니다.")
            .setOnDismissListener {
                finishAffinity()
            }.show()
    }

    companion object {
        const val EXTRA_ACTIVITY_MODE = "activityMode"

        private const val MODE_ENTER = 0
        private const val MODE_NEW_PASSWORD = 1
        private const val MODE_CURRENT_PASSWORD = 2
        private const val MODE_VERIFY = 3

        /**
         * Expose mode values 0 to 2 outside the class; MODE_VERIFY (3) has no public alias.
         */
        const val RESULT_MODE_ENTER = MODE_ENTER
        const val RESULT_MODE_NEW = MODE_NEW_PASSWORD
        const val RESULT_MODE_CURRENT = MODE_CURRENT_PASSWORD

        const val MAX_RETRY_COUNT = 3

        /**
         * running and animating live in the companion, so every instance of this activity shares
         * them.
         */
        private var running = false

        private var animating = false

        /**
         * Reports whether an instance is between onCreate and onDestroy; with two instances, the
         * first onDestroy already sets it false.
         */
        @JvmStatic
        val isActivated: Boolean
            get() = running
    }
}
