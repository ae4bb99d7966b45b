/*
 * Every dialog here ends up as a Material3 AlertDialog built by showCustomDialog, which lays out
 * the title, content slot, confirm button and optional dismiss button in theme colors. showDialog
 * takes a nullable DialogState and hands it to showNormalDialog or showTextFieldDialog by subtype.
 * showResourceDialog and showMessageDialog accept plain resources or strings and feed the same
 * builder. The text-field variant keeps the edited text in saveable state. It focuses the field
 * and raises the keyboard once, then gives the current text to the state's confirm handler.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.bodyText
import com.nhn.android.calendar.core.mobile.designsystem.theme.dialogBackground
import kotlinx.coroutines.delay

/**
 * 일반 다이얼로그
 *
 * @param dialogState 표시할 DialogState (Nullable)
 *
 */
@Composable
fun showDialog(dialogState: DialogState?) {
    // A null state emits nothing, so a caller hides the dialog by passing null on the next
    // recomposition.
    dialogState?.let { state ->
        when (state) {
            is DialogState.Normal -> {
                showNormalDialog(state)
            }

            is DialogState.TextField -> {
                showTextFieldDialog(state)
            }
        }
    }
}

@Composable
fun showNormalDialog(dialogState: DialogState.Normal) {
    // Title, message, button labels, dismiss-button visibility and both callbacks all come from
    // the state, and their strings are resolved during composition through asString().
    showCustomDialog(
        title = dialogState.title?.asString(),
        content = {
            Text(
                text = dialogState.messageText().asString(),
                style = MaterialTheme.typography.bodyMedium.copy(color = CalendarTheme.color.bodyText),
            )
        },
        isDismissButtonShown = dialogState.isDismissButtonShown(),
        onConfirm = dialogState.confirmCallback(),
        onDismiss = dialogState.onDismissCallback(),
        confirmText = dialogState.confirmLabel().asString(),
        dismissText = dialogState.dismissLabel().asString(),
    )
}

@Composable
fun showTextFieldDialog(dialogState: DialogState.TextField) {
    // The requester is remembered, so the LaunchedEffect keyed on it sees the same instance and
    // does not restart on recomposition.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // TextFieldValue.Saver keeps both the text and the selection across recreation. initialText()
    // is read only when the state is first created, so a later change to dialogState does not
    // reset what the user typed.
    var value by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue(
                text = dialogState.initialText(),
            ),
        )
    }

    // The dialog does not close itself on confirm. onConfirm reads value.text at click time, so
    // the handler gets the edited text, not the initial one.
    showCustomDialog(
        title = dialogState.title.asString(),
        content = {
            CalendarTextField(
                value = value,
                onValueChange = { newValue ->
                    if (value != newValue) {
                        // Writing only when the value differs avoids a state write, and the
                        // recomposition it triggers, for identical callbacks.
                        value = newValue
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .onFocusChanged {
                        // 포커스를 받으면 커서를 텍스트 끝으로 옮긴다
                        if (it.isFocused) {
                            // Gaining focus collapses the selection to the end. For "Work" this
                            // gives TextRange(4, 4), placing the cursor after the last character.
                            value = value.copy(
                                selection = TextRange(value.text.length, value.text.length),
                            )
                        }
                    },
                filter = dialogState.filterOrNull(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = CalendarTheme.color.bodyText,
                ),

                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = CalendarTheme.color.primary,
                    focusedIndicatorColor = CalendarTheme.color.primary,
                    unfocusedIndicatorColor = CalendarTheme.color.primary,
                ),
                label = {
                    Text(
                        text = dialogState.hintText().asString(),
                        color = CalendarTheme.appColors.placeHolderColor,
                    )
                },
            )
            LaunchedEffect(focusRequester) {
                // The field is focused first, and after 100 ms the keyboard is shown. If no
                // keyboard controller is available the call is skipped, and the field stays
                // focused without a keyboard.
                focusRequester.requestFocus()
                delay(100)
                keyboardController?.show()
            }
        },
        onConfirm = { dialogState.confirmHandler().invoke(value.text) },
        onDismiss = dialogState.onDismissCallback(),
        confirmText = dialogState.confirmLabel().asString(),
        dismissText = dialogState.dismissLabel().asString(),
    )
}

