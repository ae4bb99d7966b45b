/*
 * Builds a preview tree: one column node holding four box nodes, each showing a PEPView with text
 * assembled in an AnnotatedString.Builder. Three PEPViewState objects come from
 * rememberAgentViewState. The first two get showNudge$default and the third gets
 * showSymbol$default, each called with the coroutine scope held by its own
 * CompositionScopedCoroutineScopeCanceller. The second and third boxes share the second state.
 * Each state is created and triggered before the boxes that use it, and every node runs the same
 * sequence, so nesting depends on the count of composer.x() and composer.v() calls.
 */
package com.navercorp.android.pep.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateKt

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * Holds a single composable lambda and no mutable state, so every read of lambda_1 returns the
 * same object.
 */
object `ComposableSingletons$PEPViewKt` {
    // Preview content: a column of nudge and symbol examples of PEPView
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = ComposableLambdaKt.c(
        -1520070414,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.m()) {
            composer.B()
        } else {
            // ComposerKt.p0 and the closing ComposerKt.o0 sit behind the same ComposerKt.c0()
            // check. Any change that makes one of them unconditional breaks that pairing.
            if (ComposerKt.c0()) {
                ComposerKt.p0(
                    -1520070414,
                    changed,
                    -1,
                    "com.navercorp.android.pep.ui.ComposableSingletons\$PEPViewKt.lambda-1.<anonymous> (PEPView.kt:680)"
                )
            }

            val companion: Modifier.Companion = Modifier.M
            // Two nested SizeKt wrappers apply Dp.h(600f) and then Dp.h(500f) to the companion
            // modifier, after BackgroundKt.d gives it the colour read from MaterialTheme. This
            // modifier belongs to the outer column only.
            val columnModifier: Modifier = SizeKt.i(
                SizeKt.B(
                    BackgroundKt.d(
                        companion,
                        MaterialTheme.a.a(composer, MaterialTheme.b).e(),
                        null,
                        2,
                        null
                    ),
                    Dp.h(600f)
                ),
                Dp.h(500f)
            )
            val verticalArrangement: Arrangement.Vertical = Arrangement.a.d()
            val alignment: Alignment.Companion = Alignment.a
            // The column's measure policy is built from the arrangement and the alignment.u()
            // value. The four boxes instead each use BoxKt.j with alignment.C().
            val columnPolicy: MeasurePolicy = ColumnKt.b(verticalArrangement, alignment.u(), composer, 6)
            val columnKeyHash = ComposablesKt.j(composer, 0)
            val columnLocals: CompositionLocalMap = composer.r()
            val columnMaterialized: Modifier = ComposedModifierKt.n(composer, columnModifier)
            val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.W
            val columnFactory = nodeCompanion.a()
            // Each of the five nodes runs this composer.Y() check, calling ComposablesKt.n() when
            // the result is null, before its composer.x() call.
            if (composer.Y() == null) {
                ComposablesKt.n()
            }
            // The column's composer.x() matches the last of the five composer.v() calls at the
            // end. Each box adds its own x()/v() pair inside it.
            composer.x()
            if (composer.V()) {
                composer.v0(columnFactory)
            } else {
                composer.s()
            }
            // The update sequence is the same for every node in this lambda. It sets policy, then
            // locals, then the key hash, then the materialized modifier, each paired with its own
            // nodeCompanion getter.
            val columnUpdater: Composer = Updater.b(composer)
            Updater.j(columnUpdater, columnPolicy, nodeCompanion.f())
            Updater.j(columnUpdater, columnLocals, nodeCompanion.h())
            val columnSetKeyHash = nodeCompanion.b()
            // The key-hash update runs only when V() is true or n0() differs from the value
            // ComposablesKt.j returned before the node was started.
            if (columnUpdater.V() || columnUpdater.n0() != columnKeyHash) {
                columnUpdater.e0(columnKeyHash)
                columnUpdater.o(columnKeyHash, columnSetKeyHash)
            }
            Updater.j(columnUpdater, columnMaterialized, nodeCompanion.g())
            val columnScope = ColumnScopeInstance.a

            // Serves the first box only.
            val state: PEPViewState = PEPViewStateKt.rememberAgentViewState(null, null, null, composer, 0, 7)
            var rememberedScope: Any? = composer.n0()
            val composerCompanion: Composer.Companion = Composer.a
            // A new canceller is built only when n0() returns the value from
            // composerCompanion.a(). Otherwise the cached value is reused, so the cast below needs
            // that slot to hold a CompositionScopedCoroutineScopeCanceller.
            if (rememberedScope === composerCompanion.a()) {
                val scope: CoroutineScope = EffectsKt.m(EmptyCoroutineContext, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                composer.e0(canceller)
                rememberedScope = canceller
            }
            // Called directly in the body, so it runs on every pass through this branch, not just
            // on the first.
            PEPViewState.`showNudge$default`(
                state,
                (rememberedScope as CompositionScopedCoroutineScopeCanceller).a(),
                0L,
                2,
                null
            )

            // The first box gets Dp.h(150f). The later three boxes all use the shared boxHeight of
            // 100f.
            val firstBoxModifier: Modifier = SizeKt.i(SizeKt.h(companion, 0f, 1, null), Dp.h(150f))
            val firstBoxPolicy: MeasurePolicy = BoxKt.j(alignment.C(), false)
            val firstBoxKeyHash = ComposablesKt.j(composer, 0)
            val firstBoxLocals: CompositionLocalMap = composer.r()
            val firstBoxMaterialized: Modifier = ComposedModifierKt.n(composer, firstBoxModifier)
            val firstBoxFactory = nodeCompanion.a()
            if (composer.Y() == null) {
                ComposablesKt.n()
            }
            composer.x()
            if (composer.V()) {
                composer.v0(firstBoxFactory)
            } else {
                composer.s()
            }
            val firstBoxUpdater: Composer = Updater.b(composer)
            Updater.j(firstBoxUpdater, firstBoxPolicy, nodeCompanion.f())
            Updater.j(firstBoxUpdater, firstBoxLocals, nodeCompanion.h())
            val firstBoxSetKeyHash = nodeCompanion.b()
            if (firstBoxUpdater.V() || firstBoxUpdater.n0() != firstBoxKeyHash) {
                firstBoxUpdater.e0(firstBoxKeyHash)
                firstBoxUpdater.o(firstBoxKeyHash, firstBoxSetKeyHash)
            }
            Updater.j(firstBoxUpdater, firstBoxMaterialized, nodeCompanion.g())
            val boxScope = BoxScopeInstance.a
            val firstText = AnnotatedString.Builder()
            // Text appended between u(...) and q(boldIndex) falls between the calls that take the
            // FontWeight(700) SpanStyle and its returned index.
            val boldIndex = firstText.u(SpanStyle(fontWeight = FontWeight(700)))
            try {
                firstText.n("Brush")
            } finally {
                // Putting q in finally ensures it runs with the index that u returned, even if the
                // append throws. Each u call is matched by exactly one q.
                firstText.q(boldIndex)
            }
            firstText.n("\uc0ac\uc6a9\ud55c NudgeView \uc608\uc2dc\uc785\ub2c8\ub2e4. \uc774 \ud14d\uc2a4\ud2b8\ub294 \ub450 \uc904 \uc774\uc0c1\uc73c\ub85c \ud45c\uc2dc\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4. ")
            val secondBoldIndex = firstText.u(SpanStyle(fontWeight = FontWeight(700)))
            try {
                firstText.n("\ud558\ub098 \ub458 \uc14b \ub137 \ub2e4\uc12f \uc5ec\uc12f")
            } finally {
                firstText.q(secondBoldIndex)
            }
            firstText.n(" \uc77c\uacf1 \uc5ec\ub35f \uc544\ud649 \uc5f4 \uc544\uc544??")
            // The built text and the first state are the only arguments that change across the
            // four PEPView calls. The integers after composer are the same in every call.
            PEPViewKt.PEPView_fs30GE4_2(
                firstText.x(), false, state, false, null, null, null, null, 0f, false, false,
                null, null, null, null, composer, 512, 0, 32762
            )
            // Matches the first box's composer.x(). Without it, the next box would nest inside
            // this one.
            composer.v()

            // The second state and its canceller serve both the second and the third box.
            val secondState: PEPViewState = PEPViewStateKt.rememberAgentViewState(null, null, null, composer, 0, 7)
            var secondRememberedScope: Any? = composer.n0()
            if (secondRememberedScope === composerCompanion.a()) {
                val scope: CoroutineScope = EffectsKt.m(EmptyCoroutineContext, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                composer.e0(canceller)
                secondRememberedScope = canceller
            }
            PEPViewState.`showNudge$default`(
                secondState,
                (secondRememberedScope as CompositionScopedCoroutineScopeCanceller).a(),
                0L,
                2,
                null
            )

            val secondBoxWidthModifier: Modifier = SizeKt.h(companion, 0f, 1, null)
            // Shared by the second, third and fourth box modifiers, so changing it resizes all
            // three.
            val boxHeight = 100f
            val secondBoxModifier: Modifier = SizeKt.i(secondBoxWidthModifier, Dp.h(boxHeight))
            val secondBoxPolicy: MeasurePolicy = BoxKt.j(alignment.C(), false)
            val secondBoxKeyHash = ComposablesKt.j(composer, 0)
            val secondBoxLocals: CompositionLocalMap = composer.r()
            val secondBoxMaterialized: Modifier = ComposedModifierKt.n(composer, secondBoxModifier)
            val secondBoxFactory = nodeCompanion.a()
            if (composer.Y() == null) {
                ComposablesKt.n()
            }
            composer.x()
            if (composer.V()) {
                composer.v0(secondBoxFactory)
            } else {
                composer.s()
            }
            val secondBoxUpdater: Composer = Updater.b(composer)
            Updater.j(secondBoxUpdater, secondBoxPolicy, nodeCompanion.f())
            Updater.j(secondBoxUpdater, secondBoxLocals, nodeCompanion.h())
            val secondBoxSetKeyHash = nodeCompanion.b()
            if (secondBoxUpdater.V() || secondBoxUpdater.n0() != secondBoxKeyHash) {
                secondBoxUpdater.e0(secondBoxKeyHash)
                secondBoxUpdater.o(secondBoxKeyHash, secondBoxSetKeyHash)
            }
            Updater.j(secondBoxUpdater, secondBoxMaterialized, nodeCompanion.g())
            // The second box uses plain text with no SpanStyle segments.
            val secondText = AnnotatedString.Builder()
            secondText.n("NudgeView \ud55c\uc904")
            PEPViewKt.PEPView_fs30GE4_2(
                secondText.x(), false, secondState, false, null, null, null, null, 0f, false, false,
                null, null, null, null, composer, 512, 0, 32762
            )
            composer.v()

            val thirdBoxModifier: Modifier = SizeKt.i(SizeKt.h(companion, 0f, 1, null), Dp.h(boxHeight))
            val thirdBoxPolicy: MeasurePolicy = BoxKt.j(alignment.C(), false)
            val thirdBoxKeyHash = ComposablesKt.j(composer, 0)
            val thirdBoxLocals: CompositionLocalMap = composer.r()
            val thirdBoxMaterialized: Modifier = ComposedModifierKt.n(composer, thirdBoxModifier)
            val thirdBoxFactory = nodeCompanion.a()
            if (composer.Y() == null) {
                ComposablesKt.n()
            }
            composer.x()
            if (composer.V()) {
                composer.v0(thirdBoxFactory)
            } else {
                composer.s()
            }
            val thirdBoxUpdater: Composer = Updater.b(composer)
            Updater.j(thirdBoxUpdater, thirdBoxPolicy, nodeCompanion.f())
            Updater.j(thirdBoxUpdater, thirdBoxLocals, nodeCompanion.h())
            val thirdBoxSetKeyHash = nodeCompanion.b()
            if (thirdBoxUpdater.V() || thirdBoxUpdater.n0() != thirdBoxKeyHash) {
                thirdBoxUpdater.e0(thirdBoxKeyHash)
                thirdBoxUpdater.o(thirdBoxKeyHash, thirdBoxSetKeyHash)
            }
            Updater.j(thirdBoxUpdater, thirdBoxMaterialized, nodeCompanion.g())
            val thirdText = AnnotatedString.Builder()
            // The embedded newline splits this text into two lines, while the fourth box's text
            // has no newline.
            thirdText.n("NudgeView \uc608\uc2dc\uc785\ub2c8\ub2e4.\n\uc774 \ud14d\uc2a4\ud2b8\ub294 \ub450 \uc904")
            // Passes secondState again, not a new state, so the second and third boxes show the
            // same state object.
            PEPViewKt.PEPView_fs30GE4_2(
                thirdText.x(), false, secondState, false, null, null, null, null, 0f, false, false,
                null, null, null, null, composer, 512, 0, 32762
            )
            composer.v()

            // The only state that gets showSymbol$default, and it is used only by the fourth box.
            val thirdState: PEPViewState = PEPViewStateKt.rememberAgentViewState(null, null, null, composer, 0, 7)
            var thirdRememberedScope: Any? = composer.n0()
            if (thirdRememberedScope === composerCompanion.a()) {
                val scope: CoroutineScope = EffectsKt.m(EmptyCoroutineContext, composer)
                val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                composer.e0(canceller)
                thirdRememberedScope = canceller
            }
            // Two Long arguments precede the mask here, while showNudge$default takes one, so its
            // mask of 6 differs from the 2 used above.
            PEPViewState.`showSymbol$default`(
                thirdState,
                (thirdRememberedScope as CompositionScopedCoroutineScopeCanceller).a(),
                0L,
                0L,
                6,
                null
            )

            val fourthBoxModifier: Modifier = SizeKt.i(SizeKt.h(companion, 0f, 1, null), Dp.h(boxHeight))
            val fourthBoxPolicy: MeasurePolicy = BoxKt.j(alignment.C(), false)
            val fourthBoxKeyHash = ComposablesKt.j(composer, 0)
            val fourthBoxLocals: CompositionLocalMap = composer.r()
            val fourthBoxMaterialized: Modifier = ComposedModifierKt.n(composer, fourthBoxModifier)
            val fourthBoxFactory = nodeCompanion.a()
            if (composer.Y() == null) {
                ComposablesKt.n()
            }
            composer.x()
            if (composer.V()) {
                composer.v0(fourthBoxFactory)
            } else {
                composer.s()
            }
            val fourthBoxUpdater: Composer = Updater.b(composer)
            Updater.j(fourthBoxUpdater, fourthBoxPolicy, nodeCompanion.f())
            Updater.j(fourthBoxUpdater, fourthBoxLocals, nodeCompanion.h())
            val fourthBoxSetKeyHash = nodeCompanion.b()
            if (fourthBoxUpdater.V() || fourthBoxUpdater.n0() != fourthBoxKeyHash) {
                fourthBoxUpdater.e0(fourthBoxKeyHash)
                fourthBoxUpdater.o(fourthBoxKeyHash, fourthBoxSetKeyHash)
            }
            Updater.j(fourthBoxUpdater, fourthBoxMaterialized, nodeCompanion.g())
            val fourthText = AnnotatedString.Builder()
            fourthText.n("Brush\ub97c \uc0ac\uc6a9\ud55c NudgeView \uc608\uc2dc\uc785\ub2c8\ub2e4. \uc774 \ud14d\uc2a4\ud2b8\ub294 \ub450 \uc904 \uc774\uc0c1\uc73c\ub85c \ud45c\uc2dc\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4.")
            PEPViewKt.PEPView_fs30GE4_2(
                fourthText.x(), false, thirdState, false, null, null, null, null, 0f, false, false,
                null, null, null, null, composer, 512, 0, 32762
            )
            // Matches the fourth box's composer.x().
            composer.v()
            // Matches the column's composer.x(). It must come after all four boxes are finished.
            composer.v()
            // Matches the ComposerKt.p0 call at the start of this branch under the same
            // ComposerKt.c0() condition.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    } as (Composer, Int) -> Unit
}
