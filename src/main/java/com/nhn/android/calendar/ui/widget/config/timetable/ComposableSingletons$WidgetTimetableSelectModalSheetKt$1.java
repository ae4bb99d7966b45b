/*
 * Renders a fixed sample of WidgetTimetableSelectModalSheet. Content builds three Calendar objects
 * through createCalendar, with ids 1, 2 and 3 and fixed titles, picks 3 as the selected id, and
 * passes a selection callback that ignores the id it receives. The sheet gets a Modifier from
 * SizeKt.h and BackgroundKt.d, using a color read from the BonUiTheme color scheme. invoke casts
 * its generic arguments and delegates to Content. INSTANCE is the object wrapped under key
 * 1037564543 by ComposableSingletons$WidgetTimetableSelectModalSheetKt.
 */
package com.nhn.android.calendar.ui.widget.config.timetable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.naver.bonui.foundation.compose.BonUiTheme;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$WidgetTimetableSelectModalSheetKt$1 implements Function2 {
    public static final ComposableSingletons$WidgetTimetableSelectModalSheetKt$1 INSTANCE = new ComposableSingletons$WidgetTimetableSelectModalSheetKt$1();

    /**
     * The selection handler receives the chosen id as a long, discards it and returns Unit.a.
     */
    private static final Unit invoke$onSelect(long j) {
        return Unit.a;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void Content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.m()) {
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(1037564543, i, -1, "com.nhn.android.calendar.ui.widget.config.timetable.ComposableSingletons$WidgetTimetableSelectModalSheetKt.lambda-1.<anonymous> (WidgetTimetableSelectModalSheet.kt:43)");
        }
        List calendars = CollectionsKt.O(new Calendar[]{WidgetTimetableSelectModalSheetKt.createCalendar(1L, "26학년도 1학기"), WidgetTimetableSelectModalSheetKt.createCalendar(2L, "26학년도 2학기"), WidgetTimetableSelectModalSheetKt.createCalendar(3L, "26학년도 4학기")});
        // The value 3 matches the id given to the third createCalendar call.
        Long selectedId = 3L;
        composer.K(-755706378);
        Object rememberedOnSelect = composer.n0();
        if (rememberedOnSelect == Composer.a.a()) {
            // The handler casts its Object argument to Long before calling longValue(). A non-Long
            // argument throws ClassCastException, and a null one throws NullPointerException.
            rememberedOnSelect = (Function1) new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return ComposableSingletons$WidgetTimetableSelectModalSheetKt$1.invoke$onSelect(((Long) obj).longValue());
                }
            };
            composer.e0(rememberedOnSelect);
        }
        Function1 onSelect = (Function1) rememberedOnSelect;
        composer.G();
        // The background color is looked up through BonUiTheme with the current composer on every
        // run of Content. The callback, by contrast, is built only when n0 returns Composer.a.a().
        WidgetTimetableSelectModalSheetKt.WidgetTimetableSelectModalSheet(calendars, selectedId, onSelect, BackgroundKt.d(SizeKt.h(Modifier.M, 0.0f, 1, null), BonUiTheme.INSTANCE.getColorScheme(composer, BonUiTheme.$stable).getGreen().getNeutral().getBackground().getDefault_0d7_KjU(), null, 2, null), composer, 432, 0);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