/**
 * A null titleRes gives no title. The default confirm and cancel labels are used, and the dismiss
 * button is always shown because isDismissButtonShown is left at true.
 */
@Composable
fun showResourceDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    showCustomDialog(
        title = titleRes?.let { stringResource(id = it) },
        content = {
            Text(
                text = stringResource(id = messageRes),
                style = MaterialTheme.typography.bodyMedium.copy(color = CalendarTheme.color.bodyText),
            )
        },
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

/**
 * 메시지 다이얼로그
 *
 * @param title 표시할 타이틀 (Nullable)
 * @param message 표시할 메시지 (Nullable)
 * @param showDismissButton dismiss 버튼 표시 여부
 * @param onConfirm 확인 버튼 클릭 콜백
 * @param onDismiss 취소 버튼 클릭 콜백
 * @param confirmText 확인 버튼 텍스트
 * @param dismissText 취소 버튼 텍스트
 *
 */
@Composable
fun showMessageDialog(
    title: String? = null,
    message: String? = null,
    showDismissButton: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    confirmText: String = stringResource(id = R.string.confirm),
    dismissText: String = stringResource(id = R.string.cancel),
) {
    // A null message still passes a non-null content lambda, but it draws nothing, so the text
    // area stays empty.
    showCustomDialog(
        title = title,
        content = {
            message?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium.copy(color = CalendarTheme.color.bodyText),
                )
            }
        },
        isDismissButtonShown = showDismissButton,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        confirmText = confirmText,
        dismissText = dismissText,
    )
}

/**
 *
 *
 * @param title 표시할 타이틀 (Nullable)
 * @param content Compose UI 구현  (Nullable)
 * @param isDismissButtonShown dismiss 버튼 표시 여부
 * @param onConfirm 확인 버튼 클릭 콜백
 * @param onDismiss 취소 버튼 클릭 콜백
 * @param confirmText 확인 버튼 텍스트
 * @param dismissText 취소 버튼 텍스트
 *
 */
@Composable
fun showCustomDialog(
    title: String? = null,
    content: (@Composable () -> Unit)? = null,
    isDismissButtonShown: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    confirmText: String = stringResource(id = R.string.confirm),
    dismissText: String = stringResource(id = R.string.cancel),
) {
    // The theme color is read once per composition and passed as the dialog's container color.
    val containerColor = CalendarTheme.color.dialogBackground

    // onDismissRequest and the dismiss button share the same onDismiss, so a back press or outside
    // tap behaves like pressing cancel. The confirm button is always present.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = confirmText,
                    color = CalendarTheme.color.primary,
                )
            }
        },
        dismissButton = {
            if (isDismissButtonShown) {
                // When isDismissButtonShown is false, the slot lambda emits nothing and only the
                // confirm button appears.
                TextButton(onClick = onDismiss) {
                    Text(
                        text = dismissText,
                        color = CalendarTheme.color.primary,
                    )
                }
            }
        },
        title = {
            title?.let {
                // A null title emits nothing in the title slot. Otherwise the title uses
                // headlineSmall in the primary color.
                Text(
                    text = it,
                    style = MaterialTheme.typography.headlineSmall.copy(color = CalendarTheme.color.primary),
                )
            }
        },
        text = content,
        containerColor = containerColor,
    )
}

/**
 * Previews a dialog with both a title and a message, plus the default confirm and cancel buttons.
 */
@CalendarDefaultPreview
@Composable
fun PreviewDefaultDialog() {
    CalendarTheme {
        showMessageDialog(
            title = "Title",
            message = "Message",
        )
    }
}

@CalendarDefaultPreview
@Composable
fun PreviewNormalDialog() {
    // Previews a message-only dialog with no title and the dismiss button hidden, so only confirm
    // shows.
    CalendarTheme {
        showMessageDialog(
            message = "Message",
            showDismissButton = false,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun PreviewTextFieldDialog() {
    // Previews showCustomDialog with a plain Text as custom content and the default button labels.
    CalendarTheme {
        showCustomDialog(
            title = "Title",
            content = {
                Text(text = "Text")
            },
        )
    }
}
