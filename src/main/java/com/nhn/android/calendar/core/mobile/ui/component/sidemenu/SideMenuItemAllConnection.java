/*
 * Renders a sample side menu item of the all kind with fixed arguments, tied to a design node by
 * the FigmaConnect annotation. The composable builds a click handler that does nothing and passes
 * it, with a fixed label, to sideMenuItemAll. After drawing, it registers a restart lambda that
 * calls the same function again with bit 0 of changed set. Because of that bit, a restart always
 * takes the drawing branch instead of the else branch.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu;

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

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2474-2687")
@StabilityInferred(parameters = 1)
public final class SideMenuItemAllConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void SideMenuItemAllExample(@Nullable Composer composer, int changed) {
        Composer restartComposer = composer.X(-132791303);
        // Bit 0 of changed forces the body to run. Without that bit, the second test decides, and
        // the else branch is taken instead.
        if ((changed & 1) != 0 || !restartComposer.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-132791303, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemAllConnection.SideMenuItemAllExample (SideMenuItem.kt:442)");
            }
            restartComposer.K(475583520);
            // Remembered no-op click handler
            Object onClick = restartComposer.n0();
            if (onClick == Composer.a.a()) {
                // Created only on the branch where the value read back equals Composer.a.a(). Any
                // other value read back is reused as the handler unchanged.
                onClick = (Function0<Unit>) () -> noOpClick();
                restartComposer.e0(onClick);
            }
            restartComposer.G();
            // Passes the label string, then null and false, then the handler; the trailing 3462
            // and 2 are passed on as they stand.
            SideMenuItemKt.sideMenuItemAll("\uc804\uccb4 \uc77c\uc815 \ubcf4\uae30", null, false, (Function0) onClick, restartComposer, 3462, 2);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            restartComposer.B();
        }
        ScopeUpdateScope scope = restartComposer.Z();
        // A null scope leaves nothing registered, so this call gets no restart lambda.
        if (scope != null) {
            scope.a((nextComposer, force) -> restartSideMenuItemAllExample(this, changed, nextComposer, (int) force));
        }
    }

    /**
     * Called from the restart lambda. It ORs 1 into changed before passing it on, so the guard at
     * the top of the composable sees bit 0 set.
     */
    private static final Unit restartSideMenuItemAllExample(SideMenuItemAllConnection connection, int changed, Composer composer, int force) {
        connection.SideMenuItemAllExample(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    /**
     * Click target for the sample; it returns Unit and has no other effect.
     */
    private static final Unit noOpClick() {
        return Unit.a;
    }

}
