package com.naver.bonui.foundation.compose.auto.scheme

import com.naver.bonui.foundation.compose.auto.tokens.PaletteTokens

/**
 * The light scheme, every colour read from the greenLight tokens.
 */
fun lightColorScheme(): BonUiColorScheme = BonUiColorScheme(
    green = BonUiColorScheme.Green(
        neutral = BonUiColorScheme.Green.Neutral(
            background = BonUiColorScheme.Green.Neutral.Background(
                default = PaletteTokens.greenLightNeutralBackgroundDefault,
                alpha = BonUiColorScheme.Green.Neutral.Background.Alpha(
                    `1` = PaletteTokens.greenLightNeutralBackgroundAlpha1,
                    `2` = PaletteTokens.greenLightNeutralBackgroundAlpha2,
                    `3` = PaletteTokens.greenLightNeutralBackgroundAlpha3,
                ),
                disabled = PaletteTokens.greenLightNeutralBackgroundDisabled,
                inverted = BonUiColorScheme.Green.Neutral.Background.Inverted(
                    `1` = PaletteTokens.greenLightNeutralBackgroundInverted1,
                    `2` = PaletteTokens.greenLightNeutralBackgroundInverted2,
                    `3` = PaletteTokens.greenLightNeutralBackgroundInverted3,
                    alpha = BonUiColorScheme.Green.Neutral.Background.Inverted.Alpha(
                        `0` = PaletteTokens.greenLightNeutralBackgroundInvertedAlpha0,
                        `1` = PaletteTokens.greenLightNeutralBackgroundInvertedAlpha1,
                        `2` = PaletteTokens.greenLightNeutralBackgroundInvertedAlpha2,
                    ),
                ),
                base = BonUiColorScheme.Green.Neutral.Background.Base(
                    basic = PaletteTokens.greenLightNeutralBackgroundBaseBasic,
                    legacy = PaletteTokens.greenLightNeutralBackgroundBaseLegacy,
                    mainHome = PaletteTokens.greenLightNeutralBackgroundBaseMainhome,
                ),
                raised = BonUiColorScheme.Green.Neutral.Background.Raised(
                    `1` = PaletteTokens.greenLightNeutralBackgroundRaised1,
                    `2` = PaletteTokens.greenLightNeutralBackgroundRaised2,
                    `1a` = PaletteTokens.greenLightNeutralBackgroundRaised1a,
                ),
                separated = BonUiColorScheme.Green.Neutral.Background.Separated(
                    `1` = PaletteTokens.greenLightNeutralBackgroundSeparated1,
                    `2` = PaletteTokens.greenLightNeutralBackgroundSeparated2,
                ),
                dimmed = BonUiColorScheme.Green.Neutral.Background.Dimmed(
                    subtle = PaletteTokens.greenLightNeutralBackgroundDimmedSubtle,
                    bold = PaletteTokens.greenLightNeutralBackgroundDimmedBold,
                    backdrop = BonUiColorScheme.Green.Neutral.Background.Dimmed.Backdrop(
                        `1` = PaletteTokens.greenLightNeutralBackgroundDimmedBackdrop1,
                        `2` = PaletteTokens.greenLightNeutralBackgroundDimmedBackdrop2,
                    ),
                    default = PaletteTokens.greenLightNeutralBackgroundDimmedDefault,
                    ghost = PaletteTokens.greenLightNeutralBackgroundDimmedGhost,
                ),
                static = BonUiColorScheme.Green.Neutral.Background.Static(
                    alphaBlack = BonUiColorScheme.Green.Neutral.Background.Static.AlphaBlack(
                        `1` = PaletteTokens.greenLightNeutralBackgroundStaticAlphablack1,
                        `2` = PaletteTokens.greenLightNeutralBackgroundStaticAlphablack2,
                        `3` = PaletteTokens.greenLightNeutralBackgroundStaticAlphablack3,
                        `4` = PaletteTokens.greenLightNeutralBackgroundStaticAlphablack4,
                        `5` = PaletteTokens.greenLightNeutralBackgroundStaticAlphablack5,
                    ),
                    alphaWhite = BonUiColorScheme.Green.Neutral.Background.Static.AlphaWhite(
                        `1` = PaletteTokens.greenLightNeutralBackgroundStaticAlphawhite1,
                        `2` = PaletteTokens.greenLightNeutralBackgroundStaticAlphawhite2,
                        `3` = PaletteTokens.greenLightNeutralBackgroundStaticAlphawhite3,
                        `4` = PaletteTokens.greenLightNeutralBackgroundStaticAlphawhite4,
                        `5` = PaletteTokens.greenLightNeutralBackgroundStaticAlphawhite5,
                    ),
                    white = PaletteTokens.greenLightNeutralBackgroundStaticWhite,
                    black = PaletteTokens.greenLightNeutralBackgroundStaticBlack,
                    gray = BonUiColorScheme.Green.Neutral.Background.Static.Gray(
                        `1` = PaletteTokens.greenLightNeutralBackgroundStaticGray1,
                        `2` = PaletteTokens.greenLightNeutralBackgroundStaticGray2,
                        `3` = PaletteTokens.greenLightNeutralBackgroundStaticGray3,
                        `4` = PaletteTokens.greenLightNeutralBackgroundStaticGray4,
                    ),
                ),
            ),
            foreground = BonUiColorScheme.Green.Neutral.Foreground(
                default = PaletteTokens.greenLightNeutralForegroundDefault,
                alpha = PaletteTokens.greenLightNeutralForegroundAlpha,
                disabled = PaletteTokens.greenLightNeutralForegroundDisabled,
                subtle = BonUiColorScheme.Green.Neutral.Foreground.Subtle(
                    `1` = PaletteTokens.greenLightNeutralForegroundSubtle1,
                    `2` = PaletteTokens.greenLightNeutralForegroundSubtle2,
                    `3` = PaletteTokens.greenLightNeutralForegroundSubtle3,
                ),
                decorative = BonUiColorScheme.Green.Neutral.Foreground.Decorative(
                    `1` = PaletteTokens.greenLightNeutralForegroundDecorative1,
                    `2` = PaletteTokens.greenLightNeutralForegroundDecorative2,
                    `3` = PaletteTokens.greenLightNeutralForegroundDecorative3,
                ),
                inverted = BonUiColorScheme.Green.Neutral.Foreground.Inverted(
                    default = PaletteTokens.greenLightNeutralForegroundInvertedDefault,
                    alpha = PaletteTokens.greenLightNeutralForegroundInvertedAlpha,
                ),
                static = BonUiColorScheme.Green.Neutral.Foreground.Static(
                    white = PaletteTokens.greenLightNeutralForegroundStaticWhite,
                    alphaWhite = BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaWhite(
                        `1` = PaletteTokens.greenLightNeutralForegroundStaticAlphawhite1,
                        `2` = PaletteTokens.greenLightNeutralForegroundStaticAlphawhite2,
                        `3` = PaletteTokens.greenLightNeutralForegroundStaticAlphawhite3,
                    ),
                    black = PaletteTokens.greenLightNeutralForegroundStaticBlack,
                    alphaBlack = BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaBlack(
                        `1` = PaletteTokens.greenLightNeutralForegroundStaticAlphablack1,
                        `2` = PaletteTokens.greenLightNeutralForegroundStaticAlphablack2,
                        `3` = PaletteTokens.greenLightNeutralForegroundStaticAlphablack3,
                    ),
                    gray = BonUiColorScheme.Green.Neutral.Foreground.Static.Gray(
                        `1` = PaletteTokens.greenLightNeutralForegroundStaticGray1,
                        `2` = PaletteTokens.greenLightNeutralForegroundStaticGray2,
                        `3` = PaletteTokens.greenLightNeutralForegroundStaticGray3,
                        `4` = PaletteTokens.greenLightNeutralForegroundStaticGray4,
                        `5` = PaletteTokens.greenLightNeutralForegroundStaticGray5,
                    ),
                ),
                dot = PaletteTokens.greenLightNeutralForegroundDot,
            ),
            stroke = BonUiColorScheme.Green.Neutral.Stroke(
                default = PaletteTokens.greenLightNeutralStrokeDefault,
                subtle = BonUiColorScheme.Green.Neutral.Stroke.Subtle(
                    `1` = PaletteTokens.greenLightNeutralStrokeSubtle1,
                    `2` = PaletteTokens.greenLightNeutralStrokeSubtle2,
                    `3` = PaletteTokens.greenLightNeutralStrokeSubtle3,
                ),
                divider = PaletteTokens.greenLightNeutralStrokeDivider,
                disabled = BonUiColorScheme.Green.Neutral.Stroke.Disabled(
                    `1` = PaletteTokens.greenLightNeutralStrokeDisabled1,
                    `2` = PaletteTokens.greenLightNeutralStrokeDisabled2,
                ),
                keyboardFocus = PaletteTokens.greenLightNeutralStrokeKeyboardfocus,
                static = BonUiColorScheme.Green.Neutral.Stroke.Static(
                    default = PaletteTokens.greenLightNeutralStrokeStaticDefault,
                    subtle = PaletteTokens.greenLightNeutralStrokeStaticSubtle,
                    white = BonUiColorScheme.Green.Neutral.Stroke.Static.White(
                        `1` = PaletteTokens.greenLightNeutralStrokeStaticWhite1,
                        `2` = PaletteTokens.greenLightNeutralStrokeStaticWhite2,
                        `3` = PaletteTokens.greenLightNeutralStrokeStaticWhite3,
                        `4` = PaletteTokens.greenLightNeutralStrokeStaticWhite4,
                        `5` = PaletteTokens.greenLightNeutralStrokeStaticWhite5,
                    ),
                ),
                activated = BonUiColorScheme.Green.Neutral.Stroke.Activated(
                    `1` = PaletteTokens.greenLightNeutralStrokeActivated1,
                    `2` = PaletteTokens.greenLightNeutralStrokeActivated2,
                ),
                emphasis = PaletteTokens.greenLightNeutralStrokeEmphasis,
            ),
        ),
        primary = BonUiColorScheme.Green.Primary(
            background = BonUiColorScheme.Green.Primary.Background(
                default = PaletteTokens.greenLightPrimaryBackgroundDefault,
                decorative = PaletteTokens.greenLightPrimaryBackgroundDecorative,
                subtle = BonUiColorScheme.Green.Primary.Background.Subtle(
                    `1` = PaletteTokens.greenLightPrimaryBackgroundSubtle1,
                    `2` = PaletteTokens.greenLightPrimaryBackgroundSubtle2,
                ),
                alpha = BonUiColorScheme.Green.Primary.Background.Alpha(
                    `0` = PaletteTokens.greenLightPrimaryBackgroundAlpha0,
                    `1` = PaletteTokens.greenLightPrimaryBackgroundAlpha1,
                    `2` = PaletteTokens.greenLightPrimaryBackgroundAlpha2,
                ),
                static = PaletteTokens.greenLightPrimaryBackgroundStatic,
            ),
            foreground = BonUiColorScheme.Green.Primary.Foreground(
                default = PaletteTokens.greenLightPrimaryForegroundDefault,
                decorative = PaletteTokens.greenLightPrimaryForegroundDecorative,
                subtle = PaletteTokens.greenLightPrimaryForegroundSubtle,
                inverted = PaletteTokens.greenLightPrimaryForegroundInverted,
            ),
            stroke = BonUiColorScheme.Green.Primary.Stroke(
                default = PaletteTokens.greenLightPrimaryStrokeDefault,
                decorative = BonUiColorScheme.Green.Primary.Stroke.Decorative(
                    `1` = PaletteTokens.greenLightPrimaryStrokeDecorative1,
                    `2` = PaletteTokens.greenLightPrimaryStrokeDecorative2,
                ),
                subtle = PaletteTokens.greenLightPrimaryStrokeSubtle,
            ),
        ),
        function = BonUiColorScheme.Green.Function(
            common = BonUiColorScheme.Green.Function.Common(
                informative = BonUiColorScheme.Green.Function.Common.Informative(
                    default = PaletteTokens.greenLightFunctionCommonInformativeDefault,
                    subtle = PaletteTokens.greenLightFunctionCommonInformativeSubtle,
                    decorative = PaletteTokens.greenLightFunctionCommonInformativeDecorative,
                ),
                negative = BonUiColorScheme.Green.Function.Common.Negative(
                    default = PaletteTokens.greenLightFunctionCommonNegativeDefault,
                    subtle = PaletteTokens.greenLightFunctionCommonNegativeSubtle,
                    decorative = PaletteTokens.greenLightFunctionCommonNegativeDecorative,
                ),
                attention = BonUiColorScheme.Green.Function.Common.Attention(
                    default = PaletteTokens.greenLightFunctionCommonAttentionDefault,
                    decorative = PaletteTokens.greenLightFunctionCommonAttentionDecorative,
                    subtle = PaletteTokens.greenLightFunctionCommonAttentionSubtle,
                ),
                positive = BonUiColorScheme.Green.Function.Common.Positive(
                    default = PaletteTokens.greenLightFunctionCommonPositiveDefault,
                    decorative = PaletteTokens.greenLightFunctionCommonPositiveDecorative,
                    subtle = PaletteTokens.greenLightFunctionCommonPositiveSubtle,
                ),
            ),
            specific = BonUiColorScheme.Green.Function.Specific(
                like = PaletteTokens.greenLightFunctionSpecificLike,
                link = BonUiColorScheme.Green.Function.Specific.Link(
                    mobile = PaletteTokens.greenLightFunctionSpecificLinkMobile,
                    pc = PaletteTokens.greenLightFunctionSpecificLinkPc,
                    visited = PaletteTokens.greenLightFunctionSpecificLinkVisited,
                ),
                clipPurple = PaletteTokens.greenLightFunctionSpecificClippurple,
                clipGreen = PaletteTokens.greenLightFunctionSpecificClipgreen,
                entertainMagenta = PaletteTokens.greenLightFunctionSpecificEntertainmagenta,
                npayGreen = PaletteTokens.greenLightFunctionSpecificNpaygreen,
                bboomRed = PaletteTokens.greenLightFunctionSpecificBboomred,
                newsBlue = PaletteTokens.greenLightFunctionSpecificNewsblue,
                newsCobaltBlue = PaletteTokens.greenLightFunctionSpecificNewscobaltblue,
                calendarPurple = PaletteTokens.greenLightFunctionSpecificCalendarpurple,
                memoGreen = PaletteTokens.greenLightFunctionSpecificMemogreen,
                papagoBlue = PaletteTokens.greenLightFunctionSpecificPapagoblue,
                clipBlue = PaletteTokens.greenLightFunctionSpecificClipblue,
                dictionaryNavy = PaletteTokens.greenLightFunctionSpecificDictionarynavy,
                logisticsNavy = PaletteTokens.greenLightFunctionSpecificLogisticsnavy,
                searchGreen = PaletteTokens.greenLightFunctionSpecificSearchgreen,
                webtoonGreen = PaletteTokens.greenLightFunctionSpecificWebtoongreen,
                golfGreen = PaletteTokens.greenLightFunctionSpecificGolfgreen,
                shoppingTodayViolet = PaletteTokens.greenLightFunctionSpecificShoppingtodayviolet,
                keypadGreen = PaletteTokens.greenLightFunctionSpecificKeypadgreen,
                shoppingYellow = PaletteTokens.greenLightFunctionSpecificShoppingyellow,
                shoppingYellowGreen = PaletteTokens.greenLightFunctionSpecificShoppingyellowgreen,
                shoppingRed = PaletteTokens.greenLightFunctionSpecificShoppingred,
                kurlyPurple = PaletteTokens.greenLightFunctionSpecificKurlypurple,
                kurlyLightPurple = PaletteTokens.greenLightFunctionSpecificKurlylightpurple,
            ),
            effect = BonUiColorScheme.Green.Function.Effect(
                stateLayer = BonUiColorScheme.Green.Function.Effect.StateLayer(
                    soft = BonUiColorScheme.Green.Function.Effect.StateLayer.Soft(
                        hover = PaletteTokens.greenLightFunctionEffectStatelayerSoftHover,
                        down = PaletteTokens.greenLightFunctionEffectStatelayerSoftDown,
                    ),
                    solid = BonUiColorScheme.Green.Function.Effect.StateLayer.Solid(
                        hover = PaletteTokens.greenLightFunctionEffectStatelayerSolidHover,
                        down = PaletteTokens.greenLightFunctionEffectStatelayerSolidDown,
                    ),
                ),
                gradation = BonUiColorScheme.Green.Function.Effect.Gradation(
                    placeholder = BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationPlaceholder1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationPlaceholder2,
                        static = BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder.Static(
                            `1` = PaletteTokens.greenLightFunctionEffectGradationPlaceholderStatic1,
                            `2` = PaletteTokens.greenLightFunctionEffectGradationPlaceholderStatic2,
                        ),
                    ),
                    ai = BonUiColorScheme.Green.Function.Effect.Gradation.Ai(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationAi1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationAi2,
                        `3` = PaletteTokens.greenLightFunctionEffectGradationAi3,
                    ),
                    greenDot = BonUiColorScheme.Green.Function.Effect.Gradation.GreenDot(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationGreendot1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationGreendot2,
                        `3` = PaletteTokens.greenLightFunctionEffectGradationGreendot3,
                    ),
                    nLogo = BonUiColorScheme.Green.Function.Effect.Gradation.NLogo(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationNlogo1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationNlogo2,
                    ),
                    like = BonUiColorScheme.Green.Function.Effect.Gradation.Like(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationLike1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationLike2,
                    ),
                    imageShadow = BonUiColorScheme.Green.Function.Effect.Gradation.ImageShadow(
                        `1` = PaletteTokens.greenLightFunctionEffectGradationImageshadow1,
                        `2` = PaletteTokens.greenLightFunctionEffectGradationImageshadow2,
                        base = PaletteTokens.greenLightFunctionEffectGradationImageshadowBase,
                    ),
                ),
            ),
            general = BonUiColorScheme.Green.Function.General(
                orange = BonUiColorScheme.Green.Function.General.Orange(
                    decorative = PaletteTokens.greenLightFunctionGeneralOrangeDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralOrangeDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralOrangeSubtle,
                ),
                yellow = BonUiColorScheme.Green.Function.General.Yellow(
                    decorative = PaletteTokens.greenLightFunctionGeneralYellowDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralYellowDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralYellowSubtle,
                ),
                yellowGreen = BonUiColorScheme.Green.Function.General.YellowGreen(
                    decorative = PaletteTokens.greenLightFunctionGeneralYellowgreenDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralYellowgreenDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralYellowgreenSubtle,
                ),
                green = BonUiColorScheme.Green.Function.General.Green(
                    decorative = PaletteTokens.greenLightFunctionGeneralGreenDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralGreenDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralGreenSubtle,
                ),
                neonGreen = BonUiColorScheme.Green.Function.General.NeonGreen(
                    decorative = PaletteTokens.greenLightFunctionGeneralNeongreenDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralNeongreenDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralNeongreenSubtle,
                ),
                teal = BonUiColorScheme.Green.Function.General.Teal(
                    decorative = PaletteTokens.greenLightFunctionGeneralTealDecorative,
                    default = PaletteTokens.greenLightFunctionGeneralTealDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralTealSubtle,
                ),
                red = BonUiColorScheme.Green.Function.General.Red(
                    default = PaletteTokens.greenLightFunctionGeneralRedDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralRedSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralRedDecorative,
                ),
                orangeRed = BonUiColorScheme.Green.Function.General.OrangeRed(
                    default = PaletteTokens.greenLightFunctionGeneralOrangeredDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralOrangeredSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralOrangeredDecorative,
                ),
                aquaBlue = BonUiColorScheme.Green.Function.General.AquaBlue(
                    default = PaletteTokens.greenLightFunctionGeneralAquablueDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralAquablueSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralAquablueDecorative,
                ),
                blue = BonUiColorScheme.Green.Function.General.Blue(
                    default = PaletteTokens.greenLightFunctionGeneralBlueDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralBlueSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralBlueDecorative,
                ),
                cobaltBlue = BonUiColorScheme.Green.Function.General.CobaltBlue(
                    default = PaletteTokens.greenLightFunctionGeneralCobaltblueDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralCobaltblueSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralCobaltblueDecorative,
                ),
                violet = BonUiColorScheme.Green.Function.General.Violet(
                    default = PaletteTokens.greenLightFunctionGeneralVioletDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralVioletSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralVioletDecorative,
                ),
                purple = BonUiColorScheme.Green.Function.General.Purple(
                    default = PaletteTokens.greenLightFunctionGeneralPurpleDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPurpleSubtle,
                    decorative = PaletteTokens.greenLightFunctionGeneralPurpleDecorative,
                ),
                magenta = BonUiColorScheme.Green.Function.General.Magenta(
                    default = PaletteTokens.greenLightFunctionGeneralMagentaDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralMagentaSubtle,
                ),
                paleRed = BonUiColorScheme.Green.Function.General.PaleRed(
                    default = PaletteTokens.greenLightFunctionGeneralPaleredDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPaleredSubtle,
                ),
                paleOrange = BonUiColorScheme.Green.Function.General.PaleOrange(
                    default = PaletteTokens.greenLightFunctionGeneralPaleorangeDefault,
                    decorative = PaletteTokens.greenLightFunctionGeneralPaleorangeDecorative,
                    subtle = PaletteTokens.greenLightFunctionGeneralPaleorangeSubtle,
                ),
                paleYellow = BonUiColorScheme.Green.Function.General.PaleYellow(
                    default = PaletteTokens.greenLightFunctionGeneralPaleyellowDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPaleyellowSubtle,
                ),
                paleGreen = BonUiColorScheme.Green.Function.General.PaleGreen(
                    default = PaletteTokens.greenLightFunctionGeneralPalegreenDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPalegreenSubtle,
                ),
                paleTeal = BonUiColorScheme.Green.Function.General.PaleTeal(
                    default = PaletteTokens.greenLightFunctionGeneralPaletealDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPaletealSubtle,
                ),
                paleBlue = BonUiColorScheme.Green.Function.General.PaleBlue(
                    default = PaletteTokens.greenLightFunctionGeneralPaleblueDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPaleblueSubtle,
                ),
                paleNavy = BonUiColorScheme.Green.Function.General.PaleNavy(
                    default = PaletteTokens.greenLightFunctionGeneralPalenavyDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPalenavySubtle,
                ),
                paleViolet = BonUiColorScheme.Green.Function.General.PaleViolet(
                    default = PaletteTokens.greenLightFunctionGeneralPalevioletDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPalevioletSubtle,
                ),
                paleMagenta = BonUiColorScheme.Green.Function.General.PaleMagenta(
                    default = PaletteTokens.greenLightFunctionGeneralPalemagentaDefault,
                    subtle = PaletteTokens.greenLightFunctionGeneralPalemagentaSubtle,
                ),
            ),
        ),
        extended = BonUiColorScheme.Green.Extended(
            topArea = PaletteTokens.greenLightExtendedToparea,
            effect = BonUiColorScheme.Green.Extended.Effect(
                gradation = BonUiColorScheme.Green.Extended.Effect.Gradation(
                    profile = BonUiColorScheme.Green.Extended.Effect.Gradation.Profile(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationProfile1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationProfile2,
                    ),
                    thumbnail = BonUiColorScheme.Green.Extended.Effect.Gradation.Thumbnail(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationThumbnail1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationThumbnail2,
                    ),
                    lnbContent = BonUiColorScheme.Green.Extended.Effect.Gradation.LnbContent(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationLnbcontent1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationLnbcontent2,
                        `3` = PaletteTokens.greenLightExtendedEffectGradationLnbcontent3,
                        `4` = PaletteTokens.greenLightExtendedEffectGradationLnbcontent4,
                    ),
                    lnbShopping = BonUiColorScheme.Green.Extended.Effect.Gradation.LnbShopping(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationLnbshopping1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationLnbshopping2,
                        `3` = PaletteTokens.greenLightExtendedEffectGradationLnbshopping3,
                        `4` = PaletteTokens.greenLightExtendedEffectGradationLnbshopping4,
                    ),
                    mainGreen = BonUiColorScheme.Green.Extended.Effect.Gradation.MainGreen(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationMaingreen1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationMaingreen2,
                    ),
                    onePlus = BonUiColorScheme.Green.Extended.Effect.Gradation.OnePlus(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationOneplus1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationOneplus2,
                    ),
                    imageOverlay = BonUiColorScheme.Green.Extended.Effect.Gradation.ImageOverlay(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationImageoverlay1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationImageoverlay2,
                    ),
                    edgeFade = BonUiColorScheme.Green.Extended.Effect.Gradation.EdgeFade(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationEdgefade1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationEdgefade2,
                    ),
                    mobility = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility(
                        home = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.Home(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityHome1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityHome2,
                            `3` = PaletteTokens.greenLightExtendedEffectGradationMobilityHome3,
                        ),
                        homeStroke = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.HomeStroke(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityHomestroke1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityHomestroke2,
                            `3` = PaletteTokens.greenLightExtendedEffectGradationMobilityHomestroke3,
                        ),
                        end = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.End(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityEnd1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityEnd2,
                            `3` = PaletteTokens.greenLightExtendedEffectGradationMobilityEnd3,
                        ),
                        endStroke = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.EndStroke(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityEndstroke1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityEndstroke2,
                            `3` = PaletteTokens.greenLightExtendedEffectGradationMobilityEndstroke3,
                        ),
                        briefingTitle = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.BriefingTitle(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityBriefingtitle1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityBriefingtitle2,
                        ),
                        weatherGraph = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.WeatherGraph(
                            `1` = PaletteTokens.greenLightExtendedEffectGradationMobilityWeathergraph1,
                            `2` = PaletteTokens.greenLightExtendedEffectGradationMobilityWeathergraph2,
                        ),
                    ),
                    mainSearchBg = BonUiColorScheme.Green.Extended.Effect.Gradation.MainSearchBg(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationMainsearchbg1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationMainsearchbg2,
                    ),
                    calendarBtn = BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarBtn(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationCalendarbtn1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationCalendarbtn2,
                    ),
                    calendarLine = BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarLine(
                        `1` = PaletteTokens.greenLightExtendedEffectGradationCalendarline1,
                        `2` = PaletteTokens.greenLightExtendedEffectGradationCalendarline2,
                    ),
                ),
                shadow = BonUiColorScheme.Green.Extended.Effect.Shadow(
                    mobilityFocus = PaletteTokens.greenLightExtendedEffectShadowMobilityfocus,
                    mobility = PaletteTokens.greenLightExtendedEffectShadowMobility,
                ),
            ),
            clipHomeGray = PaletteTokens.greenLightExtendedCliphomegray,
            clipVideoGray = BonUiColorScheme.Green.Extended.ClipVideoGray(
                `1` = PaletteTokens.greenLightExtendedClipvideogray1,
                `2` = PaletteTokens.greenLightExtendedClipvideogray2,
                `3` = PaletteTokens.greenLightExtendedClipvideogray3,
                `4` = PaletteTokens.greenLightExtendedClipvideogray4,
            ),
            mainServiceGroup = PaletteTokens.greenLightExtendedMainservicegroup,
            toastBlue = PaletteTokens.greenLightExtendedToastblue,
            clipVideoWhite = PaletteTokens.greenLightExtendedClipvideowhite,
            clipNewGreen = PaletteTokens.greenLightExtendedClipnewgreen,
            clipTextBlue = PaletteTokens.greenLightExtendedCliptextblue,
            noticeRed = PaletteTokens.greenLightExtendedNoticered,
            loungeGray = PaletteTokens.greenLightExtendedLoungegray,
            loungeAlpha = PaletteTokens.greenLightExtendedLoungealpha,
            separatedAlpha = PaletteTokens.greenLightExtendedSeparatedalpha,
            mainAdOrangeRed = PaletteTokens.greenLightExtendedMainadorangered,
            brandPanBlue = PaletteTokens.greenLightExtendedBrandpanblue,
            brandPanRed = PaletteTokens.greenLightExtendedBrandpanred,
            newsBlockGray = PaletteTokens.greenLightExtendedNewsblockgray,
            clipThumbnailGray = PaletteTokens.greenLightExtendedClipthumbnailgray,
            state = BonUiColorScheme.Green.Extended.State(
                primaryDefaultDown = PaletteTokens.greenLightExtendedStatePrimarydefaultdown,
                primaryDecorativeDown = PaletteTokens.greenLightExtendedStatePrimarydecorativedown,
                secondaryDefaultDown = PaletteTokens.greenLightExtendedStateSecondarydefaultdown,
                neutralDefaultDown = PaletteTokens.greenLightExtendedStateNeutraldefaultdown,
            ),
            clipTextGreen = PaletteTokens.greenLightExtendedCliptextgreen,
            mainBookOrangeRed = PaletteTokens.greenLightExtendedMainbookorangered,
            mainAdGray = PaletteTokens.greenLightExtendedMainadgray,
            widgetStrokeGray = PaletteTokens.greenLightExtendedWidgetstrokegray,
            keypadSliderGray = PaletteTokens.greenLightExtendedKeypadslidergray,
            sportLiveBlue = PaletteTokens.greenLightExtendedSportliveblue,
            sportPreBlue = PaletteTokens.greenLightExtendedSportpreblue,
            sportLiveGreen = PaletteTokens.greenLightExtendedSportlivegreen,
            sportPreGreen = PaletteTokens.greenLightExtendedSportpregreen,
            loungeBlueAlpha = PaletteTokens.greenLightExtendedLoungebluealpha,
            mainSearchBg = PaletteTokens.greenLightExtendedMainsearchbg,
            calendarViolet = PaletteTokens.greenLightExtendedCalendarviolet,
            calendarPurpleAlpha = PaletteTokens.greenLightExtendedCalendarpurplealpha,
            calendarLightPurpleAlpha = PaletteTokens.greenLightExtendedCalendarlightpurplealpha,
            shoppingDarkGreen = PaletteTokens.greenLightExtendedShoppingdarkgreen,
            shoppingOrangeRed = PaletteTokens.greenLightExtendedShoppingorangered,
            mainSearchGray = PaletteTokens.greenLightExtendedMainsearchgray,
        ),
        secondary = BonUiColorScheme.Green.Secondary(
            background = BonUiColorScheme.Green.Secondary.Background(
                default = PaletteTokens.greenLightSecondaryBackgroundDefault,
                decorative = PaletteTokens.greenLightSecondaryBackgroundDecorative,
                subtle = BonUiColorScheme.Green.Secondary.Background.Subtle(
                    `1` = PaletteTokens.greenLightSecondaryBackgroundSubtle1,
                    `2` = PaletteTokens.greenLightSecondaryBackgroundSubtle2,
                ),
                alpha = BonUiColorScheme.Green.Secondary.Background.Alpha(
                    `0` = PaletteTokens.greenLightSecondaryBackgroundAlpha0,
                    `1` = PaletteTokens.greenLightSecondaryBackgroundAlpha1,
                    `2` = PaletteTokens.greenLightSecondaryBackgroundAlpha2,
                ),
            ),
            foreground = BonUiColorScheme.Green.Secondary.Foreground(
                default = PaletteTokens.greenLightSecondaryForegroundDefault,
                decorative = PaletteTokens.greenLightSecondaryForegroundDecorative,
                subtle = PaletteTokens.greenLightSecondaryForegroundSubtle,
                inverted = PaletteTokens.greenLightSecondaryForegroundInverted,
            ),
            stroke = BonUiColorScheme.Green.Secondary.Stroke(
                default = PaletteTokens.greenLightSecondaryStrokeDefault,
                decorative = BonUiColorScheme.Green.Secondary.Stroke.Decorative(
                    `1` = PaletteTokens.greenLightSecondaryStrokeDecorative1,
                    `2` = PaletteTokens.greenLightSecondaryStrokeDecorative2,
                ),
                subtle = PaletteTokens.greenLightSecondaryStrokeSubtle,
            ),
        ),
        mobility = BonUiColorScheme.Green.Mobility(
            foreground = BonUiColorScheme.Green.Mobility.Foreground(
                red = PaletteTokens.greenLightMobilityForegroundRed,
                static = BonUiColorScheme.Green.Mobility.Foreground.Static(
                    green = PaletteTokens.greenLightMobilityForegroundStaticGreen,
                    cobaltBlue = PaletteTokens.greenLightMobilityForegroundStaticCobaltblue,
                ),
                alpha = BonUiColorScheme.Green.Mobility.Foreground.Alpha(
                    `1` = PaletteTokens.greenLightMobilityForegroundAlpha1,
                    `2` = PaletteTokens.greenLightMobilityForegroundAlpha2,
                    red = PaletteTokens.greenLightMobilityForegroundAlphaRed,
                    orangeRed = PaletteTokens.greenLightMobilityForegroundAlphaOrangered,
                    green = PaletteTokens.greenLightMobilityForegroundAlphaGreen,
                    teal = PaletteTokens.greenLightMobilityForegroundAlphaTeal,
                    blue = PaletteTokens.greenLightMobilityForegroundAlphaBlue,
                    violet = PaletteTokens.greenLightMobilityForegroundAlphaViolet,
                    purple = PaletteTokens.greenLightMobilityForegroundAlphaPurple,
                ),
                cobaltBlue = PaletteTokens.greenLightMobilityForegroundCobaltblue,
                blue = PaletteTokens.greenLightMobilityForegroundBlue,
                orangeRed = PaletteTokens.greenLightMobilityForegroundOrangered,
                green = PaletteTokens.greenLightMobilityForegroundGreen,
            ),
            background = BonUiColorScheme.Green.Mobility.Background(
                default = PaletteTokens.greenLightMobilityBackgroundDefault,
                subtle = PaletteTokens.greenLightMobilityBackgroundSubtle,
                lightGray = PaletteTokens.greenLightMobilityBackgroundLightgray,
                briefing = PaletteTokens.greenLightMobilityBackgroundBriefing,
                dimmed = BonUiColorScheme.Green.Mobility.Background.Dimmed(
                    default = PaletteTokens.greenLightMobilityBackgroundDimmedDefault,
                    clip = PaletteTokens.greenLightMobilityBackgroundDimmedClip,
                    briefing = PaletteTokens.greenLightMobilityBackgroundDimmedBriefing,
                    subtle = PaletteTokens.greenLightMobilityBackgroundDimmedSubtle,
                ),
                button = PaletteTokens.greenLightMobilityBackgroundButton,
                toast = PaletteTokens.greenLightMobilityBackgroundToast,
            ),
            stroke = BonUiColorScheme.Green.Mobility.Stroke(
                default = PaletteTokens.greenLightMobilityStrokeDefault,
                widget = PaletteTokens.greenLightMobilityStrokeWidget,
                focus = PaletteTokens.greenLightMobilityStrokeFocus,
            ),
        ),
    ),
)

