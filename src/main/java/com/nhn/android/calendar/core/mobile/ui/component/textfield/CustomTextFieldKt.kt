/*
 * Hosts a native EditTextForCompose inside a Compose AndroidView so that a Compose screen gets a
 * text field with platform editing behaviour. CustomTextField forwards to TextFieldImpl, which
 * passes two lambdas to AndroidView: a factory that builds and configures the view, and an updater
 * that re-syncs text, enabled state, limits, cursor and keyboard on each update. Listeners on the
 * view send text, focus, touch, back-key, editor-action, cursor-rectangle and layout events back
 * to the caller's lambdas. One remembered EditTextSelectionWrapper holds the last reported
 * selection, and both lambdas share it, so cursor reports can tell which end of a selection moved.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.emoji2.text.EmojiCompat

import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.extension.applyFigmaLineHeightFromTextUnit
import com.nhn.android.calendar.core.mobile.ui.extension.getLineSpacingExtraForFigmaLineHeight
import com.nhn.android.calendar.core.mobile.ui.text.ConfirmMovementMethod
import com.nhn.android.calendar.core.mobile.ui.text.setupAutoLink
import com.nhn.android.calendar.core.mobile.ui.view.EditTextForCompose

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * Public entry point that takes the full set of options and hands them unchanged to TextFieldImpl
 * inside a Box. The caller's modifier goes on the Box, and the inner field fills the Box's width.
 */
