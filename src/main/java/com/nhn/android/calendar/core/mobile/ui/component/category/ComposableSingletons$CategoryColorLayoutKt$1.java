/*
 * Renders a CategoryColorContent sample with the calendar_color_title string resource,
 * COLOR_DEFAULT_ID as the second argument, and one CategoryColorScreenState per CategoryColorType
 * entry. The background comes from BonUiTheme's green neutral scheme. The stateless INSTANCE is
 * the Function2 whose invoke adapts untyped arguments to Content.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.naver.bonui.foundation.compose.BonUiTheme;
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText;
import com.nhn.android.calendar.core.model.category.CategoryColorType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$CategoryColorLayoutKt$1 implements Function2 {
    public static final ComposableSingletons$CategoryColorLayoutKt$1 INSTANCE = new ComposableSingletons$CategoryColorLayoutKt$1();

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // Only bits 0 and 1 of changed are tested; the value 2 together with composer.m() true
        // leads to B and no drawing.
        if ((changed & 3) != 2 || !composer.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(8335313, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.category.ComposableSingletons$CategoryColorLayoutKt.lambda-1.<anonymous> (CategoryColorLayout.kt:202)");
            }
            UiText.StringResource stringResource = new UiText.StringResource(com.nhn.android.calendar.core.mobile.ui.R.string.calendar_color_title);
            // The states here take each entry's getColorId, whereas CategoryColorScreenStateKt
            // numbers its states 1 to n from the palette size.
            Iterable<CategoryColorType> entries = CategoryColorType.getEntries();
            ArrayList arrayList = new ArrayList(CollectionsKt.b0(entries, 10));
            Iterator<CategoryColorType> it = entries.iterator();
            while (it.hasNext()) {
                arrayList.add(new CategoryColorScreenState(it.next().getColorId()));
            }
            // The last int, 240 = 16 + 32 + 64 + 128, sets default bits 4 to 7, matching the four
            // trailing arguments (false and three nulls). UiText.StringResource.STABLE is passed
            // as the changed value.
            CategoryColorLayoutKt.CategoryColorContent(stringResource, CategoryColorType.COLOR_DEFAULT_ID, arrayList, BackgroundKt.d(Modifier.M, BonUiTheme.INSTANCE.getColorScheme(composer, BonUiTheme.$stable).getGreen().getNeutral().getBackground().getDefault_0d7_KjU(), null, 2, null), false, null, null, null, composer, UiText.StringResource.STABLE, 240);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
                // Both exits return after the trace end call, so B is reached only on the skip
                // path.
                return;
            }
            return;
        }
        composer.B();
    }
}