/**
 * The dark scheme, every colour read from the greenDark tokens.
 */
fun darkColorScheme(): BonUiColorScheme = BonUiColorScheme(
    green = BonUiColorScheme.Green(
        neutral = BonUiColorScheme.Green.Neutral(
            background = BonUiColorScheme.Green.Neutral.Background(
                default = PaletteTokens.greenDarkNeutralBackgroundDefault,
                alpha = BonUiColorScheme.Green.Neutral.Background.Alpha(
                    `1` = PaletteTokens.greenDarkNeutralBackgroundAlpha1,
                    `2` = PaletteTokens.greenDarkNeutralBackgroundAlpha2,
                    `3` = PaletteTokens.greenDarkNeutralBackgroundAlpha3,
                ),
                disabled = PaletteTokens.greenDarkNeutralBackgroundDisabled,
                inverted = BonUiColorScheme.Green.Neutral.Background.Inverted(
                    `1` = PaletteTokens.greenDarkNeutralBackgroundInverted1,
                    `2` = PaletteTokens.greenDarkNeutralBackgroundInverted2,
                    `3` = PaletteTokens.greenDarkNeutralBackgroundInverted3,
                    alpha = BonUiColorScheme.Green.Neutral.Background.Inverted.Alpha(
                        `0` = PaletteTokens.greenDarkNeutralBackgroundInvertedAlpha0,
                        `1` = PaletteTokens.greenDarkNeutralBackgroundInvertedAlpha1,
                        `2` = PaletteTokens.greenDarkNeutralBackgroundInvertedAlpha2,
                    ),
                ),
                base = BonUiColorScheme.Green.Neutral.Background.Base(
                    basic = PaletteTokens.greenDarkNeutralBackgroundBaseBasic,
                    legacy = PaletteTokens.greenDarkNeutralBackgroundBaseLegacy,
                    mainHome = PaletteTokens.greenDarkNeutralBackgroundBaseMainhome,
                ),
                raised = BonUiColorScheme.Green.Neutral.Background.Raised(
                    `1` = PaletteTokens.greenDarkNeutralBackgroundRaised1,
                    `2` = PaletteTokens.greenDarkNeutralBackgroundRaised2,
                    `1a` = PaletteTokens.greenDarkNeutralBackgroundRaised1a,
                ),
                separated = BonUiColorScheme.Green.Neutral.Background.Separated(
                    `1` = PaletteTokens.greenDarkNeutralBackgroundSeparated1,
                    `2` = PaletteTokens.greenDarkNeutralBackgroundSeparated2,
                ),
                dimmed = BonUiColorScheme.Green.Neutral.Background.Dimmed(
                    subtle = PaletteTokens.greenDarkNeutralBackgroundDimmedSubtle,
                    bold = PaletteTokens.greenDarkNeutralBackgroundDimmedBold,
                    backdrop = BonUiColorScheme.Green.Neutral.Background.Dimmed.Backdrop(
                        `1` = PaletteTokens.greenDarkNeutralBackgroundDimmedBackdrop1,
                        `2` = PaletteTokens.greenDarkNeutralBackgroundDimmedBackdrop2,
                    ),
                    default = PaletteTokens.greenDarkNeutralBackgroundDimmedDefault,
                    ghost = PaletteTokens.greenDarkNeutralBackgroundDimmedGhost,
                ),
                static = BonUiColorScheme.Green.Neutral.Background.Static(
                    alphaBlack = BonUiColorScheme.Green.Neutral.Background.Static.AlphaBlack(
                        `1` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphablack1,
                        `2` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphablack2,
                        `3` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphablack3,
                        `4` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphablack4,
                        `5` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphablack5,
                    ),
                    alphaWhite = BonUiColorScheme.Green.Neutral.Background.Static.AlphaWhite(
                        `1` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphawhite1,
                        `2` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphawhite2,
                        `3` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphawhite3,
                        `4` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphawhite4,
                        `5` = PaletteTokens.greenDarkNeutralBackgroundStaticAlphawhite5,
                    ),
                    white = PaletteTokens.greenDarkNeutralBackgroundStaticWhite,
                    black = PaletteTokens.greenDarkNeutralBackgroundStaticBlack,
                    gray = BonUiColorScheme.Green.Neutral.Background.Static.Gray(
                        `1` = PaletteTokens.greenDarkNeutralBackgroundStaticGray1,
                        `2` = PaletteTokens.greenDarkNeutralBackgroundStaticGray2,
                        `3` = PaletteTokens.greenDarkNeutralBackgroundStaticGray3,
                        `4` = PaletteTokens.greenDarkNeutralBackgroundStaticGray4,
                    ),
                ),
            ),
            foreground = BonUiColorScheme.Green.Neutral.Foreground(
                default = PaletteTokens.greenDarkNeutralForegroundDefault,
                alpha = PaletteTokens.greenDarkNeutralForegroundAlpha,
                disabled = PaletteTokens.greenDarkNeutralForegroundDisabled,
                subtle = BonUiColorScheme.Green.Neutral.Foreground.Subtle(
                    `1` = PaletteTokens.greenDarkNeutralForegroundSubtle1,
                    `2` = PaletteTokens.greenDarkNeutralForegroundSubtle2,
                    `3` = PaletteTokens.greenDarkNeutralForegroundSubtle3,
                ),
                decorative = BonUiColorScheme.Green.Neutral.Foreground.Decorative(
                    `1` = PaletteTokens.greenDarkNeutralForegroundDecorative1,
                    `2` = PaletteTokens.greenDarkNeutralForegroundDecorative2,
                    `3` = PaletteTokens.greenDarkNeutralForegroundDecorative3,
                ),
                inverted = BonUiColorScheme.Green.Neutral.Foreground.Inverted(
                    default = PaletteTokens.greenDarkNeutralForegroundInvertedDefault,
                    alpha = PaletteTokens.greenDarkNeutralForegroundInvertedAlpha,
                ),
                static = BonUiColorScheme.Green.Neutral.Foreground.Static(
                    white = PaletteTokens.greenDarkNeutralForegroundStaticWhite,
                    alphaWhite = BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaWhite(
                        `1` = PaletteTokens.greenDarkNeutralForegroundStaticAlphawhite1,
                        `2` = PaletteTokens.greenDarkNeutralForegroundStaticAlphawhite2,
                        `3` = PaletteTokens.greenDarkNeutralForegroundStaticAlphawhite3,
                    ),
                    black = PaletteTokens.greenDarkNeutralForegroundStaticBlack,
                    alphaBlack = BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaBlack(
                        `1` = PaletteTokens.greenDarkNeutralForegroundStaticAlphablack1,
                        `2` = PaletteTokens.greenDarkNeutralForegroundStaticAlphablack2,
                        `3` = PaletteTokens.greenDarkNeutralForegroundStaticAlphablack3,
                    ),
                    gray = BonUiColorScheme.Green.Neutral.Foreground.Static.Gray(
                        `1` = PaletteTokens.greenDarkNeutralForegroundStaticGray1,
                        `2` = PaletteTokens.greenDarkNeutralForegroundStaticGray2,
                        `3` = PaletteTokens.greenDarkNeutralForegroundStaticGray3,
                        `4` = PaletteTokens.greenDarkNeutralForegroundStaticGray4,
                        `5` = PaletteTokens.greenDarkNeutralForegroundStaticGray5,
                    ),
                ),
                dot = PaletteTokens.greenDarkNeutralForegroundDot,
            ),
            stroke = BonUiColorScheme.Green.Neutral.Stroke(
                default = PaletteTokens.greenDarkNeutralStrokeDefault,
                subtle = BonUiColorScheme.Green.Neutral.Stroke.Subtle(
                    `1` = PaletteTokens.greenDarkNeutralStrokeSubtle1,
                    `2` = PaletteTokens.greenDarkNeutralStrokeSubtle2,
                    `3` = PaletteTokens.greenDarkNeutralStrokeSubtle3,
                ),
                divider = PaletteTokens.greenDarkNeutralStrokeDivider,
                disabled = BonUiColorScheme.Green.Neutral.Stroke.Disabled(
                    `1` = PaletteTokens.greenDarkNeutralStrokeDisabled1,
                    `2` = PaletteTokens.greenDarkNeutralStrokeDisabled2,
                ),
                keyboardFocus = PaletteTokens.greenDarkNeutralStrokeKeyboardfocus,
                static = BonUiColorScheme.Green.Neutral.Stroke.Static(
                    default = PaletteTokens.greenDarkNeutralStrokeStaticDefault,
                    subtle = PaletteTokens.greenDarkNeutralStrokeStaticSubtle,
                    white = BonUiColorScheme.Green.Neutral.Stroke.Static.White(
                        `1` = PaletteTokens.greenDarkNeutralStrokeStaticWhite1,
                        `2` = PaletteTokens.greenDarkNeutralStrokeStaticWhite2,
                        `3` = PaletteTokens.greenDarkNeutralStrokeStaticWhite3,
                        `4` = PaletteTokens.greenDarkNeutralStrokeStaticWhite4,
                        `5` = PaletteTokens.greenDarkNeutralStrokeStaticWhite5,
                    ),
                ),
                activated = BonUiColorScheme.Green.Neutral.Stroke.Activated(
                    `1` = PaletteTokens.greenDarkNeutralStrokeActivated1,
                    `2` = PaletteTokens.greenDarkNeutralStrokeActivated2,
                ),
                emphasis = PaletteTokens.greenDarkNeutralStrokeEmphasis,
            ),
        ),
        primary = BonUiColorScheme.Green.Primary(
            background = BonUiColorScheme.Green.Primary.Background(
                default = PaletteTokens.greenDarkPrimaryBackgroundDefault,
                decorative = PaletteTokens.greenDarkPrimaryBackgroundDecorative,
                subtle = BonUiColorScheme.Green.Primary.Background.Subtle(
                    `1` = PaletteTokens.greenDarkPrimaryBackgroundSubtle1,
                    `2` = PaletteTokens.greenDarkPrimaryBackgroundSubtle2,
                ),
                alpha = BonUiColorScheme.Green.Primary.Background.Alpha(
                    `0` = PaletteTokens.greenDarkPrimaryBackgroundAlpha0,
                    `1` = PaletteTokens.greenDarkPrimaryBackgroundAlpha1,
                    `2` = PaletteTokens.greenDarkPrimaryBackgroundAlpha2,
                ),
                static = PaletteTokens.greenDarkPrimaryBackgroundStatic,
            ),
            foreground = BonUiColorScheme.Green.Primary.Foreground(
                default = PaletteTokens.greenDarkPrimaryForegroundDefault,
                decorative = PaletteTokens.greenDarkPrimaryForegroundDecorative,
                subtle = PaletteTokens.greenDarkPrimaryForegroundSubtle,
                inverted = PaletteTokens.greenDarkPrimaryForegroundInverted,
            ),
            stroke = BonUiColorScheme.Green.Primary.Stroke(
                default = PaletteTokens.greenDarkPrimaryStrokeDefault,
                decorative = BonUiColorScheme.Green.Primary.Stroke.Decorative(
                    `1` = PaletteTokens.greenDarkPrimaryStrokeDecorative1,
                    `2` = PaletteTokens.greenDarkPrimaryStrokeDecorative2,
                ),
                subtle = PaletteTokens.greenDarkPrimaryStrokeSubtle,
            ),
        ),
        function = BonUiColorScheme.Green.Function(
            common = BonUiColorScheme.Green.Function.Common(
                informative = BonUiColorScheme.Green.Function.Common.Informative(
                    default = PaletteTokens.greenDarkFunctionCommonInformativeDefault,
                    subtle = PaletteTokens.greenDarkFunctionCommonInformativeSubtle,
                    decorative = PaletteTokens.greenDarkFunctionCommonInformativeDecorative,
                ),
                negative = BonUiColorScheme.Green.Function.Common.Negative(
                    default = PaletteTokens.greenDarkFunctionCommonNegativeDefault,
                    subtle = PaletteTokens.greenDarkFunctionCommonNegativeSubtle,
                    decorative = PaletteTokens.greenDarkFunctionCommonNegativeDecorative,
                ),
                attention = BonUiColorScheme.Green.Function.Common.Attention(
                    default = PaletteTokens.greenDarkFunctionCommonAttentionDefault,
                    decorative = PaletteTokens.greenDarkFunctionCommonAttentionDecorative,
                    subtle = PaletteTokens.greenDarkFunctionCommonAttentionSubtle,
                ),
                positive = BonUiColorScheme.Green.Function.Common.Positive(
                    default = PaletteTokens.greenDarkFunctionCommonPositiveDefault,
                    decorative = PaletteTokens.greenDarkFunctionCommonPositiveDecorative,
                    subtle = PaletteTokens.greenDarkFunctionCommonPositiveSubtle,
                ),
            ),
            specific = BonUiColorScheme.Green.Function.Specific(
                like = PaletteTokens.greenDarkFunctionSpecificLike,
                link = BonUiColorScheme.Green.Function.Specific.Link(
                    mobile = PaletteTokens.greenDarkFunctionSpecificLinkMobile,
                    pc = PaletteTokens.greenDarkFunctionSpecificLinkPc,
                    visited = PaletteTokens.greenDarkFunctionSpecificLinkVisited,
                ),
                clipPurple = PaletteTokens.greenDarkFunctionSpecificClippurple,
                clipGreen = PaletteTokens.greenDarkFunctionSpecificClipgreen,
                entertainMagenta = PaletteTokens.greenDarkFunctionSpecificEntertainmagenta,
                npayGreen = PaletteTokens.greenDarkFunctionSpecificNpaygreen,
                bboomRed = PaletteTokens.greenDarkFunctionSpecificBboomred,
                newsBlue = PaletteTokens.greenDarkFunctionSpecificNewsblue,
                newsCobaltBlue = PaletteTokens.greenDarkFunctionSpecificNewscobaltblue,
                calendarPurple = PaletteTokens.greenDarkFunctionSpecificCalendarpurple,
                memoGreen = PaletteTokens.greenDarkFunctionSpecificMemogreen,
                papagoBlue = PaletteTokens.greenDarkFunctionSpecificPapagoblue,
                clipBlue = PaletteTokens.greenDarkFunctionSpecificClipblue,
                dictionaryNavy = PaletteTokens.greenDarkFunctionSpecificDictionarynavy,
                logisticsNavy = PaletteTokens.greenDarkFunctionSpecificLogisticsnavy,
                searchGreen = PaletteTokens.greenDarkFunctionSpecificSearchgreen,
                webtoonGreen = PaletteTokens.greenDarkFunctionSpecificWebtoongreen,
                golfGreen = PaletteTokens.greenDarkFunctionSpecificGolfgreen,
                shoppingTodayViolet = PaletteTokens.greenDarkFunctionSpecificShoppingtodayviolet,
                keypadGreen = PaletteTokens.greenDarkFunctionSpecificKeypadgreen,
                shoppingYellow = PaletteTokens.greenDarkFunctionSpecificShoppingyellow,
                shoppingYellowGreen = PaletteTokens.greenDarkFunctionSpecificShoppingyellowgreen,
                shoppingRed = PaletteTokens.greenDarkFunctionSpecificShoppingred,
                kurlyPurple = PaletteTokens.greenDarkFunctionSpecificKurlypurple,
                kurlyLightPurple = PaletteTokens.greenDarkFunctionSpecificKurlylightpurple,
            ),
            effect = BonUiColorScheme.Green.Function.Effect(
                stateLayer = BonUiColorScheme.Green.Function.Effect.StateLayer(
                    soft = BonUiColorScheme.Green.Function.Effect.StateLayer.Soft(
                        hover = PaletteTokens.greenDarkFunctionEffectStatelayerSoftHover,
                        down = PaletteTokens.greenDarkFunctionEffectStatelayerSoftDown,
                    ),
                    solid = BonUiColorScheme.Green.Function.Effect.StateLayer.Solid(
                        hover = PaletteTokens.greenDarkFunctionEffectStatelayerSolidHover,
                        down = PaletteTokens.greenDarkFunctionEffectStatelayerSolidDown,
                    ),
                ),
                gradation = BonUiColorScheme.Green.Function.Effect.Gradation(
                    placeholder = BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationPlaceholder1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationPlaceholder2,
                        static = BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder.Static(
                            `1` = PaletteTokens.greenDarkFunctionEffectGradationPlaceholderStatic1,
                            `2` = PaletteTokens.greenDarkFunctionEffectGradationPlaceholderStatic2,
                        ),
                    ),
                    ai = BonUiColorScheme.Green.Function.Effect.Gradation.Ai(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationAi1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationAi2,
                        `3` = PaletteTokens.greenDarkFunctionEffectGradationAi3,
                    ),
                    greenDot = BonUiColorScheme.Green.Function.Effect.Gradation.GreenDot(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationGreendot1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationGreendot2,
                        `3` = PaletteTokens.greenDarkFunctionEffectGradationGreendot3,
                    ),
                    nLogo = BonUiColorScheme.Green.Function.Effect.Gradation.NLogo(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationNlogo1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationNlogo2,
                    ),
                    like = BonUiColorScheme.Green.Function.Effect.Gradation.Like(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationLike1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationLike2,
                    ),
                    imageShadow = BonUiColorScheme.Green.Function.Effect.Gradation.ImageShadow(
                        `1` = PaletteTokens.greenDarkFunctionEffectGradationImageshadow1,
                        `2` = PaletteTokens.greenDarkFunctionEffectGradationImageshadow2,
                        base = PaletteTokens.greenDarkFunctionEffectGradationImageshadowBase,
                    ),
                ),
            ),
            general = BonUiColorScheme.Green.Function.General(
                orange = BonUiColorScheme.Green.Function.General.Orange(
                    decorative = PaletteTokens.greenDarkFunctionGeneralOrangeDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralOrangeDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralOrangeSubtle,
                ),
                yellow = BonUiColorScheme.Green.Function.General.Yellow(
                    decorative = PaletteTokens.greenDarkFunctionGeneralYellowDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralYellowDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralYellowSubtle,
                ),
                yellowGreen = BonUiColorScheme.Green.Function.General.YellowGreen(
                    decorative = PaletteTokens.greenDarkFunctionGeneralYellowgreenDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralYellowgreenDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralYellowgreenSubtle,
                ),
                green = BonUiColorScheme.Green.Function.General.Green(
                    decorative = PaletteTokens.greenDarkFunctionGeneralGreenDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralGreenDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralGreenSubtle,
                ),
                neonGreen = BonUiColorScheme.Green.Function.General.NeonGreen(
                    decorative = PaletteTokens.greenDarkFunctionGeneralNeongreenDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralNeongreenDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralNeongreenSubtle,
                ),
                teal = BonUiColorScheme.Green.Function.General.Teal(
                    decorative = PaletteTokens.greenDarkFunctionGeneralTealDecorative,
                    default = PaletteTokens.greenDarkFunctionGeneralTealDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralTealSubtle,
                ),
                red = BonUiColorScheme.Green.Function.General.Red(
                    default = PaletteTokens.greenDarkFunctionGeneralRedDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralRedSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralRedDecorative,
                ),
                orangeRed = BonUiColorScheme.Green.Function.General.OrangeRed(
                    default = PaletteTokens.greenDarkFunctionGeneralOrangeredDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralOrangeredSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralOrangeredDecorative,
                ),
                aquaBlue = BonUiColorScheme.Green.Function.General.AquaBlue(
                    default = PaletteTokens.greenDarkFunctionGeneralAquablueDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralAquablueSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralAquablueDecorative,
                ),
                blue = BonUiColorScheme.Green.Function.General.Blue(
                    default = PaletteTokens.greenDarkFunctionGeneralBlueDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralBlueSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralBlueDecorative,
                ),
                cobaltBlue = BonUiColorScheme.Green.Function.General.CobaltBlue(
                    default = PaletteTokens.greenDarkFunctionGeneralCobaltblueDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralCobaltblueSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralCobaltblueDecorative,
                ),
                violet = BonUiColorScheme.Green.Function.General.Violet(
                    default = PaletteTokens.greenDarkFunctionGeneralVioletDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralVioletSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralVioletDecorative,
                ),
                purple = BonUiColorScheme.Green.Function.General.Purple(
                    default = PaletteTokens.greenDarkFunctionGeneralPurpleDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPurpleSubtle,
                    decorative = PaletteTokens.greenDarkFunctionGeneralPurpleDecorative,
                ),
                magenta = BonUiColorScheme.Green.Function.General.Magenta(
                    default = PaletteTokens.greenDarkFunctionGeneralMagentaDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralMagentaSubtle,
                ),
                paleRed = BonUiColorScheme.Green.Function.General.PaleRed(
                    default = PaletteTokens.greenDarkFunctionGeneralPaleredDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPaleredSubtle,
                ),
                paleOrange = BonUiColorScheme.Green.Function.General.PaleOrange(
                    default = PaletteTokens.greenDarkFunctionGeneralPaleorangeDefault,
                    decorative = PaletteTokens.greenDarkFunctionGeneralPaleorangeDecorative,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPaleorangeSubtle,
                ),
                paleYellow = BonUiColorScheme.Green.Function.General.PaleYellow(
                    default = PaletteTokens.greenDarkFunctionGeneralPaleyellowDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPaleyellowSubtle,
                ),
                paleGreen = BonUiColorScheme.Green.Function.General.PaleGreen(
                    default = PaletteTokens.greenDarkFunctionGeneralPalegreenDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPalegreenSubtle,
                ),
                paleTeal = BonUiColorScheme.Green.Function.General.PaleTeal(
                    default = PaletteTokens.greenDarkFunctionGeneralPaletealDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPaletealSubtle,
                ),
                paleBlue = BonUiColorScheme.Green.Function.General.PaleBlue(
                    default = PaletteTokens.greenDarkFunctionGeneralPaleblueDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPaleblueSubtle,
                ),
                paleNavy = BonUiColorScheme.Green.Function.General.PaleNavy(
                    default = PaletteTokens.greenDarkFunctionGeneralPalenavyDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPalenavySubtle,
                ),
                paleViolet = BonUiColorScheme.Green.Function.General.PaleViolet(
                    default = PaletteTokens.greenDarkFunctionGeneralPalevioletDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPalevioletSubtle,
                ),
                paleMagenta = BonUiColorScheme.Green.Function.General.PaleMagenta(
                    default = PaletteTokens.greenDarkFunctionGeneralPalemagentaDefault,
                    subtle = PaletteTokens.greenDarkFunctionGeneralPalemagentaSubtle,
                ),
            ),
        ),
        extended = BonUiColorScheme.Green.Extended(
            topArea = PaletteTokens.greenDarkExtendedToparea,
            effect = BonUiColorScheme.Green.Extended.Effect(
                gradation = BonUiColorScheme.Green.Extended.Effect.Gradation(
                    profile = BonUiColorScheme.Green.Extended.Effect.Gradation.Profile(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationProfile1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationProfile2,
                    ),
                    thumbnail = BonUiColorScheme.Green.Extended.Effect.Gradation.Thumbnail(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationThumbnail1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationThumbnail2,
                    ),
                    lnbContent = BonUiColorScheme.Green.Extended.Effect.Gradation.LnbContent(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationLnbcontent1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationLnbcontent2,
                        `3` = PaletteTokens.greenDarkExtendedEffectGradationLnbcontent3,
                        `4` = PaletteTokens.greenDarkExtendedEffectGradationLnbcontent4,
                    ),
                    lnbShopping = BonUiColorScheme.Green.Extended.Effect.Gradation.LnbShopping(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationLnbshopping1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationLnbshopping2,
                        `3` = PaletteTokens.greenDarkExtendedEffectGradationLnbshopping3,
                        `4` = PaletteTokens.greenDarkExtendedEffectGradationLnbshopping4,
                    ),
                    mainGreen = BonUiColorScheme.Green.Extended.Effect.Gradation.MainGreen(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationMaingreen1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationMaingreen2,
                    ),
                    onePlus = BonUiColorScheme.Green.Extended.Effect.Gradation.OnePlus(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationOneplus1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationOneplus2,
                    ),
                    imageOverlay = BonUiColorScheme.Green.Extended.Effect.Gradation.ImageOverlay(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationImageoverlay1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationImageoverlay2,
                    ),
                    edgeFade = BonUiColorScheme.Green.Extended.Effect.Gradation.EdgeFade(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationEdgefade1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationEdgefade2,
                    ),
                    mobility = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility(
                        home = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.Home(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHome1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHome2,
                            `3` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHome3,
                        ),
                        homeStroke = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.HomeStroke(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHomestroke1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHomestroke2,
                            `3` = PaletteTokens.greenDarkExtendedEffectGradationMobilityHomestroke3,
                        ),
                        end = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.End(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEnd1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEnd2,
                            `3` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEnd3,
                        ),
                        endStroke = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.EndStroke(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEndstroke1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEndstroke2,
                            `3` = PaletteTokens.greenDarkExtendedEffectGradationMobilityEndstroke3,
                        ),
                        briefingTitle = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.BriefingTitle(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityBriefingtitle1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityBriefingtitle2,
                        ),
                        weatherGraph = BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.WeatherGraph(
                            `1` = PaletteTokens.greenDarkExtendedEffectGradationMobilityWeathergraph1,
                            `2` = PaletteTokens.greenDarkExtendedEffectGradationMobilityWeathergraph2,
                        ),
                    ),
                    mainSearchBg = BonUiColorScheme.Green.Extended.Effect.Gradation.MainSearchBg(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationMainsearchbg1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationMainsearchbg2,
                    ),
                    calendarBtn = BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarBtn(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationCalendarbtn1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationCalendarbtn2,
                    ),
                    calendarLine = BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarLine(
                        `1` = PaletteTokens.greenDarkExtendedEffectGradationCalendarline1,
                        `2` = PaletteTokens.greenDarkExtendedEffectGradationCalendarline2,
                    ),
                ),
                shadow = BonUiColorScheme.Green.Extended.Effect.Shadow(
                    mobilityFocus = PaletteTokens.greenDarkExtendedEffectShadowMobilityfocus,
                    mobility = PaletteTokens.greenDarkExtendedEffectShadowMobility,
                ),
            ),
            clipHomeGray = PaletteTokens.greenDarkExtendedCliphomegray,
            clipVideoGray = BonUiColorScheme.Green.Extended.ClipVideoGray(
                `1` = PaletteTokens.greenDarkExtendedClipvideogray1,
                `2` = PaletteTokens.greenDarkExtendedClipvideogray2,
                `3` = PaletteTokens.greenDarkExtendedClipvideogray3,
                `4` = PaletteTokens.greenDarkExtendedClipvideogray4,
            ),
            mainServiceGroup = PaletteTokens.greenDarkExtendedMainservicegroup,
            toastBlue = PaletteTokens.greenDarkExtendedToastblue,
            clipVideoWhite = PaletteTokens.greenDarkExtendedClipvideowhite,
            clipNewGreen = PaletteTokens.greenDarkExtendedClipnewgreen,
            clipTextBlue = PaletteTokens.greenDarkExtendedCliptextblue,
            noticeRed = PaletteTokens.greenDarkExtendedNoticered,
            loungeGray = PaletteTokens.greenDarkExtendedLoungegray,
            loungeAlpha = PaletteTokens.greenDarkExtendedLoungealpha,
            separatedAlpha = PaletteTokens.greenDarkExtendedSeparatedalpha,
            mainAdOrangeRed = PaletteTokens.greenDarkExtendedMainadorangered,
            brandPanBlue = PaletteTokens.greenDarkExtendedBrandpanblue,
            brandPanRed = PaletteTokens.greenDarkExtendedBrandpanred,
            newsBlockGray = PaletteTokens.greenDarkExtendedNewsblockgray,
            clipThumbnailGray = PaletteTokens.greenDarkExtendedClipthumbnailgray,
            state = BonUiColorScheme.Green.Extended.State(
                primaryDefaultDown = PaletteTokens.greenDarkExtendedStatePrimarydefaultdown,
                primaryDecorativeDown = PaletteTokens.greenDarkExtendedStatePrimarydecorativedown,
                secondaryDefaultDown = PaletteTokens.greenDarkExtendedStateSecondarydefaultdown,
                neutralDefaultDown = PaletteTokens.greenDarkExtendedStateNeutraldefaultdown,
            ),
            clipTextGreen = PaletteTokens.greenDarkExtendedCliptextgreen,
            mainBookOrangeRed = PaletteTokens.greenDarkExtendedMainbookorangered,
            mainAdGray = PaletteTokens.greenDarkExtendedMainadgray,
            widgetStrokeGray = PaletteTokens.greenDarkExtendedWidgetstrokegray,
            keypadSliderGray = PaletteTokens.greenDarkExtendedKeypadslidergray,
            sportLiveBlue = PaletteTokens.greenDarkExtendedSportliveblue,
            sportPreBlue = PaletteTokens.greenDarkExtendedSportpreblue,
            sportLiveGreen = PaletteTokens.greenDarkExtendedSportlivegreen,
            sportPreGreen = PaletteTokens.greenDarkExtendedSportpregreen,
            loungeBlueAlpha = PaletteTokens.greenDarkExtendedLoungebluealpha,
            mainSearchBg = PaletteTokens.greenDarkExtendedMainsearchbg,
            calendarViolet = PaletteTokens.greenDarkExtendedCalendarviolet,
            calendarPurpleAlpha = PaletteTokens.greenDarkExtendedCalendarpurplealpha,
            calendarLightPurpleAlpha = PaletteTokens.greenDarkExtendedCalendarlightpurplealpha,
            shoppingDarkGreen = PaletteTokens.greenDarkExtendedShoppingdarkgreen,
            shoppingOrangeRed = PaletteTokens.greenDarkExtendedShoppingorangered,
            mainSearchGray = PaletteTokens.greenDarkExtendedMainsearchgray,
        ),
        secondary = BonUiColorScheme.Green.Secondary(
            background = BonUiColorScheme.Green.Secondary.Background(
                default = PaletteTokens.greenDarkSecondaryBackgroundDefault,
                decorative = PaletteTokens.greenDarkSecondaryBackgroundDecorative,
                subtle = BonUiColorScheme.Green.Secondary.Background.Subtle(
                    `1` = PaletteTokens.greenDarkSecondaryBackgroundSubtle1,
                    `2` = PaletteTokens.greenDarkSecondaryBackgroundSubtle2,
                ),
                alpha = BonUiColorScheme.Green.Secondary.Background.Alpha(
                    `0` = PaletteTokens.greenDarkSecondaryBackgroundAlpha0,
                    `1` = PaletteTokens.greenDarkSecondaryBackgroundAlpha1,
                    `2` = PaletteTokens.greenDarkSecondaryBackgroundAlpha2,
                ),
            ),
            foreground = BonUiColorScheme.Green.Secondary.Foreground(
                default = PaletteTokens.greenDarkSecondaryForegroundDefault,
                decorative = PaletteTokens.greenDarkSecondaryForegroundDecorative,
                subtle = PaletteTokens.greenDarkSecondaryForegroundSubtle,
                inverted = PaletteTokens.greenDarkSecondaryForegroundInverted,
            ),
            stroke = BonUiColorScheme.Green.Secondary.Stroke(
                default = PaletteTokens.greenDarkSecondaryStrokeDefault,
                decorative = BonUiColorScheme.Green.Secondary.Stroke.Decorative(
                    `1` = PaletteTokens.greenDarkSecondaryStrokeDecorative1,
                    `2` = PaletteTokens.greenDarkSecondaryStrokeDecorative2,
                ),
                subtle = PaletteTokens.greenDarkSecondaryStrokeSubtle,
            ),
        ),
        mobility = BonUiColorScheme.Green.Mobility(
            foreground = BonUiColorScheme.Green.Mobility.Foreground(
                red = PaletteTokens.greenDarkMobilityForegroundRed,
                static = BonUiColorScheme.Green.Mobility.Foreground.Static(
                    green = PaletteTokens.greenDarkMobilityForegroundStaticGreen,
                    cobaltBlue = PaletteTokens.greenDarkMobilityForegroundStaticCobaltblue,
                ),
                alpha = BonUiColorScheme.Green.Mobility.Foreground.Alpha(
                    `1` = PaletteTokens.greenDarkMobilityForegroundAlpha1,
                    `2` = PaletteTokens.greenDarkMobilityForegroundAlpha2,
                    red = PaletteTokens.greenDarkMobilityForegroundAlphaRed,
                    orangeRed = PaletteTokens.greenDarkMobilityForegroundAlphaOrangered,
                    green = PaletteTokens.greenDarkMobilityForegroundAlphaGreen,
                    teal = PaletteTokens.greenDarkMobilityForegroundAlphaTeal,
                    blue = PaletteTokens.greenDarkMobilityForegroundAlphaBlue,
                    violet = PaletteTokens.greenDarkMobilityForegroundAlphaViolet,
                    purple = PaletteTokens.greenDarkMobilityForegroundAlphaPurple,
                ),
                cobaltBlue = PaletteTokens.greenDarkMobilityForegroundCobaltblue,
                blue = PaletteTokens.greenDarkMobilityForegroundBlue,
                orangeRed = PaletteTokens.greenDarkMobilityForegroundOrangered,
                green = PaletteTokens.greenDarkMobilityForegroundGreen,
            ),
            background = BonUiColorScheme.Green.Mobility.Background(
                default = PaletteTokens.greenDarkMobilityBackgroundDefault,
                subtle = PaletteTokens.greenDarkMobilityBackgroundSubtle,
                lightGray = PaletteTokens.greenDarkMobilityBackgroundLightgray,
                briefing = PaletteTokens.greenDarkMobilityBackgroundBriefing,
                dimmed = BonUiColorScheme.Green.Mobility.Background.Dimmed(
                    default = PaletteTokens.greenDarkMobilityBackgroundDimmedDefault,
                    clip = PaletteTokens.greenDarkMobilityBackgroundDimmedClip,
                    briefing = PaletteTokens.greenDarkMobilityBackgroundDimmedBriefing,
                    subtle = PaletteTokens.greenDarkMobilityBackgroundDimmedSubtle,
                ),
                button = PaletteTokens.greenDarkMobilityBackgroundButton,
                toast = PaletteTokens.greenDarkMobilityBackgroundToast,
            ),
            stroke = BonUiColorScheme.Green.Mobility.Stroke(
                default = PaletteTokens.greenDarkMobilityStrokeDefault,
                widget = PaletteTokens.greenDarkMobilityStrokeWidget,
                focus = PaletteTokens.greenDarkMobilityStrokeFocus,
            ),
        ),
    ),
)