@Composable
fun CustomTextField(
    value: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    gravity: Int = Gravity.CENTER_VERTICAL,
    enabled: Boolean = true,

    // cursor
    moveCursorToEnd: Boolean = false,
    shouldShowKeyboard: Boolean = false,
    dismissKeyboard: Boolean = false,
    disallowParentIntercept: Boolean = false,
    keyboardDelayMs: Int = 300,

    // input
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,

    // hint
    hint: String? = null,
    hintColor: Int = colorResource(R.color.todo_detail_title_hint_text_color).toArgb(),
    autoLink: Boolean = false,

    // listener
    onValueChanged: ((String) -> Unit) = {},
    onFocusChanged: ((hasFocus: Boolean) -> Unit) = {},
    onTouch: (() -> Unit) = {},
    onCursorRectChanged: ((cursorRect: Rect?, isCursor: Boolean) -> Unit) = { _, _ -> },
    onLayoutChanged: ((
        view: View, layout: Layout, left: Int, top: Int, right: Int, bottom: Int,
        lineCount: Int, lineSpacingExtra: Float
    ) -> Unit) = { _, _, _, _, _, _, _, _ -> },
    onBackKeyPressed: () -> Unit = {},
) {
    Box(
        modifier = modifier,
    ) {
        // The inner field takes its own fillMaxWidth/wrapContentSize modifier, so the caller's
        // modifier never reaches the AndroidView.
        TextFieldImpl(
            value = value,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            textStyle = textStyle,
            gravity = gravity,
            enabled = enabled,
            moveCursorToEnd = moveCursorToEnd,
            shouldShowKeyboard = shouldShowKeyboard,
            dismissKeyboard = dismissKeyboard,
            disallowParentIntercept = disallowParentIntercept,
            keyboardDelayMs = keyboardDelayMs,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            maxLength = maxLength,
            hint = hint,
            hintColor = hintColor,
            autoLink = autoLink,
            onValueChanged = onValueChanged,
            onFocusChanged = onFocusChanged,
            onTouch = onTouch,
            onCursorRectChanged = onCursorRectChanged,
            onLayoutChanged = onLayoutChanged,
            onBackKeyPressed = onBackKeyPressed,
        )
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
private fun TextFieldImpl(
    value: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    gravity: Int = Gravity.CENTER_VERTICAL,
    enabled: Boolean = true,

    // cursor
    moveCursorToEnd: Boolean = false,
    shouldShowKeyboard: Boolean = false,
    dismissKeyboard: Boolean = false,
    disallowParentIntercept: Boolean = false,
    keyboardDelayMs: Int = 300,

    // input
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,

    // hint
    hint: String? = null,
    hintColor: Int = android.graphics.Color.GRAY,
    autoLink: Boolean = false,

    // listener
    onValueChanged: ((String) -> Unit) = {},
    onFocusChanged: ((hasFocus: Boolean) -> Unit) = {},
    onTouch: (() -> Unit) = {},
    onCursorRectChanged: ((cursorRect: Rect?, isCursor: Boolean) -> Unit) = { _, _ -> },
    onLayoutChanged: (
        view: View, layout: Layout, left: Int, top: Int, right: Int, bottom: Int,
        lineCount: Int, lineSpacingExtra: Float
    ) -> Unit = { _, _, _, _, _, _, _, _ -> },
    onBackKeyPressed: () -> Unit = {}
) {
    // Remembered so the factory's listeners and every later updater call read and write the same
    // last-known selection.
    val selectionComponent = remember {
        EditTextSelectionWrapper(null)
    }
    var textFieldState by remember {
        mutableStateOf(
            TextFieldValue(value)
        )
    }
    // Keeps the remembered selection but swaps in the latest text. Because this value is one of
    // the remember keys in createEditTextFactory, a text change produces a new factory lambda.
    val textFieldValue = textFieldState.copy(text = value)

    // The factory receives the TextFieldValue while the updater receives the raw string.
    // AndroidView runs the updater after creation and on later recompositions.
    AndroidView(
        factory = createEditTextFactory(
            value = textFieldValue,
            selectionComponent = selectionComponent,
            textStyle = textStyle,
            gravity = gravity,
            enabled = enabled,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLength = maxLength,
            hint = hint,
            hintColor = hintColor,
            autoLink = autoLink,
            onValueChanged = onValueChanged,
            onFocusChanged = onFocusChanged,
            onTouch = onTouch,
            onCursorRectChanged = onCursorRectChanged,
            onLayoutChanged = onLayoutChanged,
            onBackKeyPressed = onBackKeyPressed
        ),
        modifier = modifier,
        update = createEditTextUpdater(
            value = value,
            enabled = enabled,
            moveCursorToEnd = moveCursorToEnd,
            shouldShowKeyboard = shouldShowKeyboard,
            dismissKeyboard = dismissKeyboard,
            disallowParentIntercept = disallowParentIntercept,
            keyboardDelayMs = keyboardDelayMs,
            maxLines = maxLines,
            maxLength = maxLength,
            onTouch = onTouch,
            wrapper = selectionComponent,
            onCursorRectChanged = onCursorRectChanged,
            onFocusChanged = onFocusChanged
        )
    )
}

/**
 * Returns null until the EditText has a Layout. Otherwise the rectangle starts at the line top
 * (baseline plus the negative ascent) and is textSize tall and 10 px wide. Example: baseline 40,
 * ascent -30, textSize 36 and x 120 give a rectangle from (120,10) to (130,46).
 */
private fun EditText.getCursorRect(isForSelectionStart: Boolean): Rect? {
    val layout = layout ?: return null
    val offset = if (isForSelectionStart) selectionStart else selectionEnd

    val line = layout.getLineForOffset(offset)

    val baseline = layout.getLineBaseline(line)
    val ascent = layout.getLineAscent(line)

    val horizontal = layout.getPrimaryHorizontal(offset)
    val top = (baseline + ascent).toFloat()
    val bottom = top + this.textSize
    val width = 10

    return Rect(
        Offset(horizontal, top),
        Offset(horizontal + width, bottom)
    )
}

/**
 * Reports nothing while the view is unfocused, so losing focus never sends a rectangle. The second
 * callback argument is true when the root insets say the IME is hidden, or when no insets are
 * available. The current selection is stored after the callback, so the next call compares against
 * it.
 */
private fun EditTextForCompose.notifyCursorRect(
    wrapper: EditTextSelectionWrapper,
    onCursorRectChanged: (Rect?, Boolean) -> Unit,
) {
    if (!hasFocus()) {
        return
    }

    val currentSelection = TextSelection(selectionStart, selectionEnd)
    val old = wrapper.selection

    // True means the rectangle is measured at selectionStart. It is false only when the start
    // stayed put and the end moved, so dragging the end handle reports the end.
    val isSelectionStart = hasSelectionChanged(old, currentSelection)
    onCursorRectChanged(
        getCursorRect(isSelectionStart),
        !(ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false)
    )
    wrapper.selection = currentSelection
}

/**
 * Every input is a remember key, so any changed argument, including a new lambda instance, yields
 * a new factory lambda. Otherwise the same lambda is returned across recompositions.
 */
@Composable
private fun createEditTextFactory(
    value: TextFieldValue,
    selectionComponent: EditTextSelectionWrapper,
    textStyle: TextStyle? = null,
    gravity: Int = Gravity.CENTER_VERTICAL,
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    hint: String? = null,
    hintColor: Int = 0,
    autoLink: Boolean = false,
    onValueChanged: ((String) -> Unit) = {},
    onFocusChanged: ((hasFocus: Boolean) -> Unit) = {},
    onTouch: (() -> Unit) = {},
    onCursorRectChanged: ((cursorRect: Rect?, isCursor: Boolean) -> Unit) = { _, _ -> },
    onLayoutChanged: (
        view: View, layout: Layout, left: Int, top: Int, right: Int, bottom: Int,
        lineCount: Int, lineSpacingExtra: Float
    ) -> Unit = { _, _, _, _, _, _, _, _ -> },
    onBackKeyPressed: () -> Unit = {}
): (Context) -> EditTextForCompose {
    return remember(
        value,
        selectionComponent,
        textStyle,
        gravity,
        enabled,
        keyboardActions,
        keyboardOptions,
        singleLine,
        maxLength,
        hint,
        hintColor,
        autoLink,
        onValueChanged,
        onFocusChanged,
        onTouch,
        onCursorRectChanged,
        onLayoutChanged,
        onBackKeyPressed,
    ) {
        { context: Context ->
            createEditText(
                context,
                value,
                selectionComponent,
                textStyle,
                gravity,
                enabled,
                keyboardActions,
                keyboardOptions,
                singleLine,
                maxLength,
                hint,
                hintColor,
                autoLink,
                onValueChanged,
                onFocusChanged,
                onTouch,
                onCursorRectChanged,
                onLayoutChanged,
                onBackKeyPressed,
            )
        }
    }
}

/**
 * Builds the view under the CalendarThemeEditTextScrollable theme overlay and wires all of its
 * listeners. The text is set before the TextWatcher is added, so the initial value never triggers
 * onValueChanged.
 */
private fun createEditText(
    context: Context,
    value: TextFieldValue,
    selectionComponent: EditTextSelectionWrapper,
    textStyle: TextStyle?,
    gravity: Int,
    enabled: Boolean,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    maxLength: Int,
    hint: String?,
    hintColor: Int,
    autoLink: Boolean,
    onValueChanged: ((String) -> Unit),
    onFocusChanged: ((hasFocus: Boolean) -> Unit),
    onTouch: (() -> Unit),
    onCursorRectChanged: ((cursorRect: Rect?, isCursor: Boolean) -> Unit),
    onLayoutChanged: (
        view: View, layout: Layout, left: Int, top: Int, right: Int, bottom: Int,
        lineCount: Int, lineSpacingExtra: Float
    ) -> Unit,
    onBackKeyPressed: () -> Unit,
) = EditTextForCompose(
    ContextThemeWrapper(context, R.style.CalendarThemeEditTextScrollable)
).apply {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Dropping the background and, below, zeroing the padding removes the platform's default field
    // chrome and insets, so the text lines up with the Compose bounds.
    background = null
    setEnabled(enabled)
    setFocusable(enabled)
    setFocusableInTouchMode(enabled)
    // Gives the view multi-line text behaviour. The raw type set later changes only what the
    // keyboard is told, not this view state.
    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    isSingleLine = false
    setPadding(0, 0, 0, 0)

    // Holds the caller's KeyboardActions; handleEditorAction asks it to run the matching action.
    val keyboardActionRunner = KeyboardActionRunner().also {
        it.keyboardActions = keyboardActions
    }

    setText(value.text)
    applyTextStyle(textStyle)
    setGravity(gravity)
    applyMaxLength(maxLength)
    applyImeOptions(keyboardOptions, singleLine)
    // setRawInputType replaces the content type without touching other view state. The IME
    // therefore sees plain text without the multi-line flag, while the view stays multi-line.
    setRawInputType(InputType.TYPE_CLASS_TEXT)
    // The hint goes through buildHintWithEmoji here and again whenever the text becomes empty.
    setHint(buildHintWithEmoji(hint))
    setHintTextColor(hintColor)
    if (autoLink) {
        enableAutoLink()
    }

    setOnEditorActionListener { textView, actionId, event ->
        return@setOnEditorActionListener handleEditorAction(keyboardActionRunner, textView, actionId, event)
    }

    // Each selection change, whether from a tap, a drag or typing, re-reports the cursor
    // rectangle.
    setOnSelectionChangedListener { oldSelStart, oldSelEnd ->
        notifyCursorRect(selectionComponent, onCursorRectChanged)
    }

    setOnBackKeyPressedListener {
        onBackKeyPressed()
    }

    // onFocusChanged runs first. On focus loss, notifyCursorRect then returns without calling
    // back.
    setOnFocusChangeListener { view, hasFocus ->
        onFocusChanged(hasFocus)
        notifyCursorRect(selectionComponent, onCursorRectChanged)
    }
    // Only until the first update: updateEditText installs its own touch listener, which replaces
    // this one.
    setOnTouchListener { view, event ->
        onTouchEvent(onTouch, view, event)
    }

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit

        // Skipped while the view restores saved state, so restored text is not echoed to the
        // caller. The hint is blanked whenever there is text and rebuilt when the field is empty.
        // The cursor report is deferred to pre-draw so that the Layout already reflects the new
        // text.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!this@apply.restoringViewState) {
                val text = s.toString()
                onValueChanged(text)
                val hintText = if (text.isNotEmpty()) "" else buildHintWithEmoji(hint)
                setHint(hintText)
            }
            doOnPreDraw {
                notifyCursorRect(selectionComponent, onCursorRectChanged)
            }
        }
    })

    // Extra spacing derived from the style's line height and font size. Missing styles and
    // negative results both become 0.
    var lineSpacingExtra = textStyle?.let {
        getLineSpacingExtraForFigmaLineHeight(it.lineHeight, it.fontSize)
    } ?: 0f
    if (lineSpacingExtra <= 0f) {
        lineSpacingExtra = 0f
    }

    addOnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
        val layout = layout ?: return@addOnLayoutChangeListener
        val oneLineHeight = (layout.getLineBottom(0) - layout.getLineTop(0)).toFloat()
            .let { height ->
                if (this@apply.lineCount <= 1) {
                    height + lineSpacingExtra
                } else {
                    height
                }
            }
        val viewHeight = view.height
        val viewLineCount = viewHeight / oneLineHeight
        val viewLineCountRounded = viewLineCount.roundToInt().coerceAtLeast(1)
        val viewText = (view as TextView).text
        val isEmpty = viewText.isNullOrEmpty()
        val lineCount = if (isEmpty) viewLineCountRounded else this@apply.lineCount

        onLayoutChanged(view, layout, left, top, right, bottom, lineCount, lineSpacingExtra)
    }
}

