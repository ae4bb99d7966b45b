/*
 * Holds the color tokens of one palette, whose field names all begin with greenLight, as private
 * static final long fields. Each field is set once, in declaration order, during class
 * initialization, by passing a single numeric literal to ColorKt.d or ColorKt.b. No field reads
 * another, so reordering them changes nothing. The name segments group the tokens into neutral,
 * primary, function and extended sets. Many tokens in different groups share the same literal.
 * Each copy is written out separately rather than pointing at another field, so changing a shared
 * value means editing every copy.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

/**
 * Marks the class for Compose's stability handling. Neither the parameters value here nor the
 * $stable field below is read anywhere in this file.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {
    /**
     * Public, static and fixed at zero. It sits beside the annotation above and holds no color.
     */
    public static final int $stable = 0;
    /**
     * The one instance created in this file, built when the class initializes. Static initializers
     * run top to bottom, so INSTANCE exists before any color field below is assigned. This does no
     * harm, because the implicit constructor reads none of them. The color fields are private, so
     * code outside this class cannot read them through INSTANCE.
     */
    @NotNull
    public final static PaletteTokens INSTANCE = new PaletteTokens();

    // greenLight
    private final static long greenLightNeutralBackgroundDefault = ColorKt.d(4294967295L);
    /**
     * Literals that fit in a Java int go through b, and literals above Integer.MAX_VALUE
     * (2147483647) are written with an L suffix and go through d. For example, 654311423 here is
     * below the limit and uses b, while 4294967295L on the line above exceeds it and uses d. The
     * same split holds for every field in this file.
     */
    private final static long greenLightNeutralBackgroundAlpha1 = ColorKt.b(654311423);
    private final static long greenLightNeutralBackgroundAlpha2 = ColorKt.b(1308622847);
    /**
     * 2164260863L is repeated in the foreground InvertedAlpha and StaticAlphawhite2 fields and in
     * StrokeStaticWhite1. Changing this token alone leaves those three as they are.
     */
    private final static long greenLightNeutralBackgroundAlpha3 = ColorKt.d(2164260863L);
    /**
     * 167772160 also appears in InvertedAlpha1, DimmedSubtle, StrokeSubtle3 and
     * StrokeStaticSubtle, each as its own copy.
     */
    private final static long greenLightNeutralBackgroundDisabled = ColorKt.b(167772160);
    private final static long greenLightNeutralBackgroundInverted1 = ColorKt.d(4280032284L);
    private final static long greenLightNeutralBackgroundInverted2 = ColorKt.d(4282532418L);
    private final static long greenLightNeutralBackgroundInverted3 = ColorKt.d(4285756275L);
    /**
     * b(0) is the smallest literal in the file. It reappears in Imageshadow1 and in the first
     * Profile and Thumbnail gradation fields.
     */
    private final static long greenLightNeutralBackgroundInvertedAlpha0 = ColorKt.b(0);
    private final static long greenLightNeutralBackgroundInvertedAlpha1 = ColorKt.b(167772160);
    private final static long greenLightNeutralBackgroundInvertedAlpha2 = ColorKt.d(3858759680L);
    private final static long greenLightNeutralBackgroundBaseBasic = ColorKt.d(4293980400L);
    /**
     * Written with the same literal as greenLightNeutralBackgroundDefault, but as a separate copy.
     * Editing the default token does not move this one.
     */
    private final static long greenLightNeutralBackgroundBaseLegacy = ColorKt.d(4294967295L);
    private final static long greenLightNeutralBackgroundBaseMainhome = ColorKt.d(4293783796L);
    private final static long greenLightNeutralBackgroundRaised1 = ColorKt.d(4294507002L);
    private final static long greenLightNeutralBackgroundRaised2 = ColorKt.d(4294967295L);
    private final static long greenLightNeutralBackgroundRaised1a = ColorKt.d(4294440951L);
    private final static long greenLightNeutralBackgroundSeparated1 = ColorKt.d(4294967295L);
    private final static long greenLightNeutralBackgroundSeparated2 = ColorKt.d(4293256677L);
    private final static long greenLightNeutralBackgroundDimmedSubtle = ColorKt.b(167772160);
    private final static long greenLightNeutralBackgroundDimmedBold = ColorKt.b(436207616);
    private final static long greenLightNeutralBackgroundDimmedBackdrop1 = ColorKt.b(1711276032);
    /**
     * 2147483648L is Integer.MAX_VALUE plus one, the smallest literal that cannot be an int, which
     * is why it goes through d. The same literal recurs in StaticAlphablack2, ForegroundAlpha,
     * ForegroundStaticAlphablack2, StrokeActivated2 and StrokeEmphasis.
     */
    private final static long greenLightNeutralBackgroundDimmedBackdrop2 = ColorKt.d(2147483648L);
    private final static long greenLightNeutralBackgroundDimmedDefault = ColorKt.b(335544320);
    private final static long greenLightNeutralBackgroundDimmedGhost = ColorKt.b(134217728);
    /**
     * 3422552064L is shared with StrokeActivated1. Alphablack2 through Alphablack5 below repeat
     * literals used by strokes and by the state layers.
     */
    private final static long greenLightNeutralBackgroundStaticAlphablack1 = ColorKt.d(3422552064L);
    private final static long greenLightNeutralBackgroundStaticAlphablack2 = ColorKt.d(2147483648L);
    private final static long greenLightNeutralBackgroundStaticAlphablack3 = ColorKt.b(1073741824);
    private final static long greenLightNeutralBackgroundStaticAlphablack4 = ColorKt.b(637534208);
    private final static long greenLightNeutralBackgroundStaticAlphablack5 = ColorKt.b(436207616);
    /**
     * The five Alphawhite background tokens each have their own literal. The third and fourth
     * reuse the literals of StrokeStaticWhite2 and StrokeStaticWhite3.
     */
    private final static long greenLightNeutralBackgroundStaticAlphawhite1 = ColorKt.d(3875536895L);
    private final static long greenLightNeutralBackgroundStaticAlphawhite2 = ColorKt.b(872415231);
    private final static long greenLightNeutralBackgroundStaticAlphawhite3 = ColorKt.b(654311423);
    private final static long greenLightNeutralBackgroundStaticAlphawhite4 = ColorKt.b(452984831);
    private final static long greenLightNeutralBackgroundStaticAlphawhite5 = ColorKt.b(184549375);
    private final static long greenLightNeutralBackgroundStaticWhite = ColorKt.d(4294967295L);
    /**
     * The same literal is used by greenLightNeutralForegroundStaticBlack, so the static black
     * background and foreground match only while both copies are edited together.
     */
    private final static long greenLightNeutralBackgroundStaticBlack = ColorKt.d(4279440147L);
    private final static long greenLightNeutralBackgroundStaticGray1 = ColorKt.d(4280229663L);
    private final static long greenLightNeutralBackgroundStaticGray2 = ColorKt.d(4281150765L);
    private final static long greenLightNeutralBackgroundStaticGray3 = ColorKt.d(4282203453L);
    private final static long greenLightNeutralBackgroundStaticGray4 = ColorKt.d(4294506744L);
    /**
     * 4278190080L is repeated in StrokeKeyboardfocus. The two tokens stay equal only by keeping
     * both literals the same.
     */
    private final static long greenLightNeutralForegroundDefault = ColorKt.d(4278190080L);
    private final static long greenLightNeutralForegroundAlpha = ColorKt.d(2147483648L);
    /**
     * 855638016 is shared with StrokeDisabled1 and with the second Imageshadow gradation stop.
     */
    private final static long greenLightNeutralForegroundDisabled = ColorKt.b(855638016);
    private final static long greenLightNeutralForegroundSubtle1 = ColorKt.d(4281216558L);
    /**
     * Subtle2 and Subtle3 repeat the literals of background Inverted2 and Inverted3, 4282532418L
     * and 4285756275L.
     */
    private final static long greenLightNeutralForegroundSubtle2 = ColorKt.d(4282532418L);
    private final static long greenLightNeutralForegroundSubtle3 = ColorKt.d(4285756275L);
    private final static long greenLightNeutralForegroundDecorative1 = ColorKt.d(4288914339L);
    private final static long greenLightNeutralForegroundDecorative2 = ColorKt.d(4291414473L);
    /**
     * Repeats 4293256677L from background Separated2.
     */
    private final static long greenLightNeutralForegroundDecorative3 = ColorKt.d(4293256677L);
    private final static long greenLightNeutralForegroundInvertedDefault = ColorKt.d(4294967295L);
    private final static long greenLightNeutralForegroundInvertedAlpha = ColorKt.d(2164260863L);
    private final static long greenLightNeutralForegroundStaticWhite = ColorKt.d(4294967295L);
    private final static long greenLightNeutralForegroundStaticAlphawhite1 = ColorKt.d(3019898879L);
    private final static long greenLightNeutralForegroundStaticAlphawhite2 = ColorKt.d(2164260863L);
    /**
     * 1308622847 fits in an int, so it uses b, and it matches background Alpha2. The other two
     * Alphawhite foreground tokens exceed the int range and use d.
     */
    private final static long greenLightNeutralForegroundStaticAlphawhite3 = ColorKt.b(1308622847);
    private final static long greenLightNeutralForegroundStaticBlack = ColorKt.d(4279440147L);
    private final static long greenLightNeutralForegroundStaticAlphablack1 = ColorKt.d(3003121664L);
    private final static long greenLightNeutralForegroundStaticAlphablack2 = ColorKt.d(2147483648L);
    /**
     * 1291845632 is also used by the solid-down state layer and the second Profile gradation stop.
     */
    private final static long greenLightNeutralForegroundStaticAlphablack3 = ColorKt.b(1291845632);
    private final static long greenLightNeutralForegroundStaticGray1 = ColorKt.d(4283453520L);
    private final static long greenLightNeutralForegroundStaticGray2 = ColorKt.d(4286414205L);
    private final static long greenLightNeutralForegroundStaticGray3 = ColorKt.d(4289374890L);
    private final static long greenLightNeutralForegroundStaticGray4 = ColorKt.d(4291677645L);
    private final static long greenLightNeutralForegroundStaticGray5 = ColorKt.d(4294046193L);
    /**
     * 335544320 is shared by DimmedDefault, StrokeDivider and ImageshadowBase as well as this
     * token.
     */
    private final static long greenLightNeutralForegroundDot = ColorKt.b(335544320);
    /**
     * 637534208 also sets StaticAlphablack4, the soft-down state layer and the solid-hover state
     * layer.
     */
    private final static long greenLightNeutralStrokeDefault = ColorKt.b(637534208);
    private final static long greenLightNeutralStrokeSubtle1 = ColorKt.b(436207616);
    private final static long greenLightNeutralStrokeSubtle2 = ColorKt.b(251658240);
    private final static long greenLightNeutralStrokeSubtle3 = ColorKt.b(167772160);
    private final static long greenLightNeutralStrokeDivider = ColorKt.b(335544320);
    private final static long greenLightNeutralStrokeDisabled1 = ColorKt.b(855638016);
    private final static long greenLightNeutralStrokeDisabled2 = ColorKt.b(83886080);
    /**
     * The only stroke token that uses d apart from the white, activated and emphasis strokes. Most
     * neutral strokes fit in an int and use b.
     */
    private final static long greenLightNeutralStrokeKeyboardfocus = ColorKt.d(4278190080L);
    private final static long greenLightNeutralStrokeStaticDefault = ColorKt.b(436207616);
    private final static long greenLightNeutralStrokeStaticSubtle = ColorKt.b(167772160);
    private final static long greenLightNeutralStrokeStaticWhite1 = ColorKt.d(2164260863L);
    private final static long greenLightNeutralStrokeStaticWhite2 = ColorKt.b(654311423);
    private final static long greenLightNeutralStrokeStaticWhite3 = ColorKt.b(452984831);
    /**
     * StrokeStaticWhite4 and StrokeStaticWhite5 have literals used nowhere else in the file,
     * unlike StrokeStaticWhite1 through StrokeStaticWhite3.
     */
    private final static long greenLightNeutralStrokeStaticWhite4 = ColorKt.b(352321535);
    private final static long greenLightNeutralStrokeStaticWhite5 = ColorKt.b(268435455);
    private final static long greenLightNeutralStrokeActivated1 = ColorKt.d(3422552064L);
    private final static long greenLightNeutralStrokeActivated2 = ColorKt.d(2147483648L);
    /**
     * Emphasis and Activated2 share 2147483648L, while Activated1 shares its literal with
     * StaticAlphablack1.
     */
    private final static long greenLightNeutralStrokeEmphasis = ColorKt.d(2147483648L);
    /**
     * 4278430029L is repeated in the primary foreground and stroke defaults, in PositiveDefault
     * and in GeneralGreenDefault, five copies in all.
     */
    private final static long greenLightPrimaryBackgroundDefault = ColorKt.d(4278430029L);
    /**
     * 4278437722L recurs in the primary foreground and first stroke decoratives, in
     * PositiveDecorative, in GeneralGreenDecorative and in the second Nlogo gradation stop.
     */
    private final static long greenLightPrimaryBackgroundDecorative = ColorKt.d(4278437722L);
    /**
     * 4293327342L also sets PrimaryForegroundInverted, PositiveSubtle and GeneralGreenSubtle.
     */
    private final static long greenLightPrimaryBackgroundSubtle1 = ColorKt.d(4293327342L);
    private final static long greenLightPrimaryBackgroundSubtle2 = ColorKt.d(4292474854L);
    /**
     * All three primary alpha tokens fit in an int and use b. 247642 is the smallest nonzero
     * literal passed to b in this file.
     */
    private final static long greenLightPrimaryBackgroundAlpha0 = ColorKt.b(247642);
    private final static long greenLightPrimaryBackgroundAlpha1 = ColorKt.b(218351450);
    private final static long greenLightPrimaryBackgroundAlpha2 = ColorKt.b(637781850);
    /**
     * Has its own literal, 4278561871L, distinct from the primary default.
     */
    private final static long greenLightPrimaryBackgroundStatic = ColorKt.d(4278561871L);
    private final static long greenLightPrimaryForegroundDefault = ColorKt.d(4278430029L);
    private final static long greenLightPrimaryForegroundDecorative = ColorKt.d(4278437722L);
    private final static long greenLightPrimaryForegroundSubtle = ColorKt.d(4283422859L);
    private final static long greenLightPrimaryForegroundInverted = ColorKt.d(4293327342L);
    private final static long greenLightPrimaryStrokeDefault = ColorKt.d(4278430029L);
    private final static long greenLightPrimaryStrokeDecorative1 = ColorKt.d(4278437722L);
    /**
     * The only primary stroke token with a literal not shared by another primary token.
     */
    private final static long greenLightPrimaryStrokeDecorative2 = ColorKt.d(4286702508L);
    private final static long greenLightPrimaryStrokeSubtle = ColorKt.d(4292474854L);
    /**
     * Each common function token repeats a general color token further down. Informative matches
     * the general blue, negative matches red, attention matches yellow, and positive matches
     * green, as separate literals.
     */
    private final static long greenLightFunctionCommonInformativeDefault = ColorKt.d(4281500669L);
    private final static long greenLightFunctionCommonInformativeSubtle = ColorKt.d(4293587967L);
    private final static long greenLightFunctionCommonInformativeDecorative = ColorKt.d(4281500669L);
    /**
     * Default and Decorative below share 4294194718L, the same pair as GeneralRedDefault and
     * GeneralRedDecorative.
     */
    private final static long greenLightFunctionCommonNegativeDefault = ColorKt.d(4294194718L);
    private final static long greenLightFunctionCommonNegativeSubtle = ColorKt.d(4294896616L);
    private final static long greenLightFunctionCommonNegativeDecorative = ColorKt.d(4294194718L);
    /**
     * In the attention group, Decorative is declared before Subtle. The order does not matter,
     * because no initializer reads another field.
     */
    private final static long greenLightFunctionCommonAttentionDefault = ColorKt.d(4289758749L);
    private final static long greenLightFunctionCommonAttentionDecorative = ColorKt.d(4294754345L);
    private final static long greenLightFunctionCommonAttentionSubtle = ColorKt.d(4294965738L);
    private final static long greenLightFunctionCommonPositiveDefault = ColorKt.d(4278430029L);
    private final static long greenLightFunctionCommonPositiveDecorative = ColorKt.d(4278437722L);
    private final static long greenLightFunctionCommonPositiveSubtle = ColorKt.d(4293327342L);
    /**
     * The specific function tokens have mostly their own literals. The exceptions are noted on
     * their lines.
     */
    private final static long greenLightFunctionSpecificLike = ColorKt.d(4294913365L);
    private final static long greenLightFunctionSpecificLinkMobile = ColorKt.d(4278216899L);
    private final static long greenLightFunctionSpecificLinkPc = ColorKt.d(4278993847L);
    private final static long greenLightFunctionSpecificLinkVisited = ColorKt.d(4288225435L);
    private final static long greenLightFunctionSpecificClippurple = ColorKt.d(4285484494L);
    private final static long greenLightFunctionSpecificClipgreen = ColorKt.d(4289593183L);
    private final static long greenLightFunctionSpecificEntertainmagenta = ColorKt.d(4294594497L);
    private final static long greenLightFunctionSpecificNpaygreen = ColorKt.d(4278247002L);
    private final static long greenLightFunctionSpecificBboomred = ColorKt.d(4292888134L);
    private final static long greenLightFunctionSpecificNewsblue = ColorKt.d(4282412252L);
    private final static long greenLightFunctionSpecificNewscobaltblue = ColorKt.d(4282669033L);
    private final static long greenLightFunctionSpecificCalendarpurple = ColorKt.d(4285553401L);
    private final static long greenLightFunctionSpecificMemogreen = ColorKt.d(4280924019L);
    /**
     * 4280391411L is repeated in both GeneralAquablueDefault and GeneralAquablueDecorative.
     */
    private final static long greenLightFunctionSpecificPapagoblue = ColorKt.d(4280391411L);
    private final static long greenLightFunctionSpecificClipblue = ColorKt.d(4282601465L);
    private final static long greenLightFunctionSpecificDictionarynavy = ColorKt.d(4278394719L);
    private final static long greenLightFunctionSpecificLogisticsnavy = ColorKt.d(4280767908L);
    /**
     * Shares 4278430298L with GeneralPalegreenDefault.
     */
    private final static long greenLightFunctionSpecificSearchgreen = ColorKt.d(4278430298L);
    private final static long greenLightFunctionSpecificWebtoongreen = ColorKt.d(4278241365L);
    private final static long greenLightFunctionSpecificGolfgreen = ColorKt.d(4278225213L);
    private final static long greenLightFunctionSpecificShoppingtodayviolet = ColorKt.d(4284628175L);
    /**
     * Same literal, 4278225213L, as greenLightFunctionSpecificGolfgreen two lines up.
     */
    private final static long greenLightFunctionSpecificKeypadgreen = ColorKt.d(4278225213L);
    private final static long greenLightFunctionSpecificShoppingyellow = ColorKt.d(4294960384L);
    private final static long greenLightFunctionSpecificShoppingyellowgreen = ColorKt.d(4293394339L);
    private final static long greenLightFunctionSpecificShoppingred = ColorKt.d(4292083746L);
    private final static long greenLightFunctionSpecificKurlypurple = ColorKt.d(4284948625L);
    private final static long greenLightFunctionSpecificKurlylightpurple = ColorKt.d(4288826830L);
    /**
     * Four state-layer tokens, all passed through b because each literal fits in an int. Soft-down
     * and solid-hover are equal, at 637534208.
     */
    private final static long greenLightFunctionEffectStatelayerSoftHover = ColorKt.b(251658240);
    private final static long greenLightFunctionEffectStatelayerSoftDown = ColorKt.b(637534208);
    private final static long greenLightFunctionEffectStatelayerSolidHover = ColorKt.b(637534208);
    private final static long greenLightFunctionEffectStatelayerSolidDown = ColorKt.b(1291845632);
    /**
     * The placeholder pair and the static placeholder pair each have two distinct literals that
     * appear nowhere else.
     */
    private final static long greenLightFunctionEffectGradationPlaceholder1 = ColorKt.d(4293980916L);
    private final static long greenLightFunctionEffectGradationPlaceholder2 = ColorKt.d(4294310139L);
    private final static long greenLightFunctionEffectGradationPlaceholderStatic1 = ColorKt.d(4280953388L);
    private final static long greenLightFunctionEffectGradationPlaceholderStatic2 = ColorKt.d(4280361509L);
    /**
     * Ai1 repeats the informative and general blue literal, and Ai3 repeats the general violet
     * literal 4285744883L. Only Ai2 is unique.
     */
    private final static long greenLightFunctionEffectGradationAi1 = ColorKt.d(4281500669L);
    private final static long greenLightFunctionEffectGradationAi2 = ColorKt.d(4281036759L);
    private final static long greenLightFunctionEffectGradationAi3 = ColorKt.d(4285744883L);
    /**
     * The three Greendot stops have separate literals, none shared with primary or general green.
     */
    private final static long greenLightFunctionEffectGradationGreendot1 = ColorKt.d(4278446948L);
    private final static long greenLightFunctionEffectGradationGreendot2 = ColorKt.d(4278247541L);
    private final static long greenLightFunctionEffectGradationGreendot3 = ColorKt.d(4278246363L);
    private final static long greenLightFunctionEffectGradationNlogo1 = ColorKt.d(4280930163L);
    /**
     * Nlogo2 reuses the primary decorative literal, while Nlogo1 has its own.
     */
    private final static long greenLightFunctionEffectGradationNlogo2 = ColorKt.d(4278437722L);
    private final static long greenLightFunctionEffectGradationLike1 = ColorKt.b(872415231);
    /**
     * 16777215 is small enough for b and appears only here. Like1 above shares 872415231 with
     * background StaticAlphawhite2.
     */
    private final static long greenLightFunctionEffectGradationLike2 = ColorKt.b(16777215);
    /**
     * Imageshadow1 starts at b(0), and Imageshadow2 and ImageshadowBase reuse the foreground
     * disabled and dot literals.
     */
    private final static long greenLightFunctionEffectGradationImageshadow1 = ColorKt.b(0);
    private final static long greenLightFunctionEffectGradationImageshadow2 = ColorKt.b(855638016);
    private final static long greenLightFunctionEffectGradationImageshadowBase = ColorKt.b(335544320);
    /**
     * Orange has Decorative, Default and Subtle tokens, each with its own literal, unlike the
     * red-to-purple groups where Default equals Decorative.
     */
    private final static long greenLightFunctionGeneralOrangeDecorative = ColorKt.d(4294810118L);
    private final static long greenLightFunctionGeneralOrangeDefault = ColorKt.d(4289817604L);
    private final static long greenLightFunctionGeneralOrangeSubtle = ColorKt.d(4294964710L);
    /**
     * The three yellow tokens repeat the common attention literals one for one.
     */
    private final static long greenLightFunctionGeneralYellowDecorative = ColorKt.d(4294754345L);
    private final static long greenLightFunctionGeneralYellowDefault = ColorKt.d(4289758749L);
    private final static long greenLightFunctionGeneralYellowSubtle = ColorKt.d(4294965738L);
    private final static long greenLightFunctionGeneralYellowgreenDecorative = ColorKt.d(4284799047L);
    private final static long greenLightFunctionGeneralYellowgreenDefault = ColorKt.d(4282816306L);
    private final static long greenLightFunctionGeneralYellowgreenSubtle = ColorKt.d(4293917677L);
    /**
     * The green general tokens duplicate the primary and positive literals given earlier.
     */
    private final static long greenLightFunctionGeneralGreenDecorative = ColorKt.d(4278437722L);
    private final static long greenLightFunctionGeneralGreenDefault = ColorKt.d(4278430029L);
    private final static long greenLightFunctionGeneralGreenSubtle = ColorKt.d(4293327342L);
    private final static long greenLightFunctionGeneralNeongreenDecorative = ColorKt.d(4278255501L);
    private final static long greenLightFunctionGeneralNeongreenDefault = ColorKt.d(4278222919L);
    private final static long greenLightFunctionGeneralNeongreenSubtle = ColorKt.d(4293263348L);
    private final static long greenLightFunctionGeneralTealDecorative = ColorKt.d(4278897322L);
    private final static long greenLightFunctionGeneralTealDefault = ColorKt.d(4278685047L);
    private final static long greenLightFunctionGeneralTealSubtle = ColorKt.d(4293327606L);
    /**
     * For red, orangered, aquablue, blue, cobaltblue, violet and purple, the Default and
     * Decorative fields hold the same literal, written twice.
     */
    private final static long greenLightFunctionGeneralRedDefault = ColorKt.d(4294194718L);
    private final static long greenLightFunctionGeneralRedSubtle = ColorKt.d(4294896616L);
    private final static long greenLightFunctionGeneralRedDecorative = ColorKt.d(4294194718L);
    private final static long greenLightFunctionGeneralOrangeredDefault = ColorKt.d(4294273339L);
    private final static long greenLightFunctionGeneralOrangeredSubtle = ColorKt.d(4294897899L);
    private final static long greenLightFunctionGeneralOrangeredDecorative = ColorKt.d(4294273339L);
    private final static long greenLightFunctionGeneralAquablueDefault = ColorKt.d(4280391411L);
    private final static long greenLightFunctionGeneralAquablueSubtle = ColorKt.d(4293522686L);
    private final static long greenLightFunctionGeneralAquablueDecorative = ColorKt.d(4280391411L);
    private final static long greenLightFunctionGeneralBlueDefault = ColorKt.d(4281500669L);
    private final static long greenLightFunctionGeneralBlueSubtle = ColorKt.d(4293587967L);
    private final static long greenLightFunctionGeneralBlueDecorative = ColorKt.d(4281500669L);
    /**
     * Cobaltblue Default and Decorative share 4284506367L. Subtle has its own value.
     */
    private final static long greenLightFunctionGeneralCobaltblueDefault = ColorKt.d(4284506367L);
    private final static long greenLightFunctionGeneralCobaltblueSubtle = ColorKt.d(4293914623L);
    private final static long greenLightFunctionGeneralCobaltblueDecorative = ColorKt.d(4284506367L);
    private final static long greenLightFunctionGeneralVioletDefault = ColorKt.d(4285744883L);
    private final static long greenLightFunctionGeneralVioletSubtle = ColorKt.d(4294044926L);
    private final static long greenLightFunctionGeneralVioletDecorative = ColorKt.d(4285744883L);
    private final static long greenLightFunctionGeneralPurpleDefault = ColorKt.d(4290730738L);
    private final static long greenLightFunctionGeneralPurpleSubtle = ColorKt.d(4294569726L);
    private final static long greenLightFunctionGeneralPurpleDecorative = ColorKt.d(4290730738L);
    /**
     * Magenta has only Default and Subtle fields. Its default repeats the entertainmagenta
     * specific literal.
     */
    private final static long greenLightFunctionGeneralMagentaDefault = ColorKt.d(4294594497L);
    private final static long greenLightFunctionGeneralMagentaSubtle = ColorKt.d(4294897145L);
    private final static long greenLightFunctionGeneralPaleredDefault = ColorKt.d(4293088340L);
    private final static long greenLightFunctionGeneralPaleredSubtle = ColorKt.d(4294636531L);
    private final static long greenLightFunctionGeneralPaleorangeDefault = ColorKt.d(4290671913L);
    /**
     * Paleorange is the only pale color with a Decorative field. Every other pale color has
     * Default and Subtle only.
     */
    private final static long greenLightFunctionGeneralPaleorangeDecorative = ColorKt.d(4292839984L);
    private final static long greenLightFunctionGeneralPaleorangeSubtle = ColorKt.d(4294637298L);
    private final static long greenLightFunctionGeneralPaleyellowDefault = ColorKt.d(4290743315L);
    private final static long greenLightFunctionGeneralPaleyellowSubtle = ColorKt.d(4294637552L);
    /**
     * PalegreenDefault repeats the searchgreen specific literal, 4278430298L.
     */
    private final static long greenLightFunctionGeneralPalegreenDefault = ColorKt.d(4278430298L);
    private final static long greenLightFunctionGeneralPalegreenSubtle = ColorKt.d(4293982196L);
    private final static long greenLightFunctionGeneralPaletealDefault = ColorKt.d(4280459179L);
    private final static long greenLightFunctionGeneralPaletealSubtle = ColorKt.d(4293982199L);
    private final static long greenLightFunctionGeneralPaleblueDefault = ColorKt.d(4283468005L);
    private final static long greenLightFunctionGeneralPaleblueSubtle = ColorKt.d(4294047226L);
    /**
     * Each pale color from teal through magenta has two unique literals, a Default and a Subtle.
     */
    private final static long greenLightFunctionGeneralPalenavyDefault = ColorKt.d(4285038248L);
    private final static long greenLightFunctionGeneralPalenavySubtle = ColorKt.d(4294112503L);
    private final static long greenLightFunctionGeneralPalevioletDefault = ColorKt.d(4286794229L);
    private final static long greenLightFunctionGeneralPalevioletSubtle = ColorKt.d(4294308602L);
    private final static long greenLightFunctionGeneralPalemagentaDefault = ColorKt.d(4292100029L);
    private final static long greenLightFunctionGeneralPalemagentaSubtle = ColorKt.d(4294637049L);
    /**
     * Toparea is another copy of 4294967295L, the most repeated literal in the file.
     */
    private final static long greenLightExtendedToparea = ColorKt.d(4294967295L);
    /**
     * The profile and thumbnail gradation pairs each start from b(0). Their second stops reuse the
     * foreground static alphablack3 and dimmed bold literals.
     */
    private final static long greenLightExtendedEffectGradationProfile1 = ColorKt.b(0);
    private final static long greenLightExtendedEffectGradationProfile2 = ColorKt.b(1291845632);
    private final static long greenLightExtendedEffectGradationThumbnail1 = ColorKt.b(0);
    private final static long greenLightExtendedEffectGradationThumbnail2 = ColorKt.b(436207616);
    /**
     * The four Lnbcontent stops each use d with distinct literals that appear nowhere else in the
     * file.
     */
    private final static long greenLightExtendedEffectGradationLnbcontent1 = ColorKt.d(4278505069L);
    private final static long greenLightExtendedEffectGradationLnbcontent2 = ColorKt.d(4278438046L);
    private final static long greenLightExtendedEffectGradationLnbcontent3 = ColorKt.d(4278371766L);
    private final static long greenLightExtendedEffectGradationLnbcontent4 = ColorKt.d(4278759093L);
    /**
     * The two Lnbshopping stops close the extended group. Like the Lnbcontent stops, their
     * literals are not shared with any other field.
     */
    private final static long greenLightExtendedEffectGradationLnbshopping1 = ColorKt.d(4288504807L);
    private final static long greenLightExtendedEffectGradationLnbshopping2 = ColorKt.d(4286534134L);
}
