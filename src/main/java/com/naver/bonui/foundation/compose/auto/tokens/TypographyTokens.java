/*
 * Builds a fixed set of 82 Compose TextStyle objects once, in the class's static initializer, and
 * hands them out through getters on the single INSTANCE. The styles fall into display, heading,
 * label, paragraph and detail groups plus two extended styles. Each of the five groups has four
 * sizes, each at weights 400, 500, 600 and 700. Every style gets a family from
 * fontFamilyCompanion.b(), a LineHeightStyle built from the same three arguments,
 * PlatformTextStyle(false) and a negated letter spacing. Only size, line height, weight and, for
 * one extended style, the spacing input change between them. The fields are final and assigned
 * only in that block, so callers need no setup or call order before reading a style.
 */
package com.naver.bonui.foundation.compose.auto.tokens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class TypographyTokens {
    public static final int $stable = 0;

    /**
     * Largest display style, built from TextUnitKt.m(40) in the TextStyle size slot and
     * TextUnitKt.m(48) in the line-height slot at weight 400. It is the only style the static
     * block builds from its named locals rather than inline arguments.
     */
    @NotNull
    private static final TextStyle displayLarge400;

    /**
     * Same 40 size and 48 line height as displayLarge400; only the FontWeight argument changes, to
     * 500.
     */
    @NotNull
    private static final TextStyle displayLarge500;

    /**
     * Display large at weight 600, still 40 size and 48 line height, an 8-unit gap that holds for
     * the whole display group.
     */
    @NotNull
    private static final TextStyle displayLarge600;

    /**
     * Heaviest display large style, weight 700, with the same 40 and 48 inputs as its three
     * siblings.
     */
    @NotNull
    private static final TextStyle displayLarge700;

    /**
     * Second display step: size input 32 and line-height input 40 at weight 400, keeping the
     * 8-unit gap of the larger step.
     */
    @NotNull
    private static final TextStyle displayMedium400;

    /**
     * Display medium at weight 500, inputs 32 and 40.
     */
    @NotNull
    private static final TextStyle displayMedium500;

    /**
     * Display medium at weight 600, inputs 32 and 40; changing one of these means editing all four
     * medium constructions to keep them aligned.
     */
    @NotNull
    private static final TextStyle displayMedium600;

    /**
     * Display medium at weight 700; sizes and spacing input match displayMedium400 exactly.
     */
    @NotNull
    private static final TextStyle displayMedium700;

    /**
     * Display small at weight 400 with size input 28 and line-height input 36, again 8 apart.
     */
    @NotNull
    private static final TextStyle displaySmall400;

    /**
     * Display small at weight 500, inputs 28 and 36.
     */
    @NotNull
    private static final TextStyle displaySmall500;

    /**
     * Display small at weight 600, inputs 28 and 36.
     */
    @NotNull
    private static final TextStyle displaySmall600;

    /**
     * Display small at weight 700, inputs 28 and 36.
     */
    @NotNull
    private static final TextStyle displaySmall700;

    /**
     * Smallest display step, size input 24 and line-height input 32 at weight 400, so the display
     * sizes run 40, 32, 28, 24.
     */
    @NotNull
    private static final TextStyle displayXsmall400;

    /**
     * Display extra-small at weight 500, inputs 24 and 32.
     */
    @NotNull
    private static final TextStyle displayXsmall500;

    /**
     * Display extra-small at weight 600, inputs 24 and 32.
     */
    @NotNull
    private static final TextStyle displayXsmall600;

    /**
     * Display extra-small at weight 700, inputs 24 and 32; this is the last display field assigned
     * in the static block.
     */
    @NotNull
    private static final TextStyle displayXsmall700;

    /**
     * Largest heading style: size input 22 and line-height input 28 at weight 400, a 6-unit gap
     * instead of the display group's 8.
     */
    @NotNull
    private static final TextStyle headingLarge400;

    /**
     * Heading large at weight 500, inputs 22 and 28.
     */
    @NotNull
    private static final TextStyle headingLarge500;

    /**
     * Heading large at weight 600, inputs 22 and 28.
     */
    @NotNull
    private static final TextStyle headingLarge600;

    /**
     * Heading large at weight 700, inputs 22 and 28; extendedClipprofile reuses these same two
     * inputs with weight 800.
     */
    @NotNull
    private static final TextStyle headingLarge700;

    /**
     * Heading medium at weight 400: size input 20 with line-height input 25, a 5-unit gap.
     */
    @NotNull
    private static final TextStyle headingMedium400;

    /**
     * Heading medium at weight 500, inputs 20 and 25.
     */
    @NotNull
    private static final TextStyle headingMedium500;

    /**
     * Heading medium at weight 600, inputs 20 and 25.
     */
    @NotNull
    private static final TextStyle headingMedium600;

    /**
     * Heading medium at weight 700, inputs 20 and 25.
     */
    @NotNull
    private static final TextStyle headingMedium700;

    /**
     * Heading small at weight 400: size input 19 but the same line-height input 25 as heading
     * medium, so the gap widens to 6.
     */
    @NotNull
    private static final TextStyle headingSmall400;

    /**
     * Heading small at weight 500, inputs 19 and 25.
     */
    @NotNull
    private static final TextStyle headingSmall500;

    /**
     * Heading small at weight 600, inputs 19 and 25.
     */
    @NotNull
    private static final TextStyle headingSmall600;

    /**
     * Heading small at weight 700, inputs 19 and 25.
     */
    @NotNull
    private static final TextStyle headingSmall700;

    /**
     * Smallest heading step at weight 400, size input 18 with line-height input 24, so heading
     * sizes run 22, 20, 19, 18.
     */
    @NotNull
    private static final TextStyle headingXsmall400;

    /**
     * Heading extra-small at weight 500, inputs 18 and 24.
     */
    @NotNull
    private static final TextStyle headingXsmall500;

    /**
     * Heading extra-small at weight 600, inputs 18 and 24.
     */
    @NotNull
    private static final TextStyle headingXsmall600;

    /**
     * Heading extra-small at weight 700, inputs 18 and 24.
     */
    @NotNull
    private static final TextStyle headingXsmall700;

    /**
     * Largest label style at weight 400: size input 17 with line-height input 22, a 5-unit gap
     * kept by every label step.
     */
    @NotNull
    private static final TextStyle labelLarge400;

    /**
     * Label large at weight 500, inputs 17 and 22.
     */
    @NotNull
    private static final TextStyle labelLarge500;

    /**
     * Label large at weight 600, inputs 17 and 22.
     */
    @NotNull
    private static final TextStyle labelLarge600;

    /**
     * Label large at weight 700, inputs 17 and 22.
     */
    @NotNull
    private static final TextStyle labelLarge700;

    /**
     * Label medium at weight 400, size input 16 and line-height input 21.
     */
    @NotNull
    private static final TextStyle labelMedium400;

    /**
     * Label medium at weight 500, inputs 16 and 21.
     */
    @NotNull
    private static final TextStyle labelMedium500;

    /**
     * Label medium at weight 600, inputs 16 and 21.
     */
    @NotNull
    private static final TextStyle labelMedium600;

    /**
     * Label medium at weight 700, inputs 16 and 21.
     */
    @NotNull
    private static final TextStyle labelMedium700;

    /**
     * Label small at weight 400, size input 15 and line-height input 20.
     */
    @NotNull
    private static final TextStyle labelSmall400;

    /**
     * Label small at weight 500, inputs 15 and 20.
     */
    @NotNull
    private static final TextStyle labelSmall500;

    /**
     * Label small at weight 600, inputs 15 and 20.
     */
    @NotNull
    private static final TextStyle labelSmall600;

    /**
     * Label small at weight 700, inputs 15 and 20.
     */
    @NotNull
    private static final TextStyle labelSmall700;

    /**
     * Smallest label step at weight 400, size input 14 and line-height input 19; label sizes
     * therefore run 17, 16, 15, 14.
     */
    @NotNull
    private static final TextStyle labelXsmall400;

    /**
     * Label extra-small at weight 500, inputs 14 and 19.
     */
    @NotNull
    private static final TextStyle labelXsmall500;

    /**
     * Label extra-small at weight 600, inputs 14 and 19.
     */
    @NotNull
    private static final TextStyle labelXsmall600;

    /**
     * Label extra-small at weight 700, inputs 14 and 19.
     */
    @NotNull
    private static final TextStyle labelXsmall700;

    /**
     * Paragraph large at weight 400 takes the same size input as label large, 17, but line-height
     * input 26 instead of 22. Each paragraph step sits 4 line-height units above its label
     * counterpart.
     */
    @NotNull
    private static final TextStyle paragraphLarge400;

    /**
     * Paragraph large at weight 500, inputs 17 and 26.
     */
    @NotNull
    private static final TextStyle paragraphLarge500;

    /**
     * Paragraph large at weight 600, inputs 17 and 26.
     */
    @NotNull
    private static final TextStyle paragraphLarge600;

    /**
     * Paragraph large at weight 700, inputs 17 and 26.
     */
    @NotNull
    private static final TextStyle paragraphLarge700;

    /**
     * Paragraph medium at weight 400, size input 16 and line-height input 25, a 9-unit gap shared
     * by all paragraph steps.
     */
    @NotNull
    private static final TextStyle paragraphMedium400;

    /**
     * Paragraph medium at weight 500, inputs 16 and 25.
     */
    @NotNull
    private static final TextStyle paragraphMedium500;

    /**
     * Paragraph medium at weight 600, inputs 16 and 25.
     */
    @NotNull
    private static final TextStyle paragraphMedium600;

    /**
     * Paragraph medium at weight 700, inputs 16 and 25.
     */
    @NotNull
    private static final TextStyle paragraphMedium700;

    /**
     * Paragraph small at weight 400, size input 15 and line-height input 24.
     */
    @NotNull
    private static final TextStyle paragraphSmall400;

    /**
     * Paragraph small at weight 500, inputs 15 and 24.
     */
    @NotNull
    private static final TextStyle paragraphSmall500;

    /**
     * Paragraph small at weight 600, inputs 15 and 24.
     */
    @NotNull
    private static final TextStyle paragraphSmall600;

    /**
     * Paragraph small at weight 700, inputs 15 and 24.
     */
    @NotNull
    private static final TextStyle paragraphSmall700;

    /**
     * Smallest paragraph step at weight 400, size input 14 and line-height input 23; compare
     * labelXsmall400 at 14 and 19.
     */
    @NotNull
    private static final TextStyle paragraphXsmall400;

    /**
     * Paragraph extra-small at weight 500, inputs 14 and 23.
     */
    @NotNull
    private static final TextStyle paragraphXsmall500;

    /**
     * Paragraph extra-small at weight 600, inputs 14 and 23.
     */
    @NotNull
    private static final TextStyle paragraphXsmall600;

    /**
     * Paragraph extra-small at weight 700, inputs 14 and 23.
     */
    @NotNull
    private static final TextStyle paragraphXsmall700;

    /**
     * Largest detail style at weight 400, size input 13 and line-height input 18, a 5-unit gap
     * that shrinks in the smaller detail steps.
     */
    @NotNull
    private static final TextStyle detailLarge400;

    /**
     * Detail large at weight 500, inputs 13 and 18.
     */
    @NotNull
    private static final TextStyle detailLarge500;

    /**
     * Detail large at weight 600, inputs 13 and 18.
     */
    @NotNull
    private static final TextStyle detailLarge600;

    /**
     * Detail large at weight 700, inputs 13 and 18.
     */
    @NotNull
    private static final TextStyle detailLarge700;

    /**
     * Detail medium at weight 400, size input 12 and line-height input 16, a 4-unit gap.
     */
    @NotNull
    private static final TextStyle detailMedium400;

    /**
     * Detail medium at weight 500, inputs 12 and 16.
     */
    @NotNull
    private static final TextStyle detailMedium500;

    /**
     * Detail medium at weight 600, inputs 12 and 16.
     */
    @NotNull
    private static final TextStyle detailMedium600;

    /**
     * Detail medium at weight 700, inputs 12 and 16.
     */
    @NotNull
    private static final TextStyle detailMedium700;

    /**
     * Detail small at weight 400, size input 11 and line-height input 13, only 2 apart, the
     * tightest spacing of any style besides detail extra-small.
     */
    @NotNull
    private static final TextStyle detailSmall400;

    /**
     * Detail small at weight 500, inputs 11 and 13.
     */
    @NotNull
    private static final TextStyle detailSmall500;

    /**
     * Detail small at weight 600, inputs 11 and 13.
     */
    @NotNull
    private static final TextStyle detailSmall600;

    /**
     * Detail small at weight 700, inputs 11 and 13.
     */
    @NotNull
    private static final TextStyle detailSmall700;

    /**
     * Smallest style in the class at weight 400, size input 10 and line-height input 12, so detail
     * sizes run 13, 12, 11, 10.
     */
    @NotNull
    private static final TextStyle detailXsmall400;

    /**
     * Detail extra-small at weight 500, inputs 10 and 12.
     */
    @NotNull
    private static final TextStyle detailXsmall500;

    /**
     * Detail extra-small at weight 600, inputs 10 and 12.
     */
    @NotNull
    private static final TextStyle detailXsmall600;

    /**
     * Detail extra-small at weight 700, inputs 10 and 12.
     */
    @NotNull
    private static final TextStyle detailXsmall700;

    /**
     * The only style with weight 800; otherwise identical in inputs to headingLarge700, size 22
     * and line height 28, with the shared 30 / 100 spacing input.
     */
    @NotNull
    private static final TextStyle extendedClipprofile;

    /**
     * The only style whose spacing input is TextUnitKt.m(1) instead of the 30 / 100 value; it also
     * uses size input 26 and line-height input 34, which no other style uses, at weight 600.
     */
    @NotNull
    private static final TextStyle extendedC2ctop;

    /**
     * Java runs static initializers in textual order, so INSTANCE is constructed before the static
     * block assigns the styles. The empty constructor reads none of them, and getters called
     * afterwards return the assigned objects.
     */
    @NotNull
    public static final TypographyTokens INSTANCE = new TypographyTokens();

    /**
     * Private so INSTANCE remains the only object of this class; all state lives in static fields,
     * so the constructor has nothing to set.
     */
    private TypographyTokens() {
    }

    /**
     * Getters are ordered alphabetically by group, detail first, unlike the field declarations.
     * Each returns the one TextStyle built during class initialization, so repeated calls yield
     * the same object rather than a new style.
     */
    @NotNull
    public final TextStyle getDetailLarge400() {
        return detailLarge400;
    }

    @NotNull
    public final TextStyle getDetailLarge500() {
        return detailLarge500;
    }

    @NotNull
    public final TextStyle getDetailLarge600() {
        return detailLarge600;
    }

    @NotNull
    public final TextStyle getDetailLarge700() {
        return detailLarge700;
    }

    /**
     * Detail medium getters follow; each returns a style whose size input is 12 and line-height
     * input 16, differing only in weight.
     */
    @NotNull
    public final TextStyle getDetailMedium400() {
        return detailMedium400;
    }

    @NotNull
    public final TextStyle getDetailMedium500() {
        return detailMedium500;
    }

    @NotNull
    public final TextStyle getDetailMedium600() {
        return detailMedium600;
    }

    @NotNull
    public final TextStyle getDetailMedium700() {
        return detailMedium700;
    }

    /**
     * Detail small getters return styles with inputs 11 and 13; callers needing more room between
     * lines would use detail large or medium instead.
     */
    @NotNull
    public final TextStyle getDetailSmall400() {
        return detailSmall400;
    }

    @NotNull
    public final TextStyle getDetailSmall500() {
        return detailSmall500;
    }

    @NotNull
    public final TextStyle getDetailSmall600() {
        return detailSmall600;
    }

    @NotNull
    public final TextStyle getDetailSmall700() {
        return detailSmall700;
    }

    /**
     * Detail extra-small getters expose the four smallest styles, size input 10.
     */
    @NotNull
    public final TextStyle getDetailXsmall400() {
        return detailXsmall400;
    }

    @NotNull
    public final TextStyle getDetailXsmall500() {
        return detailXsmall500;
    }

    @NotNull
    public final TextStyle getDetailXsmall600() {
        return detailXsmall600;
    }

    @NotNull
    public final TextStyle getDetailXsmall700() {
        return detailXsmall700;
    }

    /**
     * Display getters start here, covering sizes 40, 32, 28 and 24 in four weights each.
     */
    @NotNull
    public final TextStyle getDisplayLarge400() {
        return displayLarge400;
    }

    @NotNull
    public final TextStyle getDisplayLarge500() {
        return displayLarge500;
    }

    @NotNull
    public final TextStyle getDisplayLarge600() {
        return displayLarge600;
    }

    @NotNull
    public final TextStyle getDisplayLarge700() {
        return displayLarge700;
    }

    @NotNull
    public final TextStyle getDisplayMedium400() {
        return displayMedium400;
    }

    @NotNull
    public final TextStyle getDisplayMedium500() {
        return displayMedium500;
    }

    @NotNull
    public final TextStyle getDisplayMedium600() {
        return displayMedium600;
    }

    @NotNull
    public final TextStyle getDisplayMedium700() {
        return displayMedium700;
    }

    @NotNull
    public final TextStyle getDisplaySmall400() {
        return displaySmall400;
    }

    @NotNull
    public final TextStyle getDisplaySmall500() {
        return displaySmall500;
    }

    @NotNull
    public final TextStyle getDisplaySmall600() {
        return displaySmall600;
    }

    @NotNull
    public final TextStyle getDisplaySmall700() {
        return displaySmall700;
    }

    @NotNull
    public final TextStyle getDisplayXsmall400() {
        return displayXsmall400;
    }

    @NotNull
    public final TextStyle getDisplayXsmall500() {
        return displayXsmall500;
    }

    @NotNull
    public final TextStyle getDisplayXsmall600() {
        return displayXsmall600;
    }

    @NotNull
    public final TextStyle getDisplayXsmall700() {
        return displayXsmall700;
    }

    /**
     * The two extended getters sit between display and heading because of the alphabetical
     * ordering. They are not part of the four-weight pattern, and each has exactly one style.
     */
    @NotNull
    public final TextStyle getExtendedC2ctop() {
        return extendedC2ctop;
    }

    /**
     * Returns the weight-800 style; there is no lighter variant of it in this class.
     */
    @NotNull
    public final TextStyle getExtendedClipprofile() {
        return extendedClipprofile;
    }

    /**
     * Heading getters cover sizes 22, 20, 19 and 18, with medium and small sharing line-height
     * input 25.
     */
    @NotNull
    public final TextStyle getHeadingLarge400() {
        return headingLarge400;
    }

    @NotNull
    public final TextStyle getHeadingLarge500() {
        return headingLarge500;
    }

    @NotNull
    public final TextStyle getHeadingLarge600() {
        return headingLarge600;
    }

    @NotNull
    public final TextStyle getHeadingLarge700() {
        return headingLarge700;
    }

    @NotNull
    public final TextStyle getHeadingMedium400() {
        return headingMedium400;
    }

    @NotNull
    public final TextStyle getHeadingMedium500() {
        return headingMedium500;
    }

    @NotNull
    public final TextStyle getHeadingMedium600() {
        return headingMedium600;
    }

    @NotNull
    public final TextStyle getHeadingMedium700() {
        return headingMedium700;
    }

    @NotNull
    public final TextStyle getHeadingSmall400() {
        return headingSmall400;
    }

    @NotNull
    public final TextStyle getHeadingSmall500() {
        return headingSmall500;
    }

    @NotNull
    public final TextStyle getHeadingSmall600() {
        return headingSmall600;
    }

    @NotNull
    public final TextStyle getHeadingSmall700() {
        return headingSmall700;
    }

    @NotNull
    public final TextStyle getHeadingXsmall400() {
        return headingXsmall400;
    }

    @NotNull
    public final TextStyle getHeadingXsmall500() {
        return headingXsmall500;
    }

    @NotNull
    public final TextStyle getHeadingXsmall600() {
        return headingXsmall600;
    }

    @NotNull
    public final TextStyle getHeadingXsmall700() {
        return headingXsmall700;
    }

    /**
     * Label getters cover sizes 17 through 14 with line heights 5 units larger.
     */
    @NotNull
    public final TextStyle getLabelLarge400() {
        return labelLarge400;
    }

    @NotNull
    public final TextStyle getLabelLarge500() {
        return labelLarge500;
    }

    @NotNull
    public final TextStyle getLabelLarge600() {
        return labelLarge600;
    }

    @NotNull
    public final TextStyle getLabelLarge700() {
        return labelLarge700;
    }

    @NotNull
    public final TextStyle getLabelMedium400() {
        return labelMedium400;
    }

    @NotNull
    public final TextStyle getLabelMedium500() {
        return labelMedium500;
    }

    @NotNull
    public final TextStyle getLabelMedium600() {
        return labelMedium600;
    }

    @NotNull
    public final TextStyle getLabelMedium700() {
        return labelMedium700;
    }

    @NotNull
    public final TextStyle getLabelSmall400() {
        return labelSmall400;
    }

    @NotNull
    public final TextStyle getLabelSmall500() {
        return labelSmall500;
    }

    @NotNull
    public final TextStyle getLabelSmall600() {
        return labelSmall600;
    }

    @NotNull
    public final TextStyle getLabelSmall700() {
        return labelSmall700;
    }

    @NotNull
    public final TextStyle getLabelXsmall400() {
        return labelXsmall400;
    }

    @NotNull
    public final TextStyle getLabelXsmall500() {
        return labelXsmall500;
    }

    @NotNull
    public final TextStyle getLabelXsmall600() {
        return labelXsmall600;
    }

    @NotNull
    public final TextStyle getLabelXsmall700() {
        return labelXsmall700;
    }

    /**
     * Paragraph getters use the same sizes as the label getters but return styles with line
     * heights 4 units taller than the matching label style.
     */
    @NotNull
    public final TextStyle getParagraphLarge400() {
        return paragraphLarge400;
    }

    @NotNull
    public final TextStyle getParagraphLarge500() {
        return paragraphLarge500;
    }

    @NotNull
    public final TextStyle getParagraphLarge600() {
        return paragraphLarge600;
    }

    @NotNull
    public final TextStyle getParagraphLarge700() {
        return paragraphLarge700;
    }

    @NotNull
    public final TextStyle getParagraphMedium400() {
        return paragraphMedium400;
    }

    @NotNull
    public final TextStyle getParagraphMedium500() {
        return paragraphMedium500;
    }

    @NotNull
    public final TextStyle getParagraphMedium600() {
        return paragraphMedium600;
    }

    @NotNull
    public final TextStyle getParagraphMedium700() {
        return paragraphMedium700;
    }

    @NotNull
    public final TextStyle getParagraphSmall400() {
        return paragraphSmall400;
    }

    @NotNull
    public final TextStyle getParagraphSmall500() {
        return paragraphSmall500;
    }

    @NotNull
    public final TextStyle getParagraphSmall600() {
        return paragraphSmall600;
    }

    @NotNull
    public final TextStyle getParagraphSmall700() {
        return paragraphSmall700;
    }

    @NotNull
    public final TextStyle getParagraphXsmall400() {
        return paragraphXsmall400;
    }

    @NotNull
    public final TextStyle getParagraphXsmall500() {
        return paragraphXsmall500;
    }

    @NotNull
    public final TextStyle getParagraphXsmall600() {
        return paragraphXsmall600;
    }

    @NotNull
    public final TextStyle getParagraphXsmall700() {
        return paragraphXsmall700;
    }

    static {
        // The two companions fetched here are reused by every construction below.
        // fontFamilyCompanion.b() and alignmentCompanion.b() are called again for each style, not
        // cached in a local after the first one.
        FontFamily.Companion fontFamilyCompanion = FontFamily.b;
        LineHeightStyle.Alignment.Companion alignmentCompanion = LineHeightStyle.Alignment.b;
        // These named locals feed only displayLarge400; every later style passes equivalent values
        // inline, so editing a local here changes the first style alone.
        long fontSize = TextUnitKt.m(40);
        SystemFontFamily fontFamily = fontFamilyCompanion.b();
        FontWeight fontWeight = new FontWeight(400);
        long lineHeight = TextUnitKt.m(48);
        // The cast to double makes 30 / 100 evaluate to 0.3; with two int operands Java would
        // truncate it to 0, and the spacing input for every style would be zero.
        long letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Each style uses the negated letter spacing value, keeping its unit
        long negatedLetterSpacing = TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing));
        LineHeightStyle.Trim.Companion trimCompanion = LineHeightStyle.Trim.b;
        // Every style's LineHeightStyle is built from these same three arguments. A change meant
        // for all styles must be repeated in each of the 82 constructions, since none of them
        // share this object.
        LineHeightStyle lineHeightStyle = new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null);
        // The boolean is PlatformTextStyle's includeFontPadding flag, and false is passed for
        // every style, so no style in this class asks for the extra font padding.
        PlatformTextStyle platformStyle = new PlatformTextStyle(false);
        // Arguments follow Compose's TextStyle constructor order: size in slot 2, weight in slot
        // 3, family in slot 6, letter spacing in slot 8 and line height in slot 18. Platform style
        // is in slot 20 and line height style in slot 21. The remaining 0 and null slots and the
        // trailing int and null are identical in all 82 calls, so a copied line keeps the same set
        // of defaulted arguments.
        displayLarge400 = new TextStyle(0, fontSize, fontWeight, null, null, fontFamily, null, negatedLetterSpacing, null, null, null, 0, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073113, null);
        // letterSpacing is recomputed from the same 30 / 100 before every style even though the
        // input stays 0.3 until the last one; each construction is therefore self-contained, and
        // one style's spacing can be changed by editing only its own pair of lines.
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Identical to the displayLarge400 construction except for FontWeight(500), written inline
        // instead of through the locals.
        displayLarge500 = new TextStyle(0, TextUnitKt.m(40), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(48), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayLarge600 = new TextStyle(0, TextUnitKt.m(40), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(48), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayLarge700 = new TextStyle(0, TextUnitKt.m(40), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(48), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Display medium starts here with size input 32 and line-height input 40; all display
        // steps keep line height 8 units above size.
        displayMedium400 = new TextStyle(0, TextUnitKt.m(32), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(40), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayMedium500 = new TextStyle(0, TextUnitKt.m(32), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(40), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayMedium600 = new TextStyle(0, TextUnitKt.m(32), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(40), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayMedium700 = new TextStyle(0, TextUnitKt.m(32), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(40), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Display small, inputs 28 and 36, repeated at four weights.
        displaySmall400 = new TextStyle(0, TextUnitKt.m(28), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(36), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displaySmall500 = new TextStyle(0, TextUnitKt.m(28), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(36), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displaySmall600 = new TextStyle(0, TextUnitKt.m(28), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(36), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displaySmall700 = new TextStyle(0, TextUnitKt.m(28), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(36), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Display extra-small, inputs 24 and 32; after this the heading group begins and the
        // line-height gap drops to 6.
        displayXsmall400 = new TextStyle(0, TextUnitKt.m(24), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(32), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayXsmall500 = new TextStyle(0, TextUnitKt.m(24), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(32), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayXsmall600 = new TextStyle(0, TextUnitKt.m(24), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(32), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        displayXsmall700 = new TextStyle(0, TextUnitKt.m(24), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(32), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Heading large uses inputs 22 and 28; the same pair reappears later for
        // extendedClipprofile with weight 800.
        headingLarge400 = new TextStyle(0, TextUnitKt.m(22), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(28), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingLarge500 = new TextStyle(0, TextUnitKt.m(22), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(28), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingLarge600 = new TextStyle(0, TextUnitKt.m(22), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(28), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingLarge700 = new TextStyle(0, TextUnitKt.m(22), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(28), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Heading medium, inputs 20 and 25, giving a 5-unit gap.
        headingMedium400 = new TextStyle(0, TextUnitKt.m(20), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingMedium500 = new TextStyle(0, TextUnitKt.m(20), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingMedium600 = new TextStyle(0, TextUnitKt.m(20), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingMedium700 = new TextStyle(0, TextUnitKt.m(20), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Heading small keeps line-height input 25 from heading medium while the size input drops
        // to 19, so two heading sizes share one line height.
        headingSmall400 = new TextStyle(0, TextUnitKt.m(19), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingSmall500 = new TextStyle(0, TextUnitKt.m(19), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingSmall600 = new TextStyle(0, TextUnitKt.m(19), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingSmall700 = new TextStyle(0, TextUnitKt.m(19), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Heading extra-small, inputs 18 and 24.
        headingXsmall400 = new TextStyle(0, TextUnitKt.m(18), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingXsmall500 = new TextStyle(0, TextUnitKt.m(18), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingXsmall600 = new TextStyle(0, TextUnitKt.m(18), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        headingXsmall700 = new TextStyle(0, TextUnitKt.m(18), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Label group starts with inputs 17 and 22; every label step keeps line height exactly 5
        // above size, as in 16/21, 15/20 and 14/19 below.
        labelLarge400 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(22), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelLarge500 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(22), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelLarge600 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(22), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelLarge700 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(22), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Label medium, inputs 16 and 21.
        labelMedium400 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(21), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelMedium500 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(21), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelMedium600 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(21), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelMedium700 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(21), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Label small, inputs 15 and 20.
        labelSmall400 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(20), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelSmall500 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(20), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelSmall600 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(20), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelSmall700 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(20), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Label extra-small, inputs 14 and 19.
        labelXsmall400 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(19), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelXsmall500 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(19), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelXsmall600 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(19), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        labelXsmall700 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(19), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Paragraph styles reuse the label sizes, 17 down to 14, but add 4 to each label line
        // height: 22 becomes 26 here, then 25, 24 and 23.
        paragraphLarge400 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(26), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphLarge500 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(26), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphLarge600 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(26), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphLarge700 = new TextStyle(0, TextUnitKt.m(17), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(26), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Paragraph medium, inputs 16 and 25; the 9-unit gap is the widest of any group.
        paragraphMedium400 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphMedium500 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphMedium600 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphMedium700 = new TextStyle(0, TextUnitKt.m(16), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(25), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Paragraph small, inputs 15 and 24.
        paragraphSmall400 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphSmall500 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphSmall600 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphSmall700 = new TextStyle(0, TextUnitKt.m(15), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(24), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Paragraph extra-small, inputs 14 and 23.
        paragraphXsmall400 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(23), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphXsmall500 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(23), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphXsmall600 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(23), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        paragraphXsmall700 = new TextStyle(0, TextUnitKt.m(14), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(23), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Detail group starts with inputs 13 and 18; the gap narrows step by step, 5, then 4, then
        // 2 and 2.
        detailLarge400 = new TextStyle(0, TextUnitKt.m(13), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(18), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailLarge500 = new TextStyle(0, TextUnitKt.m(13), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(18), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailLarge600 = new TextStyle(0, TextUnitKt.m(13), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(18), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailLarge700 = new TextStyle(0, TextUnitKt.m(13), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(18), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Detail medium, inputs 12 and 16.
        detailMedium400 = new TextStyle(0, TextUnitKt.m(12), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(16), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailMedium500 = new TextStyle(0, TextUnitKt.m(12), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(16), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailMedium600 = new TextStyle(0, TextUnitKt.m(12), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(16), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailMedium700 = new TextStyle(0, TextUnitKt.m(12), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(16), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Detail small, inputs 11 and 13, only 2 apart.
        detailSmall400 = new TextStyle(0, TextUnitKt.m(11), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(13), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailSmall500 = new TextStyle(0, TextUnitKt.m(11), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(13), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailSmall600 = new TextStyle(0, TextUnitKt.m(11), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(13), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailSmall700 = new TextStyle(0, TextUnitKt.m(11), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(13), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // Detail extra-small, inputs 10 and 12, the smallest values in the class.
        detailXsmall400 = new TextStyle(0, TextUnitKt.m(10), new FontWeight(400), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(12), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailXsmall500 = new TextStyle(0, TextUnitKt.m(10), new FontWeight(500), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(12), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailXsmall600 = new TextStyle(0, TextUnitKt.m(10), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(12), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        detailXsmall700 = new TextStyle(0, TextUnitKt.m(10), new FontWeight(700), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(12), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        letterSpacing = TextUnitKt.k(((double) 30) / 100);
        TextUnitKt.b(letterSpacing);
        // The last style using the 30 / 100 spacing input; weight 800 appears nowhere else, while
        // 22 and 28 match heading large.
        extendedClipprofile = new TextStyle(0, TextUnitKt.m(22), new FontWeight(800), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(28), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
        // The spacing input switches here from TextUnitKt.k with 0.3 to TextUnitKt.m with 1, the
        // same helper this block calls for sizes and line heights; it is the only style built this
        // way.
        letterSpacing = TextUnitKt.m(1);
        TextUnitKt.b(letterSpacing);
        // Uses size input 26 and line-height input 34, an 8-unit gap like the display group, at
        // weight 600, and takes its spacing from the value set on the previous line.
        extendedC2ctop = new TextStyle(0, TextUnitKt.m(26), new FontWeight(600), null, null, fontFamilyCompanion.b(), null, TextUnitKt.v(TextUnit.l(letterSpacing), -TextUnit.n(letterSpacing)), null, null, null, 0, null, null, null, 0, 0, TextUnitKt.m(34), null, new PlatformTextStyle(false), new LineHeightStyle(alignmentCompanion.b(), trimCompanion.d(), null), 0, 0, null, 15073113, null);
    }
}
