package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons;
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconTodo24SemiboldOutlinedKt;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2454-5674")
@StabilityInferred(parameters = 1)
public final class ButtonFeatureConnection {
    public static final int version = 0;

    /**
     * Re-entry used by the scope callback: calls showExample on the given composer with the
     * captured flags, passed as RecomposeScopeImplKt.b(i | 1).
     */
    private static final Unit recomposeExample(ButtonFeatureConnection buttonFeatureConnection, int i, Composer composer, int i2) {
        buttonFeatureConnection.showExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void showExample(@Nullable Composer composer, int i) {
        Composer startedComposer = composer.X(306969208);
        if ((i & 1) != 0 || !startedComposer.m()) {
            // The p0 and o0 calls run only when ComposerKt.c0() is true, and they wrap the drawing
            // step on both sides.
            if (ComposerKt.c0()) {
                ComposerKt.p0(306969208, i, -1, "com.nhn.android.calendar.feature.main.drawer.ui.components.ButtonFeatureConnection.ButtonFeatureExample (SideMenuFeature.kt:176)");
            }
            int i2 = R.string.todo;
            // The resource id is read into i2 and passed as the third argument, after the
            // identifier "iconTask" and the icon taken from CalendarVectorIcons.
            SideMenuFeatureKt.ButtonFeature("iconTask", PweIconTodo24SemiboldOutlinedKt.getPweIconTodo24SemiboldOutlined(CalendarVectorIcons.INSTANCE), i2, null, startedComposer, 6, 8);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            startedComposer.B();
        }
        ScopeUpdateScope scope = startedComposer.Z();
        // Z() can return null, and then no callback is registered; the lambda captures this and
        // the original i, and casts the value it receives to int.
        if (scope != null) {
            scope.a((composer2, changed) -> recomposeExample(this, i, composer2, (int) changed));
        }
    }
}
