/*
 * Gives the design tool a code example for a multi-line setting row:
 * MultiLinesKt.optionMultiLines1 receives a title, a description, a click callback and the
 * add-member icon. The icon is read from CalendarIcons before the cached callback is looked up.
 * The callback is a no-op kept by the composer across passes. The skip, draw and restart
 * registration on the scope from Z() match the other examples.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the Option1Line* classes, this class has no FigmaVariant annotation and points at a
 * different design node.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-10565&m=dev")
@StabilityInferred(parameters = 1)
public final class OptionMultiLines1Connection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(1775240443);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(1775240443, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionMultiLines1Connection.OptionMultiLines1Example (MultiLines.kt:73)");
            }
            // The icon is fetched as an int and passed as the fourth argument, after the callback.
            int addMemberIcon = CalendarIcons.INSTANCE.getAddMemberIcon();
            restartComposer.K(837978979);
            // remembered no-op click callback
            Object remembered = restartComposer.n0();
            // A no-op lambda is created and stored through e0 only when n0() yields the
            // Composer.a.a() object; otherwise the earlier one is reused.
            if (remembered == Composer.a.a()) {
                remembered = (Function0<Unit>) () -> onClick$lambda$0();
                restartComposer.e0(remembered);
            }
            restartComposer.G();
            MultiLinesKt.optionMultiLines1("캘린더 공유", "멤버를 초대하여 일정을 함께 관리할 수 있습니다.", (Function0) remembered, addMemberIcon, null, restartComposer, 438, 16);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = restartComposer.Z();
        if (scope != null) {
            // re-runs this example when the scope is recomposed
            scope.a((nextComposer, force) -> renderExample$lambda$0(this, i, nextComposer, (int) force));
        }
    }

    private static final Unit onClick$lambda$0() {
        return Unit.a;
    }

    /**
     * Restart helper: calls renderExample on the same instance with the captured i, bit 0 set,
     * passed through RecomposeScopeImplKt.b.
     */
    private static final Unit renderExample$lambda$0(OptionMultiLines1Connection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
