/*
 * Builds the error-report screen: a multi-line text field, a consent description with one bolded
 * phrase, and a consent checkbox row, all inside a scaffold whose top bar trailing action calls
 * sendError. The typed text is kept in local composition state. The offline and consent flags come
 * from the state holder returned by rememberSendErrorState, and the request outcome comes from the
 * view model's uiState. When uiState becomes Success or Fail, the screen shows a toast and calls
 * onFinish. Back presses and the top bar's back action call onFinish directly, without sending
 * anything.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextFieldFilter
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextField
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.CalendarScaffold
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.core.ui.checkbox.BorderCheckbox
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.composables.SettingTopBar
import com.nhn.android.calendar.feature.mobile.setting.base.ui.composables.SettingTopBarIcons
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SendErrorEvents
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SendErrorUiState
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.rememberSendErrorState
import com.nhn.android.calendar.legacy.ui.AppToast
import kotlinx.coroutines.delay

/**
 * Screen entry point. It wires the view model, the network monitor and the finish callback into
 * the state holder and the scaffold.
 */
@Composable
internal fun SettingSendErrorScreen(
    viewModel: SettingSendErrorViewModel,
    networkMonitor: NetworkMonitor,
    onFinish: () -> Unit,
) {
    // The report text lives only in this composition, not in the view model. It is read from here
    // when the trailing action fires.
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Wraps the view model so the state holder can reach it. It is built again on every
    // recomposition of this function.
    val events = SendErrorEvents(viewModel)
    val resources = LocalContext.current.resources
    // The state holder gets the network monitor, the events, the resources and the same snackbar
    // host that the scaffold shows. That lets it post snackbars onto this screen.
    val sendErrorState = rememberSendErrorState(
        networkMonitor,
        events,
        resources,
        snackbarHostState = snackbarHostState
    )
    // Both flows are collected with collectAsStateWithLifecycle, so they are only observed while
    // the lifecycle is at least STARTED.
    val isOffline by sendErrorState.offline.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on uiState, so the effect restarts on each state change. Only the Success and Fail
    // singletons end the screen; any other state leaves it open.
    LaunchedEffect(uiState) {
        if (uiState == SendErrorUiState.Success.instance) {
            AppToast.showToast(R.string.error_report_transaction_success)
            onFinish()
        } else if (uiState == SendErrorUiState.Fail.instance) {
            AppToast.showToast(R.string.error_report_transaction_fail)
            onFinish()
        }
    }

    // System back ends the screen the same way as the top bar's back action.
    BackHandler(onBack = onFinish)
    CalendarScaffold(
        topBar = {
            SettingTopBar(
                R.string.app_send_error,
                onBack = onFinish,
                icon = SettingTopBarIcons.INSTANCE.icon,
                onTrailingClick = {
                    sendErrorState.sendError(textFieldValue.text, isOffline)
                },
            )
        },
        snackbarHostState = snackbarHostState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(
                            rememberScrollState(),
                            flingBehavior = ScrollableDefaults.flingBehavior()
                        )
                ) {
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.itemSpacing)
                    )
                    SendErrorTextField(
                        value = textFieldValue,
                        onValueChange = {
                            if (it != textFieldValue) {
                                textFieldValue = it
                            }
                        }
                    )
                    Spacer(modifier = Modifier
                        .height(Dimens.contentSpacing)
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                        color = CalendarTheme.appColors.divider
                    )

                    // Consent section: a title line, then the description with its bold phrase.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimens.screenPadding)
                            .padding(horizontal = Dimens.screenPadding)
                    ) {
                        val privateInfoText =
                            stringResource(id = R.string.private_info_collection_consent)
                        Text(
                            text = privateInfoText,
                            style = CalendarTheme.appTypography.subtitle.copy(
                                color = CalendarTheme.appColors.titleText,
                                fontWeight = FontWeight.Medium,
                            )
                        )

                        Spacer(modifier = Modifier
                            .height(Dimens.itemSpacing)
                        )

                        val errorReportDesc =
                            stringResource(id = R.string.app_error_report_desc)
                        val errorReportDestruction =
                            stringResource(id = R.string.app_error_report_destruction)
                        // Splits the description on the phrase so the phrase can be re-inserted in
                        // bold. For example, "A B C" split on "B" gives ["A ", " C"], which
                        // renders as "A **B** C". The description must contain the phrase: with no
                        // match the list has one element and index 1 fails. With two matches, text
                        // after the second match is dropped.
                        val descSplited = errorReportDesc.split(errorReportDestruction)
                        val annotatedErrorDesc = buildAnnotatedString {
                            append(descSplited[0])
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(errorReportDestruction)
                            }
                            append(descSplited[1])
                        }
                        // Uses a fixed 19.sp line height on top of the description typography.
                        Text(
                            text = annotatedErrorDesc,
                            style = CalendarTheme.appTypography.description.copy(
                                color = CalendarTheme.appColors.secondaryText,
                                lineHeight = 19.sp
                            )
                        )
                    }

                    // The checked state comes from sendErrorState.isSending. Toggling reports the
                    // negated value through updateSending, so the box
                    // changes only once that state updates.
                    ConfirmButton(
                        checked = sendErrorState.isSending,
                        onConfirmedChange = sendErrorState::updateSending,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(Dimens.screenPadding)
                    )
                }

                // The loading indicator is composed only while uiState is the Progress singleton.
                if (uiState == SendErrorUiState.Progress.instance) {
                    Loading()
                }
            }
        }
    )
}

