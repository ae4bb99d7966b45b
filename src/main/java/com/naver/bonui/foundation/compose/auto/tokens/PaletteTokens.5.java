/*
 * Holds a fixed set of color tokens as private static final long fields, each built once during
 * class initialization by a call to ColorKt.b with an int literal or ColorKt.d with a long
 * literal, and exposes each through its own public getter. The getters are instance methods, but
 * they read only static state, so every instance returns the same values and no call order or
 * setup is needed. Many tokens are built from an identical argument while staying separate fields,
 * so a change meant for a whole group has to be repeated on each of its fields.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

// Color tokens of the green dark palette, stored as packed color longs.
@StabilityInferred(parameters = 1)
public final class PaletteTokens {
    /**
     * Built from the same argument as greenDarkNeutralBackgroundStaticGray1; the two are separate
     * fields, so editing one value here does not carry over to the other.
     */
    private static final long greenDarkNeutralBackgroundDefault = ColorKt.d(4280229663L);

    /**
     * Arguments that fit in an int go to ColorKt.b, and those at or above 2147483648 are written
     * as long literals and go to ColorKt.d. A new value past 2147483647 cannot compile as an int
     * literal, so it has to use the d form. This argument is shared with
     * greenDarkNeutralBackgroundStaticAlphablack4.
     */
    private static final long greenDarkNeutralBackgroundAlpha1 = ColorKt.b(637534208);

    /**
     * Its argument appears on no other line, so this token has no twin to keep in step with.
     */
    private static final long greenDarkNeutralBackgroundAlpha2 = ColorKt.b(1291845632);

    /**
     * 2147483648 is the smallest value passed to d, one above the largest int; the same argument
     * also builds DimmedBackdrop2 and StaticAlphablack2.
     */
    private static final long greenDarkNeutralBackgroundAlpha3 = ColorKt.d(2147483648L);

    /**
     * Shares its int argument with InvertedAlpha1 and StaticAlphawhite5, so these three tokens
     * form one group to edit together.
     */
    private static final long greenDarkNeutralBackgroundDisabled = ColorKt.b(184549375);

    /**
     * Inverted1 through Inverted3 each take a distinct long argument, and none of the three is
     * reused by another field.
     */
    private static final long greenDarkNeutralBackgroundInverted1 = ColorKt.d(4294506744L);

    private static final long greenDarkNeutralBackgroundInverted2 = ColorKt.d(4293388263L);

    private static final long greenDarkNeutralBackgroundInverted3 = ColorKt.d(4291677645L);

    /**
     * 16777215 is the smallest argument in the class and is used by this field alone.
     */
    private static final long greenDarkNeutralBackgroundInvertedAlpha0 = ColorKt.b(16777215);

    /**
     * Same argument as Disabled and StaticAlphawhite5; a change meant for all three has to be made
     * on each line.
     */
    private static final long greenDarkNeutralBackgroundInvertedAlpha1 = ColorKt.b(184549375);

    /**
     * Passed to d because it exceeds the int range, and shared with
     * greenDarkNeutralBackgroundStaticAlphawhite1.
     */
    private static final long greenDarkNeutralBackgroundInvertedAlpha2 = ColorKt.d(3875536895L);

    /**
     * BaseBasic, BaseLegacy, BaseMainhome and StaticBlack are all built from one argument. Each is
     * final and set once at class initialization, so they can only diverge through edits here,
     * never at run time.
     */
    private static final long greenDarkNeutralBackgroundBaseBasic = ColorKt.d(4279440147L);

    private static final long greenDarkNeutralBackgroundBaseLegacy = ColorKt.d(4279440147L);

    private static final long greenDarkNeutralBackgroundBaseMainhome = ColorKt.d(4279440147L);

    /**
     * Raised1, Raised1a, Separated1 and StaticGray2 share this argument, forming the largest group
     * of equal arguments after the Base set.
     */
    private static final long greenDarkNeutralBackgroundRaised1 = ColorKt.d(4281150765L);

    /**
     * Raised2, Separated2 and StaticGray3 share this argument.
     */
    private static final long greenDarkNeutralBackgroundRaised2 = ColorKt.d(4282203453L);

    /**
     * Not tied to Raised1 by reference; it only repeats the same literal, so updating Raised1
     * leaves this field as it is.
     */
    private static final long greenDarkNeutralBackgroundRaised1a = ColorKt.d(4281150765L);

    /**
     * One of the four fields built from the Raised1 argument.
     */
    private static final long greenDarkNeutralBackgroundSeparated1 = ColorKt.d(4281150765L);

    private static final long greenDarkNeutralBackgroundSeparated2 = ColorKt.d(4282203453L);

    /**
     * Unlike the other Dimmed fields below, this argument is unique to this field.
     */
    private static final long greenDarkNeutralBackgroundDimmedSubtle = ColorKt.b(167772160);

    /**
     * Same int argument as greenDarkNeutralBackgroundStaticAlphablack5.
     */
    private static final long greenDarkNeutralBackgroundDimmedBold = ColorKt.b(436207616);

    /**
     * Backdrop1 takes an int argument, while Backdrop2 needs the long form because its value is
     * past the int range.
     */
    private static final long greenDarkNeutralBackgroundDimmedBackdrop1 = ColorKt.b(1711276032);

    /**
     * Third field built from 2147483648, alongside Alpha3 and StaticAlphablack2.
     */
    private static final long greenDarkNeutralBackgroundDimmedBackdrop2 = ColorKt.d(2147483648L);

    /**
     * DimmedDefault and DimmedGhost each have an argument used by no other field.
     */
    private static final long greenDarkNeutralBackgroundDimmedDefault = ColorKt.b(335544320);

    private static final long greenDarkNeutralBackgroundDimmedGhost = ColorKt.b(134217728);

    private static final long greenDarkNeutralBackgroundStaticBlack = ColorKt.d(4279440147L);

    /**
     * Equal argument to greenDarkNeutralBackgroundDefault; both are read independently through
     * their own getters.
     */
    private static final long greenDarkNeutralBackgroundStaticGray1 = ColorKt.d(4280229663L);

    private static final long greenDarkNeutralBackgroundStaticGray2 = ColorKt.d(4281150765L);

    private static final long greenDarkNeutralBackgroundStaticGray3 = ColorKt.d(4282203453L);

    /**
     * Shares its long argument with InvertedAlpha2.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphawhite1 = ColorKt.d(3875536895L);

    /**
     * Alphawhite2 through Alphawhite4 use int arguments found only on their own lines.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphawhite2 = ColorKt.b(872415231);

    private static final long greenDarkNeutralBackgroundStaticAlphawhite3 = ColorKt.b(654311423);

    private static final long greenDarkNeutralBackgroundStaticAlphawhite4 = ColorKt.b(452984831);

    /**
     * Completes the group of three fields built from 184549375.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphawhite5 = ColorKt.b(184549375);

    /**
     * The only Alphablack field whose argument is beyond the int range apart from Alphablack2, and
     * it is not shared.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphablack1 = ColorKt.d(3422552064L);

    private static final long greenDarkNeutralBackgroundStaticAlphablack2 = ColorKt.d(2147483648L);

    private static final long greenDarkNeutralBackgroundStaticAlphablack3 = ColorKt.b(1073741824);

    /**
     * Repeats the argument of greenDarkNeutralBackgroundAlpha1.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphablack4 = ColorKt.b(637534208);

    /**
     * Repeats the argument of greenDarkNeutralBackgroundDimmedBold.
     */
    private static final long greenDarkNeutralBackgroundStaticAlphablack5 = ColorKt.b(436207616);

    /**
     * The Mobility fields follow the same pattern as the Neutral ones: one constant per token, set
     * once when the class is initialized.
     */
    private static final long greenDarkMobilityForegroundRed = ColorKt.d(4294925641L);

    /**
     * StaticGreen and Green take different arguments, unlike the StaticCobaltblue and Cobaltblue
     * pair, which share one.
     */
    private static final long greenDarkMobilityForegroundStaticGreen = ColorKt.d(4278225213L);

    private static final long greenDarkMobilityForegroundStaticCobaltblue = ColorKt.d(4283585241L);

    /**
     * Same literal as StaticCobaltblue, so the two getters return equal values until one line is
     * edited.
     */
    private static final long greenDarkMobilityForegroundCobaltblue = ColorKt.d(4283585241L);

    private static final long greenDarkMobilityForegroundOrangered = ColorKt.d(4294273339L);

    private static final long greenDarkMobilityForegroundGreen = ColorKt.d(4278561871L);

    /**
     * StrokeDefault and StrokeWidget share this int argument.
     */
    private static final long greenDarkMobilityStrokeDefault = ColorKt.b(649048063);

    private static final long greenDarkMobilityStrokeWidget = ColorKt.b(649048063);

    /**
     * The focus stroke needs the long form; its argument is unique in the class.
     */
    private static final long greenDarkMobilityStrokeFocus = ColorKt.d(4289703935L);

    /**
     * Each getter is an instance method that reads a private static final field and returns the
     * primitive long directly. The result is therefore the same for every instance and needs no
     * prior setup call.
     */
    public final long getGreenDarkNeutralForegroundDefault_0d7_KjU() {
        return greenDarkNeutralForegroundDefault;
    }

    public final long getGreenDarkNeutralForegroundAlpha_0d7_KjU() {
        return greenDarkNeutralForegroundAlpha;
    }

    public final long getGreenDarkNeutralForegroundSubtle1_0d7_KjU() {
        return greenDarkNeutralForegroundSubtle1;
    }

    public final long getGreenDarkNeutralForegroundSubtle2_0d7_KjU() {
        return greenDarkNeutralForegroundSubtle2;
    }

    public final long getGreenDarkNeutralForegroundSubtle3_0d7_KjU() {
        return greenDarkNeutralForegroundSubtle3;
    }

    public final long getGreenDarkNeutralForegroundDecorative1_0d7_KjU() {
        return greenDarkNeutralForegroundDecorative1;
    }

    public final long getGreenDarkNeutralForegroundDecorative2_0d7_KjU() {
        return greenDarkNeutralForegroundDecorative2;
    }

    public final long getGreenDarkNeutralForegroundDecorative3_0d7_KjU() {
        return greenDarkNeutralForegroundDecorative3;
    }

    public final long getGreenDarkNeutralForegroundDisabled_0d7_KjU() {
        return greenDarkNeutralForegroundDisabled;
    }

    public final long getGreenDarkNeutralForegroundDot_0d7_KjU() {
        return greenDarkNeutralForegroundDot;
    }

    public final long getGreenDarkNeutralForegroundInvertedDefault_0d7_KjU() {
        return greenDarkNeutralForegroundInvertedDefault;
    }

    public final long getGreenDarkNeutralForegroundInvertedAlpha_0d7_KjU() {
        return greenDarkNeutralForegroundInvertedAlpha;
    }

    public final long getGreenDarkNeutralForegroundStaticBlack_0d7_KjU() {
        return greenDarkNeutralForegroundStaticBlack;
    }

    public final long getGreenDarkNeutralForegroundStaticWhite_0d7_KjU() {
        return greenDarkNeutralForegroundStaticWhite;
    }

    public final long getGreenDarkNeutralForegroundStaticGray1_0d7_KjU() {
        return greenDarkNeutralForegroundStaticGray1;
    }

    public final long getGreenDarkNeutralForegroundStaticGray2_0d7_KjU() {
        return greenDarkNeutralForegroundStaticGray2;
    }

    public final long getGreenDarkNeutralForegroundStaticGray3_0d7_KjU() {
        return greenDarkNeutralForegroundStaticGray3;
    }

    public final long getGreenDarkNeutralForegroundStaticGray4_0d7_KjU() {
        return greenDarkNeutralForegroundStaticGray4;
    }

    public final long getGreenDarkNeutralForegroundStaticGray5_0d7_KjU() {
        return greenDarkNeutralForegroundStaticGray5;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphawhite1_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphawhite1;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphawhite2_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphawhite2;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphawhite3_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphawhite3;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphablack1_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphablack1;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphablack2_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphablack2;
    }

    public final long getGreenDarkNeutralForegroundStaticAlphablack3_0d7_KjU() {
        return greenDarkNeutralForegroundStaticAlphablack3;
    }

    /**
     * Returns the same stored value as getGreenDarkNeutralBackgroundStaticGray1, since both fields
     * are built from one argument.
     */
    public final long getGreenDarkNeutralBackgroundDefault_0d7_KjU() {
        return greenDarkNeutralBackgroundDefault;
    }

    public final long getGreenDarkNeutralBackgroundAlpha1_0d7_KjU() {
        return greenDarkNeutralBackgroundAlpha1;
    }

    public final long getGreenDarkNeutralBackgroundAlpha2_0d7_KjU() {
        return greenDarkNeutralBackgroundAlpha2;
    }

    /**
     * Along with the DimmedBackdrop2 and StaticAlphablack2 getters, one of three getters whose
     * fields share an argument.
     */
    public final long getGreenDarkNeutralBackgroundAlpha3_0d7_KjU() {
        return greenDarkNeutralBackgroundAlpha3;
    }

    public final long getGreenDarkNeutralBackgroundDisabled_0d7_KjU() {
        return greenDarkNeutralBackgroundDisabled;
    }

    public final long getGreenDarkNeutralBackgroundInverted1_0d7_KjU() {
        return greenDarkNeutralBackgroundInverted1;
    }

    public final long getGreenDarkNeutralBackgroundInverted2_0d7_KjU() {
        return greenDarkNeutralBackgroundInverted2;
    }

    public final long getGreenDarkNeutralBackgroundInverted3_0d7_KjU() {
        return greenDarkNeutralBackgroundInverted3;
    }

    public final long getGreenDarkNeutralBackgroundInvertedAlpha0_0d7_KjU() {
        return greenDarkNeutralBackgroundInvertedAlpha0;
    }

    public final long getGreenDarkNeutralBackgroundInvertedAlpha1_0d7_KjU() {
        return greenDarkNeutralBackgroundInvertedAlpha1;
    }

    public final long getGreenDarkNeutralBackgroundInvertedAlpha2_0d7_KjU() {
        return greenDarkNeutralBackgroundInvertedAlpha2;
    }

    public final long getGreenDarkNeutralBackgroundBaseBasic_0d7_KjU() {
        return greenDarkNeutralBackgroundBaseBasic;
    }

    /**
     * Its field shares one argument with BaseBasic, BaseMainhome and StaticBlack, so all four
     * getters agree unless a field line is changed.
     */
    public final long getGreenDarkNeutralBackgroundBaseLegacy_0d7_KjU() {
        return greenDarkNeutralBackgroundBaseLegacy;
    }

    public final long getGreenDarkNeutralBackgroundBaseMainhome_0d7_KjU() {
        return greenDarkNeutralBackgroundBaseMainhome;
    }

    public final long getGreenDarkNeutralBackgroundRaised1_0d7_KjU() {
        return greenDarkNeutralBackgroundRaised1;
    }

    public final long getGreenDarkNeutralBackgroundRaised2_0d7_KjU() {
        return greenDarkNeutralBackgroundRaised2;
    }

    /**
     * Backed by a separate field that currently repeats Raised1's argument.
     */
    public final long getGreenDarkNeutralBackgroundRaised1a_0d7_KjU() {
        return greenDarkNeutralBackgroundRaised1a;
    }

    public final long getGreenDarkNeutralBackgroundSeparated1_0d7_KjU() {
        return greenDarkNeutralBackgroundSeparated1;
    }

    public final long getGreenDarkNeutralBackgroundSeparated2_0d7_KjU() {
        return greenDarkNeutralBackgroundSeparated2;
    }

    public final long getGreenDarkNeutralBackgroundDimmedSubtle_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedSubtle;
    }

    public final long getGreenDarkNeutralBackgroundDimmedBold_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedBold;
    }

    public final long getGreenDarkNeutralBackgroundDimmedBackdrop1_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedBackdrop1;
    }

    /**
     * Reads the field built from 2147483648.
     */
    public final long getGreenDarkNeutralBackgroundDimmedBackdrop2_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedBackdrop2;
    }

    public final long getGreenDarkNeutralBackgroundDimmedDefault_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedDefault;
    }

    public final long getGreenDarkNeutralBackgroundDimmedGhost_0d7_KjU() {
        return greenDarkNeutralBackgroundDimmedGhost;
    }

    public final long getGreenDarkNeutralBackgroundStaticWhite_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticWhite;
    }

    public final long getGreenDarkNeutralBackgroundStaticBlack_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticBlack;
    }

    /**
     * Returns a field equal in argument to greenDarkNeutralBackgroundDefault.
     */
    public final long getGreenDarkNeutralBackgroundStaticGray1_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticGray1;
    }

    public final long getGreenDarkNeutralBackgroundStaticGray2_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticGray2;
    }

    public final long getGreenDarkNeutralBackgroundStaticGray3_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticGray3;
    }

    public final long getGreenDarkNeutralBackgroundStaticGray4_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticGray4;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphawhite1_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphawhite1;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphawhite2_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphawhite2;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphawhite3_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphawhite3;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphawhite4_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphawhite4;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphawhite5_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphawhite5;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphablack1_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphablack1;
    }

    /**
     * Third getter backed by the 2147483648 argument.
     */
    public final long getGreenDarkNeutralBackgroundStaticAlphablack2_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphablack2;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphablack3_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphablack3;
    }

    /**
     * Matches greenDarkNeutralBackgroundAlpha1 by argument.
     */
    public final long getGreenDarkNeutralBackgroundStaticAlphablack4_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphablack4;
    }

    public final long getGreenDarkNeutralBackgroundStaticAlphablack5_0d7_KjU() {
        return greenDarkNeutralBackgroundStaticAlphablack5;
    }

    public final long getGreenDarkNeutralStrokeDefault_0d7_KjU() {
        return greenDarkNeutralStrokeDefault;
    }

    public final long getGreenDarkNeutralStrokeActivated1_0d7_KjU() {
        return greenDarkNeutralStrokeActivated1;
    }

    public final long getGreenDarkNeutralStrokeActivated2_0d7_KjU() {
        return greenDarkNeutralStrokeActivated2;
    }

    public final long getGreenDarkNeutralStrokeDivider_0d7_KjU() {
        return greenDarkNeutralStrokeDivider;
    }

    public final long getGreenDarkNeutralStrokeEmphasis_0d7_KjU() {
        return greenDarkNeutralStrokeEmphasis;
    }

    public final long getGreenDarkNeutralStrokeDisabled1_0d7_KjU() {
        return greenDarkNeutralStrokeDisabled1;
    }

    public final long getGreenDarkNeutralStrokeDisabled2_0d7_KjU() {
        return greenDarkNeutralStrokeDisabled2;
    }

    public final long getGreenDarkNeutralStrokeSubtle1_0d7_KjU() {
        return greenDarkNeutralStrokeSubtle1;
    }

    public final long getGreenDarkNeutralStrokeSubtle2_0d7_KjU() {
        return greenDarkNeutralStrokeSubtle2;
    }

    public final long getGreenDarkNeutralStrokeSubtle3_0d7_KjU() {
        return greenDarkNeutralStrokeSubtle3;
    }

    public final long getGreenDarkNeutralStrokeKeyboardfocus_0d7_KjU() {
        return greenDarkNeutralStrokeKeyboardfocus;
    }

    public final long getGreenDarkNeutralStrokeStaticWhite1_0d7_KjU() {
        return greenDarkNeutralStrokeStaticWhite1;
    }

    public final long getGreenDarkNeutralStrokeStaticWhite2_0d7_KjU() {
        return greenDarkNeutralStrokeStaticWhite2;
    }

    public final long getGreenDarkNeutralStrokeStaticWhite3_0d7_KjU() {
        return greenDarkNeutralStrokeStaticWhite3;
    }

    public final long getGreenDarkNeutralStrokeStaticWhite4_0d7_KjU() {
        return greenDarkNeutralStrokeStaticWhite4;
    }

    public final long getGreenDarkNeutralStrokeStaticWhite5_0d7_KjU() {
        return greenDarkNeutralStrokeStaticWhite5;
    }

    public final long getGreenDarkNeutralStrokeStaticDefault_0d7_KjU() {
        return greenDarkNeutralStrokeStaticDefault;
    }

    public final long getGreenDarkNeutralStrokeStaticSubtle_0d7_KjU() {
        return greenDarkNeutralStrokeStaticSubtle;
    }

    public final long getGreenDarkPrimaryForegroundDefault_0d7_KjU() {
        return greenDarkPrimaryForegroundDefault;
    }

    public final long getGreenDarkPrimaryForegroundInverted_0d7_KjU() {
        return greenDarkPrimaryForegroundInverted;
    }

    public final long getGreenDarkPrimaryForegroundSubtle_0d7_KjU() {
        return greenDarkPrimaryForegroundSubtle;
    }

    public final long getGreenDarkPrimaryForegroundDecorative_0d7_KjU() {
        return greenDarkPrimaryForegroundDecorative;
    }

    public final long getGreenDarkPrimaryBackgroundDefault_0d7_KjU() {
        return greenDarkPrimaryBackgroundDefault;
    }

    public final long getGreenDarkPrimaryBackgroundStatic_0d7_KjU() {
        return greenDarkPrimaryBackgroundStatic;
    }

    public final long getGreenDarkPrimaryBackgroundSubtle1_0d7_KjU() {
        return greenDarkPrimaryBackgroundSubtle1;
    }

    public final long getGreenDarkPrimaryBackgroundSubtle2_0d7_KjU() {
        return greenDarkPrimaryBackgroundSubtle2;
    }

    public final long getGreenDarkPrimaryBackgroundDecorative_0d7_KjU() {
        return greenDarkPrimaryBackgroundDecorative;
    }

    public final long getGreenDarkPrimaryBackgroundAlpha0_0d7_KjU() {
        return greenDarkPrimaryBackgroundAlpha0;
    }

    public final long getGreenDarkPrimaryBackgroundAlpha1_0d7_KjU() {
        return greenDarkPrimaryBackgroundAlpha1;
    }

    public final long getGreenDarkPrimaryBackgroundAlpha2_0d7_KjU() {
        return greenDarkPrimaryBackgroundAlpha2;
    }

    public final long getGreenDarkPrimaryStrokeDefault_0d7_KjU() {
        return greenDarkPrimaryStrokeDefault;
    }

    public final long getGreenDarkPrimaryStrokeSubtle_0d7_KjU() {
        return greenDarkPrimaryStrokeSubtle;
    }

    public final long getGreenDarkPrimaryStrokeDecorative1_0d7_KjU() {
        return greenDarkPrimaryStrokeDecorative1;
    }

    public final long getGreenDarkPrimaryStrokeDecorative2_0d7_KjU() {
        return greenDarkPrimaryStrokeDecorative2;
    }

    public final long getGreenDarkSecondaryBackgroundDefault_0d7_KjU() {
        return greenDarkSecondaryBackgroundDefault;
    }

    public final long getGreenDarkSecondaryBackgroundDecorative_0d7_KjU() {
        return greenDarkSecondaryBackgroundDecorative;
    }

    public final long getGreenDarkSecondaryBackgroundSubtle1_0d7_KjU() {
        return greenDarkSecondaryBackgroundSubtle1;
    }

    public final long getGreenDarkSecondaryBackgroundSubtle2_0d7_KjU() {
        return greenDarkSecondaryBackgroundSubtle2;
    }

    public final long getGreenDarkSecondaryBackgroundAlpha1_0d7_KjU() {
        return greenDarkSecondaryBackgroundAlpha1;
    }

    public final long getGreenDarkSecondaryBackgroundAlpha2_0d7_KjU() {
        return greenDarkSecondaryBackgroundAlpha2;
    }

    public final long getGreenDarkSecondaryBackgroundAlpha0_0d7_KjU() {
        return greenDarkSecondaryBackgroundAlpha0;
    }

    /**
     * Mobility getters return their fields unchanged, just like the Neutral getters.
     */
    public final long getGreenDarkMobilityForegroundRed_0d7_KjU() {
        return greenDarkMobilityForegroundRed;
    }

    public final long getGreenDarkMobilityForegroundStaticGreen_0d7_KjU() {
        return greenDarkMobilityForegroundStaticGreen;
    }

    public final long getGreenDarkMobilityForegroundStaticCobaltblue_0d7_KjU() {
        return greenDarkMobilityForegroundStaticCobaltblue;
    }

    /**
     * Returns a field with the same argument as the StaticCobaltblue field.
     */
    public final long getGreenDarkMobilityForegroundCobaltblue_0d7_KjU() {
        return greenDarkMobilityForegroundCobaltblue;
    }

    public final long getGreenDarkMobilityForegroundOrangered_0d7_KjU() {
        return greenDarkMobilityForegroundOrangered;
    }

    public final long getGreenDarkMobilityForegroundGreen_0d7_KjU() {
        return greenDarkMobilityForegroundGreen;
    }

    public final long getGreenDarkMobilityStrokeDefault_0d7_KjU() {
        return greenDarkMobilityStrokeDefault;
    }

    /**
     * Its field shares an argument with greenDarkMobilityStrokeDefault.
     */
    public final long getGreenDarkMobilityStrokeWidget_0d7_KjU() {
        return greenDarkMobilityStrokeWidget;
    }

    /**
     * Reads the focus stroke field, whose argument is used nowhere else.
     */
    public final long getGreenDarkMobilityStrokeFocus_0d7_KjU() {
        return greenDarkMobilityStrokeFocus;
    }
}
