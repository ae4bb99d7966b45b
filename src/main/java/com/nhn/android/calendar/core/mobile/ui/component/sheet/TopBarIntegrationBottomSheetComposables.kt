/*
 * Holds a set of composable lambdas as properties of a singleton object, so each one is created
 * once and the same instance is reused wherever it is referenced. None of these lambdas does work
 * of its own. Each forwards to a matching TopBarIntegrationBottomSheetLambda holder and passes
 * along the scaffold argument (a SnackbarHostState or PaddingValues) where its type takes one. The
 * property numbers do not match the holder numbers: for example, lambda2 forwards to
 * TopBarIntegrationBottomSheetLambda12. Check which holder a property targets before reusing it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas of the top bar integration bottom sheet.
 */
internal object TopBarIntegrationBottomSheetComposables {

    val lambda1: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda1.instance() }

    val lambda2: @Composable (SnackbarHostState) -> Unit =
        { TopBarIntegrationBottomSheetLambda12.instance(it) }

    val lambda3: @Composable (PaddingValues) -> Unit =
        { TopBarIntegrationBottomSheetLambda15.instance(it) }

    val lambda4: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda16.instance() }

    val lambda5: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda17.instance() }

    val lambda6: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda18.instance() }

    val lambda7: @Composable (PaddingValues) -> Unit =
        { TopBarIntegrationBottomSheetLambda19.instance(it) }

    val lambda8: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda20.instance() }

    val lambda9: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda21.instance() }

    /**
     * The RowScope receiver lets this lambda fill a row-based slot, such as a Button's content.
     * The receiver is not passed on to the target.
     */
    val lambda10: @Composable RowScope.() -> Unit =
        { TopBarIntegrationBottomSheetLambda2.instance() }

    /**
     * This entry and the next five (lambda11 to lambda16) call their target directly instead of
     * going through an instance property.
     */
    val lambda11: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda3() }

    val lambda12: @Composable (PaddingValues) -> Unit = { TopBarIntegrationBottomSheetLambda4(it) }

    val lambda13: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda5() }

    val lambda14: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda6() }

    val lambda15: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda7() }

    val lambda16: @Composable RowScope.() -> Unit = { TopBarIntegrationBottomSheetLambda8() }

    val lambda17: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda9.instance() }

    val lambda18: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda10.instance() }

    val lambda19: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda11.instance() }

    val lambda20: @Composable (PaddingValues) -> Unit =
        { TopBarIntegrationBottomSheetLambda13.instance(it) }

    val lambda21: @Composable () -> Unit = { TopBarIntegrationBottomSheetLambda14.instance() }
}