/**
 * Maps a platform action id to a Compose ImeAction and runs it. It returns true, consuming the
 * event, only for mapped ids; IME_ACTION_UNSPECIFIED and other ids return false, which leaves them
 * to default handling.
 */
private fun handleEditorAction(
    keyboardActionRunner: KeyboardActionRunner,
    textView: TextView?,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    val action = when (actionId) {
        EditorInfo.IME_ACTION_NONE -> ImeAction.None
        EditorInfo.IME_ACTION_GO -> ImeAction.Go
        EditorInfo.IME_ACTION_SEARCH -> ImeAction.Search
        EditorInfo.IME_ACTION_SEND -> ImeAction.Send
        EditorInfo.IME_ACTION_NEXT -> ImeAction.Next
        EditorInfo.IME_ACTION_DONE -> ImeAction.Done
        EditorInfo.IME_ACTION_PREVIOUS -> ImeAction.Previous
        else -> null
    }
    action?.let { keyboardActionRunner.performImeAction(it) }
    return action != null
}

/**
 * Fires onTouch only on ACTION_DOWN, once per gesture. Returning false lets the EditText still
 * place the cursor and take focus.
 */
private fun EditTextForCompose.onTouchEvent(
    onTouch: () -> Unit,
    view: View,
    event: MotionEvent
): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
        onTouch()
    }
    return false
}

