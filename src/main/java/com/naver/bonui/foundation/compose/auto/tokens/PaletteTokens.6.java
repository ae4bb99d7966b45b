/*
 * Holds a fixed set of named color tokens, all sharing the greenLight prefix, as private static
 * final long values. Each value is built once at class initialization by passing a hex literal to
 * ColorKt.b or ColorKt.d. Each token is exposed through a public final getter that returns the
 * stored long unchanged. Nothing is written after initialization, so every instance and every call
 * sees the same values, and the getters may be called in any order. Fields are grouped under
 * section comments, while getters are sorted alphabetically by token name, so adding or changing a
 * token means editing two places far apart.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The class declares no instance fields and no setters; every token is a static final, so an
 * instance carries no state of its own and any instance answers every getter identically.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {

    // Function/Effect
    private static final long greenLightFunctionEffectStatelayerSoftHover = ColorKt.b(0x0F000000);
    /**
     * The four state-layer tokens pass int literals to ColorKt.b whose lower three bytes are all
     * zero and whose top byte alone differs: 0x0F for SoftHover, 0x26 for SoftDown and SolidHover,
     * and 0x4D for SolidDown. Within each of Soft and Solid, Down sits above Hover, and SoftDown
     * has exactly the same value as SolidHover.
     */
    private static final long greenLightFunctionEffectStatelayerSoftDown = ColorKt.b(0x26000000);
    private static final long greenLightFunctionEffectStatelayerSolidHover = ColorKt.b(0x26000000);
    private static final long greenLightFunctionEffectStatelayerSolidDown = ColorKt.b(0x4D000000);
    /**
     * From here on, tokens go through ColorKt.d with long literals marked L. The suffix keeps a
     * literal such as 0xFF2a2a2cL positive as a long. The int literal 0xFF2a2a2c would be negative
     * and, once widened to long, would carry all ones in its upper 32 bits, so dropping the L
     * changes the value passed in.
     */
    private static final long greenLightFunctionEffectGradationPlaceholderStatic1 = ColorKt.d(0xFF2a2a2cL);
    private static final long greenLightFunctionEffectGradationPlaceholderStatic2 = ColorKt.d(0xFF212225L);

    // Function/General
    private static final long greenLightFunctionGeneralOrangeDecorative = ColorKt.d(0xFFfd9a06L);
    /**
     * Orange, Green and Neongreen list Decorative first and then Default and Subtle, while the
     * hues from Orangered on list Default first. Declaration order follows no single pattern, so
     * find a token by its name rather than by its position.
     */
    private static final long greenLightFunctionGeneralOrangeDefault = ColorKt.d(0xFFb16c04L);
    private static final long greenLightFunctionGeneralOrangeSubtle = ColorKt.d(0xFFfff5e6L);
    /**
     * Green keeps distinct Decorative and Default literals (0xFF03c75aL and 0xFF03a94dL), as do
     * Orange and Neongreen. Orangered, Aquablue, Blue and Cobaltblue below do not.
     */
    private static final long greenLightFunctionGeneralGreenDecorative = ColorKt.d(0xFF03c75aL);
    private static final long greenLightFunctionGeneralGreenDefault = ColorKt.d(0xFF03a94dL);
    private static final long greenLightFunctionGeneralGreenSubtle = ColorKt.d(0xFFe6f9eeL);
    private static final long greenLightFunctionGeneralNeongreenDecorative = ColorKt.d(0xFF00ff8dL);
    private static final long greenLightFunctionGeneralNeongreenDefault = ColorKt.d(0xFF008047L);
    private static final long greenLightFunctionGeneralNeongreenSubtle = ColorKt.d(0xFFe5fff4L);
    /**
     * The Orangered Default and Subtle literals differ, and the Decorative field declared two
     * lines down repeats the Default literal.
     */
    private static final long greenLightFunctionGeneralOrangeredDefault = ColorKt.d(0xFFf5693bL);
    private static final long greenLightFunctionGeneralOrangeredSubtle = ColorKt.d(0xFFfef0ebL);
    /**
     * Decorative repeats 0xFFf5693bL from the Orangered Default. They are separate fields, so
     * editing one leaves the other as it is, and a change meant for both must touch both.
     */
    private static final long greenLightFunctionGeneralOrangeredDecorative = ColorKt.d(0xFFf5693bL);
    private static final long greenLightFunctionGeneralAquablueDefault = ColorKt.d(0xFF2196f3L);
    private static final long greenLightFunctionGeneralAquablueSubtle = ColorKt.d(0xFFe9f4feL);
    /**
     * As with Orangered, 0xFF2196f3L is used for both Aquablue Default and Decorative.
     */
    private static final long greenLightFunctionGeneralAquablueDecorative = ColorKt.d(0xFF2196f3L);
    private static final long greenLightFunctionGeneralBlueDefault = ColorKt.d(0xFF3283fdL);
    private static final long greenLightFunctionGeneralBlueSubtle = ColorKt.d(0xFFeaf3ffL);
    /**
     * Blue Decorative repeats the Blue Default literal 0xFF3283fdL.
     */
    private static final long greenLightFunctionGeneralBlueDecorative = ColorKt.d(0xFF3283fdL);
    private static final long greenLightFunctionGeneralCobaltblueDefault = ColorKt.d(0xFF6060ffL);
    private static final long greenLightFunctionGeneralCobaltblueSubtle = ColorKt.d(0xFFefefffL);
    /**
     * Cobaltblue Decorative repeats 0xFF6060ffL from Cobaltblue Default, the last hue in this
     * section with a shared pair.
     */
    private static final long greenLightFunctionGeneralCobaltblueDecorative = ColorKt.d(0xFF6060ffL);
    /**
     * Magenta has only Default and Subtle, with no Decorative field and hence no Decorative getter
     * further down.
     */
    private static final long greenLightFunctionGeneralMagentaDefault = ColorKt.d(0xFFfa4fc1L);
    private static final long greenLightFunctionGeneralMagentaSubtle = ColorKt.d(0xFFfeedf9L);
    /**
     * The pale hues from Palered to Palemagenta each have a Default and a Subtle field.
     */
    private static final long greenLightFunctionGeneralPaleredDefault = ColorKt.d(0xFFe35454L);
    private static final long greenLightFunctionGeneralPaleredSubtle = ColorKt.d(0xFFfaf3f3L);
    private static final long greenLightFunctionGeneralPaleorangeDefault = ColorKt.d(0xFFbe7529L);
    /**
     * Paleorange is the only pale hue with a Decorative field, and its value (0xFFdf8a30L) differs
     * from its Default (0xFFbe7529L).
     */
    private static final long greenLightFunctionGeneralPaleorangeDecorative = ColorKt.d(0xFFdf8a30L);
    private static final long greenLightFunctionGeneralPaleorangeSubtle = ColorKt.d(0xFFfaf6f2L);
    private static final long greenLightFunctionGeneralPaleyellowDefault = ColorKt.d(0xFFbf8c13L);
    private static final long greenLightFunctionGeneralPaleyellowSubtle = ColorKt.d(0xFFfaf7f0L);
    private static final long greenLightFunctionGeneralPalegreenDefault = ColorKt.d(0xFF03aa5aL);
    private static final long greenLightFunctionGeneralPalegreenSubtle = ColorKt.d(0xFFf0f7f4L);
    private static final long greenLightFunctionGeneralPaletealDefault = ColorKt.d(0xFF229fabL);
    private static final long greenLightFunctionGeneralPaletealSubtle = ColorKt.d(0xFFf0f7f7L);
    private static final long greenLightFunctionGeneralPaleblueDefault = ColorKt.d(0xFF5088e5L);
    private static final long greenLightFunctionGeneralPaleblueSubtle = ColorKt.d(0xFFf1f5faL);
    private static final long greenLightFunctionGeneralPalenavyDefault = ColorKt.d(0xFF687ea8L);
    private static final long greenLightFunctionGeneralPalenavySubtle = ColorKt.d(0xFFf2f4f7L);
    private static final long greenLightFunctionGeneralPalevioletDefault = ColorKt.d(0xFF8349f5L);
    private static final long greenLightFunctionGeneralPalevioletSubtle = ColorKt.d(0xFFf5f2faL);
    private static final long greenLightFunctionGeneralPalemagentaDefault = ColorKt.d(0xFFd43fbdL);
    private static final long greenLightFunctionGeneralPalemagentaSubtle = ColorKt.d(0xFFfaf5f9L);

    /**
     * Each getter below is an instance method that only reads a static field and takes no
     * arguments. Its result never depends on which instance it is called on, and the call does no
     * computation beyond that single read.
     */
    public final long getGreenLightFunctionEffectGradationPlaceholderStatic1_0d7_KjU() {
        return greenLightFunctionEffectGradationPlaceholderStatic1;
    }

    /**
     * Static2 is a separate token from Static1 with its own literal, so callers using both get two
     * distinct values.
     */
    public final long getGreenLightFunctionEffectGradationPlaceholderStatic2_0d7_KjU() {
        return greenLightFunctionEffectGradationPlaceholderStatic2;
    }

    /**
     * The state-layer getters run in alphabetical order: SoftDown, SoftHover, SolidDown,
     * SolidHover. SoftDown and SolidHover return equal values, since both fields hold 0x26000000.
     */
    public final long getGreenLightFunctionEffectStatelayerSoftDown_0d7_KjU() {
        return greenLightFunctionEffectStatelayerSoftDown;
    }

    public final long getGreenLightFunctionEffectStatelayerSoftHover_0d7_KjU() {
        return greenLightFunctionEffectStatelayerSoftHover;
    }

    public final long getGreenLightFunctionEffectStatelayerSolidDown_0d7_KjU() {
        return greenLightFunctionEffectStatelayerSolidDown;
    }

    /**
     * SolidHover returns the same long as SoftDown above, so code comparing the two results will
     * find them equal.
     */
    public final long getGreenLightFunctionEffectStatelayerSolidHover_0d7_KjU() {
        return greenLightFunctionEffectStatelayerSolidHover;
    }

    /**
     * Aquablue Decorative and Default return equal values, because both fields were initialized
     * from 0xFF2196f3L.
     */
    public final long getGreenLightFunctionGeneralAquablueDecorative_0d7_KjU() {
        return greenLightFunctionGeneralAquablueDecorative;
    }

    public final long getGreenLightFunctionGeneralAquablueDefault_0d7_KjU() {
        return greenLightFunctionGeneralAquablueDefault;
    }

    public final long getGreenLightFunctionGeneralAquablueSubtle_0d7_KjU() {
        return greenLightFunctionGeneralAquablueSubtle;
    }

    /**
     * Blue Decorative and Default return equal values, both from 0xFF3283fdL.
     */
    public final long getGreenLightFunctionGeneralBlueDecorative_0d7_KjU() {
        return greenLightFunctionGeneralBlueDecorative;
    }

    public final long getGreenLightFunctionGeneralBlueDefault_0d7_KjU() {
        return greenLightFunctionGeneralBlueDefault;
    }

    public final long getGreenLightFunctionGeneralBlueSubtle_0d7_KjU() {
        return greenLightFunctionGeneralBlueSubtle;
    }

    /**
     * Cobaltblue Decorative and Default return equal values, both from 0xFF6060ffL.
     */
    public final long getGreenLightFunctionGeneralCobaltblueDecorative_0d7_KjU() {
        return greenLightFunctionGeneralCobaltblueDecorative;
    }

    public final long getGreenLightFunctionGeneralCobaltblueDefault_0d7_KjU() {
        return greenLightFunctionGeneralCobaltblueDefault;
    }

    public final long getGreenLightFunctionGeneralCobaltblueSubtle_0d7_KjU() {
        return greenLightFunctionGeneralCobaltblueSubtle;
    }

    /**
     * Green Decorative and Default return different values, unlike the Aquablue, Blue and
     * Cobaltblue pairs above.
     */
    public final long getGreenLightFunctionGeneralGreenDecorative_0d7_KjU() {
        return greenLightFunctionGeneralGreenDecorative;
    }

    public final long getGreenLightFunctionGeneralGreenDefault_0d7_KjU() {
        return greenLightFunctionGeneralGreenDefault;
    }

    public final long getGreenLightFunctionGeneralGreenSubtle_0d7_KjU() {
        return greenLightFunctionGeneralGreenSubtle;
    }

    /**
     * Magenta has just Default and Subtle getters, matching its two fields.
     */
    public final long getGreenLightFunctionGeneralMagentaDefault_0d7_KjU() {
        return greenLightFunctionGeneralMagentaDefault;
    }

    public final long getGreenLightFunctionGeneralMagentaSubtle_0d7_KjU() {
        return greenLightFunctionGeneralMagentaSubtle;
    }

    public final long getGreenLightFunctionGeneralNeongreenDecorative_0d7_KjU() {
        return greenLightFunctionGeneralNeongreenDecorative;
    }

    public final long getGreenLightFunctionGeneralNeongreenDefault_0d7_KjU() {
        return greenLightFunctionGeneralNeongreenDefault;
    }

    public final long getGreenLightFunctionGeneralNeongreenSubtle_0d7_KjU() {
        return greenLightFunctionGeneralNeongreenSubtle;
    }

    /**
     * Orange Decorative and Default hold different literals (0xFFfd9a06L and 0xFFb16c04L).
     */
    public final long getGreenLightFunctionGeneralOrangeDecorative_0d7_KjU() {
        return greenLightFunctionGeneralOrangeDecorative;
    }

    public final long getGreenLightFunctionGeneralOrangeDefault_0d7_KjU() {
        return greenLightFunctionGeneralOrangeDefault;
    }

    public final long getGreenLightFunctionGeneralOrangeSubtle_0d7_KjU() {
        return greenLightFunctionGeneralOrangeSubtle;
    }

    /**
     * Orangered Decorative and Default return equal values, both from 0xFFf5693bL.
     */
    public final long getGreenLightFunctionGeneralOrangeredDecorative_0d7_KjU() {
        return greenLightFunctionGeneralOrangeredDecorative;
    }

    public final long getGreenLightFunctionGeneralOrangeredDefault_0d7_KjU() {
        return greenLightFunctionGeneralOrangeredDefault;
    }

    public final long getGreenLightFunctionGeneralOrangeredSubtle_0d7_KjU() {
        return greenLightFunctionGeneralOrangeredSubtle;
    }

    /**
     * The pale-hue getters run in alphabetical order (Paleblue, Palegreen, Palemagenta, Palenavy,
     * Paleorange, Palered, Paleteal, Paleviolet, Paleyellow), not in the order their fields are
     * declared.
     */
    public final long getGreenLightFunctionGeneralPaleblueDefault_0d7_KjU() {
        return greenLightFunctionGeneralPaleblueDefault;
    }

    public final long getGreenLightFunctionGeneralPaleblueSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPaleblueSubtle;
    }

    public final long getGreenLightFunctionGeneralPalegreenDefault_0d7_KjU() {
        return greenLightFunctionGeneralPalegreenDefault;
    }

    public final long getGreenLightFunctionGeneralPalegreenSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPalegreenSubtle;
    }

    public final long getGreenLightFunctionGeneralPalemagentaDefault_0d7_KjU() {
        return greenLightFunctionGeneralPalemagentaDefault;
    }

    public final long getGreenLightFunctionGeneralPalemagentaSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPalemagentaSubtle;
    }

    public final long getGreenLightFunctionGeneralPalenavyDefault_0d7_KjU() {
        return greenLightFunctionGeneralPalenavyDefault;
    }

    public final long getGreenLightFunctionGeneralPalenavySubtle_0d7_KjU() {
        return greenLightFunctionGeneralPalenavySubtle;
    }

    /**
     * Paleorange is the one pale hue with three getters, Decorative, Default and Subtle, matching
     * its three fields.
     */
    public final long getGreenLightFunctionGeneralPaleorangeDecorative_0d7_KjU() {
        return greenLightFunctionGeneralPaleorangeDecorative;
    }

    public final long getGreenLightFunctionGeneralPaleorangeDefault_0d7_KjU() {
        return greenLightFunctionGeneralPaleorangeDefault;
    }

    public final long getGreenLightFunctionGeneralPaleorangeSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPaleorangeSubtle;
    }

    public final long getGreenLightFunctionGeneralPaleredDefault_0d7_KjU() {
        return greenLightFunctionGeneralPaleredDefault;
    }

    public final long getGreenLightFunctionGeneralPaleredSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPaleredSubtle;
    }

    public final long getGreenLightFunctionGeneralPaletealDefault_0d7_KjU() {
        return greenLightFunctionGeneralPaletealDefault;
    }

    public final long getGreenLightFunctionGeneralPaletealSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPaletealSubtle;
    }

    public final long getGreenLightFunctionGeneralPalevioletDefault_0d7_KjU() {
        return greenLightFunctionGeneralPalevioletDefault;
    }

    public final long getGreenLightFunctionGeneralPalevioletSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPalevioletSubtle;
    }

    public final long getGreenLightFunctionGeneralPaleyellowDefault_0d7_KjU() {
        return greenLightFunctionGeneralPaleyellowDefault;
    }

    public final long getGreenLightFunctionGeneralPaleyellowSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPaleyellowSubtle;
    }

    /**
     * Getters from here to the end keep the same one-line form, each returning the static field
     * whose name matches the getter after the get prefix.
     */
    public final long getGreenLightFunctionGeneralPurpleDecorative_0d7_KjU() {
        return greenLightFunctionGeneralPurpleDecorative;
    }

    public final long getGreenLightFunctionGeneralPurpleDefault_0d7_KjU() {
        return greenLightFunctionGeneralPurpleDefault;
    }

    public final long getGreenLightFunctionGeneralPurpleSubtle_0d7_KjU() {
        return greenLightFunctionGeneralPurpleSubtle;
    }

    public final long getGreenLightFunctionGeneralRedDecorative_0d7_KjU() {
        return greenLightFunctionGeneralRedDecorative;
    }

    public final long getGreenLightFunctionGeneralRedDefault_0d7_KjU() {
        return greenLightFunctionGeneralRedDefault;
    }

    public final long getGreenLightFunctionGeneralRedSubtle_0d7_KjU() {
        return greenLightFunctionGeneralRedSubtle;
    }

    public final long getGreenLightFunctionGeneralTealDecorative_0d7_KjU() {
        return greenLightFunctionGeneralTealDecorative;
    }

    public final long getGreenLightFunctionGeneralTealDefault_0d7_KjU() {
        return greenLightFunctionGeneralTealDefault;
    }

    public final long getGreenLightFunctionGeneralTealSubtle_0d7_KjU() {
        return greenLightFunctionGeneralTealSubtle;
    }

    public final long getGreenLightFunctionGeneralVioletDecorative_0d7_KjU() {
        return greenLightFunctionGeneralVioletDecorative;
    }

    public final long getGreenLightFunctionGeneralVioletDefault_0d7_KjU() {
        return greenLightFunctionGeneralVioletDefault;
    }

    public final long getGreenLightFunctionGeneralVioletSubtle_0d7_KjU() {
        return greenLightFunctionGeneralVioletSubtle;
    }

    public final long getGreenLightFunctionGeneralYellowDecorative_0d7_KjU() {
        return greenLightFunctionGeneralYellowDecorative;
    }

    public final long getGreenLightFunctionGeneralYellowDefault_0d7_KjU() {
        return greenLightFunctionGeneralYellowDefault;
    }

    public final long getGreenLightFunctionGeneralYellowSubtle_0d7_KjU() {
        return greenLightFunctionGeneralYellowSubtle;
    }

    public final long getGreenLightFunctionGeneralYellowgreenDecorative_0d7_KjU() {
        return greenLightFunctionGeneralYellowgreenDecorative;
    }

    public final long getGreenLightFunctionGeneralYellowgreenDefault_0d7_KjU() {
        return greenLightFunctionGeneralYellowgreenDefault;
    }

    public final long getGreenLightFunctionGeneralYellowgreenSubtle_0d7_KjU() {
        return greenLightFunctionGeneralYellowgreenSubtle;
    }

    /**
     * The Specific getters each return one named token, with no Default, Subtle or Decorative
     * split.
     */
    public final long getGreenLightFunctionSpecificBboomred_0d7_KjU() {
        return greenLightFunctionSpecificBboomred;
    }

    public final long getGreenLightFunctionSpecificCalendarpurple_0d7_KjU() {
        return greenLightFunctionSpecificCalendarpurple;
    }

    public final long getGreenLightFunctionSpecificClipblue_0d7_KjU() {
        return greenLightFunctionSpecificClipblue;
    }

    public final long getGreenLightFunctionSpecificClipgreen_0d7_KjU() {
        return greenLightFunctionSpecificClipgreen;
    }

    public final long getGreenLightFunctionSpecificClippurple_0d7_KjU() {
        return greenLightFunctionSpecificClippurple;
    }

    public final long getGreenLightFunctionSpecificDictionarynavy_0d7_KjU() {
        return greenLightFunctionSpecificDictionarynavy;
    }

    public final long getGreenLightFunctionSpecificEntertainmagenta_0d7_KjU() {
        return greenLightFunctionSpecificEntertainmagenta;
    }

    public final long getGreenLightFunctionSpecificGolfgreen_0d7_KjU() {
        return greenLightFunctionSpecificGolfgreen;
    }

    public final long getGreenLightFunctionSpecificKeypadgreen_0d7_KjU() {
        return greenLightFunctionSpecificKeypadgreen;
    }

    public final long getGreenLightFunctionSpecificKurlylightpurple_0d7_KjU() {
        return greenLightFunctionSpecificKurlylightpurple;
    }

    public final long getGreenLightFunctionSpecificKurlypurple_0d7_KjU() {
        return greenLightFunctionSpecificKurlypurple;
    }

    /**
     * Link has three separate getters (Mobile, Pc, Visited), so each case returns its own token.
     */
    public final long getGreenLightFunctionSpecificLike_0d7_KjU() {
        return greenLightFunctionSpecificLike;
    }

    public final long getGreenLightFunctionSpecificLinkMobile_0d7_KjU() {
        return greenLightFunctionSpecificLinkMobile;
    }

    public final long getGreenLightFunctionSpecificLinkPc_0d7_KjU() {
        return greenLightFunctionSpecificLinkPc;
    }

    public final long getGreenLightFunctionSpecificLinkVisited_0d7_KjU() {
        return greenLightFunctionSpecificLinkVisited;
    }

    public final long getGreenLightFunctionSpecificLogisticsnavy_0d7_KjU() {
        return greenLightFunctionSpecificLogisticsnavy;
    }

    public final long getGreenLightFunctionSpecificMemogreen_0d7_KjU() {
        return greenLightFunctionSpecificMemogreen;
    }

    public final long getGreenLightFunctionSpecificNewsblue_0d7_KjU() {
        return greenLightFunctionSpecificNewsblue;
    }

    public final long getGreenLightFunctionSpecificNewscobaltblue_0d7_KjU() {
        return greenLightFunctionSpecificNewscobaltblue;
    }

    public final long getGreenLightFunctionSpecificNpaygreen_0d7_KjU() {
        return greenLightFunctionSpecificNpaygreen;
    }

    public final long getGreenLightFunctionSpecificPapagoblue_0d7_KjU() {
        return greenLightFunctionSpecificPapagoblue;
    }

    public final long getGreenLightFunctionSpecificSearchgreen_0d7_KjU() {
        return greenLightFunctionSpecificSearchgreen;
    }

    public final long getGreenLightFunctionSpecificShoppingred_0d7_KjU() {
        return greenLightFunctionSpecificShoppingred;
    }

    public final long getGreenLightFunctionSpecificShoppingtodayviolet_0d7_KjU() {
        return greenLightFunctionSpecificShoppingtodayviolet;
    }

    public final long getGreenLightFunctionSpecificShoppingyellow_0d7_KjU() {
        return greenLightFunctionSpecificShoppingyellow;
    }

    public final long getGreenLightFunctionSpecificShoppingyellowgreen_0d7_KjU() {
        return greenLightFunctionSpecificShoppingyellowgreen;
    }

    public final long getGreenLightFunctionSpecificWebtoongreen_0d7_KjU() {
        return greenLightFunctionSpecificWebtoongreen;
    }

    /**
     * The Mobility background getters include Dimmed forms of Briefing, Clip, Default and Subtle.
     * Clip appears only in its Dimmed form, while Briefing, Default and Subtle also have a plain
     * getter.
     */
    public final long getGreenLightMobilityBackgroundBriefing_0d7_KjU() {
        return greenLightMobilityBackgroundBriefing;
    }

    public final long getGreenLightMobilityBackgroundButton_0d7_KjU() {
        return greenLightMobilityBackgroundButton;
    }

    public final long getGreenLightMobilityBackgroundDefault_0d7_KjU() {
        return greenLightMobilityBackgroundDefault;
    }

    /**
     * DimmedBriefing returns a separate token from the plain Briefing getter above, so changing
     * one leaves the other as it is.
     */
    public final long getGreenLightMobilityBackgroundDimmedBriefing_0d7_KjU() {
        return greenLightMobilityBackgroundDimmedBriefing;
    }

    public final long getGreenLightMobilityBackgroundDimmedClip_0d7_KjU() {
        return greenLightMobilityBackgroundDimmedClip;
    }

    public final long getGreenLightMobilityBackgroundDimmedDefault_0d7_KjU() {
        return greenLightMobilityBackgroundDimmedDefault;
    }

    public final long getGreenLightMobilityBackgroundDimmedSubtle_0d7_KjU() {
        return greenLightMobilityBackgroundDimmedSubtle;
    }

    public final long getGreenLightMobilityBackgroundLightgray_0d7_KjU() {
        return greenLightMobilityBackgroundLightgray;
    }

    public final long getGreenLightMobilityBackgroundSubtle_0d7_KjU() {
        return greenLightMobilityBackgroundSubtle;
    }

    public final long getGreenLightMobilityBackgroundToast_0d7_KjU() {
        return greenLightMobilityBackgroundToast;
    }

    /**
     * Alpha1 and Alpha2 are numbered foreground tokens. The Alpha getters that follow are named by
     * hue.
     */
    public final long getGreenLightMobilityForegroundAlpha1_0d7_KjU() {
        return greenLightMobilityForegroundAlpha1;
    }

    public final long getGreenLightMobilityForegroundAlpha2_0d7_KjU() {
        return greenLightMobilityForegroundAlpha2;
    }

    /**
     * Alpha hues are Blue, Green, Orangered, Purple, Red, Teal and Violet. Purple, Teal and Violet
     * exist here only in Alpha form.
     */
    public final long getGreenLightMobilityForegroundAlphaBlue_0d7_KjU() {
        return greenLightMobilityForegroundAlphaBlue;
    }

    public final long getGreenLightMobilityForegroundAlphaGreen_0d7_KjU() {
        return greenLightMobilityForegroundAlphaGreen;
    }

    public final long getGreenLightMobilityForegroundAlphaOrangered_0d7_KjU() {
        return greenLightMobilityForegroundAlphaOrangered;
    }

    public final long getGreenLightMobilityForegroundAlphaPurple_0d7_KjU() {
        return greenLightMobilityForegroundAlphaPurple;
    }

    public final long getGreenLightMobilityForegroundAlphaRed_0d7_KjU() {
        return greenLightMobilityForegroundAlphaRed;
    }

    public final long getGreenLightMobilityForegroundAlphaTeal_0d7_KjU() {
        return greenLightMobilityForegroundAlphaTeal;
    }

    public final long getGreenLightMobilityForegroundAlphaViolet_0d7_KjU() {
        return greenLightMobilityForegroundAlphaViolet;
    }

    /**
     * Plain foreground hues are Blue, Cobaltblue, Green, Orangered and Red. Cobaltblue has no
     * Alpha counterpart.
     */
    public final long getGreenLightMobilityForegroundBlue_0d7_KjU() {
        return greenLightMobilityForegroundBlue;
    }

    public final long getGreenLightMobilityForegroundCobaltblue_0d7_KjU() {
        return greenLightMobilityForegroundCobaltblue;
    }

    public final long getGreenLightMobilityForegroundGreen_0d7_KjU() {
        return greenLightMobilityForegroundGreen;
    }

    public final long getGreenLightMobilityForegroundOrangered_0d7_KjU() {
        return greenLightMobilityForegroundOrangered;
    }

    /**
     * Red is the last getter and one of the hues with both a plain and an Alpha foreground token.
     */
    public final long getGreenLightMobilityForegroundRed_0d7_KjU() {
        return greenLightMobilityForegroundRed;
    }
}
