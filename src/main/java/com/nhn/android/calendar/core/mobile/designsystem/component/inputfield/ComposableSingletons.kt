/*
 * Preview content for `InputField`. Each of three objects renders the field in a padded Box on the
 * neutral background, with a fixed value: empty, a short string or a long sentence.
 * `ComposableSingletons.InputFieldKt` holds one stored composable lambda per object. Each lambda
 * simply calls that object's `Content`.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.inputfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * ComposableSingletons for InputField Preview
 */
@Suppress("ktlint:standard:filename")
object ComposableSingletons {
    /**
     * Each lambda is created once, when the object is first accessed, and is reused on every call.
     * `lambda1` to `lambda3` map to `InputFieldLambda1` to `InputFieldLambda3` in order.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:function-outfix")
    object InputFieldKt {
        /**
         * Composable singleton predefined Lambda1 block
         */
        val lambda1: @Composable () -> Unit = {
            InputFieldLambda1.Content()
        }

        /**
         * Composable singleton predefined Lambda2 block
         */
        val lambda2: @Composable () -> Unit = {
            InputFieldLambda2.Content()
        }

        /**
         * Composable singleton predefined Lambda3 block
         */
        val lambda3: @Composable () -> Unit = {
            InputFieldLambda3.Content()
        }
    }
}

/**
 * Renders the field with an empty value.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming")
object InputFieldLambda1 {
    /**
     * Edits are discarded and the value is a constant, so the preview always shows the same text
     * whatever is typed.
     */
    private val noOpOnValueChange: (TextFieldValue) -> Unit = {}

    @Composable
    fun Content() {
        // The horizontal padding sets the field's inset from the Box edges. The background matches
        // the one used by the radio button body.
        Box(
            modifier = Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                )
                .padding(horizontal = Dimens.SIZE_24_0_DP),
            contentAlignment = Alignment.Center,
        ) {
            InputField(
                value = TextFieldValue(""),
                onValueChange = noOpOnValueChange,
            )
        }
    }
}

/**
 * Same layout as `InputFieldLambda1`, but with a short non-empty value.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming")
object InputFieldLambda2 {
    private val noOpOnValueChange: (TextFieldValue) -> Unit = {}

    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                )
                .padding(horizontal = Dimens.SIZE_24_0_DP),
            contentAlignment = Alignment.Center,
        ) {
            InputField(
                value = TextFieldValue("캘린더명"),
                onValueChange = noOpOnValueChange,
            )
        }
    }
}

/**
 * Same layout again, with a long value to show how lengthy text lays out inside the field.
 */
@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming")
object InputFieldLambda3 {
    private val noOpOnValueChange: (TextFieldValue) -> Unit = {}

    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default
                )
                .padding(horizontal = Dimens.SIZE_24_0_DP),
            contentAlignment = Alignment.Center,
        ) {
            InputField(
                value = TextFieldValue("영역별 입력 제한 글자 수에 맞춰 말줄임 없이 전체 노출됩니다."),
                onValueChange = noOpOnValueChange,
            )
        }
    }
}