/**
 * Captures this recomposition's arguments in a lambda that AndroidView calls with the existing
 * view.
 */
private fun createEditTextUpdater(
    value: String,
    enabled: Boolean = true,
    moveCursorToEnd: Boolean = false,
    shouldShowKeyboard: Boolean = false,
    dismissKeyboard: Boolean = false,
    disallowParentIntercept: Boolean = false,
    keyboardDelayMs: Int = 300,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,

    // listener
    onFocusChanged: (hasFocus: Boolean) -> Unit = { _ -> },
    onTouch: (() -> Unit),
    wrapper: EditTextSelectionWrapper,
    onCursorRectChanged: (cursorRect: Rect?, isCursor: Boolean) -> Unit = { _, _ -> },
): (EditTextForCompose) -> Unit = { editText ->
    updateEditText(
        value,
        enabled,
        maxLines,
        maxLength,
        moveCursorToEnd,
        shouldShowKeyboard,
        keyboardDelayMs,
        onFocusChanged,
        wrapper,
        onCursorRectChanged,
        dismissKeyboard,
        onTouch,
        disallowParentIntercept,
        editText
    )
}

/**
 * Runs on every update, so the flags below act every time they are true, not just when they
 * change.
 */
private fun updateEditText(
    value: String,
    enabled: Boolean,
    maxLines: Int,
    maxLength: Int,
    moveCursorToEnd: Boolean,
    shouldShowKeyboard: Boolean,
    keyboardDelayMs: Int,
    onFocusChanged: (hasFocus: Boolean) -> Unit,
    wrapper: EditTextSelectionWrapper,
    onCursorRectChanged: (cursorRect: Rect?, isCursor: Boolean) -> Unit,
    dismissKeyboard: Boolean,
    onTouch: () -> Unit,
    disallowParentIntercept: Boolean,
    editText: EditTextForCompose
) {
    // setText would fire the TextWatcher and reset the cursor, so it runs only when the caller's
    // value differs from what the view already shows. Typed text coming back from the caller is
    // therefore not written again.
    if (value != editText.text.toString()) {
        editText.setText(value)
    }

    editText.setEnabled(enabled)
    editText.setFocusable(enabled)
    editText.setFocusableInTouchMode(enabled)
    editText.maxLines = maxLines
    editText.applyMaxLength(maxLength)

    // move cursor to end and show keyboard
    if (moveCursorToEnd || shouldShowKeyboard) {
        if (moveCursorToEnd) {
            editText.text?.let { editText.setSelection(it.length) }
        }
        SoftKeyBoardUtils.showKeyboardWithDelayed(editText, keyboardDelayMs)
        // Focus is reported as gained straight away, before the delayed keyboard request runs.
        // notifyCursorRect below still returns early if the view has not yet gained focus.
        onFocusChanged(true)
        editText.notifyCursorRect(wrapper, onCursorRectChanged)
    }

    if (dismissKeyboard) {
        SoftKeyBoardUtils.hideKeyboard(editText)
        // Reports focus as lost after hiding the keyboard, whatever the view's actual focus state.
        onFocusChanged(false)
    }

    // Replaces the factory's touch listener. With disallowParentIntercept and focus, it asks
    // ancestors not to intercept, so a scrolling parent does not steal drags inside the field;
    // ACTION_SCROLL releases that request. Every path returns false, so the EditText's own touch
    // handling still runs.
    editText.setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            onTouch()
        }
        if (disallowParentIntercept) {
            if (!view.hasFocus()) {
                return@setOnTouchListener false
            }

            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.actionMasked == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return@setOnTouchListener false
            }
        }
        return@setOnTouchListener false
    }
}

