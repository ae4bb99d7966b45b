/*
 * Supplies the content of a ConstraintLayout that draws one schedule entry. A row holding the
 * badge, title and file count is centred vertically in the parent. Below it, a column with the
 * description and place is laid out only when either of them has text. One remembered int state is
 * passed to the title's StoreValueLambda and to the graphicsLayer blocks of the badge and the file
 * count, so all three share one value. After each composition, a SideEffect hands the layout
 * scope, both constraint-set states and the channel to ConstraintLayoutSetLambda. invoke runs the
 * stored composable by casting it to its (Composer, Int) form.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleFileCount
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleSubText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleTitle
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState
import kotlinx.coroutines.channels.Channel

class ScheduleContentLayoutContent(
    private val idleState: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val state1: MutableState<RawConstraintSet?>,
    private val state2: MutableState<RawConstraintSet?>,
    private val screenState: ScheduleScreenState,
) : Function2<Composer, Int, Unit> {
    /**
     * This block runs on every composition of the layout, and the refs and the shared int state
     * are created inside it.
     */
    private val content: @Composable () -> Unit = {
        idleState.value = Unit

        if (sourceRef.value == CompositionSource.Unknown) {
            // The source is set to Content only while it is still Unknown, so a value set earlier
            // is kept.
            sourceRef.value = CompositionSource.Content
        }
        scope.b0()
        val (boxRef, columnRef) = scope.createRefs()
        val state = remember { mutableIntStateOf(0) }
        Row(
            modifier = with(scope) { Modifier.constrainAs(boxRef) { linkTo(parent.top, parent.bottom) } },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            drawNowBadge(
                screenState = screenState,
                modifier = Modifier.graphicsLayer(
                    remember {
                        // remember keeps one OffsetXLambda instance across recompositions, so the
                        // graphics layer receives the same block each time.
                        OffsetXLambda(state)
                    }
                ),
            )

            // weight(1f, false) lets the title use the leftover width without being forced to fill
            // it, so the file count stays right after the title text.
            ScheduleTitle(
                content = screenState.content,
                isCompleted = screenState.isCompleted,
                isWaiting = screenState.isWaiting,
                modifier = Modifier
                    .weight(1f, false),
                remember {
                    StoreValueLambda(state)
                },
            )
            ScheduleFileCount(
                size = screenState.fileResources.size,
                isWaiting = screenState.isWaiting,
                modifier = Modifier
                    .graphicsLayer(
                        remember {
                            CountOffsetXLambda(state)
                        }
                    ),
            )
        }
        if (screenState.listViewDescription.isNotEmpty() || screenState.listViewPlace.isNotEmpty()) {
            // With both description and place empty, nothing is constrained to columnRef and no
            // second line is drawn.
            Column(
                modifier = with(scope) {
                    Modifier.padding(top = dimensionResource(id = R.dimen.schedule_item_description_top_padding))
                        .constrainAs(
                            columnRef,
                            remember(boxRef) {
                                // The key is boxRef, so the constraint lambda is rebuilt only when
                                // the row's reference changes.
                                ScheduleContentConstraintLambda(boxRef)
                            },
                        )
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The description has no line limit, while the place below it is capped at
                // listViewLines.
                ScheduleSubText(
                    text = screenState.listViewDescription,
                    maxLine = Int.MAX_VALUE,
                )
                ScheduleSubText(
                    text = screenState.listViewPlace,
                    maxLine = screenState.listViewLines,
                )
            }
        }
        SideEffect(
            remember(scope, channel) {
                // SideEffect runs after a composition succeeds, so the set is built only after
                // every constrainAs call in this pass has run.
                ConstraintLayoutSetLambda(
                    scope,
                    state1,
                    state2,
                    channel
                )
            })
    }

    // A composable lambda is compiled to a (Composer, Int) -> Unit function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

}
