/*
 * Holds the seven objects the AI schedule write screen needs and turns an input mode into screen
 * state. invoke casts its single argument to AIInputMode and passes it, with every stored
 * dependency, to AIScheduleWriteScreenStateKt.createScreenState. Because it implements the raw
 * Function1, it can be handed anywhere a one-argument function is expected, and each call reuses
 * the same context, navigation, sheet, snackbar, dispatcher, navigator and scope.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.navigation.NavHostController;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIModalBottomSheetState;
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * The fields are public and final, so they stay fixed for the handler's life; a different
 * controller, sheet or scope needs a new handler.
 */
public final class AIScheduleWriteScreenInputHandler implements Function1 {

    public final Context context;
    public final NavHostController navController;
    public final AIModalBottomSheetState bottomSheetState;
    public final SnackbarHostState snackbarHostState;
    public final BottomSheetEventDispatcher eventDispatcher;
    public final CalendarNavigator navigator;
    public final CoroutineScope scope;

    public AIScheduleWriteScreenInputHandler(Context context, NavHostController navHostController, AIModalBottomSheetState aiModalBottomSheetState, SnackbarHostState snackbarHostState, BottomSheetEventDispatcher bottomSheetEventDispatcher, CalendarNavigator calendarNavigator, CoroutineScope coroutineScope) {
        this.context = context;
        this.navController = navHostController;
        this.bottomSheetState = aiModalBottomSheetState;
        this.snackbarHostState = snackbarHostState;
        this.eventDispatcher = bottomSheetEventDispatcher;
        this.navigator = calendarNavigator;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an AIInputMode fails here with ClassCastException, while null
        // passes the cast and is forwarded unchanged.
        return AIScheduleWriteScreenStateKt.createScreenState(this.context, this.navController, this.bottomSheetState, this.snackbarHostState, this.eventDispatcher, this.navigator, this.scope, (AIInputMode) obj);
    }
}
