/*
 * Holds a long run of private static final long values whose names group them by prefix, and fills
 * them once in the static initializer by passing one numeric literal per field to ColorKt.d or
 * ColorKt.b. Literals of 2^31 or more are written with an L suffix and go to d. Smaller ones are
 * plain int literals and go to b. The assignments follow the same sequence as the declarations. No
 * assignment reads another field, so no call order is needed beyond class initialization. Many
 * fields receive the same literal as others, yet each gets its own call, so every field must be
 * edited on its own.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/*
 * This file is an excerpt of the PaletteTokens class. It holds a run of private static color
 * token values, each built from a packed color literal through ColorKt.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {

    /**
     * Opens the group whose names carry FunctionSpecific. Every field in the class is private,
     * static and final with no initializer, so its one value comes from the matching assignment in
     * the static block and any reader must sit inside this class. A new field added without an
     * assignment there makes the class fail to compile, because a blank static final must be
     * assigned exactly once in a static initializer.
     */
    private static final long greenDarkFunctionSpecificClippurple;
    private static final long greenDarkFunctionSpecificClipgreen;
    private static final long greenDarkFunctionSpecificEntertainmagenta;
    private static final long greenDarkFunctionSpecificNpaygreen;
    private static final long greenDarkFunctionSpecificBboomred;
    private static final long greenDarkFunctionSpecificNewsblue;
    private static final long greenDarkFunctionSpecificNewscobaltblue;
    private static final long greenDarkFunctionSpecificCalendarpurple;
    private static final long greenDarkFunctionSpecificMemogreen;
    private static final long greenDarkFunctionSpecificPapagoblue;
    private static final long greenDarkFunctionSpecificClipblue;
    private static final long greenDarkFunctionSpecificDictionarynavy;
    /**
     * This field is assigned 4294967295L below. That is the largest literal anywhere in the block
     * and equals 2^32 − 1, the top of the range covered by the long literals passed to d.
     */
    private static final long greenDarkFunctionSpecificLogisticsnavy;
    private static final long greenDarkFunctionSpecificSearchgreen;
    private static final long greenDarkFunctionSpecificWebtoongreen;
    /**
     * This field and the Keypadgreen field two lines down are both assigned 4278751557L, as is
     * StatePrimarydefaultdown in the Extended group. They share no storage, so changing one
     * literal leaves the other two as they were.
     */
    private static final long greenDarkFunctionSpecificGolfgreen;
    private static final long greenDarkFunctionSpecificShoppingtodayviolet;
    private static final long greenDarkFunctionSpecificKeypadgreen;
    private static final long greenDarkFunctionSpecificShoppingyellow;
    private static final long greenDarkFunctionSpecificShoppingyellowgreen;
    private static final long greenDarkFunctionSpecificShoppingred;
    private static final long greenDarkFunctionSpecificKurlypurple;
    private static final long greenDarkFunctionSpecificKurlylightpurple;
    /**
     * The four Statelayer fields are the first in the block set through b rather than d. Their
     * literals, such as 452984831, are all below 2^31 and so fit a plain Java int.
     */
    private static final long greenDarkFunctionEffectStatelayerSoftHover;
    private static final long greenDarkFunctionEffectStatelayerSoftDown;
    private static final long greenDarkFunctionEffectStatelayerSolidHover;
    private static final long greenDarkFunctionEffectStatelayerSolidDown;
    /**
     * Gradation fields come in numbered series of two or three. The number only separates the
     * names; the static block gives each member its own literal, and nothing here ties the members
     * of a series together.
     */
    private static final long greenDarkFunctionEffectGradationPlaceholder1;
    private static final long greenDarkFunctionEffectGradationPlaceholder2;
    /**
     * The two Static placeholder fields receive exactly the same literals as Placeholder1 and
     * Placeholder2 above them: 4280953388L and 4280361509L. Keeping the pairs in step is a matter
     * of editing both assignments.
     */
    private static final long greenDarkFunctionEffectGradationPlaceholderStatic1;
    private static final long greenDarkFunctionEffectGradationPlaceholderStatic2;
    private static final long greenDarkFunctionEffectGradationAi1;
    private static final long greenDarkFunctionEffectGradationAi2;
    private static final long greenDarkFunctionEffectGradationAi3;
    private static final long greenDarkFunctionEffectGradationGreendot1;
    private static final long greenDarkFunctionEffectGradationGreendot2;
    private static final long greenDarkFunctionEffectGradationGreendot3;
    private static final long greenDarkFunctionEffectGradationNlogo1;
    private static final long greenDarkFunctionEffectGradationNlogo2;
    private static final long greenDarkFunctionEffectGradationLike1;
    private static final long greenDarkFunctionEffectGradationLike2;
    /**
     * In the Imageshadow trio, Imageshadow1 is set from b(0), the smallest argument in the block.
     * Imageshadow2 and ImageshadowBase use larger int literals, 855638016 and 335544320.
     */
    private static final long greenDarkFunctionEffectGradationImageshadow1;
    private static final long greenDarkFunctionEffectGradationImageshadow2;
    private static final long greenDarkFunctionEffectGradationImageshadowBase;
    /**
     * Opens the General group, where most hues have Default, Subtle and often Decorative fields.
     * For orange, yellow, yellowgreen, green, neongreen and teal, Decorative and Default receive
     * identical literals while Subtle differs, for example 4294810118L twice and then 4281739025L
     * for orange.
     */
    private static final long greenDarkFunctionGeneralOrangeDecorative;
    private static final long greenDarkFunctionGeneralOrangeDefault;
    private static final long greenDarkFunctionGeneralOrangeSubtle;
    private static final long greenDarkFunctionGeneralYellowDecorative;
    private static final long greenDarkFunctionGeneralYellowDefault;
    private static final long greenDarkFunctionGeneralYellowSubtle;
    private static final long greenDarkFunctionGeneralYellowgreenDecorative;
    private static final long greenDarkFunctionGeneralYellowgreenDefault;
    private static final long greenDarkFunctionGeneralYellowgreenSubtle;
    private static final long greenDarkFunctionGeneralGreenDecorative;
    private static final long greenDarkFunctionGeneralGreenDefault;
    private static final long greenDarkFunctionGeneralGreenSubtle;
    private static final long greenDarkFunctionGeneralNeongreenDecorative;
    private static final long greenDarkFunctionGeneralNeongreenDefault;
    private static final long greenDarkFunctionGeneralNeongreenSubtle;
    private static final long greenDarkFunctionGeneralTealDecorative;
    private static final long greenDarkFunctionGeneralTealDefault;
    private static final long greenDarkFunctionGeneralTealSubtle;
    /**
     * From red onward the suffix order changes to Default, Subtle, Decorative. Declaration order
     * has no effect on the values, since each field is matched to its own assignment by name, not
     * by position.
     */
    private static final long greenDarkFunctionGeneralRedDefault;
    private static final long greenDarkFunctionGeneralRedSubtle;
    private static final long greenDarkFunctionGeneralRedDecorative;
    private static final long greenDarkFunctionGeneralOrangeredDefault;
    private static final long greenDarkFunctionGeneralOrangeredSubtle;
    private static final long greenDarkFunctionGeneralOrangeredDecorative;
    private static final long greenDarkFunctionGeneralAquablueDefault;
    private static final long greenDarkFunctionGeneralAquablueSubtle;
    private static final long greenDarkFunctionGeneralAquablueDecorative;
    private static final long greenDarkFunctionGeneralBlueDefault;
    private static final long greenDarkFunctionGeneralBlueSubtle;
    private static final long greenDarkFunctionGeneralBlueDecorative;
    private static final long greenDarkFunctionGeneralCobaltblueDefault;
    private static final long greenDarkFunctionGeneralCobaltblueSubtle;
    private static final long greenDarkFunctionGeneralCobaltblueDecorative;
    private static final long greenDarkFunctionGeneralVioletDefault;
    private static final long greenDarkFunctionGeneralVioletSubtle;
    private static final long greenDarkFunctionGeneralVioletDecorative;
    private static final long greenDarkFunctionGeneralPurpleDefault;
    private static final long greenDarkFunctionGeneralPurpleSubtle;
    private static final long greenDarkFunctionGeneralPurpleDecorative;
    /**
     * Magenta and most of the pale hues below declare only Default and Subtle. Paleorange also has
     * Decorative, and that field is assigned the same literal as its Default, 4293898866L.
     */
    private static final long greenDarkFunctionGeneralMagentaDefault;
    private static final long greenDarkFunctionGeneralMagentaSubtle;
    private static final long greenDarkFunctionGeneralPaleredDefault;
    private static final long greenDarkFunctionGeneralPaleredSubtle;
    private static final long greenDarkFunctionGeneralPaleorangeDefault;
    private static final long greenDarkFunctionGeneralPaleorangeDecorative;
    private static final long greenDarkFunctionGeneralPaleorangeSubtle;
    private static final long greenDarkFunctionGeneralPaleyellowDefault;
    private static final long greenDarkFunctionGeneralPaleyellowSubtle;
    private static final long greenDarkFunctionGeneralPalegreenDefault;
    private static final long greenDarkFunctionGeneralPalegreenSubtle;
    private static final long greenDarkFunctionGeneralPaletealDefault;
    private static final long greenDarkFunctionGeneralPaletealSubtle;
    private static final long greenDarkFunctionGeneralPaleblueDefault;
    private static final long greenDarkFunctionGeneralPaleblueSubtle;
    private static final long greenDarkFunctionGeneralPalenavyDefault;
    private static final long greenDarkFunctionGeneralPalenavySubtle;
    private static final long greenDarkFunctionGeneralPalevioletDefault;
    private static final long greenDarkFunctionGeneralPalevioletSubtle;
    private static final long greenDarkFunctionGeneralPalemagentaDefault;
    private static final long greenDarkFunctionGeneralPalemagentaSubtle;
    /**
     * Opens the Extended group. It mixes single named values, numbered gradation series, two
     * shadow values and several State…down values. It uses both d and b, depending on whether each
     * literal reaches 2^31.
     */
    private static final long greenDarkExtendedToparea;
    private static final long greenDarkExtendedEffectGradationProfile1;
    private static final long greenDarkExtendedEffectGradationProfile2;
    private static final long greenDarkExtendedEffectGradationThumbnail1;
    private static final long greenDarkExtendedEffectGradationThumbnail2;
    private static final long greenDarkExtendedEffectGradationLnbcontent1;
    private static final long greenDarkExtendedEffectGradationLnbcontent2;
    private static final long greenDarkExtendedEffectGradationLnbcontent3;
    private static final long greenDarkExtendedEffectGradationLnbcontent4;
    private static final long greenDarkExtendedEffectGradationLnbshopping1;
    private static final long greenDarkExtendedEffectGradationLnbshopping2;
    private static final long greenDarkExtendedEffectGradationLnbshopping3;
    private static final long greenDarkExtendedEffectGradationLnbshopping4;
    private static final long greenDarkExtendedEffectGradationMaingreen1;
    private static final long greenDarkExtendedEffectGradationMaingreen2;
    private static final long greenDarkExtendedEffectGradationOneplus1;
    private static final long greenDarkExtendedEffectGradationOneplus2;
    /**
     * Imageoverlay1 is set through b(0), while Imageoverlay2 needs d because its literal,
     * 2566914048, exceeds 2147483647 and cannot be written as an int.
     */
    private static final long greenDarkExtendedEffectGradationImageoverlay1;
    private static final long greenDarkExtendedEffectGradationImageoverlay2;
    private static final long greenDarkExtendedEffectGradationEdgefade1;
    private static final long greenDarkExtendedEffectGradationEdgefade2;
    /**
     * The Mobility gradation series come in threes (Home, Homestroke, End, Endstroke), followed by
     * pairs for Briefingtitle and Weathergraph. Every member has a distinct declaration and a
     * distinct assignment.
     */
    private static final long greenDarkExtendedEffectGradationMobilityHome1;
    private static final long greenDarkExtendedEffectGradationMobilityHome2;
    private static final long greenDarkExtendedEffectGradationMobilityHome3;
    private static final long greenDarkExtendedEffectGradationMobilityHomestroke1;
    private static final long greenDarkExtendedEffectGradationMobilityHomestroke2;
    private static final long greenDarkExtendedEffectGradationMobilityHomestroke3;
    private static final long greenDarkExtendedEffectGradationMobilityEnd1;
    private static final long greenDarkExtendedEffectGradationMobilityEnd2;
    private static final long greenDarkExtendedEffectGradationMobilityEnd3;
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke1;
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke2;
    private static final long greenDarkExtendedEffectGradationMobilityEndstroke3;
    private static final long greenDarkExtendedEffectGradationMobilityBriefingtitle1;
    private static final long greenDarkExtendedEffectGradationMobilityBriefingtitle2;
    private static final long greenDarkExtendedEffectGradationMobilityWeathergraph1;
    private static final long greenDarkExtendedEffectGradationMobilityWeathergraph2;
    private static final long greenDarkExtendedEffectGradationMainsearchbg1;
    private static final long greenDarkExtendedEffectGradationMainsearchbg2;
    private static final long greenDarkExtendedEffectGradationCalendarbtn1;
    private static final long greenDarkExtendedEffectGradationCalendarbtn2;
    private static final long greenDarkExtendedEffectGradationCalendarline1;
    private static final long greenDarkExtendedEffectGradationCalendarline2;
    /**
     * The two shadow fields are both set through b, with 867151871 and 134217728. Both are below
     * 2^31.
     */
    private static final long greenDarkExtendedEffectShadowMobilityfocus;
    private static final long greenDarkExtendedEffectShadowMobility;
    private static final long greenDarkExtendedCliphomegray;
    /**
     * Of the four Clipvideogray fields only the first uses b. Its literal, 1294082594, is below
     * 2^31. The other three, from 2569151010 upward, are above it and so are passed as long
     * literals to d.
     */
    private static final long greenDarkExtendedClipvideogray1;
    private static final long greenDarkExtendedClipvideogray2;
    private static final long greenDarkExtendedClipvideogray3;
    private static final long greenDarkExtendedClipvideogray4;
    private static final long greenDarkExtendedMainservicegroup;
    private static final long greenDarkExtendedToastblue;
    private static final long greenDarkExtendedClipvideowhite;
    private static final long greenDarkExtendedClipnewgreen;
    private static final long greenDarkExtendedCliptextblue;
    private static final long greenDarkExtendedNoticered;
    private static final long greenDarkExtendedLoungegray;
    private static final long greenDarkExtendedLoungealpha;
    private static final long greenDarkExtendedSeparatedalpha;
    private static final long greenDarkExtendedMainadorangered;
    private static final long greenDarkExtendedBrandpanblue;
    private static final long greenDarkExtendedBrandpanred;
    private static final long greenDarkExtendedNewsblockgray;
    private static final long greenDarkExtendedClipthumbnailgray;
    /**
     * The State…down fields repeat literals used elsewhere. Primarydefaultdown matches Golfgreen,
     * Primarydecorativedown matches Sportlivegreen, and Secondarydefaultdown matches
     * Sportliveblue. Each is still assigned on its own.
     */
    private static final long greenDarkExtendedStatePrimarydefaultdown;
    private static final long greenDarkExtendedStatePrimarydecorativedown;
    private static final long greenDarkExtendedStateSecondarydefaultdown;
    private static final long greenDarkExtendedStateNeutraldefaultdown;
    private static final long greenDarkExtendedCliptextgreen;
    private static final long greenDarkExtendedMainbookorangered;
    private static final long greenDarkExtendedMainadgray;
    private static final long greenDarkExtendedWidgetstrokegray;
    private static final long greenDarkExtendedKeypadslidergray;
    private static final long greenDarkExtendedSportliveblue;
    private static final long greenDarkExtendedSportpreblue;
    private static final long greenDarkExtendedSportlivegreen;
    private static final long greenDarkExtendedSportpregreen;
    private static final long greenDarkExtendedLoungebluealpha;
    private static final long greenDarkExtendedMainsearchbg;
    private static final long greenDarkExtendedCalendarviolet;
    private static final long greenDarkExtendedCalendarpurplealpha;
    private static final long greenDarkExtendedCalendarlightpurplealpha;
    private static final long greenDarkExtendedShoppingdarkgreen;
    private static final long greenDarkExtendedShoppingorangered;
    private static final long greenDarkExtendedMainsearchgray;
    /**
     * Opens the Secondary group, split into Background, Foreground and Stroke. Several members
     * here share one literal, 4281500669L, which also appears in the Ai1 and BlueDecorative
     * assignments.
     */
    private static final long greenDarkSecondaryBackgroundDefault;
    private static final long greenDarkSecondaryBackgroundDecorative;
    private static final long greenDarkSecondaryBackgroundSubtle1;
    private static final long greenDarkSecondaryBackgroundSubtle2;
    /**
     * The three Alpha background fields are all set through b. The literals rise from 3310589 to
     * 221414397 to 640844797.
     */
    private static final long greenDarkSecondaryBackgroundAlpha0;
    private static final long greenDarkSecondaryBackgroundAlpha1;
    private static final long greenDarkSecondaryBackgroundAlpha2;
    private static final long greenDarkSecondaryForegroundDefault;
    private static final long greenDarkSecondaryForegroundDecorative;
    private static final long greenDarkSecondaryForegroundSubtle;
    private static final long greenDarkSecondaryForegroundInverted;
    private static final long greenDarkSecondaryStrokeDefault;
    private static final long greenDarkSecondaryStrokeDecorative1;
    private static final long greenDarkSecondaryStrokeDecorative2;
    private static final long greenDarkSecondaryStrokeSubtle;
    /**
     * Opens the Mobility foreground group. Alpha1 and Alpha2 use d with long literals, while every
     * Alpha‑plus‑hue field uses b with int literals below 2^31.
     */
    private static final long greenDarkMobilityForegroundRed;
    private static final long greenDarkMobilityForegroundStaticGreen;
    private static final long greenDarkMobilityForegroundStaticCobaltblue;
    private static final long greenDarkMobilityForegroundAlpha1;
    private static final long greenDarkMobilityForegroundAlpha2;
    private static final long greenDarkMobilityForegroundAlphaRed;
    private static final long greenDarkMobilityForegroundAlphaOrangered;
    private static final long greenDarkMobilityForegroundAlphaGreen;
    private static final long greenDarkMobilityForegroundAlphaTeal;
    private static final long greenDarkMobilityForegroundAlphaBlue;
    private static final long greenDarkMobilityForegroundAlphaViolet;
    private static final long greenDarkMobilityForegroundAlphaPurple;
    private static final long greenDarkMobilityForegroundCobaltblue;
    private static final long greenDarkMobilityForegroundBlue;
    private static final long greenDarkMobilityForegroundOrangered;
    private static final long greenDarkMobilityForegroundGreen;
    /**
     * Opens the Mobility background group, the last in the class. DimmedDefault and DimmedSubtle
     * receive the same int literal, 436207616.
     */
    private static final long greenDarkMobilityBackgroundDefault;
    private static final long greenDarkMobilityBackgroundSubtle;
    private static final long greenDarkMobilityBackgroundLightgray;
    private static final long greenDarkMobilityBackgroundBriefing;
    private static final long greenDarkMobilityBackgroundDimmedDefault;
    private static final long greenDarkMobilityBackgroundDimmedClip;
    private static final long greenDarkMobilityBackgroundDimmedBriefing;
    private static final long greenDarkMobilityBackgroundDimmedSubtle;

    static {
        // The JVM runs this block once, when the class is initialized and before any of these
        // fields can be read. Each line stores the result of a single call into one blank final
        // field. None of the calls reads another field, so reordering the lines does not change
        // any value.
        greenDarkFunctionSpecificClippurple = ColorKt.d(4285484494L);
        greenDarkFunctionSpecificClipgreen = ColorKt.d(4289593183L);
        greenDarkFunctionSpecificEntertainmagenta = ColorKt.d(4294594497L);
        greenDarkFunctionSpecificNpaygreen = ColorKt.d(4278247002L);
        greenDarkFunctionSpecificBboomred = ColorKt.d(4292888134L);
        greenDarkFunctionSpecificNewsblue = ColorKt.d(4283537149L);
        greenDarkFunctionSpecificNewscobaltblue = ColorKt.d(4283856383L);
        greenDarkFunctionSpecificCalendarpurple = ColorKt.d(4285553401L);
        greenDarkFunctionSpecificMemogreen = ColorKt.d(4280924019L);
        greenDarkFunctionSpecificPapagoblue = ColorKt.d(4282558197L);
        greenDarkFunctionSpecificClipblue = ColorKt.d(4282601465L);
        greenDarkFunctionSpecificDictionarynavy = ColorKt.d(4278394719L);
        // 4294967295L is the upper end of the range used with d. Every long literal in this block
        // lies between 2^31 and 2^32 − 1.
        greenDarkFunctionSpecificLogisticsnavy = ColorKt.d(4294967295L);
        greenDarkFunctionSpecificSearchgreen = ColorKt.d(4278430298L);
        greenDarkFunctionSpecificWebtoongreen = ColorKt.d(4278241365L);
        // 4278751557L also appears two lines down and again in the Extended State assignments.
        // Editing this literal does not affect those fields.
        greenDarkFunctionSpecificGolfgreen = ColorKt.d(4278751557L);
        greenDarkFunctionSpecificShoppingtodayviolet = ColorKt.d(4287128309L);
        greenDarkFunctionSpecificKeypadgreen = ColorKt.d(4278751557L);
        greenDarkFunctionSpecificShoppingyellow = ColorKt.d(4294960384L);
        greenDarkFunctionSpecificShoppingyellowgreen = ColorKt.d(4293394339L);
        greenDarkFunctionSpecificShoppingred = ColorKt.d(4292083746L);
        greenDarkFunctionSpecificKurlypurple = ColorKt.d(4284948625L);
        greenDarkFunctionSpecificKurlylightpurple = ColorKt.d(4288826830L);
        // This is the first call to b. Every b argument in the block is a plain int literal below
        // 2^31, while every d argument is at least 2^31 and carries an L. For example, 4285484494
        // is greater than 2147483647, so it could not be passed as an int literal.
        greenDarkFunctionEffectStatelayerSoftHover = ColorKt.b(452984831);
        greenDarkFunctionEffectStatelayerSoftDown = ColorKt.b(872415231);
        greenDarkFunctionEffectStatelayerSolidHover = ColorKt.b(637534208);
        greenDarkFunctionEffectStatelayerSolidDown = ColorKt.b(1291845632);
        greenDarkFunctionEffectGradationPlaceholder1 = ColorKt.d(4280953388L);
        greenDarkFunctionEffectGradationPlaceholder2 = ColorKt.d(4280361509L);
        // These two static placeholder assignments repeat the literals of the two lines above
        // exactly.
        greenDarkFunctionEffectGradationPlaceholderStatic1 = ColorKt.d(4280953388L);
        greenDarkFunctionEffectGradationPlaceholderStatic2 = ColorKt.d(4280361509L);
        greenDarkFunctionEffectGradationAi1 = ColorKt.d(4281500669L);
        greenDarkFunctionEffectGradationAi2 = ColorKt.d(4281036759L);
        greenDarkFunctionEffectGradationAi3 = ColorKt.d(4285744883L);
        greenDarkFunctionEffectGradationGreendot1 = ColorKt.d(4278446948L);
        greenDarkFunctionEffectGradationGreendot2 = ColorKt.d(4278247541L);
        greenDarkFunctionEffectGradationGreendot3 = ColorKt.d(4278246363L);
        greenDarkFunctionEffectGradationNlogo1 = ColorKt.d(4280930163L);
        greenDarkFunctionEffectGradationNlogo2 = ColorKt.d(4278437722L);
        // Like1 reuses 872415231, the same argument as StatelayerSoftDown. Like2 uses 16777215.
        greenDarkFunctionEffectGradationLike1 = ColorKt.b(872415231);
        greenDarkFunctionEffectGradationLike2 = ColorKt.b(16777215);
        // b(0) is used for four fields in the block: this one and Profile1, Thumbnail1 and
        // Imageoverlay1 in the Extended group.
        greenDarkFunctionEffectGradationImageshadow1 = ColorKt.b(0);
        greenDarkFunctionEffectGradationImageshadow2 = ColorKt.b(855638016);
        greenDarkFunctionEffectGradationImageshadowBase = ColorKt.b(335544320);
        // For each of the next six hues, the first two lines pass the same literal and the third
        // passes a smaller one. For orange, 4294810118L is followed by 4281739025L.
        greenDarkFunctionGeneralOrangeDecorative = ColorKt.d(4294810118L);
        greenDarkFunctionGeneralOrangeDefault = ColorKt.d(4294810118L);
        greenDarkFunctionGeneralOrangeSubtle = ColorKt.d(4281739025L);
        greenDarkFunctionGeneralYellowDecorative = ColorKt.d(4294754345L);
        greenDarkFunctionGeneralYellowDefault = ColorKt.d(4294754345L);
        greenDarkFunctionGeneralYellowSubtle = ColorKt.d(4281740566L);
        greenDarkFunctionGeneralYellowgreenDecorative = ColorKt.d(4284799047L);
        greenDarkFunctionGeneralYellowgreenDefault = ColorKt.d(4284799047L);
        greenDarkFunctionGeneralYellowgreenSubtle = ColorKt.d(4280234267L);
        greenDarkFunctionGeneralGreenDecorative = ColorKt.d(4278437722L);
        greenDarkFunctionGeneralGreenDefault = ColorKt.d(4278437722L);
        greenDarkFunctionGeneralGreenSubtle = ColorKt.d(4279315998L);
        greenDarkFunctionGeneralNeongreenDecorative = ColorKt.d(4278255501L);
        greenDarkFunctionGeneralNeongreenDefault = ColorKt.d(4278255501L);
        greenDarkFunctionGeneralNeongreenSubtle = ColorKt.d(4279252517L);
        greenDarkFunctionGeneralTealDecorative = ColorKt.d(4278897322L);
        greenDarkFunctionGeneralTealDefault = ColorKt.d(4278897322L);
        greenDarkFunctionGeneralTealSubtle = ColorKt.d(4279381546L);
        // 4294925641L is shared with Brandpanred and MobilityForegroundRed further down.
        greenDarkFunctionGeneralRedDefault = ColorKt.d(4294925641L);
        greenDarkFunctionGeneralRedSubtle = ColorKt.d(4282588184L);
        greenDarkFunctionGeneralRedDecorative = ColorKt.d(4294194718L);
        // 4294273339L reappears for MobilityForegroundOrangered. The Decorative literal two lines
        // down, 4292041781L, reappears for Oneplus1.
        greenDarkFunctionGeneralOrangeredDefault = ColorKt.d(4294273339L);
        greenDarkFunctionGeneralOrangeredSubtle = ColorKt.d(4281868827L);
        greenDarkFunctionGeneralOrangeredDecorative = ColorKt.d(4292041781L);
        greenDarkFunctionGeneralAquablueDefault = ColorKt.d(4282558197L);
        greenDarkFunctionGeneralAquablueSubtle = ColorKt.d(4279642424L);
        greenDarkFunctionGeneralAquablueDecorative = ColorKt.d(4280391411L);
        // 4283537149L is passed for five fields in this block: this one, Newsblue, Brandpanblue,
        // SecondaryForegroundDefault and MobilityForegroundBlue.
        greenDarkFunctionGeneralBlueDefault = ColorKt.d(4283537149L);
        greenDarkFunctionGeneralBlueSubtle = ColorKt.d(4279904317L);
        // 4281500669L is the most repeated literal here. Besides this field it sets Ai1 and five
        // Secondary fields: BackgroundDefault, BackgroundDecorative, ForegroundDecorative,
        // StrokeDefault and StrokeDecorative1.
        greenDarkFunctionGeneralBlueDecorative = ColorKt.d(4281500669L);
        greenDarkFunctionGeneralCobaltblueDefault = ColorKt.d(4286085375L);
        greenDarkFunctionGeneralCobaltblueSubtle = ColorKt.d(4280558661L);
        greenDarkFunctionGeneralCobaltblueDecorative = ColorKt.d(4284506367L);
        // 4287128309L is also passed for Shoppingtodayviolet and MobilityEndstroke2. The
        // Decorative literal two lines down, 4285744883L, matches Ai3.
        greenDarkFunctionGeneralVioletDefault = ColorKt.d(4287128309L);
        greenDarkFunctionGeneralVioletSubtle = ColorKt.d(4280359733L);
        greenDarkFunctionGeneralVioletDecorative = ColorKt.d(4285744883L);
        greenDarkFunctionGeneralPurpleDefault = ColorKt.d(4291392500L);
        greenDarkFunctionGeneralPurpleSubtle = ColorKt.d(4281475130L);
        greenDarkFunctionGeneralPurpleDecorative = ColorKt.d(4290730738L);
        greenDarkFunctionGeneralMagentaDefault = ColorKt.d(4294594497L);
        greenDarkFunctionGeneralMagentaSubtle = ColorKt.d(4281998896L);
        greenDarkFunctionGeneralPaleredDefault = ColorKt.d(4294090141L);
        greenDarkFunctionGeneralPaleredSubtle = ColorKt.d(4281608232L);
        // Paleorange Default and Decorative receive the same literal, 4293898866L. Subtle differs.
        greenDarkFunctionGeneralPaleorangeDefault = ColorKt.d(4293898866L);
        greenDarkFunctionGeneralPaleorangeDecorative = ColorKt.d(4293898866L);
        greenDarkFunctionGeneralPaleorangeSubtle = ColorKt.d(4281608993L);
        greenDarkFunctionGeneralPaleyellowDefault = ColorKt.d(4292919931L);
        greenDarkFunctionGeneralPaleyellowSubtle = ColorKt.d(4281478435L);
        greenDarkFunctionGeneralPalegreenDefault = ColorKt.d(4285978280L);
        greenDarkFunctionGeneralPalegreenSubtle = ColorKt.d(4280430633L);
        greenDarkFunctionGeneralPaletealDefault = ColorKt.d(4285976278L);
        greenDarkFunctionGeneralPaletealSubtle = ColorKt.d(4280430384L);
        greenDarkFunctionGeneralPaleblueDefault = ColorKt.d(4287477495L);
        greenDarkFunctionGeneralPaleblueSubtle = ColorKt.d(4280625973L);
        greenDarkFunctionGeneralPalenavyDefault = ColorKt.d(4287801553L);
        greenDarkFunctionGeneralPalenavySubtle = ColorKt.d(4280690991L);
        greenDarkFunctionGeneralPalevioletDefault = ColorKt.d(4289892343L);
        greenDarkFunctionGeneralPalevioletSubtle = ColorKt.d(4281017909L);
        greenDarkFunctionGeneralPalemagentaDefault = ColorKt.d(4293758687L);
        greenDarkFunctionGeneralPalemagentaSubtle = ColorKt.d(4281607474L);
        greenDarkExtendedToparea = ColorKt.d(4279440147L);
        // Profile1 and Thumbnail1 both start from b(0). Their partners use 1291845632, the same
        // value as StatelayerSolidDown, and 436207616.
        greenDarkExtendedEffectGradationProfile1 = ColorKt.b(0);
        greenDarkExtendedEffectGradationProfile2 = ColorKt.b(1291845632);
        greenDarkExtendedEffectGradationThumbnail1 = ColorKt.b(0);
        greenDarkExtendedEffectGradationThumbnail2 = ColorKt.b(436207616);
        greenDarkExtendedEffectGradationLnbcontent1 = ColorKt.d(4279607903L);
        greenDarkExtendedEffectGradationLnbcontent2 = ColorKt.d(4279541377L);
        greenDarkExtendedEffectGradationLnbcontent3 = ColorKt.d(4279475090L);
        greenDarkExtendedEffectGradationLnbcontent4 = ColorKt.d(4279733393L);
        greenDarkExtendedEffectGradationLnbshopping1 = ColorKt.d(4286601140L);
        greenDarkExtendedEffectGradationLnbshopping2 = ColorKt.d(4285221566L);
        greenDarkExtendedEffectGradationLnbshopping3 = ColorKt.d(4284958912L);
        greenDarkExtendedEffectGradationLnbshopping4 = ColorKt.d(4284366774L);
        greenDarkExtendedEffectGradationMaingreen1 = ColorKt.d(4278561871L);
        greenDarkExtendedEffectGradationMaingreen2 = ColorKt.d(4278955923L);
        greenDarkExtendedEffectGradationOneplus1 = ColorKt.d(4292041781L);
        greenDarkExtendedEffectGradationOneplus2 = ColorKt.d(4291965212L);
        greenDarkExtendedEffectGradationImageoverlay1 = ColorKt.b(0);
        // This long literal follows a b(0) call for the same series, so one series can mix both
        // calls depending on each value's size.
        greenDarkExtendedEffectGradationImageoverlay2 = ColorKt.d(2566914048L);
        // Edgefade1 goes through b with 2039583, while Edgefade2 uses d with 4280229663L. That
        // same long literal is reused for both Mainsearchbg gradation fields and for
        // ExtendedMainsearchbg.
        greenDarkExtendedEffectGradationEdgefade1 = ColorKt.b(2039583);
        greenDarkExtendedEffectGradationEdgefade2 = ColorKt.d(4280229663L);
        greenDarkExtendedEffectGradationMobilityHome1 = ColorKt.d(4283966791L);
        greenDarkExtendedEffectGradationMobilityHome2 = ColorKt.d(4282525051L);
        greenDarkExtendedEffectGradationMobilityHome3 = ColorKt.d(4280829043L);
        greenDarkExtendedEffectGradationMobilityHomestroke1 = ColorKt.d(4287900804L);
        greenDarkExtendedEffectGradationMobilityHomestroke2 = ColorKt.d(4285480656L);
        greenDarkExtendedEffectGradationMobilityHomestroke3 = ColorKt.d(4281884576L);
        greenDarkExtendedEffectGradationMobilityEnd1 = ColorKt.d(4281932617L);
        greenDarkExtendedEffectGradationMobilityEnd2 = ColorKt.d(4280751690L);
        greenDarkExtendedEffectGradationMobilityEnd3 = ColorKt.d(4279773509L);
        greenDarkExtendedEffectGradationMobilityEndstroke1 = ColorKt.d(4294666698L);
        greenDarkExtendedEffectGradationMobilityEndstroke2 = ColorKt.d(4287128309L);
        greenDarkExtendedEffectGradationMobilityEndstroke3 = ColorKt.d(4284790519L);
        greenDarkExtendedEffectGradationMobilityBriefingtitle1 = ColorKt.d(4290355961L);
        greenDarkExtendedEffectGradationMobilityBriefingtitle2 = ColorKt.d(4287664383L);
        // Both Weathergraph values, 447721471 and 11513855, fit in an int and so use b, unlike the
        // Briefingtitle pair just above.
        greenDarkExtendedEffectGradationMobilityWeathergraph1 = ColorKt.b(447721471);
        greenDarkExtendedEffectGradationMobilityWeathergraph2 = ColorKt.b(11513855);
        greenDarkExtendedEffectGradationMainsearchbg1 = ColorKt.d(4280229663L);
        greenDarkExtendedEffectGradationMainsearchbg2 = ColorKt.d(4280229663L);
        greenDarkExtendedEffectGradationCalendarbtn1 = ColorKt.d(4288046327L);
        greenDarkExtendedEffectGradationCalendarbtn2 = ColorKt.d(4285176553L);
        // Calendarline1 reuses 4285480656L from MobilityHomestroke2.
        greenDarkExtendedEffectGradationCalendarline1 = ColorKt.d(4285480656L);
        greenDarkExtendedEffectGradationCalendarline2 = ColorKt.d(4283458949L);
        greenDarkExtendedEffectShadowMobilityfocus = ColorKt.b(867151871);
        greenDarkExtendedEffectShadowMobility = ColorKt.b(134217728);
        greenDarkExtendedCliphomegray = ColorKt.d(4282203453L);
        // The Clipvideogray series switches from b to d after its first member, because only
        // 1294082594 is below 2^31.
        greenDarkExtendedClipvideogray1 = ColorKt.b(1294082594);
        greenDarkExtendedClipvideogray2 = ColorKt.d(2569151010L);
        greenDarkExtendedClipvideogray3 = ColorKt.d(2570269491L);
        greenDarkExtendedClipvideogray4 = ColorKt.d(3425907507L);
        // 4282203453L is passed three times: for Cliphomegray, this field and Keypadslidergray.
        greenDarkExtendedMainservicegroup = ColorKt.d(4282203453L);
        greenDarkExtendedToastblue = ColorKt.d(4062287603L);
        greenDarkExtendedClipvideowhite = ColorKt.d(2583691263L);
        greenDarkExtendedClipnewgreen = ColorKt.d(4289262706L);
        greenDarkExtendedCliptextblue = ColorKt.d(4286092799L);
        greenDarkExtendedNoticered = ColorKt.d(4280948500L);
        greenDarkExtendedLoungegray = ColorKt.d(4281150765L);
        greenDarkExtendedLoungealpha = ColorKt.d(3860799263L);
        greenDarkExtendedSeparatedalpha = ColorKt.d(3425512749L);
        greenDarkExtendedMainadorangered = ColorKt.d(4286856743L);
        greenDarkExtendedBrandpanblue = ColorKt.d(4283537149L);
        greenDarkExtendedBrandpanred = ColorKt.d(4294925641L);
        greenDarkExtendedNewsblockgray = ColorKt.d(4287666859L);
        greenDarkExtendedClipthumbnailgray = ColorKt.d(4292599780L);
        // These State assignments reuse literals set elsewhere, and none reads them from the other
        // fields. 4278751557L matches Golfgreen, 4278225213L matches Sportlivegreen and
        // MobilityForegroundStaticGreen, and 4280507569L matches Sportliveblue.
        greenDarkExtendedStatePrimarydefaultdown = ColorKt.d(4278751557L);
        greenDarkExtendedStatePrimarydecorativedown = ColorKt.d(4278225213L);
        greenDarkExtendedStateSecondarydefaultdown = ColorKt.d(4280507569L);
        greenDarkExtendedStateNeutraldefaultdown = ColorKt.d(4283453520L);
        // 4289262706L repeats the Clipnewgreen literal.
        greenDarkExtendedCliptextgreen = ColorKt.d(4289262706L);
        greenDarkExtendedMainbookorangered = ColorKt.d(4289415721L);
        greenDarkExtendedMainadgray = ColorKt.d(4292664540L);
        greenDarkExtendedWidgetstrokegray = ColorKt.d(4281479730L);
        greenDarkExtendedKeypadslidergray = ColorKt.d(4282203453L);
        greenDarkExtendedSportliveblue = ColorKt.d(4280507569L);
        greenDarkExtendedSportpreblue = ColorKt.d(4279845503L);
        greenDarkExtendedSportlivegreen = ColorKt.d(4278225213L);
        greenDarkExtendedSportpregreen = ColorKt.d(4278346797L);
        // 439518205 is also the argument for MobilityForegroundAlphaBlue.
        greenDarkExtendedLoungebluealpha = ColorKt.b(439518205);
        greenDarkExtendedMainsearchbg = ColorKt.d(4280229663L);
        greenDarkExtendedCalendarviolet = ColorKt.d(4281344598L);
        greenDarkExtendedCalendarpurplealpha = ColorKt.b(1718639353);
        greenDarkExtendedCalendarlightpurplealpha = ColorKt.b(644897529);
        greenDarkExtendedShoppingdarkgreen = ColorKt.d(4281028131L);
        greenDarkExtendedShoppingorangered = ColorKt.d(4286264606L);
        greenDarkExtendedMainsearchgray = ColorKt.d(4287993237L);
        // The first two Secondary background assignments pass the same literal. Subtle1 matches
        // BlueSubtle and ForegroundInverted, and Subtle2 matches StrokeSubtle.
        greenDarkSecondaryBackgroundDefault = ColorKt.d(4281500669L);
        greenDarkSecondaryBackgroundDecorative = ColorKt.d(4281500669L);
        greenDarkSecondaryBackgroundSubtle1 = ColorKt.d(4279904317L);
        greenDarkSecondaryBackgroundSubtle2 = ColorKt.d(4280038745L);
        // The three Alpha background literals are ints, the smallest being 3310589, so all three
        // go through b.
        greenDarkSecondaryBackgroundAlpha0 = ColorKt.b(3310589);
        greenDarkSecondaryBackgroundAlpha1 = ColorKt.b(221414397);
        greenDarkSecondaryBackgroundAlpha2 = ColorKt.b(640844797);
        greenDarkSecondaryForegroundDefault = ColorKt.d(4283537149L);
        greenDarkSecondaryForegroundDecorative = ColorKt.d(4281500669L);
        greenDarkSecondaryForegroundSubtle = ColorKt.d(4280902071L);
        greenDarkSecondaryForegroundInverted = ColorKt.d(4279904317L);
        greenDarkSecondaryStrokeDefault = ColorKt.d(4281500669L);
        greenDarkSecondaryStrokeDecorative1 = ColorKt.d(4281500669L);
        greenDarkSecondaryStrokeDecorative2 = ColorKt.d(4280503176L);
        greenDarkSecondaryStrokeSubtle = ColorKt.d(4280038745L);
        greenDarkMobilityForegroundRed = ColorKt.d(4294925641L);
        greenDarkMobilityForegroundStaticGreen = ColorKt.d(4278225213L);
        greenDarkMobilityForegroundStaticCobaltblue = ColorKt.d(4283585241L);
        // Alpha1 and Alpha2 use d because 3019898879 and 2164260863 both exceed 2147483647. The
        // hue‑suffixed alpha fields that follow stay below that bound and use b.
        greenDarkMobilityForegroundAlpha1 = ColorKt.d(3019898879L);
        greenDarkMobilityForegroundAlpha2 = ColorKt.d(2164260863L);
        greenDarkMobilityForegroundAlphaRed = ColorKt.b(452212254);
        greenDarkMobilityForegroundAlphaOrangered = ColorKt.b(452290875);
        greenDarkMobilityForegroundAlphaGreen = ColorKt.b(436455258);
        greenDarkMobilityForegroundAlphaTeal = ColorKt.b(436914858);
        greenDarkMobilityForegroundAlphaBlue = ColorKt.b(439518205);
        greenDarkMobilityForegroundAlphaViolet = ColorKt.b(443762419);
        greenDarkMobilityForegroundAlphaPurple = ColorKt.b(448748274);
        // 4283585241L repeats the StaticCobaltblue literal above, and the Green line below repeats
        // the Maingreen1 literal.
        greenDarkMobilityForegroundCobaltblue = ColorKt.d(4283585241L);
        greenDarkMobilityForegroundBlue = ColorKt.d(4283537149L);
        greenDarkMobilityForegroundOrangered = ColorKt.d(4294273339L);
        greenDarkMobilityForegroundGreen = ColorKt.d(4278561871L);
        greenDarkMobilityBackgroundDefault = ColorKt.d(4281280077L);
        greenDarkMobilityBackgroundSubtle = ColorKt.d(4281872221L);
        greenDarkMobilityBackgroundLightgray = ColorKt.d(4280163127L);
        greenDarkMobilityBackgroundBriefing = ColorKt.b(229617663);
        // DimmedDefault and DimmedSubtle both receive 436207616, the same argument as Thumbnail2.
        // DimmedBriefing instead needs d, since 3003121664 exceeds the int range.
        greenDarkMobilityBackgroundDimmedDefault = ColorKt.b(436207616);
        greenDarkMobilityBackgroundDimmedClip = ColorKt.b(1294935629);
        greenDarkMobilityBackgroundDimmedBriefing = ColorKt.d(3003121664L);
        greenDarkMobilityBackgroundDimmedSubtle = ColorKt.b(436207616);
    }
}
