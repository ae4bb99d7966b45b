/*
 * Keeps a fixed palette table as private static final long fields, each computed once when the
 * class is initialized by passing a hexadecimal literal to ColorKt.d or ColorKt.b. Public getters
 * hand out the stored long unchanged. No method takes arguments or assigns a field, so the shared
 * state is read-only once initialization has run, and the getters need no call order. The getters
 * are instance methods, so a caller needs a PaletteTokens reference even though no instance field
 * is read. Fields are grouped by neutral background, neutral foreground and mobility, while
 * getters are sorted alphabetically by name, so a field and its getter usually sit far apart.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The class is final, so no subclass can override a getter. Because the fields are private, a new
 * palette entry is unreachable from outside until it also gets a getter in the alphabetical list
 * below.
 */
@StabilityInferred(parameters = 1)
public final class PaletteTokens {

    /**
     * The fields follow one literal rule: a literal whose top byte is 0x80 or above carries the L
     * suffix and goes to ColorKt.d, and a smaller one stays an int literal and goes to ColorKt.b.
     * As an int, 0xFFFFFFFF would be -1, whereas 0xFFFFFFFFL is 4294967295, so the suffix decides
     * which value the helper receives.
     */
    private static final long greenLightNeutralBackgroundDefault = ColorKt.d(0xFFFFFFFFL);
    /**
     * 0x26FFFFFF read as an int is 654311423, a positive value, so it can stay an int literal for
     * ColorKt.b. StaticAlphawhite3 further down is built from this same literal in a field of its
     * own.
     */
    private static final long greenLightNeutralBackgroundAlpha1 = ColorKt.b(0x26FFFFFF);
    private static final long greenLightNeutralBackgroundAlpha2 = ColorKt.b(0x4DFFFFFF);
    /**
     * The top byte here is exactly 0x80, the first value that needs the long form. As an int,
     * 0x80FFFFFF would be -2130706433, while 0x80FFFFFFL is 2164260863, so this entry goes through
     * ColorKt.d.
     */
    private static final long greenLightNeutralBackgroundAlpha3 = ColorKt.d(0x80FFFFFFL);
    /**
     * The literal 0x0A000000 is also used for InvertedAlpha1 and DimmedSubtle. The three are
     * separate fields, so editing one literal leaves the other two names unchanged.
     */
    private static final long greenLightNeutralBackgroundDisabled = ColorKt.b(0x0A000000);
    private static final long greenLightNeutralBackgroundInverted1 = ColorKt.d(0xFF1C1C1CL);
    private static final long greenLightNeutralBackgroundInverted2 = ColorKt.d(0xFF424242L);
    private static final long greenLightNeutralBackgroundInverted3 = ColorKt.d(0xFF737373L);
    private static final long greenLightNeutralBackgroundInvertedAlpha0 = ColorKt.b(0x00000000);
    private static final long greenLightNeutralBackgroundInvertedAlpha1 = ColorKt.b(0x0A000000);
    /**
     * This group mixes helpers: InvertedAlpha0 and InvertedAlpha1 have top bytes 0x00 and 0x0A and
     * use ColorKt.b. InvertedAlpha2 has top byte 0xE6, which is 230 and above 0x80, so it switches
     * to ColorKt.d with a long literal.
     */
    private static final long greenLightNeutralBackgroundInvertedAlpha2 = ColorKt.d(0xE6000000L);
    private static final long greenLightNeutralBackgroundBaseBasic = ColorKt.d(0xFFF0F0F0L);
    /**
     * 0xFFFFFFFFL is repeated for Default, BaseLegacy, Raised2, Separated1, StaticWhite and
     * MobilityStrokeWidget. Each name reads its own field, so changing the value behind one of
     * them does not move the others.
     */
    private static final long greenLightNeutralBackgroundBaseLegacy = ColorKt.d(0xFFFFFFFFL);
    private static final long greenLightNeutralBackgroundBaseMainhome = ColorKt.d(0xFFEDF0F4L);
    private static final long greenLightNeutralBackgroundRaised1 = ColorKt.d(0xFFF8F9FAL);
    private static final long greenLightNeutralBackgroundRaised2 = ColorKt.d(0xFFFFFFFFL);
    /**
     * Raised1a is declared after Raised2 here, but its getter sits between the Raised1 and Raised2
     * getters because the getter list sorts by name. Place new getters by name, not by field
     * position.
     */
    private static final long greenLightNeutralBackgroundRaised1a = ColorKt.d(0xFFF7F7F7L);
    private static final long greenLightNeutralBackgroundSeparated1 = ColorKt.d(0xFFFFFFFFL);
    private static final long greenLightNeutralBackgroundSeparated2 = ColorKt.d(0xFFE5E5E5L);
    /**
     * Top bytes in the dimmed group run 0x08 for Ghost, 0x0A for Subtle, 0x14 for Default, 0x1A
     * for Bold, 0x66 for Backdrop1 and 0x80 for Backdrop2. Only Backdrop2 reaches 0x80, so it is
     * the one dimmed entry written as a long literal for ColorKt.d.
     */
    private static final long greenLightNeutralBackgroundDimmedSubtle = ColorKt.b(0x0A000000);
    private static final long greenLightNeutralBackgroundDimmedBold = ColorKt.b(0x1A000000);
    private static final long greenLightNeutralBackgroundDimmedBackdrop1 = ColorKt.b(0x66000000);
    private static final long greenLightNeutralBackgroundDimmedBackdrop2 = ColorKt.d(0x80000000L);
    private static final long greenLightNeutralBackgroundDimmedDefault = ColorKt.b(0x14000000);
    private static final long greenLightNeutralBackgroundDimmedGhost = ColorKt.b(0x08000000);
    /**
     * Top bytes fall from 0xCC through 0x80, 0x40 and 0x26 to 0x1A as the suffix goes from 1 to 5.
     * The first two are at or above 0x80 and use ColorKt.d, and the last three use ColorKt.b.
     */
    private static final long greenLightNeutralBackgroundStaticAlphablack1 = ColorKt.d(0xCC000000L);
    private static final long greenLightNeutralBackgroundStaticAlphablack2 = ColorKt.d(0x80000000L);
    private static final long greenLightNeutralBackgroundStaticAlphablack3 = ColorKt.b(0x40000000);
    private static final long greenLightNeutralBackgroundStaticAlphablack4 = ColorKt.b(0x26000000);
    private static final long greenLightNeutralBackgroundStaticAlphablack5 = ColorKt.b(0x1A000000);
    /**
     * The white series falls from 0xE6 to 0x33, 0x26, 0x1A and 0x0A. Only Alphawhite1 crosses 0x80
     * and needs the long form, and Alphawhite3 repeats the 0x26FFFFFF literal of Alpha1.
     */
    private static final long greenLightNeutralBackgroundStaticAlphawhite1 = ColorKt.d(0xE6FFFFFFL);
    private static final long greenLightNeutralBackgroundStaticAlphawhite2 = ColorKt.b(0x33FFFFFF);
    private static final long greenLightNeutralBackgroundStaticAlphawhite3 = ColorKt.b(0x26FFFFFF);
    private static final long greenLightNeutralBackgroundStaticAlphawhite4 = ColorKt.b(0x1AFFFFFF);
    private static final long greenLightNeutralBackgroundStaticAlphawhite5 = ColorKt.b(0x0AFFFFFF);
    private static final long greenLightNeutralBackgroundStaticWhite = ColorKt.d(0xFFFFFFFFL);
    private static final long greenLightNeutralBackgroundStaticBlack = ColorKt.d(0xFF131313L);
    /**
     * The low three bytes of Gray1 to Gray3 rise through 0x1F1F1F, 0x2D2D2D and 0x3D3D3D, but
     * Gray4 holds 0xF8F8F8. The suffix number therefore does not order these entries by literal
     * size.
     */
    private static final long greenLightNeutralBackgroundStaticGray1 = ColorKt.d(0xFF1F1F1FL);
    private static final long greenLightNeutralBackgroundStaticGray2 = ColorKt.d(0xFF2D2D2DL);
    private static final long greenLightNeutralBackgroundStaticGray3 = ColorKt.d(0xFF3D3D3DL);
    private static final long greenLightNeutralBackgroundStaticGray4 = ColorKt.d(0xFFF8F8F8L);
    /**
     * 0x80000000L here matches DimmedBackdrop2 and StaticAlphablack2 above. Like them, it has a
     * top byte of 0x80, so it takes the long form.
     */
    private static final long greenLightNeutralForegroundAlpha = ColorKt.d(0x80000000L);
    private static final long greenLightNeutralForegroundDecorative1 = ColorKt.d(0xFFA3A3A3L);
    private static final long greenLightNeutralForegroundDecorative2 = ColorKt.d(0xFFC9C9C9L);
    /**
     * The mobility fields are declared after the neutral ones, but their getters come first in the
     * getter list because "Mobility" sorts before "Neutral".
     */
    private static final long greenLightMobilityForegroundStaticGreen = ColorKt.d(0xFF00893DL);
    private static final long greenLightMobilityForegroundStaticCobaltblue = ColorKt.d(0xFF5252D9L);
    /**
     * StrokeDefault has top byte 0x0F, which is 15, and stays an int literal for ColorKt.b.
     * StrokeWidget reuses 0xFFFFFFFFL. StrokeFocus, 0xFF03C75AL, is a different literal from
     * ForegroundStaticGreen, 0xFF00893DL.
     */
    private static final long greenLightMobilityStrokeDefault = ColorKt.b(0x0F000000);
    private static final long greenLightMobilityStrokeWidget = ColorKt.d(0xFFFFFFFFL);
    private static final long greenLightMobilityStrokeFocus = ColorKt.d(0xFF03C75AL);
    /**
     * A getter returns the primitive long by value, so nothing a caller does with the result can
     * alter the stored field. The getter has no checks and no side effects.
     */
    public final long getGreenLightMobilityForegroundStaticCobaltblue_0d7_KjU() {
        return greenLightMobilityForegroundStaticCobaltblue;
    }
    public final long getGreenLightMobilityForegroundStaticGreen_0d7_KjU() {
        return greenLightMobilityForegroundStaticGreen;
    }
    public final long getGreenLightMobilityStrokeDefault_0d7_KjU() {
        return greenLightMobilityStrokeDefault;
    }
    public final long getGreenLightMobilityStrokeFocus_0d7_KjU() {
        return greenLightMobilityStrokeFocus;
    }
    public final long getGreenLightMobilityStrokeWidget_0d7_KjU() {
        return greenLightMobilityStrokeWidget;
    }
    /**
     * This value is built from the same 0x26FFFFFF literal as the one returned by
     * getGreenLightNeutralBackgroundStaticAlphawhite3_0d7_KjU, yet the two getters read different
     * fields.
     */
    public final long getGreenLightNeutralBackgroundAlpha1_0d7_KjU() {
        return greenLightNeutralBackgroundAlpha1;
    }
    public final long getGreenLightNeutralBackgroundAlpha2_0d7_KjU() {
        return greenLightNeutralBackgroundAlpha2;
    }
    public final long getGreenLightNeutralBackgroundAlpha3_0d7_KjU() {
        return greenLightNeutralBackgroundAlpha3;
    }
    public final long getGreenLightNeutralBackgroundBaseBasic_0d7_KjU() {
        return greenLightNeutralBackgroundBaseBasic;
    }
    public final long getGreenLightNeutralBackgroundBaseLegacy_0d7_KjU() {
        return greenLightNeutralBackgroundBaseLegacy;
    }
    public final long getGreenLightNeutralBackgroundBaseMainhome_0d7_KjU() {
        return greenLightNeutralBackgroundBaseMainhome;
    }
    public final long getGreenLightNeutralBackgroundDefault_0d7_KjU() {
        return greenLightNeutralBackgroundDefault;
    }
    public final long getGreenLightNeutralBackgroundDimmedBackdrop1_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedBackdrop1;
    }
    public final long getGreenLightNeutralBackgroundDimmedBackdrop2_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedBackdrop2;
    }
    public final long getGreenLightNeutralBackgroundDimmedBold_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedBold;
    }
    public final long getGreenLightNeutralBackgroundDimmedDefault_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedDefault;
    }
    public final long getGreenLightNeutralBackgroundDimmedGhost_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedGhost;
    }
    public final long getGreenLightNeutralBackgroundDimmedSubtle_0d7_KjU() {
        return greenLightNeutralBackgroundDimmedSubtle;
    }
    /**
     * Disabled sorts after the Dimmed getters because "Dis" follows "Dim". Inverted1 follows it
     * because "I" comes after "D".
     */
    public final long getGreenLightNeutralBackgroundDisabled_0d7_KjU() {
        return greenLightNeutralBackgroundDisabled;
    }
    public final long getGreenLightNeutralBackgroundInverted1_0d7_KjU() {
        return greenLightNeutralBackgroundInverted1;
    }
    public final long getGreenLightNeutralBackgroundInverted2_0d7_KjU() {
        return greenLightNeutralBackgroundInverted2;
    }
    public final long getGreenLightNeutralBackgroundInverted3_0d7_KjU() {
        return greenLightNeutralBackgroundInverted3;
    }
    public final long getGreenLightNeutralBackgroundInvertedAlpha0_0d7_KjU() {
        return greenLightNeutralBackgroundInvertedAlpha0;
    }
    public final long getGreenLightNeutralBackgroundInvertedAlpha1_0d7_KjU() {
        return greenLightNeutralBackgroundInvertedAlpha1;
    }
    public final long getGreenLightNeutralBackgroundInvertedAlpha2_0d7_KjU() {
        return greenLightNeutralBackgroundInvertedAlpha2;
    }
    public final long getGreenLightNeutralBackgroundRaised1_0d7_KjU() {
        return greenLightNeutralBackgroundRaised1;
    }
    public final long getGreenLightNeutralBackgroundRaised1a_0d7_KjU() {
        return greenLightNeutralBackgroundRaised1a;
    }
    public final long getGreenLightNeutralBackgroundRaised2_0d7_KjU() {
        return greenLightNeutralBackgroundRaised2;
    }
    public final long getGreenLightNeutralBackgroundSeparated1_0d7_KjU() {
        return greenLightNeutralBackgroundSeparated1;
    }
    public final long getGreenLightNeutralBackgroundSeparated2_0d7_KjU() {
        return greenLightNeutralBackgroundSeparated2;
    }
    /**
     * The background static alphablack getters run from 1 to 5, while the foreground ones below
     * run only from 1 to 3. A suffix number in one group does not imply a matching entry in the
     * other.
     */
    public final long getGreenLightNeutralBackgroundStaticAlphablack1_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphablack1;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphablack2_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphablack2;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphablack3_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphablack3;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphablack4_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphablack4;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphablack5_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphablack5;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphawhite1_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphawhite1;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphawhite2_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphawhite2;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphawhite3_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphawhite3;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphawhite4_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphawhite4;
    }
    public final long getGreenLightNeutralBackgroundStaticAlphawhite5_0d7_KjU() {
        return greenLightNeutralBackgroundStaticAlphawhite5;
    }
    public final long getGreenLightNeutralBackgroundStaticBlack_0d7_KjU() {
        return greenLightNeutralBackgroundStaticBlack;
    }
    public final long getGreenLightNeutralBackgroundStaticGray1_0d7_KjU() {
        return greenLightNeutralBackgroundStaticGray1;
    }
    public final long getGreenLightNeutralBackgroundStaticGray2_0d7_KjU() {
        return greenLightNeutralBackgroundStaticGray2;
    }
    public final long getGreenLightNeutralBackgroundStaticGray3_0d7_KjU() {
        return greenLightNeutralBackgroundStaticGray3;
    }
    public final long getGreenLightNeutralBackgroundStaticGray4_0d7_KjU() {
        return greenLightNeutralBackgroundStaticGray4;
    }
    public final long getGreenLightNeutralBackgroundStaticWhite_0d7_KjU() {
        return greenLightNeutralBackgroundStaticWhite;
    }
    /**
     * The foreground getters start here, after the last background getter, because "Foreground"
     * sorts after "Background" under the Neutral prefix.
     */
    public final long getGreenLightNeutralForegroundAlpha_0d7_KjU() {
        return greenLightNeutralForegroundAlpha;
    }
    public final long getGreenLightNeutralForegroundDecorative1_0d7_KjU() {
        return greenLightNeutralForegroundDecorative1;
    }
    public final long getGreenLightNeutralForegroundDecorative2_0d7_KjU() {
        return greenLightNeutralForegroundDecorative2;
    }
    /**
     * Decorative3 comes before Default in this list because "Dec" precedes "Def" alphabetically.
     */
    public final long getGreenLightNeutralForegroundDecorative3_0d7_KjU() {
        return greenLightNeutralForegroundDecorative3;
    }
    public final long getGreenLightNeutralForegroundDefault_0d7_KjU() {
        return greenLightNeutralForegroundDefault;
    }
    public final long getGreenLightNeutralForegroundDisabled_0d7_KjU() {
        return greenLightNeutralForegroundDisabled;
    }
    public final long getGreenLightNeutralForegroundDot_0d7_KjU() {
        return greenLightNeutralForegroundDot;
    }
    public final long getGreenLightNeutralForegroundInvertedAlpha_0d7_KjU() {
        return greenLightNeutralForegroundInvertedAlpha;
    }
    public final long getGreenLightNeutralForegroundInvertedDefault_0d7_KjU() {
        return greenLightNeutralForegroundInvertedDefault;
    }
    /**
     * Static foreground getters come as three alphablack and three alphawhite entries, then Black,
     * Gray1 to Gray5 and White, in name order rather than by any numeric grouping.
     */
    public final long getGreenLightNeutralForegroundStaticAlphablack1_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphablack1;
    }
    public final long getGreenLightNeutralForegroundStaticAlphablack2_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphablack2;
    }
    public final long getGreenLightNeutralForegroundStaticAlphablack3_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphablack3;
    }
    public final long getGreenLightNeutralForegroundStaticAlphawhite1_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphawhite1;
    }
    public final long getGreenLightNeutralForegroundStaticAlphawhite2_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphawhite2;
    }
    public final long getGreenLightNeutralForegroundStaticAlphawhite3_0d7_KjU() {
        return greenLightNeutralForegroundStaticAlphawhite3;
    }
    public final long getGreenLightNeutralForegroundStaticBlack_0d7_KjU() {
        return greenLightNeutralForegroundStaticBlack;
    }
    public final long getGreenLightNeutralForegroundStaticGray1_0d7_KjU() {
        return greenLightNeutralForegroundStaticGray1;
    }
    public final long getGreenLightNeutralForegroundStaticGray2_0d7_KjU() {
        return greenLightNeutralForegroundStaticGray2;
    }
    public final long getGreenLightNeutralForegroundStaticGray3_0d7_KjU() {
        return greenLightNeutralForegroundStaticGray3;
    }
    public final long getGreenLightNeutralForegroundStaticGray4_0d7_KjU() {
        return greenLightNeutralForegroundStaticGray4;
    }
    public final long getGreenLightNeutralForegroundStaticGray5_0d7_KjU() {
        return greenLightNeutralForegroundStaticGray5;
    }
    public final long getGreenLightNeutralForegroundStaticWhite_0d7_KjU() {
        return greenLightNeutralForegroundStaticWhite;
    }
    public final long getGreenLightNeutralForegroundSubtle1_0d7_KjU() {
        return greenLightNeutralForegroundSubtle1;
    }
    public final long getGreenLightNeutralForegroundSubtle2_0d7_KjU() {
        return greenLightNeutralForegroundSubtle2;
    }
    public final long getGreenLightNeutralForegroundSubtle3_0d7_KjU() {
        return greenLightNeutralForegroundSubtle3;
    }
    /**
     * The stroke getters follow the foreground ones because "Stroke" sorts after "Foreground".
     * They still read the field of matching name and return it unchanged.
     */
    public final long getGreenLightNeutralStrokeActivated1_0d7_KjU() {
        return greenLightNeutralStrokeActivated1;
    }
    public final long getGreenLightNeutralStrokeActivated2_0d7_KjU() {
        return greenLightNeutralStrokeActivated2;
    }
    public final long getGreenLightNeutralStrokeDefault_0d7_KjU() {
        return greenLightNeutralStrokeDefault;
    }
    public final long getGreenLightNeutralStrokeDisabled1_0d7_KjU() {
        return greenLightNeutralStrokeDisabled1;
    }
    public final long getGreenLightNeutralStrokeDisabled2_0d7_KjU() {
        return greenLightNeutralStrokeDisabled2;
    }
    public final long getGreenLightNeutralStrokeDivider_0d7_KjU() {
        return greenLightNeutralStrokeDivider;
    }
    public final long getGreenLightNeutralStrokeEmphasis_0d7_KjU() {
        return greenLightNeutralStrokeEmphasis;
    }
    public final long getGreenLightNeutralStrokeKeyboardfocus_0d7_KjU() {
        return greenLightNeutralStrokeKeyboardfocus;
    }
    public final long getGreenLightNeutralStrokeStaticDefault_0d7_KjU() {
        return greenLightNeutralStrokeStaticDefault;
    }
    public final long getGreenLightNeutralStrokeStaticSubtle_0d7_KjU() {
        return greenLightNeutralStrokeStaticSubtle;
    }
    /**
     * The stroke StaticWhite getters are numbered 1 to 5, which is the same span as the background
     * alphawhite entries, but they read their own fields under different names.
     */
    public final long getGreenLightNeutralStrokeStaticWhite1_0d7_KjU() {
        return greenLightNeutralStrokeStaticWhite1;
    }
    public final long getGreenLightNeutralStrokeStaticWhite2_0d7_KjU() {
        return greenLightNeutralStrokeStaticWhite2;
    }
    public final long getGreenLightNeutralStrokeStaticWhite3_0d7_KjU() {
        return greenLightNeutralStrokeStaticWhite3;
    }
    public final long getGreenLightNeutralStrokeStaticWhite4_0d7_KjU() {
        return greenLightNeutralStrokeStaticWhite4;
    }
    public final long getGreenLightNeutralStrokeStaticWhite5_0d7_KjU() {
        return greenLightNeutralStrokeStaticWhite5;
    }
    public final long getGreenLightNeutralStrokeSubtle1_0d7_KjU() {
        return greenLightNeutralStrokeSubtle1;
    }
    public final long getGreenLightNeutralStrokeSubtle2_0d7_KjU() {
        return greenLightNeutralStrokeSubtle2;
    }
    public final long getGreenLightNeutralStrokeSubtle3_0d7_KjU() {
        return greenLightNeutralStrokeSubtle3;
    }
    /**
     * The Primary block begins here and sorts after every Neutral getter. Its background entries
     * run Alpha0 to Alpha2, then Decorative, Default, Static and Subtle1 to Subtle2.
     */
    public final long getGreenLightPrimaryBackgroundAlpha0_0d7_KjU() {
        return greenLightPrimaryBackgroundAlpha0;
    }
    public final long getGreenLightPrimaryBackgroundAlpha1_0d7_KjU() {
        return greenLightPrimaryBackgroundAlpha1;
    }
    public final long getGreenLightPrimaryBackgroundAlpha2_0d7_KjU() {
        return greenLightPrimaryBackgroundAlpha2;
    }
    public final long getGreenLightPrimaryBackgroundDecorative_0d7_KjU() {
        return greenLightPrimaryBackgroundDecorative;
    }
    public final long getGreenLightPrimaryBackgroundDefault_0d7_KjU() {
        return greenLightPrimaryBackgroundDefault;
    }
    /**
     * Of the Primary and Secondary backgrounds, only Primary has a Static entry. Code that maps
     * one set onto the other by suffix has no Secondary counterpart for this getter.
     */
    public final long getGreenLightPrimaryBackgroundStatic_0d7_KjU() {
        return greenLightPrimaryBackgroundStatic;
    }
    public final long getGreenLightPrimaryBackgroundSubtle1_0d7_KjU() {
        return greenLightPrimaryBackgroundSubtle1;
    }
    public final long getGreenLightPrimaryBackgroundSubtle2_0d7_KjU() {
        return greenLightPrimaryBackgroundSubtle2;
    }
    public final long getGreenLightPrimaryForegroundDecorative_0d7_KjU() {
        return greenLightPrimaryForegroundDecorative;
    }
    public final long getGreenLightPrimaryForegroundDefault_0d7_KjU() {
        return greenLightPrimaryForegroundDefault;
    }
    public final long getGreenLightPrimaryForegroundInverted_0d7_KjU() {
        return greenLightPrimaryForegroundInverted;
    }
    public final long getGreenLightPrimaryForegroundSubtle_0d7_KjU() {
        return greenLightPrimaryForegroundSubtle;
    }
    public final long getGreenLightPrimaryStrokeDecorative1_0d7_KjU() {
        return greenLightPrimaryStrokeDecorative1;
    }
    public final long getGreenLightPrimaryStrokeDecorative2_0d7_KjU() {
        return greenLightPrimaryStrokeDecorative2;
    }
    public final long getGreenLightPrimaryStrokeDefault_0d7_KjU() {
        return greenLightPrimaryStrokeDefault;
    }
    public final long getGreenLightPrimaryStrokeSubtle_0d7_KjU() {
        return greenLightPrimaryStrokeSubtle;
    }
    /**
     * Apart from the missing Static background, the Secondary getters mirror the Primary set
     * suffix for suffix: background, then foreground Decorative, Default, Inverted and Subtle,
     * then stroke Decorative1, Decorative2, Default and Subtle.
     */
    public final long getGreenLightSecondaryBackgroundAlpha0_0d7_KjU() {
        return greenLightSecondaryBackgroundAlpha0;
    }
    public final long getGreenLightSecondaryBackgroundAlpha1_0d7_KjU() {
        return greenLightSecondaryBackgroundAlpha1;
    }
    public final long getGreenLightSecondaryBackgroundAlpha2_0d7_KjU() {
        return greenLightSecondaryBackgroundAlpha2;
    }
    public final long getGreenLightSecondaryBackgroundDecorative_0d7_KjU() {
        return greenLightSecondaryBackgroundDecorative;
    }
    public final long getGreenLightSecondaryBackgroundDefault_0d7_KjU() {
        return greenLightSecondaryBackgroundDefault;
    }
    public final long getGreenLightSecondaryBackgroundSubtle1_0d7_KjU() {
        return greenLightSecondaryBackgroundSubtle1;
    }
    public final long getGreenLightSecondaryBackgroundSubtle2_0d7_KjU() {
        return greenLightSecondaryBackgroundSubtle2;
    }
    public final long getGreenLightSecondaryForegroundDecorative_0d7_KjU() {
        return greenLightSecondaryForegroundDecorative;
    }
    public final long getGreenLightSecondaryForegroundDefault_0d7_KjU() {
        return greenLightSecondaryForegroundDefault;
    }
    public final long getGreenLightSecondaryForegroundInverted_0d7_KjU() {
        return greenLightSecondaryForegroundInverted;
    }
    public final long getGreenLightSecondaryForegroundSubtle_0d7_KjU() {
        return greenLightSecondaryForegroundSubtle;
    }
    public final long getGreenLightSecondaryStrokeDecorative1_0d7_KjU() {
        return greenLightSecondaryStrokeDecorative1;
    }
    public final long getGreenLightSecondaryStrokeDecorative2_0d7_KjU() {
        return greenLightSecondaryStrokeDecorative2;
    }
    public final long getGreenLightSecondaryStrokeDefault_0d7_KjU() {
        return greenLightSecondaryStrokeDefault;
    }
    public final long getGreenLightSecondaryStrokeSubtle_0d7_KjU() {
        // SecondaryStrokeSubtle is the last name in the sorted order, so any getter added for a
        // later-sorting name goes after it.
        return greenLightSecondaryStrokeSubtle;
    }
}
