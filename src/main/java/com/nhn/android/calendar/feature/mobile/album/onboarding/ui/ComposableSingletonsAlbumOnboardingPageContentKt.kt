/*
 * Builds sample renderings of AlbumOnboardingPageContent from shared composable lambdas held as
 * static fields. Each rendering pairs a 240 by 220 dp Box tagged "preview" in the preview slot
 * with a RowScope actions slot holding either one actionButton or an actionButton followed by a
 * linkButton. Lambdas 3 and 6 show the content directly; lambdas 9 and 13 take a ColumnScope
 * receiver so that lambdas 10 and 14 can pass them to PreviewCanvas as its content. Every click
 * handler is a no-op.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Preview placeholders and button rows used by the page content previews.
internal object ComposableSingletonsAlbumOnboardingPageContentKt {
    /**
     * The testTag lets UI tests find the preview slot by the string "preview"; the fixed size
     * gives the empty Box a definite footprint.
     */
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        2105820194,
        false,
        @Composable { _: ColumnScope ->
            Box(
                modifier = Modifier
                    .size(width = 240.dp, height = 220.dp)
                    .testTag("preview"),
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    /**
     * actionButton is invoked on the received RowScope, so it can only be placed within the
     * actions slot's row.
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        1077954025,
        false,
    ) @Composable { scope: RowScope ->
        scope.actionButton(
            text = "다음",
            onClick = {},
        )
        Unit
    } as @Composable RowScope.() -> Unit

    /**
     * Reads lambda1 and lambda2 while the object initializes its fields, so both must stay
     * declared above this one; a field declared later would still be null at that point. The
     * description's \n splits it into two lines.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = composableLambdaInstance(
        1898796770,
        false,
    ) @Composable {
        AlbumOnboardingPageContent(
            title = "타이틀을 입력하세요",
            description = "설명문구를 입력하세요.\n최대 2줄까지 노출 권장합니다.",
            preview = lambda1,
            actions = lambda2,
        )
        Unit
    } as @Composable () -> Unit

    @JvmField
    val lambda4: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        337599711,
        false,
        @Composable { _: ColumnScope ->
            Box(
                modifier = Modifier
                    .size(width = 240.dp, height = 220.dp)
                    .testTag("preview"),
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    /**
     * Buttons are laid out in call order, so the actionButton comes before the linkButton.
     */
    @JvmField
    val lambda5: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -1461480456,
        false,
    ) @Composable { scope: RowScope ->
        scope.actionButton(
            text = "나중에",
            onClick = {},
        )
        scope.linkButton(
            text = "기기 연동하기",
            onClick = {},
        )
        Unit
    } as @Composable RowScope.() -> Unit

    @JvmField
    val lambda6: @Composable () -> Unit = composableLambdaInstance(
        -1785159137,
        false,
    ) @Composable {
        AlbumOnboardingPageContent(
            title = "타이틀을 입력하세요",
            description = "설명문구를 입력하세요.\n최대 2줄까지 노출 권장합니다.",
            preview = lambda4,
            actions = lambda5,
        )
        Unit
    } as @Composable () -> Unit

    @JvmField
    val lambda7: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        -1024195267,
        false,
        @Composable { _: ColumnScope ->
            Box(
                modifier = Modifier
                    .size(width = 240.dp, height = 220.dp)
                    .testTag("preview"),
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    @JvmField
    val lambda8: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -721531132,
        false,
        @Composable { scope: RowScope ->
            scope.actionButton(
                text = "다음",
                onClick = {},
            )
            Unit
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * Takes a ColumnScope receiver it never uses, only so that its type matches PreviewCanvas's
     * content parameter in lambda10.
     */
    @JvmField
    val lambda9: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        -1264117763,
        false,
    ) @Composable { _: ColumnScope ->
        AlbumOnboardingPageContent(
            title = "타이틀을 입력하세요",
            description = "설명문구를 입력하세요.\n최대 2줄까지 노출 권장합니다.",
            preview = lambda7,
            actions = lambda8,
        )
        Unit
    } as @Composable ColumnScope.() -> Unit

    /**
     * Wraps lambda9 in PreviewCanvas; lambda9 is already initialized here because it is declared
     * above.
     */
    @JvmField
    val lambda10: @Composable () -> Unit = composableLambdaInstance(
        -561158152,
        false,
        @Composable {
            PreviewCanvas(
                content = lambda9,
            )
            Unit
        }
    ) as @Composable () -> Unit

    @JvmField
    val lambda11: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        -788683210,
        false,
        @Composable { _: ColumnScope ->
            Box(
                modifier = Modifier
                    .size(width = 240.dp, height = 220.dp)
                    .testTag("preview"),
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    /**
     * This is the same two-button row as lambda5, built as a separate instance so that the canvas
     * rendering in lambda14 has its own actions.
     */
    @JvmField
    val lambda12: @Composable RowScope.() -> Unit = composableLambdaInstance(
        3970383,
        false,
    ) @Composable { scope: RowScope ->
        scope.actionButton(
            text = "나중에",
            onClick = {},
        )
        scope.linkButton(
            text = "기기 연동하기",
            onClick = {},
        )
        Unit
    } as @Composable RowScope.() -> Unit

    @JvmField
    val lambda13: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        363654006,
        false,
    ) @Composable { _: ColumnScope ->
        AlbumOnboardingPageContent(
            title = "타이틀을 입력하세요",
            description = "설명문구를 입력하세요.\n최대 2줄까지 노출 권장합니다.",
            preview = lambda11,
            actions = lambda12,
        )
        Unit
    } as @Composable ColumnScope.() -> Unit

    /**
     * Renders the two-button content of lambda13 inside PreviewCanvas, matching how lambda10
     * renders the single-button version.
     */
    @JvmField
    val lambda14: @Composable () -> Unit = composableLambdaInstance(
        680565467,
        false,
        @Composable {
            PreviewCanvas(
                content = lambda13,
            )
            Unit
        }
    ) as @Composable () -> Unit
}