/**
 * Null or empty hints are returned as they are. Otherwise one emoji is appended and shrunk to zero
 * size with RelativeSizeSpan(0f), so it takes no visible space. Example: "Title" has length 5, the
 * combined string has length 7, and the span covers 5 to 7.
 */
private fun buildHintWithEmoji(hint: String?): CharSequence? {
    if (hint.isNullOrEmpty()) {
        return hint
    }

    val emoji = "\uD83D\uDE00"
    val string = "$hint$emoji"
    val spannable = SpannableStringBuilder(string)
    val relativeSizeSpan = RelativeSizeSpan(0f)
    spannable.setSpan(
        relativeSizeSpan,
        hint.length,
        string.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // When EmojiCompat is configured, the spannable is processed by it, and any exception falls
    // back to the unprocessed spannable. When it is not configured, the spannable is returned
    // directly.
    return if (EmojiCompat.isConfigured()) {
        try {
            EmojiCompat.get().process(spannable)
        } catch (e: Exception) {
            Timber.d(e, "error")
            spannable
        }
    } else {
        spannable
    }
}

/**
 * Answers "measure at selectionStart?" rather than whether anything changed. No previous selection
 * gives true; old (3,3) with new (3,5) gives false; old (3,5) with new (1,5) gives true; unchanged
 * or both ends moved gives true.
 */
private fun hasSelectionChanged(
    old: TextSelection?,
    new: TextSelection
): Boolean {
    return if (old == null) {
        true
    } else {
        when {
            new.selectionStart == old.selectionStart &&
                    new.selectionEnd != old.selectionEnd -> {
                false
            }

            new.selectionEnd == old.selectionEnd &&
                    new.selectionStart != old.selectionStart -> {
                true
            }

            else -> {
                true
            }
        }
    }
}

/**
 * A null style changes nothing. Only specified properties are applied, except fontFeatureSettings,
 * which is always assigned. The raw fontSize number is used as the textSize value. The line height
 * is applied last from the style's lineHeight and fontSize.
 */
private fun EditText.applyTextStyle(style: TextStyle?) {
    style ?: return
    if (style.color.isSpecified) {
        setTextColor(style.color.toArgb())
    }
    if (style.fontSize.isSpecified) {
        textSize = style.fontSize.value
    }
    fontFeatureSettings = style.fontFeatureSettings
    if (style.letterSpacing.isSpecified) {
        // TextView letter spacing is in em: em values pass through, and sp values are divided by
        // the font size. Example: 1.6 sp at 16 sp becomes 0.1.
        letterSpacing = when {
            style.letterSpacing.isEm -> style.letterSpacing.value
            style.letterSpacing.isSp && style.fontSize.isSpecified -> style.letterSpacing.value /
                style.fontSize.value

            else -> style.letterSpacing.value
        }
    }
    style.fontWeight?.let {
        // Weights map to platform family names, for example 500 maps to sans-serif-medium. Weights
        // 350 to 449 and any out-of-range value fall back to plain sans-serif, always with NORMAL
        // style.
        val fontFamily = when (it.weight) {
            in 1..199 -> "sans-serif-thin"
            in 200..349 -> "sans-serif-light"
            in 450..599 -> "sans-serif-medium"
            in 600..799 -> "sans-serif-bold"
            in 800..1000 -> "sans-serif-black"
            else -> "sans-serif"
        }
        typeface = Typeface.create(fontFamily, Typeface.NORMAL)
    }
    // includeFontPadding changes only when the style carries a platform paragraph style.
    style.platformStyle?.paragraphStyle?.let {
        includeFontPadding = it.includeFontPadding
    }
    applyFigmaLineHeightFromTextUnit(style.lineHeight, style.fontSize)
}

/**
 * Maps the Compose action to platform imeOptions. ImeAction.Default becomes DONE for single-line
 * fields and UNSPECIFIED otherwise, and any unlisted action becomes UNSPECIFIED.
 */
private fun EditText.applyImeOptions(keyboardOptions: KeyboardOptions, singleLine: Boolean) {
    imeOptions = when (keyboardOptions.imeAction) {
        ImeAction.None -> EditorInfo.IME_ACTION_NONE
        ImeAction.Go -> EditorInfo.IME_ACTION_GO
        ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
        ImeAction.Send -> EditorInfo.IME_ACTION_SEND
        ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
        ImeAction.Done -> EditorInfo.IME_ACTION_DONE
        ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
        ImeAction.Default -> if (singleLine) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_UNSPECIFIED
        }
        else -> EditorInfo.IME_ACTION_UNSPECIFIED
    }
}

