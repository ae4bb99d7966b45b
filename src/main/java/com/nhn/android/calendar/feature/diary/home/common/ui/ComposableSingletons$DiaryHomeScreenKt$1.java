/*
 * Draws one icon as composable content: it loads the ic_add_diary_dark drawable, uses the
 * accessibility_diary_write string as its description, sizes it by the diary_fab_icon_size
 * dimension and colours it with the alpha-white value from the BonUiTheme colour scheme.
 * ComposableSingletons$DiaryHomeScreenKt wraps the single INSTANCE under key -659927732, which is
 * also the key passed to traceEventStart.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.naver.bonui.foundation.compose.BonUiTheme;
import com.nhn.android.calendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryHomeScreenKt$1 implements Function2 {
    public static final ComposableSingletons$DiaryHomeScreenKt$1 INSTANCE = new ComposableSingletons$DiaryHomeScreenKt$1();

    ComposableSingletons$DiaryHomeScreenKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // The early return happens only when the low two bits of changed equal 2 and composer.z()
        // is true. For example, changed 2 or 6 qualifies but 3 does not. In that case n0 is called
        // and no icon is drawn.
        if ((changed & 3) == 2 && composer.z()) {
            composer.n0();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(-659927732, changed, -1, "com.nhn.android.calendar.feature.diary.home.common.ui.ComposableSingletons$DiaryHomeScreenKt.lambda-1.<anonymous> (DiaryHomeScreen.kt:200)");
        }
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_add_diary_dark, composer, 0);
        String description = StringResources_androidKt.stringResource(R.string.accessibility_diary_write, composer, 0);
        BonUiTheme bonUiTheme = BonUiTheme.INSTANCE;
        int stable = BonUiTheme.$stable;
        // The third argument is a Modifier that SizeKt.w builds from the resolved dimension. The
        // fourth is the colour value read through the theme's colour-scheme chain.
        IconKt.b(painter, description, SizeKt.w(Modifier.Companion, PrimitiveResources_androidKt.b(R.dimen.diary_fab_icon_size, composer, 0)), bonUiTheme.getColorScheme(composer, stable).getGreen().getNeutral().getBackground().getStatic().getAlphaWhite().get1_0d7_KjU(), composer, 0, 0);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
