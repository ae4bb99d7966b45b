/*
 * Packs the fourteen arguments of a banner-sheet render into one object so it can be passed around
 * as a two-argument Kotlin function. Calling invoke supplies the missing Composer and int,
 * forwards everything in the stored order to renderModalBannerSheet, and returns what that call
 * returns. The fields are final and set once in the constructor, so every call renders again with
 * the same captured values.
 */
package com.nhn.android.promotionbanner.ui.composables;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import com.nhn.android.promotionbanner.core.designsystem.theme.ModalBannerColor;
import com.nhn.android.promotionbanner.core.designsystem.theme.ModalBannerTypography;
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModalBannerSheetLambdaD implements Function2 {
    public final FlexBannerUiModel uiModel;
    public final boolean isVisible;
    public final SheetState sheetState;
    public final boolean skipPartiallyExpanded;
    public final ModalBannerColor colors;
    public final ModalBannerTypography typography;
    public final Function2 sheetContent;
    public final WindowInsets windowInsets;
    public final Function1 onBannerEvent;
    public final Function1 onPrimaryAction;
    public final Function0 onDismiss;
    /**
     * These three ints are only carried through to the matching arguments of the render call;
     * nothing here reads or changes them.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public ModalBannerSheetLambdaD(
            FlexBannerUiModel uiModel,
            boolean isVisible, SheetState sheetState,
            boolean skipPartiallyExpanded, ModalBannerColor colors,
            ModalBannerTypography typography,
            Function2 sheetContent,
            WindowInsets windowInsets, Function1 onBannerEvent,
            Function1 onPrimaryAction, Function0 onDismiss, int changedBits, int changedBits2, int defaultBits) {
        this.uiModel = uiModel;
        this.isVisible = isVisible;
        this.sheetState = sheetState;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.colors = colors;
        this.typography = typography;
        this.sheetContent = sheetContent;
        this.windowInsets = windowInsets;
        this.onBannerEvent = onBannerEvent;
        this.onPrimaryAction = onPrimaryAction;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer: any other type throws ClassCastException,
        // and a null obj2 throws NullPointerException when unboxed.
        return MobalBannerBottomSheetKt.renderModalBannerSheet(this.uiModel, this.isVisible, this.sheetState, this.skipPartiallyExpanded, this.colors, this.typography, this.sheetContent, this.windowInsets, this.onBannerEvent, this.onPrimaryAction, this.onDismiss, this.changedBits, this.changedBits2, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
    }
}
