/*
 * Builds a sample call of inputFieldM with fixed text, top padding and a pointer observer, and the
 * FigmaConnect annotation ties this class to a design node.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.inputfield

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue

import com.figma.code.connect.FigmaConnect
import com.nhn.android.calendar.designsystem.dimen.Dimens

@FigmaConnect(
    "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=6481-30911&t=TN537zjC1GM5cIhn-4",
)
internal class InputFieldCodeConnect {

    @Composable
    fun InputFieldExample() {
        // The empty onValueChange discards every edit, so the field keeps showing the fixed sample
        // text.
        inputFieldM(
            value = TextFieldValue("가족 행사"),
            onValueChange = {},
            modifier = Modifier
                .padding(top = Dimens.topSpacing)
                // Observes every pointer event on the initial pass, forever
                .pointerInput(Unit) {
                    // Each awaitPointerEventScope call reads one event and returns, so the loop
                    // re-enters it; the loop ends only when the pointerInput coroutine is
                    // cancelled.
                    while (true) {
                        awaitPointerEventScope {
                            // The Initial pass reaches this modifier before child content, and
                            // nothing here consumes the event, so the field still receives it.
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            event.type == PointerEventType.Press
                        }
                    }
                },
        )
    }
}
