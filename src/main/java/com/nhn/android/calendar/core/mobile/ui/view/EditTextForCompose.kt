/*
 * Extends the AppCompat edit text so that selection changes go to a listener, and a hidden soft
 * keyboard on a focused field is reported through the back-key listener. A global layout listener
 * is registered on attach and removed on detach. On each layout it compares the last known IME
 * visibility with the current root window insets. Gaining window focus records a timestamp and
 * re-reads the IME visibility, so a hide seen within 500 ms of that is ignored. Confirming a link
 * and cancelling both hide the keyboard. Cancelling also restores arrow-key movement and resets
 * the link color.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.text.ConfirmMovementMethod
import com.nhn.android.calendar.core.mobile.ui.text.URLSpanNoUnderline

/**
 * 선택 영역 변경과 키보드 숨김을 리스너로 전달하는 커스텀 EditText.
 */
class EditTextForCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr),
    ConfirmMovementMethod.OnConfirmResultListener {

    /**
     * True only while super.onRestoreInstanceState runs, so callers can tell restored text or
     * selection changes from user edits.
     */
    var restoringViewState = false

    private var selectionChangedListener: ((selectStartIdx: Int, selectEndIdx: Int) -> Unit)? = null

    private var backKeyPressedListener: (() -> Unit)? = null

    /**
     * Last IME visibility seen; only a change from true to false can fire the back-key listener.
     */
    private var imeVisible = false

    private var lastFocusTime = 0L

    override fun onLinkConfirmed(link: String?) {
        SoftKeyBoardUtils.hideKeyboard(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onCancel() {
        setMovementMethod(ArrowKeyMovementMethod.getInstance())
        URLSpanNoUnderline.setLinkColor(
            this,
            ThemeResourceUtils.getColor(this, com.nhn.android.calendar.core.mobile.ui.R.color.theme_schedule_name),
        )

        SoftKeyBoardUtils.hideKeyboard(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringViewState = true
        super.onRestoreInstanceState(state)
        restoringViewState = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangedListener?.invoke(selStart, selEnd)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (hasWindowFocus) {
            lastFocusTime = SystemClock.uptimeMillis()
            // Missing insets count as a hidden keyboard.
            imeVisible = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        }
    }

    fun setOnBackKeyPressedListener(listener: () -> Unit) {
        backKeyPressedListener = listener
    }

    fun setOnSelectionChangedListener(listener: (selectStartIdx: Int, selectEndIdx: Int) -> Unit) {
        selectionChangedListener = listener
    }

    /**
     * For example, focus at 1000 ms and a layout at 1400 ms gives 400 < 500, so the layout counts
     * as recent and no back event is sent.
     */
    private fun wasFocusedRecently() = SystemClock.uptimeMillis() - lastFocusTime < FOCUS_DELAY_MS

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Without insets, imeVisible is left as it was, so the next layout that has insets still
        // compares against the old value.
        val imeShown = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: return@OnGlobalLayoutListener

        // IME 가 숨겨지는 시그널을 포착해서 뒤로가기 리스너를 호출하기 위함.
        if (hasWindowFocus() &&
            imeVisible &&
            !imeShown &&
            hasFocus() &&
            !wasFocusedRecently()
        ) {
            backKeyPressedListener?.invoke()
        }

        // Updated on every layout that has insets, so one hide fires the listener once and not on
        // each later layout.
        imeVisible = imeShown
    }

    private companion object {
        const val FOCUS_DELAY_MS = 500L
    }
}
