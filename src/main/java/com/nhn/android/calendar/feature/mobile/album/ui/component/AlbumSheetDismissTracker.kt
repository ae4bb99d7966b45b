/*
 * Ties one AlbumSheetDismissTracker to the sheet: a LaunchedEffect calls dismissByDim whenever the
 * sheet's settled value is not Hidden, and the handle's pointer input calls dismissByHandle once
 * per gesture when the finger moves vertically past the touch slop.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.ui.component.dragHandle

import kotlin.math.abs

private val dragHandleTopPadding = 12.dp
private val dragHandleBottomPadding = 11.dp

/**
 * 시트 상태를 관찰하는 AlbumSheetDismissTracker를 기억한다.
 */
@Composable
fun rememberAlbumSheetDismissTracker(sheetState: SheetState): AlbumSheetDismissTracker {
    // With no remember keys the same tracker survives recomposition even when sheetState changes;
    // only the LaunchedEffect restarts for a new sheetState.
    val tracker = remember { AlbumSheetDismissTracker() }

    // 시트가 Hidden이 아닌 상태가 되면 dim 커브로 전환
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value on start and then only on changes, so dismissByDim
        // runs once per switch into a non-Hidden value.
        snapshotFlow { sheetState.currentValue }.collect { value ->
            if (value != SheetValue.Hidden) {
                tracker.dismissByDim()
            }
        }
    }

    return tracker
}

/**
 * AlbumSheetDragHandle: dragHandle을 그리고, 터치 슬롭을 넘는 첫 포인터 이동이 감지되면
 * tracker.dismissByHandle()을 호출한다.
 */
@Composable
fun AlbumSheetDragHandle(
    tracker: AlbumSheetDismissTracker,
    modifier: Modifier = Modifier,
) {
    dragHandle(
        modifier
            .fillMaxWidth()
            .padding(top = dragHandleTopPadding, bottom = dragHandleBottomPadding)
            .pointerInput(tracker) {
                awaitEachGesture {
                    val down =
                        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    var dragStarted = false

                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Only the first finger's pointer id is followed; if it leaves the event,
                        // the gesture ends.
                        val change = event.changes.firstOrNull { it.id == down.id } ?: break

                        // 첫 번째 수직 이동 감지 시 즉시 dismiss 커브 전환
                        if (!dragStarted) {
                            // dy is measured from the down point, so slow moves add up: down at
                            // y=100 with touchSlop 8 fires at y=109; abs makes upward moves count
                            // too.
                            val dy = change.position.y - down.position.y
                            // Vertical distance past the touch slop counts, so dragging the
                            // handle down calls dismissByHandle.
                            if (abs(dy) > viewConfiguration.touchSlop) {
                                dragStarted = true
                                tracker.dismissByHandle()
                            }
                        }

                        // On release the loop exits and awaitEachGesture waits for the next down,
                        // which resets dragStarted.
                        if (!change.pressed) break
                    } while (true)
                }
            }
    )
}
