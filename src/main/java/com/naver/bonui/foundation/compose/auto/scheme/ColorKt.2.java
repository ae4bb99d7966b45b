/*
 * Builds one complete light-mode color scheme as a single nested constructor expression. The
 * leaves are values read from the PaletteTokens.INSTANCE singleton. They are grouped into
 * role-specific holder objects, and those holders are nested into larger holders until a single
 * Green group is passed to the BonUiColorScheme constructor. No state is kept here. Every getter
 * called carries the GreenLight prefix, so the scheme draws only on that token set.
 */
package com.naver.bonui.foundation.compose.auto.scheme;

import com.naver.bonui.foundation.compose.auto.tokens.PaletteTokens;

import org.jetbrains.annotations.NotNull;

/**
 * Final holder with one static factory and no fields, so callers never create or share an
 * instance. Each call to the factory returns a scheme built from scratch, and nothing in this
 * class caches it.
 */
public final class ColorKt {

    // Builds the light color scheme by reading palette token values and nesting them into the scheme's color groups.
    @NotNull
    public static final BonUiColorScheme lightColorScheme() {
        // Java passes constructor arguments by position, so each getter must sit in the slot that
        // its constructor expects. The order of getters is not the same across sibling groups. For
        // example, Informative passes Default, Subtle, Decorative, while Attention passes Default,
        // Decorative, Subtle, and General.Orange starts with Decorative where General.Red starts
        // with Default. When adding, removing or moving a token, check the target constructor's
        // parameter list instead of copying a neighbour's pattern. A misplaced color still
        // compiles if the types match. Inside Green, the groups are passed in this order: Neutral,
        // Primary, Function, Extended, Secondary, Mobility. Most group constructors get a trailing
        // null argument. StateLayer, Gradation, Common, Effect, General, Neutral, Primary,
        // Secondary, Mobility and Green do not, so keep each call's argument count as it stands.
        return new BonUiColorScheme(
                new BonUiColorScheme.Green(
                        new BonUiColorScheme.Green.Neutral(
                                new BonUiColorScheme.Green.Neutral.Background(
                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDefault_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Background.Alpha(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundAlpha1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundAlpha2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundAlpha3_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDisabled_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Background.Inverted(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInverted1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInverted2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInverted3_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Background.Inverted.Alpha(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInvertedAlpha0_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInvertedAlpha1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundInvertedAlpha2_0d7_KjU(),
                                                        null
                                                ),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Background.Base(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundBaseBasic_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundBaseLegacy_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundBaseMainhome_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Background.Raised(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundRaised1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundRaised2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundRaised1a_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Background.Separated(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundSeparated1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundSeparated2_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Background.Dimmed(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedBold_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Background.Dimmed.Backdrop(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedBackdrop1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedBackdrop2_0d7_KjU(),
                                                        null
                                                ),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundDimmedGhost_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Background.Static(
                                                new BonUiColorScheme.Green.Neutral.Background.Static.AlphaBlack(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphablack1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphablack2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphablack3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphablack4_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphablack5_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Neutral.Background.Static.AlphaWhite(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphawhite1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphawhite2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphawhite3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphawhite4_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticAlphawhite5_0d7_KjU(),
                                                        null
                                                ),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticWhite_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticBlack_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Background.Static.Gray(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticGray1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticGray2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticGray3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralBackgroundStaticGray4_0d7_KjU(),
                                                        null
                                                ),
                                                null
                                        ),
                                        null
                                ),
                                new BonUiColorScheme.Green.Neutral.Foreground(
                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundAlpha_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDisabled_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Foreground.Subtle(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundSubtle1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundSubtle2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundSubtle3_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Foreground.Decorative(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDecorative1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDecorative2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDecorative3_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Foreground.Inverted(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundInvertedDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundInvertedAlpha_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Foreground.Static(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticWhite_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaWhite(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphawhite1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphawhite2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphawhite3_0d7_KjU(),
                                                        null
                                                ),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticBlack_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaBlack(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphablack1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphablack2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticAlphablack3_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Neutral.Foreground.Static.Gray(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticGray1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticGray2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticGray3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticGray4_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundStaticGray5_0d7_KjU(),
                                                        null
                                                ),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralForegroundDot_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Neutral.Stroke(
                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeDefault_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Stroke.Subtle(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeSubtle1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeSubtle2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeSubtle3_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeDivider_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Stroke.Disabled(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeDisabled1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeDisabled2_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeKeyboardfocus_0d7_KjU(),
                                        new BonUiColorScheme.Green.Neutral.Stroke.Static(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticSubtle_0d7_KjU(),
                                                new BonUiColorScheme.Green.Neutral.Stroke.Static.White(
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticWhite1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticWhite2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticWhite3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticWhite4_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeStaticWhite5_0d7_KjU(),
                                                        null
                                                ),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Neutral.Stroke.Activated(
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeActivated1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightNeutralStrokeActivated2_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightNeutralStrokeEmphasis_0d7_KjU(),
                                        null
                                )
                        ),
                        new BonUiColorScheme.Green.Primary(
                                new BonUiColorScheme.Green.Primary.Background(
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundDecorative_0d7_KjU(),
                                        new BonUiColorScheme.Green.Primary.Background.Subtle(
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundSubtle1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundSubtle2_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Primary.Background.Alpha(
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundAlpha0_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundAlpha1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundAlpha2_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryBackgroundStatic_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Primary.Foreground(
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryForegroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryForegroundDecorative_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryForegroundSubtle_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryForegroundInverted_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Primary.Stroke(
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryStrokeDefault_0d7_KjU(),
                                        new BonUiColorScheme.Green.Primary.Stroke.Decorative(
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryStrokeDecorative1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightPrimaryStrokeDecorative2_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightPrimaryStrokeSubtle_0d7_KjU(),
                                        null
                                )
                        ),
                        new BonUiColorScheme.Green.Function(
                                new BonUiColorScheme.Green.Function.Common(
                                        new BonUiColorScheme.Green.Function.Common.Informative(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonInformativeDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonInformativeSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonInformativeDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.Common.Negative(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonNegativeDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonNegativeSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonNegativeDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.Common.Attention(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonAttentionDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonAttentionDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonAttentionSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.Common.Positive(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonPositiveDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonPositiveDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionCommonPositiveSubtle_0d7_KjU(),
                                                null
                                        )
                                ),
                                new BonUiColorScheme.Green.Function.Specific(
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificLike_0d7_KjU(),
                                        new BonUiColorScheme.Green.Function.Specific.Link(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionSpecificLinkMobile_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionSpecificLinkPc_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionSpecificLinkVisited_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificClippurple_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificClipgreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificEntertainmagenta_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificNpaygreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificBboomred_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificNewsblue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificNewscobaltblue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificCalendarpurple_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificMemogreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificPapagoblue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificClipblue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificDictionarynavy_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificLogisticsnavy_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificSearchgreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificWebtoongreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificGolfgreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificShoppingtodayviolet_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificKeypadgreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificShoppingyellow_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificShoppingyellowgreen_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificShoppingred_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificKurlypurple_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightFunctionSpecificKurlylightpurple_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Function.Effect(
                                        new BonUiColorScheme.Green.Function.Effect.StateLayer(
                                                new BonUiColorScheme.Green.Function.Effect.StateLayer.Soft(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectStatelayerSoftHover_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectStatelayerSoftDown_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.StateLayer.Solid(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectStatelayerSolidHover_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectStatelayerSolidDown_0d7_KjU(),
                                                        null
                                                )
                                        ),
                                        new BonUiColorScheme.Green.Function.Effect.Gradation(
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationPlaceholder1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationPlaceholder2_0d7_KjU(),
                                                        new BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder.Static(
                                                                PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationPlaceholderStatic1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationPlaceholderStatic2_0d7_KjU(),
                                                                null
                                                        ),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.Ai(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationAi1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationAi2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationAi3_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.GreenDot(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationGreendot1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationGreendot2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationGreendot3_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.NLogo(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationNlogo1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationNlogo2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.Like(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationLike1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationLike2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Function.Effect.Gradation.ImageShadow(
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationImageshadow1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationImageshadow2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightFunctionEffectGradationImageshadowBase_0d7_KjU(),
                                                        null
                                                )
                                        )
                                ),
                                new BonUiColorScheme.Green.Function.General(
                                        new BonUiColorScheme.Green.Function.General.Orange(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Yellow(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.YellowGreen(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowgreenDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowgreenDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralYellowgreenSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Green_2(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralGreenDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralGreenDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralGreenSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.NeonGreen(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralNeongreenDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralNeongreenDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralNeongreenSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Teal(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralTealDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralTealDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralTealSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Red(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralRedDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralRedSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralRedDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.OrangeRed(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeredDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeredSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralOrangeredDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.AquaBlue(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralAquablueDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralAquablueSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralAquablueDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Blue(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralBlueDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralBlueSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralBlueDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.CobaltBlue(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralCobaltblueDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralCobaltblueSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralCobaltblueDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Violet(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralVioletDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralVioletSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralVioletDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Purple(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPurpleDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPurpleSubtle_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPurpleDecorative_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.Magenta(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralMagentaDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralMagentaSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleRed(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleredDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleredSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleOrange(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleorangeDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleorangeDecorative_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleorangeSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleYellow(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleyellowDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleyellowSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleGreen(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalegreenDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalegreenSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleTeal(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaletealDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaletealSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleBlue(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleblueDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPaleblueSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleNavy(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalenavyDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalenavySubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleViolet(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalevioletDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalevioletSubtle_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Function.General.PaleMagenta(
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalemagentaDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightFunctionGeneralPalemagentaSubtle_0d7_KjU(),
                                                null
                                        )
                                )
                        ),
                        new BonUiColorScheme.Green.Extended(
                                PaletteTokens.INSTANCE.getGreenLightExtendedToparea_0d7_KjU(),
                                new BonUiColorScheme.Green.Extended.Effect(
                                        new BonUiColorScheme.Green.Extended.Effect.Gradation(
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.Profile(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationProfile1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationProfile2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.Thumbnail(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationThumbnail1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationThumbnail2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.LnbContent(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbcontent1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbcontent2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbcontent3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbcontent4_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.LnbShopping(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbshopping1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbshopping2_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbshopping3_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationLnbshopping4_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.MainGreen(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMaingreen1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMaingreen2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.OnePlus(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationOneplus1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationOneplus2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.ImageOverlay(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationImageoverlay1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationImageoverlay2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.EdgeFade(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationEdgefade1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationEdgefade2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility(
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.Home(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHome1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHome2_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHome3_0d7_KjU(),
                                                                null
                                                        ),
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.HomeStroke(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHomestroke1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHomestroke2_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityHomestroke3_0d7_KjU(),
                                                                null
                                                        ),
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.End(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEnd1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEnd2_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEnd3_0d7_KjU(),
                                                                null
                                                        ),
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.EndStroke(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEndstroke1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEndstroke2_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityEndstroke3_0d7_KjU(),
                                                                null
                                                        ),
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.BriefingTitle(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityBriefingtitle1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityBriefingtitle2_0d7_KjU(),
                                                                null
                                                        ),
                                                        new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.WeatherGraph(
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityWeathergraph1_0d7_KjU(),
                                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMobilityWeathergraph2_0d7_KjU(),
                                                                null
                                                        )
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.MainSearchBg(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMainsearchbg1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationMainsearchbg2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarBtn(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationCalendarbtn1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationCalendarbtn2_0d7_KjU(),
                                                        null
                                                ),
                                                new BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarLine(
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationCalendarline1_0d7_KjU(),
                                                        PaletteTokens.INSTANCE.getGreenLightExtendedEffectGradationCalendarline2_0d7_KjU(),
                                                        null
                                                )
                                        ),
                                        new BonUiColorScheme.Green.Extended.Effect.Shadow(
                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectShadowMobilityfocus_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightExtendedEffectShadowMobility_0d7_KjU(),
                                                null
                                        )
                                ),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCliphomegray_0d7_KjU(),
                                new BonUiColorScheme.Green.Extended.ClipVideoGray(
                                        PaletteTokens.INSTANCE.getGreenLightExtendedClipvideogray1_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedClipvideogray2_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedClipvideogray3_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedClipvideogray4_0d7_KjU(),
                                        null
                                ),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainservicegroup_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedToastblue_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedClipvideowhite_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedClipnewgreen_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCliptextblue_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedNoticered_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedLoungegray_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedLoungealpha_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedSeparatedalpha_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainadorangered_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedBrandpanblue_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedBrandpanred_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedNewsblockgray_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedClipthumbnailgray_0d7_KjU(),
                                new BonUiColorScheme.Green.Extended.State(
                                        PaletteTokens.INSTANCE.getGreenLightExtendedStatePrimarydefaultdown_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedStatePrimarydecorativedown_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedStateSecondarydefaultdown_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightExtendedStateNeutraldefaultdown_0d7_KjU(),
                                        null
                                ),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCliptextgreen_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainbookorangered_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainadgray_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedWidgetstrokegray_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedKeypadslidergray_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedSportliveblue_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedSportpreblue_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedSportlivegreen_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedSportpregreen_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedLoungebluealpha_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainsearchbg_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCalendarviolet_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCalendarpurplealpha_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedCalendarlightpurplealpha_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedShoppingdarkgreen_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedShoppingorangered_0d7_KjU(),
                                PaletteTokens.INSTANCE.getGreenLightExtendedMainsearchgray_0d7_KjU(),
                                null
                        ),
                        new BonUiColorScheme.Green.Secondary(
                                new BonUiColorScheme.Green.Secondary.Background(
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundDecorative_0d7_KjU(),
                                        new BonUiColorScheme.Green.Secondary.Background.Subtle(
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundSubtle1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundSubtle2_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Secondary.Background.Alpha(
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundAlpha0_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundAlpha1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryBackgroundAlpha2_0d7_KjU(),
                                                null
                                        ),
                                        null
                                ),
                                new BonUiColorScheme.Green.Secondary.Foreground(
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryForegroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryForegroundDecorative_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryForegroundSubtle_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryForegroundInverted_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Secondary.Stroke(
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryStrokeDefault_0d7_KjU(),
                                        new BonUiColorScheme.Green.Secondary.Stroke.Decorative(
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryStrokeDecorative1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightSecondaryStrokeDecorative2_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightSecondaryStrokeSubtle_0d7_KjU(),
                                        null
                                )
                        ),
                        new BonUiColorScheme.Green.Mobility(
                                new BonUiColorScheme.Green.Mobility.Foreground(
                                        PaletteTokens.INSTANCE.getGreenLightMobilityForegroundRed_0d7_KjU(),
                                        new BonUiColorScheme.Green.Mobility.Foreground.Static(
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundStaticGreen_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundStaticCobaltblue_0d7_KjU(),
                                                null
                                        ),
                                        new BonUiColorScheme.Green.Mobility.Foreground.Alpha(
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlpha1_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlpha2_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaRed_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaOrangered_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaGreen_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaTeal_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaBlue_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaViolet_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityForegroundAlphaPurple_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityForegroundCobaltblue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityForegroundBlue_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityForegroundOrangered_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityForegroundGreen_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Mobility.Background(
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundSubtle_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundLightgray_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundBriefing_0d7_KjU(),
                                        new BonUiColorScheme.Green.Mobility.Background.Dimmed(
                                                PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundDimmedDefault_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundDimmedClip_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundDimmedBriefing_0d7_KjU(),
                                                PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundDimmedSubtle_0d7_KjU(),
                                                null
                                        ),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundButton_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityBackgroundToast_0d7_KjU(),
                                        null
                                ),
                                new BonUiColorScheme.Green.Mobility.Stroke(
                                        PaletteTokens.INSTANCE.getGreenLightMobilityStrokeDefault_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityStrokeWidget_0d7_KjU(),
                                        PaletteTokens.INSTANCE.getGreenLightMobilityStrokeFocus_0d7_KjU(),
                                        null
                                )
                        )
                )
        );
    }
}