/**
 * Only Text, Email, Password and Uri are handled; any other KeyboardType leaves inputType and
 * transformationMethod unchanged. Only Password installs a masking transformation, and the other
 * three clear it.
 */
private fun EditText.applyKeyboardType(keyboardType: KeyboardType) {
    when (keyboardType) {
        KeyboardType.Text -> {
            transformationMethod = null
            inputType = InputType.TYPE_CLASS_TEXT
        }
        KeyboardType.Email -> {
            transformationMethod = null
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        KeyboardType.Password -> {
            transformationMethod = PasswordTransformationMethod.getInstance()
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        KeyboardType.Uri -> {
            transformationMethod = null
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
    }
}

/**
 * Only adds the no-suggestions flag and never removes it, so passing true later does not restore
 * suggestions.
 */
private fun EditText.applySuggestionsEnabled(suggestionsEnabled: Boolean) {
    if (!suggestionsEnabled) {
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}

/**
 * Sets up auto links on the view, then installs a ConfirmMovementMethod built for this view.
 */
fun EditTextForCompose.enableAutoLink() {
    setupAutoLink()
    movementMethod = ConfirmMovementMethod.withListener(this)
}

/**
 * Replaces the whole filter array with a single length filter; Int.MAX_VALUE leaves the length
 * effectively unlimited. This runs at creation and on every update, so any other filter set on the
 * view is dropped.
 */
private fun EditText.applyMaxLength(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
