/*
 * Builds and remembers the UI state for an animated checkbox. It combines two Lottie compositions,
 * each paired with an animatable, a set of color overrides and a coroutine scope. Each bit of
 * defaults marks an argument the caller left out, and the method fills that argument in. The
 * compositions default to the particle and check animations. The overrides default to an outline
 * and a fill, both tinted from colorId, and the scope defaults to one kept across recompositions.
 * The state is rebuilt only when an input changes or nothing has been remembered yet, and it is
 * null while either composition is null.
 */
package com.nhn.android.calendar.feature.main.day.ui.model;

import android.graphics.ColorFilter;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimatableKt;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.LottieDynamicProperties;
import com.airbnb.lottie.compose.LottieDynamicPropertiesKt;
import com.airbnb.lottie.compose.LottieDynamicProperty;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

public final class CheckBoxLottieUiStateKt {
    @Composable
    @Nullable
    public static final CheckBoxLottieUiState rememberCheckBoxLottieUiState(@Nullable LottieComposition lottieComposition, @Nullable LottieAnimatable lottieAnimatable, @Nullable LottieComposition lottieComposition2, @Nullable LottieAnimatable lottieAnimatable2, int colorId, boolean useAllDayTextColor, @Nullable LottieDynamicProperties lottieDynamicProperties, @Nullable CoroutineScope coroutineScope, @Nullable Composer composer, int changed, int defaults) {
        composer.K(1218266546);
        // Bit 1: the particle composition, loaded from R.raw.particle.
        if ((defaults & 1) != 0) {
            lottieComposition = RememberLottieCompositionKt.u(LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(R.raw.particle)), null, null, null, null, null, composer, 0, 62).getValue();
        }
        if ((defaults & 2) != 0) {
            lottieAnimatable = LottieAnimatableKt.d(composer, 0);
        }
        // Bit 4: the check composition, loaded from R.raw.lottie_check.
        if ((defaults & 4) != 0) {
            lottieComposition2 = RememberLottieCompositionKt.u(LottieCompositionSpec.RawRes.a(LottieCompositionSpec.RawRes.b(R.raw.lottie_check)), null, null, null, null, null, composer, 0, 62).getValue();
        }
        if ((defaults & 8) != 0) {
            lottieAnimatable2 = LottieAnimatableKt.d(composer, 0);
        }
        // Bits 16 and 32 set colorId to 0 and useAllDayTextColor to true.
        if ((defaults & 16) != 0) {
            colorId = 0;
        }
        if ((defaults & 32) != 0) {
            useAllDayTextColor = true;
        }
        // Bit 64 builds the overrides from colorId and useAllDayTextColor. Any properties the
        // caller passes are used as given, and these two arguments then have no effect on color.
        if ((defaults & 64) != 0) {
            ColorFilter colorFilterProperty = LottieProperty.K;
            int outlineColor;
            if (useAllDayTextColor) {
                composer.K(1892882753);
                // colorId is 1-based here: colorId 1 reads the first entry of
                // day_view_all_day_text_color.
                outlineColor = ColorKt.t(ColorKt.b(PrimitiveResources_androidKt.c(R.array.day_view_all_day_text_color, composer, 0)[colorId - 1]));
                composer.G();
            } else {
                composer.K(1892996740);
                // Without the all-day palette, the color comes from CategoryColorSupport for
                // colorId instead.
                outlineColor = ColorKt.t(ColorKt.b(CategoryColorSupport.getColor$default(CategoryColorSupport.instance, composer.c0(AndroidCompositionLocals_androidKt.g()), colorId, false, 4, null)));
                composer.G();
            }
            // Tints the layer at the key path 1_checkbox / checkbox Outlines / A / Stroke 1.
            // Renaming that layer in the animation file would silently stop the tint.
            LottieDynamicProperty outlineProperty = LottieDynamicPropertiesKt.d(colorFilterProperty, new SimpleColorFilter(outlineColor), new String[]{"1_checkbox", "checkbox Outlines", "A", "Stroke 1"}, composer, 6);
            int fillColor;
            if (useAllDayTextColor) {
                composer.K(1893326177);
                // The fill color is chosen by the same rule as the outline color, so both always
                // match.
                fillColor = ColorKt.t(ColorKt.b(PrimitiveResources_androidKt.c(R.array.day_view_all_day_text_color, composer, 0)[colorId - 1]));
                composer.G();
            } else {
                composer.K(1893440164);
                fillColor = ColorKt.t(ColorKt.b(CategoryColorSupport.getColor$default(CategoryColorSupport.instance, composer.c0(AndroidCompositionLocals_androidKt.g()), colorId, false, 4, null)));
                composer.G();
            }
            // Combines the outline override and the fill override, which targets the Fill 1 layer,
            // into one LottieDynamicProperties.
            lottieDynamicProperties = LottieDynamicPropertiesKt.c(new LottieDynamicProperty[]{outlineProperty, LottieDynamicPropertiesKt.d(colorFilterProperty, new SimpleColorFilter(fillColor), new String[]{"1_checkbox", "checkBox", "B", "Fill 1"}, composer, 6)}, composer, LottieDynamicProperty.d);
        }
        // Bit 128: when the caller gives no scope, the scope comes from a
        // CompositionScopedCoroutineScopeCanceller. An existing one returned by n0 is reused;
        // otherwise a new one is built over EmptyCoroutineContext and handed to e0.
        if ((defaults & 128) != 0) {
            Object rememberedScope = composer.n0();
            if (rememberedScope == Composer.a.a()) {
                CoroutineScope createdScope = EffectsKt.m(EmptyCoroutineContext.a, composer);
                CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.e0(canceller);
                rememberedScope = canceller;
            }
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).a();
        }
        CoroutineScope coroutineScope2 = coroutineScope;
        if (ComposerKt.c0()) {
            ComposerKt.p0(1218266546, changed, -1, "com.nhn.android.calendar.feature.main.day.ui.model.rememberCheckBoxLottieUiState (CheckBoxLottieUiState.kt:60)");
        }
        CheckBoxLottieUiState checkBoxLottieUiState = null;
        composer.K(-908743466);
        // Recreate the state when any input changed since the last composition
        boolean compositionsChanged = composer.J(lottieComposition) | (((changed & 0x70) ^ 0x30) > 32 && composer.J(lottieAnimatable) || (changed & 0x30) == 32)
                | composer.J(lottieComposition2) | (((changed & 0x1c00) ^ 0xc00) > 2048 && composer.J(lottieAnimatable2) || (changed & 0xc00) == 2048);
        // For the animatables, colorId and the dynamic properties, bits of changed can settle
        // whether the value differs without comparing it. Both compositions and the scope are
        // always compared. useAllDayTextColor is not checked directly.
        boolean invalid = (((0xe000 & changed) ^ 0x6000) > 16384 && composer.Q(colorId) || (changed & 0x6000) == 16384) | compositionsChanged
                | (((0x380000 & changed) ^ 0x180000) > 1048576 && composer.J(lottieDynamicProperties) || (changed & 0x180000) == 1048576)
                | composer.J(coroutineScope2);
        Object remembered = composer.n0();
        if (invalid || remembered == Composer.a.a()) {
            // A null composition gives a null state. Once both compositions are non-null, the
            // change check above rebuilds the state.
            if (lottieComposition != null && lottieComposition2 != null) {
                checkBoxLottieUiState = new CheckBoxLottieUiState(lottieComposition, lottieAnimatable, lottieComposition2, lottieAnimatable2, lottieDynamicProperties, coroutineScope2);
            }
            composer.e0(checkBoxLottieUiState);
            remembered = checkBoxLottieUiState;
        }
        // Returns the remembered value; it is null if either composition was null when the state
        // was last built.
        CheckBoxLottieUiState checkBoxLottieUiState2 = (CheckBoxLottieUiState) remembered;
        composer.G();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return checkBoxLottieUiState2;
    }
}
