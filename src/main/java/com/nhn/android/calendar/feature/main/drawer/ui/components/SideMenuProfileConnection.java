/*
 * Composable example that draws SideMenuProfileContent with fixed sample text, the count 3 and two
 * no-op click handlers, tagged with a design-link annotation. showExample draws it when bit 0 of i
 * is set or the started composer's m() check returns false; otherwise it calls only B(). Each
 * handler is created only when n0() returns the same object as Composer.a.a(), and is then passed
 * to e0. When n0() returns anything else, that returned object is used as the handler. A callback
 * registered on the scope from Z() runs showExample again through recomposeExample.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2258-1533")
@StabilityInferred(parameters = 1)
public final class SideMenuProfileConnection {
    public static final int version = 0;

    private static final Unit onProfileClick$lambda$0() {
        return Unit.a;
    }

    private static final Unit onSettingClick$lambda$1() {
        return Unit.a;
    }

    /**
     * Used by the scope callback: it calls showExample again with the captured flags, passed as
     * RecomposeScopeImplKt.b(i | 1).
     */
    private static final Unit recomposeExample(SideMenuProfileConnection sideMenuProfileConnection, int i, Composer composer, int i2) {
        sideMenuProfileConnection.showExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void showExample(@Nullable Composer composer, int i) {
        Composer startedComposer = composer.X(603035141);
        if ((i & 1) != 0 || !startedComposer.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(603035141, i, -1, "com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuProfileConnection.SideMenuProfileExample (SideMenuProfile.kt:409)");
            }
            // Each handler lookup is wrapped in its own K(key)…G() pair, and each pair uses a
            // different key.
            startedComposer.K(590284830);
            Object rememberedValue = startedComposer.n0();
            Composer.Companion companion = Composer.a;
            if (rememberedValue == companion.a()) {
                rememberedValue = (Function0<Unit>) () -> onProfileClick$lambda$0();
                startedComposer.e0(rememberedValue);
            }
            // The first handler is kept in function0, while the second is cast only at the call
            // below; both casts assume the object read back is a Function0.
            Function0 function0 = (Function0) rememberedValue;
            startedComposer.G();
            startedComposer.K(590285598);
            Object rememberedValue2 = startedComposer.n0();
            if (rememberedValue2 == companion.a()) {
                rememberedValue2 = (Function0<Unit>) () -> onSettingClick$lambda$1();
                startedComposer.e0(rememberedValue2);
            }
            startedComposer.G();
            // Passes a placeholder display name, the sample account id, the count 3 and false,
            // then the handlers with the profile one before the setting one.
            SideMenuProfileKt.SideMenuProfileContent(null, "홍길동", "sample_user02", 3, null, false, null, function0, (Function0) rememberedValue2, null, startedComposer, 113249712, 625);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            startedComposer.B();
        }
        ScopeUpdateScope scope = startedComposer.Z();
        if (scope != null) {
            // The callback captures this and the original i; the value it receives is cast to int
            // and passed to recomposeExample as i2.
            scope.a((composer2, changed) -> recomposeExample(this, i, composer2, (int) changed));
        }
    }
}
