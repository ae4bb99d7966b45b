/*
 * Builds a fixed set of color constants once, when the class is initialized, and keeps them in
 * private static final long fields. The static block assigns every field, in declaration order, by
 * passing an integer literal to ColorKt.b or ColorKt.d, first for the light group and then for the
 * dark group. No assignment reads another field, so the lines have no ordering dependency on each
 * other, and the class declares no methods and holds no mutable state. Many fields receive the
 * same literal, but each is assigned on its own line, so changing one literal never changes its
 * twins.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Private static color constants, each built from a raw ARGB value, that cover the green light
 * and green dark palettes.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {
    /**
     * Declared without an initializer so that the static block can assign it; Java requires every
     * static final field to be definitely assigned exactly once there, so deleting or duplicating
     * an assignment line is a compile error.
     */
    private static final long greenLightExtendedEffectGradationLnbshopping3;

    private static final long greenLightExtendedEffectGradationLnbshopping4;

    private static final long greenLightExtendedEffectGradationMaingreen1;

    private static final long greenLightExtendedEffectGradationMaingreen2;

    private static final long greenLightExtendedEffectGradationOneplus1;

    private static final long greenLightExtendedEffectGradationOneplus2;

    private static final long greenLightExtendedEffectGradationImageoverlay1;

    private static final long greenLightExtendedEffectGradationImageoverlay2;

    private static final long greenLightExtendedEffectGradationEdgefade1;

    private static final long greenLightExtendedEffectGradationEdgefade2;

    /**
     * The Home and Homestroke runs are three fields each, and the static block gives both runs the
     * same three literals in the same order, so they start equal but are set independently.
     */
    private static final long greenLightExtendedEffectGradationMobilityHome1;

    private static final long greenLightExtendedEffectGradationMobilityHome2;

    private static final long greenLightExtendedEffectGradationMobilityHome3;

    private static final long greenLightExtendedEffectGradationMobilityHomestroke1;

    private static final long greenLightExtendedEffectGradationMobilityHomestroke2;

    private static final long greenLightExtendedEffectGradationMobilityHomestroke3;

    /**
     * The three End fields all receive 4294967295L, which is 2^32 - 1, the largest value that fits
     * in 32 unsigned bits.
     */
    private static final long greenLightExtendedEffectGradationMobilityEnd1;

    private static final long greenLightExtendedEffectGradationMobilityEnd2;

    private static final long greenLightExtendedEffectGradationMobilityEnd3;

    private static final long greenLightExtendedEffectGradationMobilityEndstroke1;

    private static final long greenLightExtendedEffectGradationMobilityEndstroke2;

    private static final long greenLightExtendedEffectGradationMobilityEndstroke3;

    private static final long greenLightExtendedEffectGradationMobilityBriefingtitle1;

    private static final long greenLightExtendedEffectGradationMobilityBriefingtitle2;

    private static final long greenLightExtendedEffectGradationMobilityWeathergraph1;

    private static final long greenLightExtendedEffectGradationMobilityWeathergraph2;

    private static final long greenLightExtendedEffectGradationMainsearchbg1;

    private static final long greenLightExtendedEffectGradationMainsearchbg2;

    private static final long greenLightExtendedEffectGradationCalendarbtn1;

    private static final long greenLightExtendedEffectGradationCalendarbtn2;

    private static final long greenLightExtendedEffectGradationCalendarline1;

    private static final long greenLightExtendedEffectGradationCalendarline2;

    /**
     * Only these two effect fields have no run number in their names, and both take int-range
     * literals through ColorKt.b.
     */
    private static final long greenLightExtendedEffectShadowMobilityfocus;

    private static final long greenLightExtendedEffectShadowMobility;

    /**
     * From here down to greenLightExtendedMainsearchgray the names carry no Effect segment.
     * Several of these fields share literals with each other and with the Secondary and Mobility
     * groups, as noted at their assignments.
     */
    private static final long greenLightExtendedCliphomegray;

    private static final long greenLightExtendedClipvideogray1;

    private static final long greenLightExtendedClipvideogray2;

    private static final long greenLightExtendedClipvideogray3;

    private static final long greenLightExtendedClipvideogray4;

    private static final long greenLightExtendedMainservicegroup;

    private static final long greenLightExtendedToastblue;

    private static final long greenLightExtendedClipvideowhite;

    private static final long greenLightExtendedClipnewgreen;

    private static final long greenLightExtendedCliptextblue;

    private static final long greenLightExtendedNoticered;

    private static final long greenLightExtendedLoungegray;

    private static final long greenLightExtendedLoungealpha;

    private static final long greenLightExtendedSeparatedalpha;

    private static final long greenLightExtendedMainadorangered;

    private static final long greenLightExtendedBrandpanblue;

    private static final long greenLightExtendedBrandpanred;

    private static final long greenLightExtendedNewsblockgray;

    private static final long greenLightExtendedClipthumbnailgray;

    /**
     * The four State...down fields: Primarydefaultdown and Primarydecorativedown get one identical
     * literal, Secondarydefaultdown shares its literal with Sportliveblue, and Neutraldefaultdown
     * shares its literal with Keypadslidergray.
     */
    private static final long greenLightExtendedStatePrimarydefaultdown;

    private static final long greenLightExtendedStatePrimarydecorativedown;

    private static final long greenLightExtendedStateSecondarydefaultdown;

    private static final long greenLightExtendedStateNeutraldefaultdown;

    private static final long greenLightExtendedCliptextgreen;

    private static final long greenLightExtendedMainbookorangered;

    private static final long greenLightExtendedMainadgray;

    private static final long greenLightExtendedWidgetstrokegray;

    private static final long greenLightExtendedKeypadslidergray;

    private static final long greenLightExtendedSportliveblue;

    private static final long greenLightExtendedSportpreblue;

    private static final long greenLightExtendedSportlivegreen;

    private static final long greenLightExtendedSportpregreen;

    private static final long greenLightExtendedLoungebluealpha;

    private static final long greenLightExtendedMainsearchbg;

    private static final long greenLightExtendedCalendarviolet;

    private static final long greenLightExtendedCalendarpurplealpha;

    private static final long greenLightExtendedCalendarlightpurplealpha;

    private static final long greenLightExtendedShoppingdarkgreen;

    private static final long greenLightExtendedShoppingorangered;

    private static final long greenLightExtendedMainsearchgray;

    /**
     * Six Secondary fields get the same literal: both Default and Decorative backgrounds, both
     * Default and Decorative foregrounds, stroke Default and stroke Decorative1.
     */
    private static final long greenLightSecondaryBackgroundDefault;

    private static final long greenLightSecondaryBackgroundDecorative;

    private static final long greenLightSecondaryBackgroundSubtle1;

    private static final long greenLightSecondaryBackgroundSubtle2;

    /**
     * Alpha0 to Alpha2 form a run whose literals differ from greenLightSecondaryBackgroundDefault
     * only in their highest eight bits. The worked numbers are at their assignments.
     */
    private static final long greenLightSecondaryBackgroundAlpha0;

    private static final long greenLightSecondaryBackgroundAlpha1;

    private static final long greenLightSecondaryBackgroundAlpha2;

    private static final long greenLightSecondaryForegroundDefault;

    private static final long greenLightSecondaryForegroundDecorative;

    private static final long greenLightSecondaryForegroundSubtle;

    private static final long greenLightSecondaryForegroundInverted;

    private static final long greenLightSecondaryStrokeDefault;

    private static final long greenLightSecondaryStrokeDecorative1;

    private static final long greenLightSecondaryStrokeDecorative2;

    private static final long greenLightSecondaryStrokeSubtle;

    /**
     * Mobility Foreground fields mix literals of 2^31 and above with a run of seven Alpha<hue>
     * fields. All seven take int literals that share one top byte.
     */
    private static final long greenLightMobilityForegroundRed;

    private static final long greenLightMobilityForegroundStaticGreen;

    private static final long greenLightMobilityForegroundStaticCobaltblue;

    private static final long greenLightMobilityForegroundAlpha1;

    private static final long greenLightMobilityForegroundAlpha2;

    private static final long greenLightMobilityForegroundAlphaRed;

    private static final long greenLightMobilityForegroundAlphaOrangered;

    private static final long greenLightMobilityForegroundAlphaGreen;

    private static final long greenLightMobilityForegroundAlphaTeal;

    private static final long greenLightMobilityForegroundAlphaBlue;

    private static final long greenLightMobilityForegroundAlphaViolet;

    private static final long greenLightMobilityForegroundAlphaPurple;

    private static final long greenLightMobilityForegroundCobaltblue;

    private static final long greenLightMobilityForegroundBlue;

    private static final long greenLightMobilityForegroundOrangered;

    private static final long greenLightMobilityForegroundGreen;

    /**
     * Both DimmedDefault and Default get 4294967295L, while DimmedClip and DimmedBriefing share
     * 872415231.
     */
    private static final long greenLightMobilityBackgroundDefault;

    private static final long greenLightMobilityBackgroundSubtle;

    private static final long greenLightMobilityBackgroundLightgray;

    private static final long greenLightMobilityBackgroundBriefing;

    private static final long greenLightMobilityBackgroundDimmedDefault;

    private static final long greenLightMobilityBackgroundDimmedClip;

    private static final long greenLightMobilityBackgroundDimmedBriefing;

    private static final long greenLightMobilityBackgroundDimmedSubtle;

    private static final long greenLightMobilityBackgroundButton;

    private static final long greenLightMobilityBackgroundToast;

    /**
     * StrokeWidget gets 4294967295L, and StrokeFocus reuses the literal of
     * greenLightExtendedEffectGradationMaingreen1.
     */
    private static final long greenLightMobilityStrokeDefault;

    private static final long greenLightMobilityStrokeWidget;

    private static final long greenLightMobilityStrokeFocus;

    /**
     * The dark group starts here. Its Neutral fields form the largest block and reuse a small set
     * of literals across the Background, Foreground and Stroke names.
     */
    private static final long greenDarkNeutralBackgroundDefault;

    private static final long greenDarkNeutralBackgroundAlpha1;

    private static final long greenDarkNeutralBackgroundAlpha2;

    private static final long greenDarkNeutralBackgroundAlpha3;

    private static final long greenDarkNeutralBackgroundDisabled;

    private static final long greenDarkNeutralBackgroundInverted1;

    private static final long greenDarkNeutralBackgroundInverted2;

    private static final long greenDarkNeutralBackgroundInverted3;

    private static final long greenDarkNeutralBackgroundInvertedAlpha0;

    private static final long greenDarkNeutralBackgroundInvertedAlpha1;

    private static final long greenDarkNeutralBackgroundInvertedAlpha2;

    private static final long greenDarkNeutralBackgroundBaseBasic;

    private static final long greenDarkNeutralBackgroundBaseLegacy;

    private static final long greenDarkNeutralBackgroundBaseMainhome;

    private static final long greenDarkNeutralBackgroundRaised1;

    private static final long greenDarkNeutralBackgroundRaised2;

    private static final long greenDarkNeutralBackgroundRaised1a;

    private static final long greenDarkNeutralBackgroundSeparated1;

    private static final long greenDarkNeutralBackgroundSeparated2;

    private static final long greenDarkNeutralBackgroundDimmedSubtle;

    private static final long greenDarkNeutralBackgroundDimmedBold;

    private static final long greenDarkNeutralBackgroundDimmedBackdrop1;

    private static final long greenDarkNeutralBackgroundDimmedBackdrop2;

    private static final long greenDarkNeutralBackgroundDimmedDefault;

    private static final long greenDarkNeutralBackgroundDimmedGhost;

    /**
     * In the five Alphablack and five Alphawhite background fields, a higher index always takes a
     * smaller top byte. The exact values are in the static block.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphablack1;

    private static final long greenDarkNeutralBackgroundStaticAlphablack2;

    private static final long greenDarkNeutralBackgroundStaticAlphablack3;

    private static final long greenDarkNeutralBackgroundStaticAlphablack4;

    private static final long greenDarkNeutralBackgroundStaticAlphablack5;

    private static final long greenDarkNeutralBackgroundStaticAlphawhite1;

    private static final long greenDarkNeutralBackgroundStaticAlphawhite2;

    private static final long greenDarkNeutralBackgroundStaticAlphawhite3;

    private static final long greenDarkNeutralBackgroundStaticAlphawhite4;

    private static final long greenDarkNeutralBackgroundStaticAlphawhite5;

    private static final long greenDarkNeutralBackgroundStaticWhite;

    private static final long greenDarkNeutralBackgroundStaticBlack;

    private static final long greenDarkNeutralBackgroundStaticGray1;

    private static final long greenDarkNeutralBackgroundStaticGray2;

    private static final long greenDarkNeutralBackgroundStaticGray3;

    private static final long greenDarkNeutralBackgroundStaticGray4;

    /**
     * StaticGray1 to StaticGray5 below repeat, in reverse order, values of the Decorative and
     * Subtle fields declared just above them.
     */
    private static final long greenDarkNeutralForegroundDefault;

    private static final long greenDarkNeutralForegroundAlpha;

    private static final long greenDarkNeutralForegroundDisabled;

    private static final long greenDarkNeutralForegroundSubtle1;

    private static final long greenDarkNeutralForegroundSubtle2;

    private static final long greenDarkNeutralForegroundSubtle3;

    private static final long greenDarkNeutralForegroundDecorative1;

    private static final long greenDarkNeutralForegroundDecorative2;

    private static final long greenDarkNeutralForegroundDecorative3;

    private static final long greenDarkNeutralForegroundInvertedDefault;

    private static final long greenDarkNeutralForegroundInvertedAlpha;

    private static final long greenDarkNeutralForegroundStaticWhite;

    private static final long greenDarkNeutralForegroundStaticAlphawhite1;

    private static final long greenDarkNeutralForegroundStaticAlphawhite2;

    private static final long greenDarkNeutralForegroundStaticAlphawhite3;

    private static final long greenDarkNeutralForegroundStaticBlack;

    private static final long greenDarkNeutralForegroundStaticAlphablack1;

    private static final long greenDarkNeutralForegroundStaticAlphablack2;

    private static final long greenDarkNeutralForegroundStaticAlphablack3;

    private static final long greenDarkNeutralForegroundStaticGray1;

    private static final long greenDarkNeutralForegroundStaticGray2;

    private static final long greenDarkNeutralForegroundStaticGray3;

    private static final long greenDarkNeutralForegroundStaticGray4;

    private static final long greenDarkNeutralForegroundStaticGray5;

    private static final long greenDarkNeutralForegroundDot;

    /**
     * Every Neutral Stroke literal except StaticDefault and StaticSubtle has its low 24 bits all
     * set. Those two have their low 24 bits all clear.
     */
    private static final long greenDarkNeutralStrokeDefault;

    private static final long greenDarkNeutralStrokeSubtle1;

    private static final long greenDarkNeutralStrokeSubtle2;

    private static final long greenDarkNeutralStrokeSubtle3;

    private static final long greenDarkNeutralStrokeDivider;

    private static final long greenDarkNeutralStrokeDisabled1;

    private static final long greenDarkNeutralStrokeDisabled2;

    private static final long greenDarkNeutralStrokeKeyboardfocus;

    private static final long greenDarkNeutralStrokeStaticDefault;

    private static final long greenDarkNeutralStrokeStaticSubtle;

    private static final long greenDarkNeutralStrokeStaticWhite1;

    private static final long greenDarkNeutralStrokeStaticWhite2;

    private static final long greenDarkNeutralStrokeStaticWhite3;

    private static final long greenDarkNeutralStrokeStaticWhite4;

    private static final long greenDarkNeutralStrokeStaticWhite5;

    private static final long greenDarkNeutralStrokeActivated1;

    private static final long greenDarkNeutralStrokeActivated2;

    private static final long greenDarkNeutralStrokeEmphasis;

    /**
     * Seven fields across dark Primary and Function Positive receive 4278437722L, the same literal
     * used by the light Maingreen1 and MobilityStrokeFocus fields.
     */
    private static final long greenDarkPrimaryBackgroundDefault;

    private static final long greenDarkPrimaryBackgroundDecorative;

    private static final long greenDarkPrimaryBackgroundSubtle1;

    private static final long greenDarkPrimaryBackgroundSubtle2;

    private static final long greenDarkPrimaryBackgroundAlpha0;

    private static final long greenDarkPrimaryBackgroundAlpha1;

    private static final long greenDarkPrimaryBackgroundAlpha2;

    private static final long greenDarkPrimaryBackgroundStatic;

    private static final long greenDarkPrimaryForegroundDefault;

    private static final long greenDarkPrimaryForegroundDecorative;

    private static final long greenDarkPrimaryForegroundSubtle;

    private static final long greenDarkPrimaryForegroundInverted;

    private static final long greenDarkPrimaryStrokeDefault;

    private static final long greenDarkPrimaryStrokeDecorative1;

    private static final long greenDarkPrimaryStrokeDecorative2;

    private static final long greenDarkPrimaryStrokeSubtle;

    /**
     * Function Common fields come in Informative, Negative, Attention and Positive triples.
     * Attention declares Decorative before Subtle, while Informative and Negative declare Subtle
     * first.
     */
    private static final long greenDarkFunctionCommonInformativeDefault;

    private static final long greenDarkFunctionCommonInformativeSubtle;

    private static final long greenDarkFunctionCommonInformativeDecorative;

    private static final long greenDarkFunctionCommonNegativeDefault;

    private static final long greenDarkFunctionCommonNegativeSubtle;

    private static final long greenDarkFunctionCommonNegativeDecorative;

    private static final long greenDarkFunctionCommonAttentionDefault;

    private static final long greenDarkFunctionCommonAttentionDecorative;

    private static final long greenDarkFunctionCommonAttentionSubtle;

    private static final long greenDarkFunctionCommonPositiveDefault;

    private static final long greenDarkFunctionCommonPositiveDecorative;

    private static final long greenDarkFunctionCommonPositiveSubtle;

    /**
     * LinkMobile and LinkPc take the same literal, and LinkVisited takes a different one.
     */
    private static final long greenDarkFunctionSpecificLike;

    private static final long greenDarkFunctionSpecificLinkMobile;

    private static final long greenDarkFunctionSpecificLinkPc;

    private static final long greenDarkFunctionSpecificLinkVisited;

    static {
        // green light
        greenLightExtendedEffectGradationLnbshopping3 = ColorKt.d(4286205688L);
        // Every literal passed to ColorKt.d in this block is at least 2147483648 (2^31), one past
        // Integer.MAX_VALUE. It therefore cannot be written as a plain int literal and carries the
        // L suffix. Every literal passed to ColorKt.b is a non-negative value below 2^31.
        greenLightExtendedEffectGradationLnbshopping4 = ColorKt.d(4285350377L);
        greenLightExtendedEffectGradationMaingreen1 = ColorKt.d(4278437722L);
        greenLightExtendedEffectGradationMaingreen2 = ColorKt.d(4278430029L);
        greenLightExtendedEffectGradationOneplus1 = ColorKt.d(4294273339L);
        greenLightExtendedEffectGradationOneplus2 = ColorKt.d(4294194718L);
        // 2566914048 equals 153 × 2^24. So 0 and 2566914048L both have their low 24 bits clear and
        // differ only in the highest eight bits, 0 against 153.
        greenLightExtendedEffectGradationImageoverlay1 = ColorKt.b(0);
        greenLightExtendedEffectGradationImageoverlay2 = ColorKt.d(2566914048L);
        // 16777215 is 2^24 - 1 and 4294967295 is 2^32 - 1. Their difference is 4278190080 = 255 ×
        // 2^24, so the pair share identical low 24 bits and differ only in the top eight bits, 0
        // against 255.
        greenLightExtendedEffectGradationEdgefade1 = ColorKt.b(16777215);
        greenLightExtendedEffectGradationEdgefade2 = ColorKt.d(4294967295L);
        // These three literals are repeated verbatim for the Homestroke run. 4288046327L appears
        // again for Calendarbtn1, and 4285573374L appears again for
        // greenLightSecondaryForegroundSubtle.
        greenLightExtendedEffectGradationMobilityHome1 = ColorKt.d(4284790519L);
        greenLightExtendedEffectGradationMobilityHome2 = ColorKt.d(4285573374L);
        greenLightExtendedEffectGradationMobilityHome3 = ColorKt.d(4288046327L);
        greenLightExtendedEffectGradationMobilityHomestroke1 = ColorKt.d(4284790519L);
        greenLightExtendedEffectGradationMobilityHomestroke2 = ColorKt.d(4285573374L);
        greenLightExtendedEffectGradationMobilityHomestroke3 = ColorKt.d(4288046327L);
        greenLightExtendedEffectGradationMobilityEnd1 = ColorKt.d(4294967295L);
        greenLightExtendedEffectGradationMobilityEnd2 = ColorKt.d(4294967295L);
        greenLightExtendedEffectGradationMobilityEnd3 = ColorKt.d(4294967295L);
        // Endstroke1 and Endstroke2 take 4281500669L, the same literal as the six Secondary
        // Default/Decorative fields further down.
        greenLightExtendedEffectGradationMobilityEndstroke1 = ColorKt.d(4281500669L);
        greenLightExtendedEffectGradationMobilityEndstroke2 = ColorKt.d(4281500669L);
        greenLightExtendedEffectGradationMobilityEndstroke3 = ColorKt.d(4287128309L);
        // 4281036759L is also assigned to greenLightMobilityForegroundBlue.
        greenLightExtendedEffectGradationMobilityBriefingtitle1 = ColorKt.d(4281036759L);
        greenLightExtendedEffectGradationMobilityBriefingtitle2 = ColorKt.d(4285744883L);
        // 639735539 - 2201331 = 637534208 = 38 × 2^24. So Weathergraph1 and Weathergraph2 share
        // their low 24 bits and differ only in the top byte, 38 against 0.
        greenLightExtendedEffectGradationMobilityWeathergraph1 = ColorKt.b(639735539);
        greenLightExtendedEffectGradationMobilityWeathergraph2 = ColorKt.b(2201331);
        // 4294440951L is also assigned to greenLightExtendedMainadgray and
        // greenLightExtendedMainsearchbg.
        greenLightExtendedEffectGradationMainsearchbg1 = ColorKt.d(4294440951L);
        greenLightExtendedEffectGradationMainsearchbg2 = ColorKt.d(4294967295L);
        greenLightExtendedEffectGradationCalendarbtn1 = ColorKt.d(4288046327L);
        greenLightExtendedEffectGradationCalendarbtn2 = ColorKt.d(4285176553L);
        greenLightExtendedEffectGradationCalendarline1 = ColorKt.d(4290880762L);
        greenLightExtendedEffectGradationCalendarline2 = ColorKt.d(4289184754L);
        // 1493419866 = 89 × 2^24 + 247642, which has the same low 24 bits as Maingreen1
        // (4278437722 = 255 × 2^24 + 247642). 251658240 on the next line is 15 × 2^24, with its
        // low bits clear.
        greenLightExtendedEffectShadowMobilityfocus = ColorKt.b(1493419866);
        greenLightExtendedEffectShadowMobility = ColorKt.b(251658240);
        greenLightExtendedCliphomegray = ColorKt.d(4293980400L);
        // Removing the top byte leaves a remainder of 2236962 from both 1294082594 (77 × 2^24) and
        // 2569151010 (153 × 2^24). So gray1 and gray2 differ only in the top byte. In the same
        // way, gray3 and gray4 share a remainder of 3355443, with top bytes 153 and 204.
        greenLightExtendedClipvideogray1 = ColorKt.b(1294082594);
        greenLightExtendedClipvideogray2 = ColorKt.d(2569151010L);
        greenLightExtendedClipvideogray3 = ColorKt.d(2570269491L);
        greenLightExtendedClipvideogray4 = ColorKt.d(3425907507L);
        greenLightExtendedMainservicegroup = ColorKt.d(4294112503L);
        // 4062287603 = 242 × 2^24 + 2201331, which reuses the low 24 bits of Weathergraph2.
        greenLightExtendedToastblue = ColorKt.d(4062287603L);
        // 2583691263 = 153 × 2^24 + 16777215. It has the same top byte as Imageoverlay2 but with
        // all low 24 bits set.
        greenLightExtendedClipvideowhite = ColorKt.d(2583691263L);
        greenLightExtendedClipnewgreen = ColorKt.d(4289262706L);
        greenLightExtendedCliptextblue = ColorKt.d(4282601465L);
        greenLightExtendedNoticered = ColorKt.d(4294899445L);
        greenLightExtendedLoungegray = ColorKt.d(4294310139L);
        // 3875536895 = 230 × 2^24 + 16777215 and 3439329279 = 204 × 2^24 + 16777215. Loungealpha
        // and Separatedalpha both have all low 24 bits set and differ only in the top byte.
        greenLightExtendedLoungealpha = ColorKt.d(3875536895L);
        greenLightExtendedSeparatedalpha = ColorKt.d(3439329279L);
        greenLightExtendedMainadorangered = ColorKt.d(4294620317L);
        greenLightExtendedBrandpanblue = ColorKt.d(4283537149L);
        greenLightExtendedBrandpanred = ColorKt.d(4294333504L);
        greenLightExtendedNewsblockgray = ColorKt.d(4287666859L);
        greenLightExtendedClipthumbnailgray = ColorKt.d(4292599780L);
        // 4278225213L is shared by both Primary...down fields, Sportlivegreen, and the two light
        // Mobility green foregrounds. 4280507569L and 4292467161L recur for Sportliveblue and
        // Keypadslidergray.
        greenLightExtendedStatePrimarydefaultdown = ColorKt.d(4278225213L);
        greenLightExtendedStatePrimarydecorativedown = ColorKt.d(4278225213L);
        greenLightExtendedStateSecondarydefaultdown = ColorKt.d(4280507569L);
        greenLightExtendedStateNeutraldefaultdown = ColorKt.d(4292467161L);
        greenLightExtendedCliptextgreen = ColorKt.d(4281216558L);
        greenLightExtendedMainbookorangered = ColorKt.d(4289415721L);
        greenLightExtendedMainadgray = ColorKt.d(4294440951L);
        greenLightExtendedWidgetstrokegray = ColorKt.d(4293520107L);
        greenLightExtendedKeypadslidergray = ColorKt.d(4292467161L);
        greenLightExtendedSportliveblue = ColorKt.d(4280507569L);
        greenLightExtendedSportpreblue = ColorKt.d(4279845503L);
        greenLightExtendedSportlivegreen = ColorKt.d(4278225213L);
        greenLightExtendedSportpregreen = ColorKt.d(4278346797L);
        // 221414397 is the same literal assigned to greenLightSecondaryBackgroundAlpha1 further
        // down.
        greenLightExtendedLoungebluealpha = ColorKt.b(221414397);
        greenLightExtendedMainsearchbg = ColorKt.d(4294440951L);
        greenLightExtendedCalendarviolet = ColorKt.d(4294044926L);
        // 443570937 - 225467129 = 218103808 = 13 × 2^24. So the two Calendar alpha fields share
        // the low 24 bits 7363321, with top bytes 26 and 13.
        greenLightExtendedCalendarpurplealpha = ColorKt.b(443570937);
        greenLightExtendedCalendarlightpurplealpha = ColorKt.b(225467129);
        greenLightExtendedShoppingdarkgreen = ColorKt.d(4281028131L);
        greenLightExtendedShoppingorangered = ColorKt.d(4286264606L);
        greenLightExtendedMainsearchgray = ColorKt.d(4287993237L);
        // Subtle1's literal is reused for ForegroundInverted, and Subtle2's is reused for
        // StrokeSubtle.
        greenLightSecondaryBackgroundDefault = ColorKt.d(4281500669L);
        greenLightSecondaryBackgroundDecorative = ColorKt.d(4281500669L);
        greenLightSecondaryBackgroundSubtle1 = ColorKt.d(4293587967L);
        greenLightSecondaryBackgroundSubtle2 = ColorKt.d(4292930815L);
        // Worked example: 4281500669 - 3310589 = 4278190080 = 255 × 2^24. Alpha1 is 3310589 + 13 ×
        // 2^24 = 221414397 and Alpha2 is 3310589 + 38 × 2^24 = 640844797. So Alpha0 to Alpha2
        // carry top bytes 0, 13 and 38 over BackgroundDefault's low bits.
        greenLightSecondaryBackgroundAlpha0 = ColorKt.b(3310589);
        greenLightSecondaryBackgroundAlpha1 = ColorKt.b(221414397);
        greenLightSecondaryBackgroundAlpha2 = ColorKt.b(640844797);
        greenLightSecondaryForegroundDefault = ColorKt.d(4281500669L);
        greenLightSecondaryForegroundDecorative = ColorKt.d(4281500669L);
        greenLightSecondaryForegroundSubtle = ColorKt.d(4285573374L);
        greenLightSecondaryForegroundInverted = ColorKt.d(4293587967L);
        greenLightSecondaryStrokeDefault = ColorKt.d(4281500669L);
        greenLightSecondaryStrokeDecorative1 = ColorKt.d(4281500669L);
        greenLightSecondaryStrokeDecorative2 = ColorKt.d(4288201214L);
        greenLightSecondaryStrokeSubtle = ColorKt.d(4292930815L);
        greenLightMobilityForegroundRed = ColorKt.d(4292291864L);
        greenLightMobilityForegroundStaticGreen = ColorKt.d(4278225213L);
        greenLightMobilityForegroundStaticCobaltblue = ColorKt.d(4283585241L);
        // Alpha1 and Alpha2 both take 2566914048L, which is 153 × 2^24 and the same literal as
        // Imageoverlay2.
        greenLightMobilityForegroundAlpha1 = ColorKt.d(2566914048L);
        greenLightMobilityForegroundAlpha2 = ColorKt.d(2566914048L);
        // All seven Alpha<hue> literals lie between 436207616 (26 × 2^24) and 452984831, so they
        // share top byte 26. AlphaGreen's remainder, 247642, matches Maingreen1, and AlphaBlue's
        // remainder, 3310589, matches the Secondary Default literal.
        greenLightMobilityForegroundAlphaRed = ColorKt.b(452212254);
        greenLightMobilityForegroundAlphaOrangered = ColorKt.b(452290875);
        greenLightMobilityForegroundAlphaGreen = ColorKt.b(436455258);
        greenLightMobilityForegroundAlphaTeal = ColorKt.b(436914858);
        greenLightMobilityForegroundAlphaBlue = ColorKt.b(439518205);
        greenLightMobilityForegroundAlphaViolet = ColorKt.b(443762419);
        greenLightMobilityForegroundAlphaPurple = ColorKt.b(448748274);
        greenLightMobilityForegroundCobaltblue = ColorKt.d(4284506367L);
        greenLightMobilityForegroundBlue = ColorKt.d(4281036759L);
        greenLightMobilityForegroundOrangered = ColorKt.d(4291775006L);
        greenLightMobilityForegroundGreen = ColorKt.d(4278225213L);
        greenLightMobilityBackgroundDefault = ColorKt.d(4294967295L);
        // 167772160 = 10 × 2^24 with its low bits clear. DimmedSubtle below and
        // greenDarkNeutralBackgroundDimmedSubtle reuse it.
        greenLightMobilityBackgroundSubtle = ColorKt.b(167772160);
        greenLightMobilityBackgroundLightgray = ColorKt.d(4293783796L);
        // 649048063 has top byte 38, leaving a remainder of 11513855. Button's 654311423 has the
        // same top byte with all low 24 bits set, and 872415231 is 51 × 2^24 + 16777215.
        greenLightMobilityBackgroundBriefing = ColorKt.b(649048063);
        greenLightMobilityBackgroundDimmedDefault = ColorKt.d(4294967295L);
        greenLightMobilityBackgroundDimmedClip = ColorKt.b(872415231);
        greenLightMobilityBackgroundDimmedBriefing = ColorKt.b(872415231);
        greenLightMobilityBackgroundDimmedSubtle = ColorKt.b(167772160);
        greenLightMobilityBackgroundButton = ColorKt.b(654311423);
        greenLightMobilityBackgroundToast = ColorKt.d(3860799263L);
        // 251658240 matches greenLightExtendedEffectShadowMobility, and StrokeFocus reuses
        // Maingreen1's 4278437722L.
        greenLightMobilityStrokeDefault = ColorKt.b(251658240);
        greenLightMobilityStrokeWidget = ColorKt.d(4294967295L);
        greenLightMobilityStrokeFocus = ColorKt.d(4278437722L);

        // green dark
        greenDarkNeutralBackgroundDefault = ColorKt.d(4280229663L);
        // Alpha1 to Alpha3 are 38, 77 and 128 times 2^24, with their low bits clear. Alpha3's
        // 2147483648 is exactly 2^31, one past Integer.MAX_VALUE, so it is written as a long.
        greenDarkNeutralBackgroundAlpha1 = ColorKt.b(637534208);
        greenDarkNeutralBackgroundAlpha2 = ColorKt.b(1291845632);
        greenDarkNeutralBackgroundAlpha3 = ColorKt.d(2147483648L);
        // 184549375 = 10 × 2^24 + 16777215, and InvertedAlpha1 repeats it. InvertedAlpha0's
        // 16777215 has the same low bits with top byte 0.
        greenDarkNeutralBackgroundDisabled = ColorKt.b(184549375);
        greenDarkNeutralBackgroundInverted1 = ColorKt.d(4294506744L);
        greenDarkNeutralBackgroundInverted2 = ColorKt.d(4293388263L);
        greenDarkNeutralBackgroundInverted3 = ColorKt.d(4291677645L);
        greenDarkNeutralBackgroundInvertedAlpha0 = ColorKt.b(16777215);
        greenDarkNeutralBackgroundInvertedAlpha1 = ColorKt.b(184549375);
        greenDarkNeutralBackgroundInvertedAlpha2 = ColorKt.d(3875536895L);
        // 4279440147L is shared by six fields: BaseBasic, BaseLegacy, BaseMainhome,
        // BackgroundStaticBlack, ForegroundInvertedDefault and ForegroundStaticBlack.
        greenDarkNeutralBackgroundBaseBasic = ColorKt.d(4279440147L);
        greenDarkNeutralBackgroundBaseLegacy = ColorKt.d(4279440147L);
        greenDarkNeutralBackgroundBaseMainhome = ColorKt.d(4279440147L);
        // Raised1, Raised1a, Separated1 and StaticGray2 share 4281150765L, and Raised2, Separated2
        // and StaticGray3 share 4282203453L.
        greenDarkNeutralBackgroundRaised1 = ColorKt.d(4281150765L);
        greenDarkNeutralBackgroundRaised2 = ColorKt.d(4282203453L);
        greenDarkNeutralBackgroundRaised1a = ColorKt.d(4281150765L);
        greenDarkNeutralBackgroundSeparated1 = ColorKt.d(4281150765L);
        greenDarkNeutralBackgroundSeparated2 = ColorKt.d(4282203453L);
        // The Dimmed literals all have clear low bits, with these top bytes: Subtle 10, Bold 26,
        // Backdrop1 102, Backdrop2 128, Default 20 and Ghost 8.
        greenDarkNeutralBackgroundDimmedSubtle = ColorKt.b(167772160);
        greenDarkNeutralBackgroundDimmedBold = ColorKt.b(436207616);
        greenDarkNeutralBackgroundDimmedBackdrop1 = ColorKt.b(1711276032);
        greenDarkNeutralBackgroundDimmedBackdrop2 = ColorKt.d(2147483648L);
        greenDarkNeutralBackgroundDimmedDefault = ColorKt.b(335544320);
        greenDarkNeutralBackgroundDimmedGhost = ColorKt.b(134217728);
        // Alphablack1 to Alphablack5 are 204, 128, 64, 38 and 26 times 2^24 with clear low bits,
        // so only the top byte changes along the run. The first two are above Integer.MAX_VALUE
        // and are written as longs.
        greenDarkNeutralBackgroundStaticAlphablack1 = ColorKt.d(3422552064L);
        greenDarkNeutralBackgroundStaticAlphablack2 = ColorKt.d(2147483648L);
        greenDarkNeutralBackgroundStaticAlphablack3 = ColorKt.b(1073741824);
        greenDarkNeutralBackgroundStaticAlphablack4 = ColorKt.b(637534208);
        greenDarkNeutralBackgroundStaticAlphablack5 = ColorKt.b(436207616);
        // Alphawhite1 to Alphawhite5 each equal k × 2^24 + 16777215, with k = 230, 51, 38, 26 and
        // 10. For example, 38 × 16777216 + 16777215 = 654311423.
        greenDarkNeutralBackgroundStaticAlphawhite1 = ColorKt.d(3875536895L);
        greenDarkNeutralBackgroundStaticAlphawhite2 = ColorKt.b(872415231);
        greenDarkNeutralBackgroundStaticAlphawhite3 = ColorKt.b(654311423);
        greenDarkNeutralBackgroundStaticAlphawhite4 = ColorKt.b(452984831);
        greenDarkNeutralBackgroundStaticAlphawhite5 = ColorKt.b(184549375);
        greenDarkNeutralBackgroundStaticWhite = ColorKt.d(4294967295L);
        greenDarkNeutralBackgroundStaticBlack = ColorKt.d(4279440147L);
        greenDarkNeutralBackgroundStaticGray1 = ColorKt.d(4280229663L);
        greenDarkNeutralBackgroundStaticGray2 = ColorKt.d(4281150765L);
        greenDarkNeutralBackgroundStaticGray3 = ColorKt.d(4282203453L);
        // StaticGray4 takes the same literal as Inverted1, 4294506744L.
        greenDarkNeutralBackgroundStaticGray4 = ColorKt.d(4294506744L);
        greenDarkNeutralForegroundDefault = ColorKt.d(4294967295L);
        // 2164260863 = 128 × 2^24 + 16777215 and 1308622847 = 77 × 2^24 + 16777215.
        // StaticAlphawhite2 and StaticAlphawhite3 below repeat these two.
        greenDarkNeutralForegroundAlpha = ColorKt.d(2164260863L);
        greenDarkNeutralForegroundDisabled = ColorKt.b(1308622847);
        greenDarkNeutralForegroundSubtle1 = ColorKt.d(4294046193L);
        greenDarkNeutralForegroundSubtle2 = ColorKt.d(4293388263L);
        greenDarkNeutralForegroundSubtle3 = ColorKt.d(4291677645L);
        greenDarkNeutralForegroundDecorative1 = ColorKt.d(4289374890L);
        greenDarkNeutralForegroundDecorative2 = ColorKt.d(4286414205L);
        greenDarkNeutralForegroundDecorative3 = ColorKt.d(4283453520L);
        greenDarkNeutralForegroundInvertedDefault = ColorKt.d(4279440147L);
        greenDarkNeutralForegroundInvertedAlpha = ColorKt.d(2147483648L);
        greenDarkNeutralForegroundStaticWhite = ColorKt.d(4294967295L);
        // Foreground Alphawhite1 to Alphawhite3 use top bytes 179, 128 and 77 with their low bits
        // set. Alphablack1 to Alphablack3 use the same top bytes with their low bits clear, for
        // example 3003121664 = 179 × 2^24.
        greenDarkNeutralForegroundStaticAlphawhite1 = ColorKt.d(3019898879L);
        greenDarkNeutralForegroundStaticAlphawhite2 = ColorKt.d(2164260863L);
        greenDarkNeutralForegroundStaticAlphawhite3 = ColorKt.b(1308622847);
        greenDarkNeutralForegroundStaticBlack = ColorKt.d(4279440147L);
        greenDarkNeutralForegroundStaticAlphablack1 = ColorKt.d(3003121664L);
        greenDarkNeutralForegroundStaticAlphablack2 = ColorKt.d(2147483648L);
        greenDarkNeutralForegroundStaticAlphablack3 = ColorKt.b(1291845632);
        // StaticGray1 to StaticGray5 equal Decorative3, Decorative2, Decorative1, Subtle3 and
        // Subtle1, in that order.
        greenDarkNeutralForegroundStaticGray1 = ColorKt.d(4283453520L);
        greenDarkNeutralForegroundStaticGray2 = ColorKt.d(4286414205L);
        greenDarkNeutralForegroundStaticGray3 = ColorKt.d(4289374890L);
        greenDarkNeutralForegroundStaticGray4 = ColorKt.d(4291677645L);
        greenDarkNeutralForegroundStaticGray5 = ColorKt.d(4294046193L);
        // 352321535 = 20 × 2^24 + 16777215, and StrokeDivider and StrokeStaticWhite4 repeat it.
        greenDarkNeutralForegroundDot = ColorKt.b(352321535);
        // These b literals all have their low 24 bits set, with these top bytes: Default 38,
        // Subtle1 26, Subtle2 15, Subtle3 10, Disabled1 77, Disabled2 15. For example, 268435455 =
        // 15 × 2^24 + 16777215.
        greenDarkNeutralStrokeDefault = ColorKt.b(654311423);
        greenDarkNeutralStrokeSubtle1 = ColorKt.b(452984831);
        greenDarkNeutralStrokeSubtle2 = ColorKt.b(268435455);
        greenDarkNeutralStrokeSubtle3 = ColorKt.b(184549375);
        greenDarkNeutralStrokeDivider = ColorKt.b(352321535);
        greenDarkNeutralStrokeDisabled1 = ColorKt.b(1308622847);
        greenDarkNeutralStrokeDisabled2 = ColorKt.b(268435455);
        greenDarkNeutralStrokeKeyboardfocus = ColorKt.d(4294967295L);
        // 436207616 = 26 × 2^24 and 167772160 = 10 × 2^24; both have their low 24 bits clear.
        greenDarkNeutralStrokeStaticDefault = ColorKt.b(436207616);
        greenDarkNeutralStrokeStaticSubtle = ColorKt.b(167772160);
        // StaticWhite1 to StaticWhite5 step down through top bytes 128, 38, 26, 20 and 15, all
        // with their low 24 bits set.
        greenDarkNeutralStrokeStaticWhite1 = ColorKt.d(2164260863L);
        greenDarkNeutralStrokeStaticWhite2 = ColorKt.b(654311423);
        greenDarkNeutralStrokeStaticWhite3 = ColorKt.b(452984831);
        greenDarkNeutralStrokeStaticWhite4 = ColorKt.b(352321535);
        greenDarkNeutralStrokeStaticWhite5 = ColorKt.b(268435455);
        // Activated1 has top byte 230. Activated2 and Emphasis share 3019898879, which has top
        // byte 179.
        greenDarkNeutralStrokeActivated1 = ColorKt.d(3875536895L);
        greenDarkNeutralStrokeActivated2 = ColorKt.d(3019898879L);
        greenDarkNeutralStrokeEmphasis = ColorKt.d(3019898879L);
        // Default and Static share 4278561871L. Subtle1 is reused by ForegroundInverted and
        // PositiveSubtle, and Subtle2 by StrokeSubtle.
        greenDarkPrimaryBackgroundDefault = ColorKt.d(4278561871L);
        greenDarkPrimaryBackgroundDecorative = ColorKt.d(4278437722L);
        greenDarkPrimaryBackgroundSubtle1 = ColorKt.d(4279315998L);
        greenDarkPrimaryBackgroundSubtle2 = ColorKt.d(4279126312L);
        // Worked example: 4278437722 - 247642 = 255 × 2^24. 218351450 and 637781850 add 13 × 2^24
        // and 38 × 2^24 to 247642. So Alpha0 to Alpha2 share Decorative's low 24 bits with top
        // bytes 0, 13 and 38, the same steps as the light Secondary alphas.
        greenDarkPrimaryBackgroundAlpha0 = ColorKt.b(247642);
        greenDarkPrimaryBackgroundAlpha1 = ColorKt.b(218351450);
        greenDarkPrimaryBackgroundAlpha2 = ColorKt.b(637781850);
        greenDarkPrimaryBackgroundStatic = ColorKt.d(4278561871L);
        greenDarkPrimaryForegroundDefault = ColorKt.d(4278437722L);
        greenDarkPrimaryForegroundDecorative = ColorKt.d(4278437722L);
        greenDarkPrimaryForegroundSubtle = ColorKt.d(4278751557L);
        greenDarkPrimaryForegroundInverted = ColorKt.d(4279315998L);
        greenDarkPrimaryStrokeDefault = ColorKt.d(4278437722L);
        greenDarkPrimaryStrokeDecorative1 = ColorKt.d(4278437722L);
        greenDarkPrimaryStrokeDecorative2 = ColorKt.d(4278938935L);
        greenDarkPrimaryStrokeSubtle = ColorKt.d(4279126312L);
        // InformativeDefault reuses greenLightExtendedBrandpanblue's literal, and
        // InformativeDecorative reuses the light Secondary Default literal 4281500669L.
        greenDarkFunctionCommonInformativeDefault = ColorKt.d(4283537149L);
        greenDarkFunctionCommonInformativeSubtle = ColorKt.d(4279904317L);
        greenDarkFunctionCommonInformativeDecorative = ColorKt.d(4281500669L);
        // NegativeDecorative reuses 4294194718L, the literal of
        // greenLightExtendedEffectGradationOneplus2.
        greenDarkFunctionCommonNegativeDefault = ColorKt.d(4294925641L);
        greenDarkFunctionCommonNegativeSubtle = ColorKt.d(4282588184L);
        greenDarkFunctionCommonNegativeDecorative = ColorKt.d(4294194718L);
        // AttentionDefault and AttentionDecorative take the same literal. Only Subtle differs
        // within the Attention triple.
        greenDarkFunctionCommonAttentionDefault = ColorKt.d(4294754345L);
        greenDarkFunctionCommonAttentionDecorative = ColorKt.d(4294754345L);
        greenDarkFunctionCommonAttentionSubtle = ColorKt.d(4281740566L);
        // Positive Default and Decorative repeat the dark Primary Decorative literal, and
        // PositiveSubtle repeats greenDarkPrimaryBackgroundSubtle1.
        greenDarkFunctionCommonPositiveDefault = ColorKt.d(4278437722L);
        greenDarkFunctionCommonPositiveDecorative = ColorKt.d(4278437722L);
        greenDarkFunctionCommonPositiveSubtle = ColorKt.d(4279315998L);
        greenDarkFunctionSpecificLike = ColorKt.d(4294913365L);
        greenDarkFunctionSpecificLinkMobile = ColorKt.d(4284458488L);
        greenDarkFunctionSpecificLinkPc = ColorKt.d(4284458488L);
        greenDarkFunctionSpecificLinkVisited = ColorKt.d(4288116665L);
    }
}