/**
 * Multi-line input for the report, with a transparent container and indicator. It requests focus
 * and the keyboard once when first composed.
 */
@Composable
fun SendErrorTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Remembered so the same requester is attached to the field and used as the effect key.
    // Because the key stays the same, the focus request runs only once per entry into composition.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    CalendarTextField(
        value = value,
        onValueChange = onValueChange,
        filter = CalendarTextFieldFilter.Length(66530),
        modifier = Modifier
            .focusRequester(focusRequester = focusRequester)
            .fillMaxWidth()
            .height(152.dp)
            .padding(horizontal = Dimens.screenPadding),
        textStyle = CalendarTheme.appTypography.body.copy(
            color = CalendarTheme.appColors.primaryText,
            lineHeight = 24.sp
        ),
        placeholder = {
            Text(
                text = stringResource(R.string.app_send_error_hint),
                style = CalendarTheme.appTypography.body.copy(
                    color = CalendarTheme.appColors.hintText,
                    fontSize = 24.sp
                ),
            )
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = CalendarTheme.color.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )

    // 초기 진입 시 포커스 및 키보드 show
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        // Asks for the keyboard 100 ms after requesting focus, so the show call comes after the
        // focus change. If no keyboard controller is available, only focus is requested.
        delay(100)
        keyboardController?.show()
    }
}

/**
 * Consent row. It holds no state of its own; checked comes in from the caller, and every toggle is
 * reported through onConfirmedChange.
 */
@Composable
fun ConfirmButton(
    checked: Boolean,
    onConfirmedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.clickableWithOutIndication(
            role = Role.Button,
        ) {
            // A tap anywhere in the row reports the opposite of the current checked value, without
            // a ripple indication.
            onConfirmedChange(!checked)
        }
            .padding(top = Dimens.contentSpacing, bottom = Dimens.screenPadding)
            .padding(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox's semantics are cleared, so accessibility services see a single button,
            // the row. A direct tap on the checkbox still goes to the same onConfirmedChange
            // callback.
            BorderCheckbox(checked = checked, onCheckedChange = onConfirmedChange, modifier = Modifier.clearAndSetSemantics {})
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            Text(
                text = stringResource(id = R.string.app_error_report_consent),
                style = CalendarTheme.appTypography.body.copy(
                    color = CalendarTheme.appColors.primaryText,
                    fontSize = 15.sp,
                    lineHeight = 21.sp
                ),
            )
        }
    }
}

/**
 * Preview with a no-op callback, so the box always renders unchecked.
 */
@CalendarDefaultPreview
@Composable
private fun ConfirmButtonPreview() {
    CalendarThemeContent {
        ConfirmButton(
            checked = false,
            onConfirmedChange = {
            },
        )
    }
}
