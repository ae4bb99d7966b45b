/*
 * Builds one reusable composable body that takes no parameters and puts together the arguments for
 * IconKt.b. Those arguments are a painter for ic_add_diary_dark, the accessibility_diary_write
 * string as content description, a modifier sized by diary_fab_icon_size, and the theme's static
 * alpha-white color. A single shared INSTANCE is wrapped into fabIconContent by
 * ComposableSingletons$DiaryHomeScreenKt. When the Compose runtime calls invoke, it unboxes the
 * flags and forwards them to content.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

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
import com.nhn.android.calendar.feature.mobile.diary.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DiaryHomeScreenKt$1 implements Function2<Composer, Integer, Unit> {
    /**
     * Stateless, so one instance serves every call site.
     */
    public static final ComposableSingletons$DiaryHomeScreenKt$1 INSTANCE = new ComposableSingletons$DiaryHomeScreenKt$1();

    ComposableSingletons$DiaryHomeScreenKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer reports it may skip, the body is
        // skipped. Calling skipToGroupEnd moves the composer past this group's recorded content
        // instead of running it again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace section opens only while tracing is active. The matching traceEventEnd below
        // uses the same check, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-793462724, i, -1, "com.nhn.android.calendar.feature.mobile.diary.home.common.ui.ComposableSingletons$DiaryHomeScreenKt.lambda-1.<anonymous> (DiaryHomeScreen.kt:200)");
        }
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_add_diary_dark, composer, 0);
        String contentDescription = StringResources_androidKt.stringResource(R.string.accessibility_diary_write, composer, 0);
        // The color arrives as a packed long read through the theme's nested color scheme and is
        // passed as the fourth argument below.
        long alphaWhite = BonUiTheme.INSTANCE.getColorScheme(composer, BonUiTheme.$stable).getGreen().getNeutral().getBackground().getStatic().getAlphaWhite().get1_0d7_KjU();
        // The dimension is resolved on each composition, so a resource change is picked up without
        // touching this code.
        IconKt.b(painter, contentDescription, SizeKt.w(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.diary_fab_icon_size, composer, 0)), alphaWhite, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Unboxes the Integer flags, so a null here would throw NullPointerException, and always
     * returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
