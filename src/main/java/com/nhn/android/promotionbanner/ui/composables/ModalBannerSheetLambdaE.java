/*
 * Captures the fourteen arguments of a flex banner sheet render so the object can stand in for a
 * two-argument Kotlin function. It is the same shape as ModalBannerSheetLambdaD but forwards to
 * renderFlexBannerSheet instead, adding the Composer and int given to invoke as the last two
 * arguments. All fields are final and assigned once, so repeated calls render with identical
 * inputs.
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

public final class ModalBannerSheetLambdaE implements Function2 {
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
     * Stored only to be passed on unchanged as the corresponding render arguments; this class
     * never interprets these bits.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public ModalBannerSheetLambdaE(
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
        // The casts require a Composer first and an Integer second; a wrong type throws
        // ClassCastException and a null second argument fails on unboxing.
        return MobalBannerBottomSheetKt.renderFlexBannerSheet(this.uiModel, this.isVisible, this.sheetState, this.skipPartiallyExpanded, this.colors, this.typography, this.sheetContent, this.windowInsets, this.onBannerEvent, this.onPrimaryAction, this.onDismiss, this.changedBits, this.changedBits2, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
    }
}
