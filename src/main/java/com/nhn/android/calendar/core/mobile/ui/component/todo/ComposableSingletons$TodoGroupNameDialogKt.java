package com.nhn.android.calendar.core.mobile.ui.component.todo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TodoGroupNameDialogKt {

    @NotNull
    public static final ComposableSingletons$TodoGroupNameDialogKt INSTANCE = new ComposableSingletons$TodoGroupNameDialogKt();

    /**
     * Created once at class load with tracking off. It uses key -1029399029, the same key the body
     * passes to traceEventStart, so keep the two identical.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> groupNameDialogLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1029399029, false, ComposableSingletons$TodoGroupNameDialogKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getGroupNameDialogLambda() {
        return groupNameDialogLambda;
    }
}
