/*
 * Assembles a complete dark-mode BonUiColorScheme by reading each green-dark token from the shared
 * PaletteTokens instance and nesting the values bottom-up. Leaf groups of long token values are
 * built first and passed into their parent groups. The six top-level groups are then combined into
 * one Green holder, which is wrapped in the returned scheme. Data moves one way only: from token
 * getter, to local variable, to constructor argument, with no branching, loops or computed values.
 * Nothing is cached between calls. Because most leaf arguments are plain longs, the positional
 * order of constructor arguments is what must be kept right when editing.
 */
package com.naver.bonui.foundation.compose.auto.scheme;

import com.naver.bonui.foundation.compose.auto.tokens.PaletteTokens;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the dark colour scheme. It reads the dark palette tokens and builds the nested green
 * colour groups (neutral, primary, function, extended, secondary and mobility) that make up a
 * BonUiColorScheme.
 */
public final class ColorKt {
    /**
     * Builds and returns the root scheme. The sections run in a fixed order: neutral, primary,
     * function, extended, secondary, mobility. Each section is finished before the next one
     * starts, so its locals are only used inside it, apart from the six finished groups handed to
     * Green at the end. The non-null annotation holds because the last statement returns a newly
     * constructed object. The only other way out of the method is an exception thrown by a token
     * getter or a constructor.
     */
    @NotNull
    public static final BonUiColorScheme darkColorScheme() {
        // All values in the returned scheme come through this single reference; none are computed,
        // defaulted or clamped here. A new token is added by putting a getter on this instance and
        // reading it below. A getter that does not exist stops compilation rather than falling
        // back at run time.
        PaletteTokens tokens = PaletteTokens.INSTANCE;
        // The neutral background default is read first but used last. It becomes the first
        // argument of the neutral Background holder, after its eight nested groups have been
        // built. Keeping each section's reads together like this means the read order does not
        // always match the order in which the values are used.
        long greenDarkNeutralBackgroundDefault_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDefault_0d7_KjU();
        // These neutral background alpha levels are numbered 1 to 3, while the inverted and
        // primary alpha groups further down are numbered 0 to 2. When copying a block, do not
        // shift the indices to match a neighbour, or each level would land one slot off.
        long greenDarkNeutralBackgroundAlpha1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundAlpha1_0d7_KjU();
        long greenDarkNeutralBackgroundAlpha2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundAlpha2_0d7_KjU();
        long greenDarkNeutralBackgroundAlpha3_0d7_KjU = tokens.getGreenDarkNeutralBackgroundAlpha3_0d7_KjU();
        // The trailing null appears on each constructor here that takes at least one long
        // argument. It is absent from those built only from nested groups, such as Neutral, Common
        // or Green. Follow the same pattern when adding a group, because the argument count must
        // match the constructor being called.
        BonUiColorScheme.Green.Neutral.Background.Alpha alpha = new BonUiColorScheme.Green.Neutral.Background.Alpha(greenDarkNeutralBackgroundAlpha1_0d7_KjU,
                greenDarkNeutralBackgroundAlpha2_0d7_KjU, greenDarkNeutralBackgroundAlpha3_0d7_KjU, null);
        // The Disabled value is read between the alpha group and the inverted block. It is passed
        // third to Background, between those two groups, so the read order here matches the
        // argument order at the assembly point.
        long greenDarkNeutralBackgroundDisabled_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDisabled_0d7_KjU();
        long greenDarkNeutralBackgroundInverted1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInverted1_0d7_KjU();
        long greenDarkNeutralBackgroundInverted2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInverted2_0d7_KjU();
        long greenDarkNeutralBackgroundInverted3_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInverted3_0d7_KjU();
        // The inverted alpha levels start at index 0, unlike the plain background alpha above,
        // which starts at 1. The three locals are passed in ascending order.
        long greenDarkNeutralBackgroundInvertedAlpha0_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInvertedAlpha0_0d7_KjU();
        long greenDarkNeutralBackgroundInvertedAlpha1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInvertedAlpha1_0d7_KjU();
        long greenDarkNeutralBackgroundInvertedAlpha2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundInvertedAlpha2_0d7_KjU();
        // The inner alpha group has to exist before its Inverted parent is built, because the
        // parent takes it as an argument. The whole method follows this rule: a child group is
        // always constructed before the parent that receives it.
        BonUiColorScheme.Green.Neutral.Background.Inverted.Alpha alpha1 = new BonUiColorScheme.Green.Neutral.Background.Inverted.Alpha(greenDarkNeutralBackgroundInvertedAlpha0_0d7_KjU,
                greenDarkNeutralBackgroundInvertedAlpha1_0d7_KjU, greenDarkNeutralBackgroundInvertedAlpha2_0d7_KjU,
                null);
        // Inverted takes the three numbered levels in order 1, 2, 3, then the nested alpha group.
        // These slots are plain longs, so reordering them would still compile, and only the
        // rendered result would reveal the mistake.
        BonUiColorScheme.Green.Neutral.Background.Inverted inverted = new BonUiColorScheme.Green.Neutral.Background.Inverted(greenDarkNeutralBackgroundInverted1_0d7_KjU,
                greenDarkNeutralBackgroundInverted2_0d7_KjU, greenDarkNeutralBackgroundInverted3_0d7_KjU, alpha1, null);
        // The Base group takes three named variants in the order Basic, Legacy, Mainhome, exactly
        // as they are read. Nothing in the types tells these slots apart.
        long greenDarkNeutralBackgroundBaseBasic_0d7_KjU = tokens.getGreenDarkNeutralBackgroundBaseBasic_0d7_KjU();
        long greenDarkNeutralBackgroundBaseLegacy_0d7_KjU = tokens.getGreenDarkNeutralBackgroundBaseLegacy_0d7_KjU();
        long greenDarkNeutralBackgroundBaseMainhome_0d7_KjU = tokens.getGreenDarkNeutralBackgroundBaseMainhome_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Background.Base base = new BonUiColorScheme.Green.Neutral.Background.Base(greenDarkNeutralBackgroundBaseBasic_0d7_KjU,
                greenDarkNeutralBackgroundBaseLegacy_0d7_KjU, greenDarkNeutralBackgroundBaseMainhome_0d7_KjU, null);
        // Raised takes its levels as 1, 2, then 1a, so the 1a variant is the third argument, not
        // the second. Since all three are longs, putting 1a second would compile without any
        // warning.
        long greenDarkNeutralBackgroundRaised1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundRaised1_0d7_KjU();
        long greenDarkNeutralBackgroundRaised2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundRaised2_0d7_KjU();
        long greenDarkNeutralBackgroundRaised1a_0d7_KjU = tokens.getGreenDarkNeutralBackgroundRaised1a_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Background.Raised raised = new BonUiColorScheme.Green.Neutral.Background.Raised(greenDarkNeutralBackgroundRaised1_0d7_KjU,
                greenDarkNeutralBackgroundRaised2_0d7_KjU, greenDarkNeutralBackgroundRaised1a_0d7_KjU, null);
        // Separated is a simple pair, with level 1 passed before level 2.
        long greenDarkNeutralBackgroundSeparated1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundSeparated1_0d7_KjU();
        long greenDarkNeutralBackgroundSeparated2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundSeparated2_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Background.Separated separated = new BonUiColorScheme.Green.Neutral.Background.Separated(greenDarkNeutralBackgroundSeparated1_0d7_KjU,
                greenDarkNeutralBackgroundSeparated2_0d7_KjU, null);
        // Subtle and Bold are read before the backdrop pair. In the Dimmed constructor they come
        // as the first two arguments, before the backdrop group.
        long greenDarkNeutralBackgroundDimmedSubtle_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedSubtle_0d7_KjU();
        long greenDarkNeutralBackgroundDimmedBold_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedBold_0d7_KjU();
        long greenDarkNeutralBackgroundDimmedBackdrop1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedBackdrop1_0d7_KjU();
        long greenDarkNeutralBackgroundDimmedBackdrop2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedBackdrop2_0d7_KjU();
        // The backdrop group is built before Dimmed because Dimmed takes it as its third argument,
        // between Bold and Default.
        BonUiColorScheme.Green.Neutral.Background.Dimmed.Backdrop backdrop = new BonUiColorScheme.Green.Neutral.Background.Dimmed.Backdrop(greenDarkNeutralBackgroundDimmedBackdrop1_0d7_KjU,
                greenDarkNeutralBackgroundDimmedBackdrop2_0d7_KjU, null);
        // Default and Ghost are read after the backdrop and passed fourth and fifth to Dimmed. So
        // two long slots follow a group slot in that constructor.
        long greenDarkNeutralBackgroundDimmedDefault_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedDefault_0d7_KjU();
        long greenDarkNeutralBackgroundDimmedGhost_0d7_KjU = tokens.getGreenDarkNeutralBackgroundDimmedGhost_0d7_KjU();
        // Dimmed takes its arguments in the order Subtle, Bold, backdrop group, Default, Ghost.
        // Only the group slot is checked by type; the four long slots can be swapped silently.
        BonUiColorScheme.Green.Neutral.Background.Dimmed dimmed = new BonUiColorScheme.Green.Neutral.Background.Dimmed(greenDarkNeutralBackgroundDimmedSubtle_0d7_KjU,
                greenDarkNeutralBackgroundDimmedBold_0d7_KjU, backdrop, greenDarkNeutralBackgroundDimmedDefault_0d7_KjU,
                greenDarkNeutralBackgroundDimmedGhost_0d7_KjU, null);
        // The five static alpha-black levels are read in ascending order, for the AlphaBlack group
        // built just below.
        long greenDarkNeutralBackgroundStaticAlphablack1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphablack1_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphablack2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphablack2_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphablack3_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphablack3_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphablack4_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphablack4_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphablack5_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphablack5_0d7_KjU();
        // The local named black holds this five-level alpha group. The solid static black is a
        // separate long read a few statements later. Both go into Static, in different slots.
        BonUiColorScheme.Green.Neutral.Background.Static.AlphaBlack black = new BonUiColorScheme.Green.Neutral.Background.Static.AlphaBlack(greenDarkNeutralBackgroundStaticAlphablack1_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphablack2_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphablack3_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphablack4_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphablack5_0d7_KjU, null);
        // The local named white holds the five-level alpha-white group. The solid static white is
        // the separate long read next.
        long greenDarkNeutralBackgroundStaticAlphawhite1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphawhite1_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphawhite2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphawhite2_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphawhite3_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphawhite3_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphawhite4_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphawhite4_0d7_KjU();
        long greenDarkNeutralBackgroundStaticAlphawhite5_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticAlphawhite5_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Background.Static.AlphaWhite white = new BonUiColorScheme.Green.Neutral.Background.Static.AlphaWhite(greenDarkNeutralBackgroundStaticAlphawhite1_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphawhite2_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphawhite3_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphawhite4_0d7_KjU,
                greenDarkNeutralBackgroundStaticAlphawhite5_0d7_KjU, null);
        // The solid white and solid black background values are read here. In Static they are
        // passed between the two alpha groups and the gray group.
        long greenDarkNeutralBackgroundStaticWhite_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticWhite_0d7_KjU();
        long greenDarkNeutralBackgroundStaticBlack_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticBlack_0d7_KjU();
        // The static background gray scale has four levels. The foreground static gray further
        // down has five, so the two blocks are not interchangeable.
        long greenDarkNeutralBackgroundStaticGray1_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticGray1_0d7_KjU();
        long greenDarkNeutralBackgroundStaticGray2_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticGray2_0d7_KjU();
        long greenDarkNeutralBackgroundStaticGray3_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticGray3_0d7_KjU();
        long greenDarkNeutralBackgroundStaticGray4_0d7_KjU = tokens.getGreenDarkNeutralBackgroundStaticGray4_0d7_KjU();
        // The gray group takes levels 1 to 4 in order, plus the trailing null that goes with long
        // arguments.
        BonUiColorScheme.Green.Neutral.Background.Static.Gray gray = new BonUiColorScheme.Green.Neutral.Background.Static.Gray(greenDarkNeutralBackgroundStaticGray1_0d7_KjU,
                greenDarkNeutralBackgroundStaticGray2_0d7_KjU, greenDarkNeutralBackgroundStaticGray3_0d7_KjU,
                greenDarkNeutralBackgroundStaticGray4_0d7_KjU, null);
        // Static takes its arguments as alpha-black group, alpha-white group, solid white, solid
        // black, gray group. Black comes before white for the alpha groups, but white comes before
        // black for the solid longs. Swapping the two solid values would compile.
        BonUiColorScheme.Green.Neutral.Background.Static neutralBackgroundStatic = new BonUiColorScheme.Green.Neutral.Background.Static(black,
                white, greenDarkNeutralBackgroundStaticWhite_0d7_KjU, greenDarkNeutralBackgroundStaticBlack_0d7_KjU,
                gray, null);
        // Background takes nine parts: Default, alpha group, Disabled, inverted, base, raised,
        // separated, dimmed and static. Only Default and Disabled are longs. This completes the
        // first of the three parts that make up Neutral.
        BonUiColorScheme.Green.Neutral.Background background = new BonUiColorScheme.Green.Neutral.Background(greenDarkNeutralBackgroundDefault_0d7_KjU,
                alpha, greenDarkNeutralBackgroundDisabled_0d7_KjU, inverted, base, raised, separated, dimmed, neutralBackgroundStatic, null);
        // The neutral foreground section starts here. Default, Alpha and Disabled are single longs
        // read up front and used as the first three arguments of Foreground. Note that the
        // foreground Alpha is a single value, whereas the background alpha is a three-level group.
        long greenDarkNeutralForegroundDefault_0d7_KjU = tokens.getGreenDarkNeutralForegroundDefault_0d7_KjU();
        long greenDarkNeutralForegroundAlpha_0d7_KjU = tokens.getGreenDarkNeutralForegroundAlpha_0d7_KjU();
        long greenDarkNeutralForegroundDisabled_0d7_KjU = tokens.getGreenDarkNeutralForegroundDisabled_0d7_KjU();
        // The subtle foreground levels 1 to 3 are read in order for the Subtle group.
        long greenDarkNeutralForegroundSubtle1_0d7_KjU = tokens.getGreenDarkNeutralForegroundSubtle1_0d7_KjU();
        long greenDarkNeutralForegroundSubtle2_0d7_KjU = tokens.getGreenDarkNeutralForegroundSubtle2_0d7_KjU();
        long greenDarkNeutralForegroundSubtle3_0d7_KjU = tokens.getGreenDarkNeutralForegroundSubtle3_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Foreground.Subtle subtle = new BonUiColorScheme.Green.Neutral.Foreground.Subtle(greenDarkNeutralForegroundSubtle1_0d7_KjU,
                greenDarkNeutralForegroundSubtle2_0d7_KjU, greenDarkNeutralForegroundSubtle3_0d7_KjU, null);
        // The decorative foreground levels 1 to 3 are read in order for the Decorative group.
        long greenDarkNeutralForegroundDecorative1_0d7_KjU = tokens.getGreenDarkNeutralForegroundDecorative1_0d7_KjU();
        long greenDarkNeutralForegroundDecorative2_0d7_KjU = tokens.getGreenDarkNeutralForegroundDecorative2_0d7_KjU();
        long greenDarkNeutralForegroundDecorative3_0d7_KjU = tokens.getGreenDarkNeutralForegroundDecorative3_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Foreground.Decorative decorative = new BonUiColorScheme.Green.Neutral.Foreground.Decorative(greenDarkNeutralForegroundDecorative1_0d7_KjU,
                greenDarkNeutralForegroundDecorative2_0d7_KjU, greenDarkNeutralForegroundDecorative3_0d7_KjU, null);
        // The foreground Inverted is a flat pair, Default then Alpha. The background Inverted, by
        // contrast, nests three levels and an alpha group. Do not copy one structure into the
        // other.
        long greenDarkNeutralForegroundInvertedDefault_0d7_KjU = tokens.getGreenDarkNeutralForegroundInvertedDefault_0d7_KjU();
        long greenDarkNeutralForegroundInvertedAlpha_0d7_KjU = tokens.getGreenDarkNeutralForegroundInvertedAlpha_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Foreground.Inverted inverted1 = new BonUiColorScheme.Green.Neutral.Foreground.Inverted(greenDarkNeutralForegroundInvertedDefault_0d7_KjU,
                greenDarkNeutralForegroundInvertedAlpha_0d7_KjU, null);
        // The solid static white is read before its alpha levels, which mirrors the argument order
        // of the foreground Static: white, alpha-white group, black, alpha-black group, gray
        // group. The background Static places both alpha groups first, so the two layouts differ.
        long greenDarkNeutralForegroundStaticWhite_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticWhite_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphawhite1_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphawhite1_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphawhite2_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphawhite2_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphawhite3_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphawhite3_0d7_KjU();
        // The foreground alpha-white group has three levels, while the background one has five.
        // Each constructor fixes its own argument count.
        BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaWhite white1 = new BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaWhite(greenDarkNeutralForegroundStaticAlphawhite1_0d7_KjU,
                greenDarkNeutralForegroundStaticAlphawhite2_0d7_KjU,
                greenDarkNeutralForegroundStaticAlphawhite3_0d7_KjU, null);
        // The solid static black is read ahead of its three alpha-black levels. It is passed to
        // Static immediately before that group.
        long greenDarkNeutralForegroundStaticBlack_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticBlack_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphablack1_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphablack1_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphablack2_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphablack2_0d7_KjU();
        long greenDarkNeutralForegroundStaticAlphablack3_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticAlphablack3_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaBlack black1 = new BonUiColorScheme.Green.Neutral.Foreground.Static.AlphaBlack(greenDarkNeutralForegroundStaticAlphablack1_0d7_KjU,
                greenDarkNeutralForegroundStaticAlphablack2_0d7_KjU,
                greenDarkNeutralForegroundStaticAlphablack3_0d7_KjU, null);
        // The foreground static gray scale has five levels, one more than the background gray
        // scale.
        long greenDarkNeutralForegroundStaticGray1_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticGray1_0d7_KjU();
        long greenDarkNeutralForegroundStaticGray2_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticGray2_0d7_KjU();
        long greenDarkNeutralForegroundStaticGray3_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticGray3_0d7_KjU();
        long greenDarkNeutralForegroundStaticGray4_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticGray4_0d7_KjU();
        long greenDarkNeutralForegroundStaticGray5_0d7_KjU = tokens.getGreenDarkNeutralForegroundStaticGray5_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Foreground.Static.Gray gray1 = new BonUiColorScheme.Green.Neutral.Foreground.Static.Gray(greenDarkNeutralForegroundStaticGray1_0d7_KjU,
                greenDarkNeutralForegroundStaticGray2_0d7_KjU, greenDarkNeutralForegroundStaticGray3_0d7_KjU,
                greenDarkNeutralForegroundStaticGray4_0d7_KjU, greenDarkNeutralForegroundStaticGray5_0d7_KjU, null);
        // Static is assembled as solid white, white1 group, solid black, black1 group, gray1
        // group. The numbered local names only tell these apart from same-named background locals;
        // they carry no level meaning.
        BonUiColorScheme.Green.Neutral.Foreground.Static neutralForegroundStatic = new BonUiColorScheme.Green.Neutral.Foreground.Static(greenDarkNeutralForegroundStaticWhite_0d7_KjU,
                white1, greenDarkNeutralForegroundStaticBlack_0d7_KjU, black1, gray1, null);
        // Dot is read last in the foreground section. It is the final long passed to Foreground,
        // just before the trailing null.
        long greenDarkNeutralForegroundDot_0d7_KjU = tokens.getGreenDarkNeutralForegroundDot_0d7_KjU();
        // Foreground takes its arguments as Default, Alpha, Disabled, subtle, decorative,
        // inverted1, static, Dot. The three leading longs and the trailing Dot are the slots that
        // a misordering would not catch.
        BonUiColorScheme.Green.Neutral.Foreground foreground = new BonUiColorScheme.Green.Neutral.Foreground(greenDarkNeutralForegroundDefault_0d7_KjU,
                greenDarkNeutralForegroundAlpha_0d7_KjU, greenDarkNeutralForegroundDisabled_0d7_KjU, subtle, decorative,
                inverted1, neutralForegroundStatic, greenDarkNeutralForegroundDot_0d7_KjU, null);
        // The neutral stroke section starts here. Default is the first argument of Stroke, and the
        // three subtle levels form a nested group.
        long greenDarkNeutralStrokeDefault_0d7_KjU = tokens.getGreenDarkNeutralStrokeDefault_0d7_KjU();
        long greenDarkNeutralStrokeSubtle1_0d7_KjU = tokens.getGreenDarkNeutralStrokeSubtle1_0d7_KjU();
        long greenDarkNeutralStrokeSubtle2_0d7_KjU = tokens.getGreenDarkNeutralStrokeSubtle2_0d7_KjU();
        long greenDarkNeutralStrokeSubtle3_0d7_KjU = tokens.getGreenDarkNeutralStrokeSubtle3_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Stroke.Subtle subtle1 = new BonUiColorScheme.Green.Neutral.Stroke.Subtle(greenDarkNeutralStrokeSubtle1_0d7_KjU,
                greenDarkNeutralStrokeSubtle2_0d7_KjU, greenDarkNeutralStrokeSubtle3_0d7_KjU, null);
        // Divider is read between the subtle group and the disabled pair and becomes the third
        // argument of Stroke. For strokes, Disabled is a two-level group, while in the background
        // and foreground sections it is a single long.
        long greenDarkNeutralStrokeDivider_0d7_KjU = tokens.getGreenDarkNeutralStrokeDivider_0d7_KjU();
        long greenDarkNeutralStrokeDisabled1_0d7_KjU = tokens.getGreenDarkNeutralStrokeDisabled1_0d7_KjU();
        long greenDarkNeutralStrokeDisabled2_0d7_KjU = tokens.getGreenDarkNeutralStrokeDisabled2_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Stroke.Disabled disabled = new BonUiColorScheme.Green.Neutral.Stroke.Disabled(greenDarkNeutralStrokeDisabled1_0d7_KjU,
                greenDarkNeutralStrokeDisabled2_0d7_KjU, null);
        // Keyboardfocus is a single long and the fifth argument of Stroke. The static Default and
        // Subtle values read next belong to the nested static stroke, not to Stroke itself.
        long greenDarkNeutralStrokeKeyboardfocus_0d7_KjU = tokens.getGreenDarkNeutralStrokeKeyboardfocus_0d7_KjU();
        long greenDarkNeutralStrokeStaticDefault_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticDefault_0d7_KjU();
        long greenDarkNeutralStrokeStaticSubtle_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticSubtle_0d7_KjU();
        // The five static stroke white levels are read in ascending order for the White group.
        long greenDarkNeutralStrokeStaticWhite1_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticWhite1_0d7_KjU();
        long greenDarkNeutralStrokeStaticWhite2_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticWhite2_0d7_KjU();
        long greenDarkNeutralStrokeStaticWhite3_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticWhite3_0d7_KjU();
        long greenDarkNeutralStrokeStaticWhite4_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticWhite4_0d7_KjU();
        long greenDarkNeutralStrokeStaticWhite5_0d7_KjU = tokens.getGreenDarkNeutralStrokeStaticWhite5_0d7_KjU();
        // The local white2 holds the stroke static White group. The suffix only keeps it apart
        // from the background and foreground white locals.
        BonUiColorScheme.Green.Neutral.Stroke.Static.White white2 = new BonUiColorScheme.Green.Neutral.Stroke.Static.White(greenDarkNeutralStrokeStaticWhite1_0d7_KjU,
                greenDarkNeutralStrokeStaticWhite2_0d7_KjU, greenDarkNeutralStrokeStaticWhite3_0d7_KjU,
                greenDarkNeutralStrokeStaticWhite4_0d7_KjU, greenDarkNeutralStrokeStaticWhite5_0d7_KjU, null);
        // The static stroke takes Default, Subtle, then the White group.
        BonUiColorScheme.Green.Neutral.Stroke.Static neutralStrokeStatic = new BonUiColorScheme.Green.Neutral.Stroke.Static(greenDarkNeutralStrokeStaticDefault_0d7_KjU,
                greenDarkNeutralStrokeStaticSubtle_0d7_KjU, white2, null);
        // The Activated stroke is a pair, level 1 then level 2.
        long greenDarkNeutralStrokeActivated1_0d7_KjU = tokens.getGreenDarkNeutralStrokeActivated1_0d7_KjU();
        long greenDarkNeutralStrokeActivated2_0d7_KjU = tokens.getGreenDarkNeutralStrokeActivated2_0d7_KjU();
        BonUiColorScheme.Green.Neutral.Stroke.Activated activated = new BonUiColorScheme.Green.Neutral.Stroke.Activated(greenDarkNeutralStrokeActivated1_0d7_KjU,
                greenDarkNeutralStrokeActivated2_0d7_KjU, null);
        // Emphasis is the last stroke value and the final long before the trailing null in Stroke.
        long greenDarkNeutralStrokeEmphasis_0d7_KjU = tokens.getGreenDarkNeutralStrokeEmphasis_0d7_KjU();
        // Stroke takes its arguments as Default, subtle group, Divider, disabled group,
        // Keyboardfocus, static group, activated group, Emphasis. Four long slots are spread
        // between the group slots.
        BonUiColorScheme.Green.Neutral.Stroke stroke = new BonUiColorScheme.Green.Neutral.Stroke(greenDarkNeutralStrokeDefault_0d7_KjU,
                subtle1, greenDarkNeutralStrokeDivider_0d7_KjU, disabled, greenDarkNeutralStrokeKeyboardfocus_0d7_KjU,
                neutralStrokeStatic, activated, greenDarkNeutralStrokeEmphasis_0d7_KjU, null);
        // Neutral combines background, foreground and stroke in that order, and takes no trailing
        // null because it has no long arguments. Primary and Secondary use the same order;
        // Mobility does not.
        BonUiColorScheme.Green.Neutral neutral = new BonUiColorScheme.Green.Neutral(background, foreground, stroke);
        // The primary section starts here. The primary Background takes Default, Decorative, the
        // subtle pair, the alpha group and Static, in that order.
        long greenDarkPrimaryBackgroundDefault_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundDefault_0d7_KjU();
        long greenDarkPrimaryBackgroundDecorative_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundDecorative_0d7_KjU();
        // The primary background subtle pair, level 1 then level 2.
        long greenDarkPrimaryBackgroundSubtle1_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundSubtle1_0d7_KjU();
        long greenDarkPrimaryBackgroundSubtle2_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundSubtle2_0d7_KjU();
        BonUiColorScheme.Green.Primary.Background.Subtle subtle2 = new BonUiColorScheme.Green.Primary.Background.Subtle(greenDarkPrimaryBackgroundSubtle1_0d7_KjU,
                greenDarkPrimaryBackgroundSubtle2_0d7_KjU, null);
        // The primary alpha levels are numbered 0 to 2, like the neutral inverted alpha and unlike
        // the neutral background alpha.
        long greenDarkPrimaryBackgroundAlpha0_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundAlpha0_0d7_KjU();
        long greenDarkPrimaryBackgroundAlpha1_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundAlpha1_0d7_KjU();
        long greenDarkPrimaryBackgroundAlpha2_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundAlpha2_0d7_KjU();
        BonUiColorScheme.Green.Primary.Background.Alpha alpha2 = new BonUiColorScheme.Green.Primary.Background.Alpha(greenDarkPrimaryBackgroundAlpha0_0d7_KjU,
                greenDarkPrimaryBackgroundAlpha1_0d7_KjU, greenDarkPrimaryBackgroundAlpha2_0d7_KjU, null);
        // The primary background has a Static long as its fifth argument. The secondary background
        // further down has no such slot, so its constructor takes one argument fewer.
        long greenDarkPrimaryBackgroundStatic_0d7_KjU = tokens.getGreenDarkPrimaryBackgroundStatic_0d7_KjU();
        // The primary Background is assembled from two longs, two groups, and one more long, as
        // read above.
        BonUiColorScheme.Green.Primary.Background background1 = new BonUiColorScheme.Green.Primary.Background(greenDarkPrimaryBackgroundDefault_0d7_KjU,
                greenDarkPrimaryBackgroundDecorative_0d7_KjU, subtle2, alpha2, greenDarkPrimaryBackgroundStatic_0d7_KjU,
                null);
        // The primary foreground consists of four flat longs passed in read order: Default,
        // Decorative, Subtle, Inverted.
        long greenDarkPrimaryForegroundDefault_0d7_KjU = tokens.getGreenDarkPrimaryForegroundDefault_0d7_KjU();
        long greenDarkPrimaryForegroundDecorative_0d7_KjU = tokens.getGreenDarkPrimaryForegroundDecorative_0d7_KjU();
        long greenDarkPrimaryForegroundSubtle_0d7_KjU = tokens.getGreenDarkPrimaryForegroundSubtle_0d7_KjU();
        long greenDarkPrimaryForegroundInverted_0d7_KjU = tokens.getGreenDarkPrimaryForegroundInverted_0d7_KjU();
        BonUiColorScheme.Green.Primary.Foreground foreground1 = new BonUiColorScheme.Green.Primary.Foreground(greenDarkPrimaryForegroundDefault_0d7_KjU,
                greenDarkPrimaryForegroundDecorative_0d7_KjU, greenDarkPrimaryForegroundSubtle_0d7_KjU,
                greenDarkPrimaryForegroundInverted_0d7_KjU, null);
        // The primary stroke takes Default, a two-level Decorative group, then Subtle. The group
        // sits between two longs.
        long greenDarkPrimaryStrokeDefault_0d7_KjU = tokens.getGreenDarkPrimaryStrokeDefault_0d7_KjU();
        long greenDarkPrimaryStrokeDecorative1_0d7_KjU = tokens.getGreenDarkPrimaryStrokeDecorative1_0d7_KjU();
        long greenDarkPrimaryStrokeDecorative2_0d7_KjU = tokens.getGreenDarkPrimaryStrokeDecorative2_0d7_KjU();
        BonUiColorScheme.Green.Primary.Stroke.Decorative decorative1 = new BonUiColorScheme.Green.Primary.Stroke.Decorative(greenDarkPrimaryStrokeDecorative1_0d7_KjU,
                greenDarkPrimaryStrokeDecorative2_0d7_KjU, null);
        long greenDarkPrimaryStrokeSubtle_0d7_KjU = tokens.getGreenDarkPrimaryStrokeSubtle_0d7_KjU();
        BonUiColorScheme.Green.Primary.Stroke stroke1 = new BonUiColorScheme.Green.Primary.Stroke(greenDarkPrimaryStrokeDefault_0d7_KjU,
                decorative1, greenDarkPrimaryStrokeSubtle_0d7_KjU, null);
        // Primary combines background1, foreground1 and stroke1. The numeric suffixes only avoid
        // clashes with the neutral locals of the same role.
        BonUiColorScheme.Green.Primary primary = new BonUiColorScheme.Green.Primary(background1, foreground1, stroke1);
        // The function section starts with the Common groups. Informative and Negative take
        // Default, Subtle, Decorative, while Attention and Positive take Default, Decorative,
        // Subtle. Each block reads its values in its own constructor's order, so copying one block
        // to make another would put the values into the wrong slots.
        long greenDarkFunctionCommonInformativeDefault_0d7_KjU = tokens.getGreenDarkFunctionCommonInformativeDefault_0d7_KjU();
        long greenDarkFunctionCommonInformativeSubtle_0d7_KjU = tokens.getGreenDarkFunctionCommonInformativeSubtle_0d7_KjU();
        long greenDarkFunctionCommonInformativeDecorative_0d7_KjU = tokens.getGreenDarkFunctionCommonInformativeDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.Common.Informative informative = new BonUiColorScheme.Green.Function.Common.Informative(greenDarkFunctionCommonInformativeDefault_0d7_KjU,
                greenDarkFunctionCommonInformativeSubtle_0d7_KjU, greenDarkFunctionCommonInformativeDecorative_0d7_KjU,
                null);
        long greenDarkFunctionCommonNegativeDefault_0d7_KjU = tokens.getGreenDarkFunctionCommonNegativeDefault_0d7_KjU();
        long greenDarkFunctionCommonNegativeSubtle_0d7_KjU = tokens.getGreenDarkFunctionCommonNegativeSubtle_0d7_KjU();
        long greenDarkFunctionCommonNegativeDecorative_0d7_KjU = tokens.getGreenDarkFunctionCommonNegativeDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.Common.Negative negative = new BonUiColorScheme.Green.Function.Common.Negative(greenDarkFunctionCommonNegativeDefault_0d7_KjU,
                greenDarkFunctionCommonNegativeSubtle_0d7_KjU, greenDarkFunctionCommonNegativeDecorative_0d7_KjU, null);
        // Attention reads Decorative before Subtle, matching its constructor. This is the reverse
        // of the Informative and Negative blocks above.
        long greenDarkFunctionCommonAttentionDefault_0d7_KjU = tokens.getGreenDarkFunctionCommonAttentionDefault_0d7_KjU();
        long greenDarkFunctionCommonAttentionDecorative_0d7_KjU = tokens.getGreenDarkFunctionCommonAttentionDecorative_0d7_KjU();
        long greenDarkFunctionCommonAttentionSubtle_0d7_KjU = tokens.getGreenDarkFunctionCommonAttentionSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.Common.Attention attention = new BonUiColorScheme.Green.Function.Common.Attention(greenDarkFunctionCommonAttentionDefault_0d7_KjU,
                greenDarkFunctionCommonAttentionDecorative_0d7_KjU, greenDarkFunctionCommonAttentionSubtle_0d7_KjU,
                null);
        // Positive follows the Attention ordering: Default, Decorative, Subtle.
        long greenDarkFunctionCommonPositiveDefault_0d7_KjU = tokens.getGreenDarkFunctionCommonPositiveDefault_0d7_KjU();
        long greenDarkFunctionCommonPositiveDecorative_0d7_KjU = tokens.getGreenDarkFunctionCommonPositiveDecorative_0d7_KjU();
        long greenDarkFunctionCommonPositiveSubtle_0d7_KjU = tokens.getGreenDarkFunctionCommonPositiveSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.Common.Positive positive = new BonUiColorScheme.Green.Function.Common.Positive(greenDarkFunctionCommonPositiveDefault_0d7_KjU,
                greenDarkFunctionCommonPositiveDecorative_0d7_KjU, greenDarkFunctionCommonPositiveSubtle_0d7_KjU, null);
        // Common takes informative, negative, attention, positive. All four are distinct types, so
        // a swap here would fail to compile.
        BonUiColorScheme.Green.Function.Common common = new BonUiColorScheme.Green.Function.Common(informative,
                negative, attention, positive);
        // Like is read before the link values but passed as the first argument of Specific, ahead
        // of the link group.
        long greenDarkFunctionSpecificLike_0d7_KjU = tokens.getGreenDarkFunctionSpecificLike_0d7_KjU();
        // Link takes Mobile, Pc, Visited in read order.
        long greenDarkFunctionSpecificLinkMobile_0d7_KjU = tokens.getGreenDarkFunctionSpecificLinkMobile_0d7_KjU();
        long greenDarkFunctionSpecificLinkPc_0d7_KjU = tokens.getGreenDarkFunctionSpecificLinkPc_0d7_KjU();
        long greenDarkFunctionSpecificLinkVisited_0d7_KjU = tokens.getGreenDarkFunctionSpecificLinkVisited_0d7_KjU();
        BonUiColorScheme.Green.Function.Specific.Link link = new BonUiColorScheme.Green.Function.Specific.Link(greenDarkFunctionSpecificLinkMobile_0d7_KjU,
                greenDarkFunctionSpecificLinkPc_0d7_KjU, greenDarkFunctionSpecificLinkVisited_0d7_KjU, null);
        // The twenty-three single values read from here on go to Specific in exactly the order
        // they are read, directly after Like and the link group. Inserting a new token anywhere
        // but the end shifts every later argument by one place, and the code still compiles.
        long greenDarkFunctionSpecificClippurple_0d7_KjU = tokens.getGreenDarkFunctionSpecificClippurple_0d7_KjU();
        long greenDarkFunctionSpecificClipgreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificClipgreen_0d7_KjU();
        long greenDarkFunctionSpecificEntertainmagenta_0d7_KjU = tokens.getGreenDarkFunctionSpecificEntertainmagenta_0d7_KjU();
        long greenDarkFunctionSpecificNpaygreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificNpaygreen_0d7_KjU();
        long greenDarkFunctionSpecificBboomred_0d7_KjU = tokens.getGreenDarkFunctionSpecificBboomred_0d7_KjU();
        long greenDarkFunctionSpecificNewsblue_0d7_KjU = tokens.getGreenDarkFunctionSpecificNewsblue_0d7_KjU();
        long greenDarkFunctionSpecificNewscobaltblue_0d7_KjU = tokens.getGreenDarkFunctionSpecificNewscobaltblue_0d7_KjU();
        long greenDarkFunctionSpecificCalendarpurple_0d7_KjU = tokens.getGreenDarkFunctionSpecificCalendarpurple_0d7_KjU();
        long greenDarkFunctionSpecificMemogreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificMemogreen_0d7_KjU();
        long greenDarkFunctionSpecificPapagoblue_0d7_KjU = tokens.getGreenDarkFunctionSpecificPapagoblue_0d7_KjU();
        long greenDarkFunctionSpecificClipblue_0d7_KjU = tokens.getGreenDarkFunctionSpecificClipblue_0d7_KjU();
        long greenDarkFunctionSpecificDictionarynavy_0d7_KjU = tokens.getGreenDarkFunctionSpecificDictionarynavy_0d7_KjU();
        long greenDarkFunctionSpecificLogisticsnavy_0d7_KjU = tokens.getGreenDarkFunctionSpecificLogisticsnavy_0d7_KjU();
        long greenDarkFunctionSpecificSearchgreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificSearchgreen_0d7_KjU();
        long greenDarkFunctionSpecificWebtoongreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificWebtoongreen_0d7_KjU();
        long greenDarkFunctionSpecificGolfgreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificGolfgreen_0d7_KjU();
        long greenDarkFunctionSpecificShoppingtodayviolet_0d7_KjU = tokens.getGreenDarkFunctionSpecificShoppingtodayviolet_0d7_KjU();
        long greenDarkFunctionSpecificKeypadgreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificKeypadgreen_0d7_KjU();
        long greenDarkFunctionSpecificShoppingyellow_0d7_KjU = tokens.getGreenDarkFunctionSpecificShoppingyellow_0d7_KjU();
        long greenDarkFunctionSpecificShoppingyellowgreen_0d7_KjU = tokens.getGreenDarkFunctionSpecificShoppingyellowgreen_0d7_KjU();
        long greenDarkFunctionSpecificShoppingred_0d7_KjU = tokens.getGreenDarkFunctionSpecificShoppingred_0d7_KjU();
        long greenDarkFunctionSpecificKurlypurple_0d7_KjU = tokens.getGreenDarkFunctionSpecificKurlypurple_0d7_KjU();
        long greenDarkFunctionSpecificKurlylightpurple_0d7_KjU = tokens.getGreenDarkFunctionSpecificKurlylightpurple_0d7_KjU();
        // Specific takes twenty-five arguments plus the trailing null. For example, argument 1 is
        // Like, argument 2 is the link group, argument 3 is the first single read after the link
        // group, and argument 25 is the last one read before this call.
        BonUiColorScheme.Green.Function.Specific specific = new BonUiColorScheme.Green.Function.Specific(greenDarkFunctionSpecificLike_0d7_KjU,
                link, greenDarkFunctionSpecificClippurple_0d7_KjU, greenDarkFunctionSpecificClipgreen_0d7_KjU,
                greenDarkFunctionSpecificEntertainmagenta_0d7_KjU, greenDarkFunctionSpecificNpaygreen_0d7_KjU,
                greenDarkFunctionSpecificBboomred_0d7_KjU, greenDarkFunctionSpecificNewsblue_0d7_KjU,
                greenDarkFunctionSpecificNewscobaltblue_0d7_KjU, greenDarkFunctionSpecificCalendarpurple_0d7_KjU,
                greenDarkFunctionSpecificMemogreen_0d7_KjU, greenDarkFunctionSpecificPapagoblue_0d7_KjU,
                greenDarkFunctionSpecificClipblue_0d7_KjU, greenDarkFunctionSpecificDictionarynavy_0d7_KjU,
                greenDarkFunctionSpecificLogisticsnavy_0d7_KjU, greenDarkFunctionSpecificSearchgreen_0d7_KjU,
                greenDarkFunctionSpecificWebtoongreen_0d7_KjU, greenDarkFunctionSpecificGolfgreen_0d7_KjU,
                greenDarkFunctionSpecificShoppingtodayviolet_0d7_KjU, greenDarkFunctionSpecificKeypadgreen_0d7_KjU,
                greenDarkFunctionSpecificShoppingyellow_0d7_KjU, greenDarkFunctionSpecificShoppingyellowgreen_0d7_KjU,
                greenDarkFunctionSpecificShoppingred_0d7_KjU, greenDarkFunctionSpecificKurlypurple_0d7_KjU,
                greenDarkFunctionSpecificKurlylightpurple_0d7_KjU, null);
        // The soft state layer is a pair, Hover then Down.
        long greenDarkFunctionEffectStatelayerSoftHover_0d7_KjU = tokens.getGreenDarkFunctionEffectStatelayerSoftHover_0d7_KjU();
        long greenDarkFunctionEffectStatelayerSoftDown_0d7_KjU = tokens.getGreenDarkFunctionEffectStatelayerSoftDown_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.StateLayer.Soft soft = new BonUiColorScheme.Green.Function.Effect.StateLayer.Soft(greenDarkFunctionEffectStatelayerSoftHover_0d7_KjU,
                greenDarkFunctionEffectStatelayerSoftDown_0d7_KjU, null);
        // The solid state layer uses the same Hover-then-Down pair layout as the soft one.
        long greenDarkFunctionEffectStatelayerSolidHover_0d7_KjU = tokens.getGreenDarkFunctionEffectStatelayerSolidHover_0d7_KjU();
        long greenDarkFunctionEffectStatelayerSolidDown_0d7_KjU = tokens.getGreenDarkFunctionEffectStatelayerSolidDown_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.StateLayer.Solid solid = new BonUiColorScheme.Green.Function.Effect.StateLayer.Solid(greenDarkFunctionEffectStatelayerSolidHover_0d7_KjU,
                greenDarkFunctionEffectStatelayerSolidDown_0d7_KjU, null);
        // StateLayer takes soft then solid and has no trailing null because both arguments are
        // groups.
        BonUiColorScheme.Green.Function.Effect.StateLayer layer = new BonUiColorScheme.Green.Function.Effect.StateLayer(soft,
                solid);
        // The placeholder gradation has two levels plus a nested static pair. The static values
        // are read here so that they can be grouped before Placeholder is built.
        long greenDarkFunctionEffectGradationPlaceholder1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationPlaceholder1_0d7_KjU();
        long greenDarkFunctionEffectGradationPlaceholder2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationPlaceholder2_0d7_KjU();
        long greenDarkFunctionEffectGradationPlaceholderStatic1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationPlaceholderStatic1_0d7_KjU();
        long greenDarkFunctionEffectGradationPlaceholderStatic2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationPlaceholderStatic2_0d7_KjU();
        // The static placeholder pair is constructed first, because Placeholder takes it as its
        // third argument.
        BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder.Static placeholderStatic = new BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder.Static(greenDarkFunctionEffectGradationPlaceholderStatic1_0d7_KjU,
                greenDarkFunctionEffectGradationPlaceholderStatic2_0d7_KjU, null);
        BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder placeholder = new BonUiColorScheme.Green.Function.Effect.Gradation.Placeholder(greenDarkFunctionEffectGradationPlaceholder1_0d7_KjU,
                greenDarkFunctionEffectGradationPlaceholder2_0d7_KjU, placeholderStatic, null);
        // The Ai gradation takes three stops in ascending order.
        long greenDarkFunctionEffectGradationAi1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationAi1_0d7_KjU();
        long greenDarkFunctionEffectGradationAi2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationAi2_0d7_KjU();
        long greenDarkFunctionEffectGradationAi3_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationAi3_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.Gradation.Ai ai = new BonUiColorScheme.Green.Function.Effect.Gradation.Ai(greenDarkFunctionEffectGradationAi1_0d7_KjU,
                greenDarkFunctionEffectGradationAi2_0d7_KjU, greenDarkFunctionEffectGradationAi3_0d7_KjU, null);
        // The GreenDot gradation takes three stops. Its local is named dot.
        long greenDarkFunctionEffectGradationGreendot1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationGreendot1_0d7_KjU();
        long greenDarkFunctionEffectGradationGreendot2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationGreendot2_0d7_KjU();
        long greenDarkFunctionEffectGradationGreendot3_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationGreendot3_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.Gradation.GreenDot dot = new BonUiColorScheme.Green.Function.Effect.Gradation.GreenDot(greenDarkFunctionEffectGradationGreendot1_0d7_KjU,
                greenDarkFunctionEffectGradationGreendot2_0d7_KjU, greenDarkFunctionEffectGradationGreendot3_0d7_KjU,
                null);
        // The NLogo gradation is a pair; its local is named logo.
        long greenDarkFunctionEffectGradationNlogo1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationNlogo1_0d7_KjU();
        long greenDarkFunctionEffectGradationNlogo2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationNlogo2_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.Gradation.NLogo logo = new BonUiColorScheme.Green.Function.Effect.Gradation.NLogo(greenDarkFunctionEffectGradationNlogo1_0d7_KjU,
                greenDarkFunctionEffectGradationNlogo2_0d7_KjU, null);
        // This Like gradation pair is separate from the single Like value passed to Specific. The
        // two come from different getters and sit in different groups.
        long greenDarkFunctionEffectGradationLike1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationLike1_0d7_KjU();
        long greenDarkFunctionEffectGradationLike2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationLike2_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.Gradation.Like like = new BonUiColorScheme.Green.Function.Effect.Gradation.Like(greenDarkFunctionEffectGradationLike1_0d7_KjU,
                greenDarkFunctionEffectGradationLike2_0d7_KjU, null);
        // ImageShadow takes stops 1 and 2, then Base as the third argument.
        long greenDarkFunctionEffectGradationImageshadow1_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationImageshadow1_0d7_KjU();
        long greenDarkFunctionEffectGradationImageshadow2_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationImageshadow2_0d7_KjU();
        long greenDarkFunctionEffectGradationImageshadowBase_0d7_KjU = tokens.getGreenDarkFunctionEffectGradationImageshadowBase_0d7_KjU();
        BonUiColorScheme.Green.Function.Effect.Gradation.ImageShadow shadow = new BonUiColorScheme.Green.Function.Effect.Gradation.ImageShadow(greenDarkFunctionEffectGradationImageshadow1_0d7_KjU,
                greenDarkFunctionEffectGradationImageshadow2_0d7_KjU,
                greenDarkFunctionEffectGradationImageshadowBase_0d7_KjU, null);
        // Gradation takes placeholder, ai, dot, logo, like, shadow. It has no long arguments, so
        // there is no trailing null.
        BonUiColorScheme.Green.Function.Effect.Gradation gradation = new BonUiColorScheme.Green.Function.Effect.Gradation(placeholder,
                ai, dot, logo, like, shadow);
        // The function Effect combines the state layer and the gradation group, in that order.
        BonUiColorScheme.Green.Function.Effect effect = new BonUiColorScheme.Green.Function.Effect(layer, gradation);
        // The General colour groups start here. Orange, Yellow, YellowGreen, Green_2, NeonGreen
        // and Teal take Decorative, Default, Subtle. Red through Purple take Default, Subtle,
        // Decorative. Each block reads its values in its own constructor's order.
        long greenDarkFunctionGeneralOrangeDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeDecorative_0d7_KjU();
        long greenDarkFunctionGeneralOrangeDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeDefault_0d7_KjU();
        long greenDarkFunctionGeneralOrangeSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Orange orange = new BonUiColorScheme.Green.Function.General.Orange(greenDarkFunctionGeneralOrangeDecorative_0d7_KjU,
                greenDarkFunctionGeneralOrangeDefault_0d7_KjU, greenDarkFunctionGeneralOrangeSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralYellowDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowDecorative_0d7_KjU();
        long greenDarkFunctionGeneralYellowDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowDefault_0d7_KjU();
        long greenDarkFunctionGeneralYellowSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Yellow yellow = new BonUiColorScheme.Green.Function.General.Yellow(greenDarkFunctionGeneralYellowDecorative_0d7_KjU,
                greenDarkFunctionGeneralYellowDefault_0d7_KjU, greenDarkFunctionGeneralYellowSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralYellowgreenDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowgreenDecorative_0d7_KjU();
        long greenDarkFunctionGeneralYellowgreenDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowgreenDefault_0d7_KjU();
        long greenDarkFunctionGeneralYellowgreenSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralYellowgreenSubtle_0d7_KjU();
        // The local named green holds the YellowGreen group, not a plain green. Local names in
        // this section do not follow the type names, so always check the declared type.
        BonUiColorScheme.Green.Function.General.YellowGreen green = new BonUiColorScheme.Green.Function.General.YellowGreen(greenDarkFunctionGeneralYellowgreenDecorative_0d7_KjU,
                greenDarkFunctionGeneralYellowgreenDefault_0d7_KjU, greenDarkFunctionGeneralYellowgreenSubtle_0d7_KjU,
                null);
        long greenDarkFunctionGeneralGreenDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralGreenDecorative_0d7_KjU();
        long greenDarkFunctionGeneralGreenDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralGreenDefault_0d7_KjU();
        long greenDarkFunctionGeneralGreenSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralGreenSubtle_0d7_KjU();
        // Green_2 is held in the local generalGreen.
        BonUiColorScheme.Green.Function.General.Green_2 generalGreen = new BonUiColorScheme.Green.Function.General.Green_2(greenDarkFunctionGeneralGreenDecorative_0d7_KjU,
                greenDarkFunctionGeneralGreenDefault_0d7_KjU, greenDarkFunctionGeneralGreenSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralNeongreenDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralNeongreenDecorative_0d7_KjU();
        long greenDarkFunctionGeneralNeongreenDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralNeongreenDefault_0d7_KjU();
        long greenDarkFunctionGeneralNeongreenSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralNeongreenSubtle_0d7_KjU();
        // NeonGreen is held in the local green1.
        BonUiColorScheme.Green.Function.General.NeonGreen green1 = new BonUiColorScheme.Green.Function.General.NeonGreen(greenDarkFunctionGeneralNeongreenDecorative_0d7_KjU,
                greenDarkFunctionGeneralNeongreenDefault_0d7_KjU, greenDarkFunctionGeneralNeongreenSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralTealDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralTealDecorative_0d7_KjU();
        long greenDarkFunctionGeneralTealDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralTealDefault_0d7_KjU();
        long greenDarkFunctionGeneralTealSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralTealSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Teal teal = new BonUiColorScheme.Green.Function.General.Teal(greenDarkFunctionGeneralTealDecorative_0d7_KjU,
                greenDarkFunctionGeneralTealDefault_0d7_KjU, greenDarkFunctionGeneralTealSubtle_0d7_KjU, null);
        // From Red onward the order changes to Default, Subtle, Decorative. That matters whenever
        // values are moved between the two halves of this section.
        long greenDarkFunctionGeneralRedDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralRedDefault_0d7_KjU();
        long greenDarkFunctionGeneralRedSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralRedSubtle_0d7_KjU();
        long greenDarkFunctionGeneralRedDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralRedDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Red red = new BonUiColorScheme.Green.Function.General.Red(greenDarkFunctionGeneralRedDefault_0d7_KjU,
                greenDarkFunctionGeneralRedSubtle_0d7_KjU, greenDarkFunctionGeneralRedDecorative_0d7_KjU, null);
        long greenDarkFunctionGeneralOrangeredDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeredDefault_0d7_KjU();
        long greenDarkFunctionGeneralOrangeredSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeredSubtle_0d7_KjU();
        long greenDarkFunctionGeneralOrangeredDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralOrangeredDecorative_0d7_KjU();
        // OrangeRed is held in the local red1.
        BonUiColorScheme.Green.Function.General.OrangeRed red1 = new BonUiColorScheme.Green.Function.General.OrangeRed(greenDarkFunctionGeneralOrangeredDefault_0d7_KjU,
                greenDarkFunctionGeneralOrangeredSubtle_0d7_KjU, greenDarkFunctionGeneralOrangeredDecorative_0d7_KjU,
                null);
        long greenDarkFunctionGeneralAquablueDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralAquablueDefault_0d7_KjU();
        long greenDarkFunctionGeneralAquablueSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralAquablueSubtle_0d7_KjU();
        long greenDarkFunctionGeneralAquablueDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralAquablueDecorative_0d7_KjU();
        // AquaBlue is held in the local blue. Plain Blue goes into blue1 and CobaltBlue into
        // blue2.
        BonUiColorScheme.Green.Function.General.AquaBlue blue = new BonUiColorScheme.Green.Function.General.AquaBlue(greenDarkFunctionGeneralAquablueDefault_0d7_KjU,
                greenDarkFunctionGeneralAquablueSubtle_0d7_KjU, greenDarkFunctionGeneralAquablueDecorative_0d7_KjU,
                null);
        long greenDarkFunctionGeneralBlueDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralBlueDefault_0d7_KjU();
        long greenDarkFunctionGeneralBlueSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralBlueSubtle_0d7_KjU();
        long greenDarkFunctionGeneralBlueDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralBlueDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Blue blue1 = new BonUiColorScheme.Green.Function.General.Blue(greenDarkFunctionGeneralBlueDefault_0d7_KjU,
                greenDarkFunctionGeneralBlueSubtle_0d7_KjU, greenDarkFunctionGeneralBlueDecorative_0d7_KjU, null);
        long greenDarkFunctionGeneralCobaltblueDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralCobaltblueDefault_0d7_KjU();
        long greenDarkFunctionGeneralCobaltblueSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralCobaltblueSubtle_0d7_KjU();
        long greenDarkFunctionGeneralCobaltblueDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralCobaltblueDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.General.CobaltBlue blue2 = new BonUiColorScheme.Green.Function.General.CobaltBlue(greenDarkFunctionGeneralCobaltblueDefault_0d7_KjU,
                greenDarkFunctionGeneralCobaltblueSubtle_0d7_KjU, greenDarkFunctionGeneralCobaltblueDecorative_0d7_KjU,
                null);
        long greenDarkFunctionGeneralVioletDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralVioletDefault_0d7_KjU();
        long greenDarkFunctionGeneralVioletSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralVioletSubtle_0d7_KjU();
        long greenDarkFunctionGeneralVioletDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralVioletDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Violet violet = new BonUiColorScheme.Green.Function.General.Violet(greenDarkFunctionGeneralVioletDefault_0d7_KjU,
                greenDarkFunctionGeneralVioletSubtle_0d7_KjU, greenDarkFunctionGeneralVioletDecorative_0d7_KjU, null);
        long greenDarkFunctionGeneralPurpleDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPurpleDefault_0d7_KjU();
        long greenDarkFunctionGeneralPurpleSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPurpleSubtle_0d7_KjU();
        long greenDarkFunctionGeneralPurpleDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralPurpleDecorative_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Purple purple = new BonUiColorScheme.Green.Function.General.Purple(greenDarkFunctionGeneralPurpleDefault_0d7_KjU,
                greenDarkFunctionGeneralPurpleSubtle_0d7_KjU, greenDarkFunctionGeneralPurpleDecorative_0d7_KjU, null);
        // Magenta has only Default and Subtle, so its constructor takes two longs plus the
        // trailing null.
        long greenDarkFunctionGeneralMagentaDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralMagentaDefault_0d7_KjU();
        long greenDarkFunctionGeneralMagentaSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralMagentaSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.Magenta magenta = new BonUiColorScheme.Green.Function.General.Magenta(greenDarkFunctionGeneralMagentaDefault_0d7_KjU,
                greenDarkFunctionGeneralMagentaSubtle_0d7_KjU, null);
        // Most of the pale groups are pairs, Default then Subtle. The local red2 holds PaleRed.
        long greenDarkFunctionGeneralPaleredDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleredDefault_0d7_KjU();
        long greenDarkFunctionGeneralPaleredSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleredSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleRed red2 = new BonUiColorScheme.Green.Function.General.PaleRed(greenDarkFunctionGeneralPaleredDefault_0d7_KjU,
                greenDarkFunctionGeneralPaleredSubtle_0d7_KjU, null);
        // PaleOrange is the one pale group with three values, passed as Default, Decorative,
        // Subtle. This order matches neither of the two orders used by the strong colours.
        long greenDarkFunctionGeneralPaleorangeDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleorangeDefault_0d7_KjU();
        long greenDarkFunctionGeneralPaleorangeDecorative_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleorangeDecorative_0d7_KjU();
        long greenDarkFunctionGeneralPaleorangeSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleorangeSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleOrange orange1 = new BonUiColorScheme.Green.Function.General.PaleOrange(greenDarkFunctionGeneralPaleorangeDefault_0d7_KjU,
                greenDarkFunctionGeneralPaleorangeDecorative_0d7_KjU, greenDarkFunctionGeneralPaleorangeSubtle_0d7_KjU,
                null);
        // PaleYellow returns to the two-value Default, Subtle layout, held in yellow1.
        long greenDarkFunctionGeneralPaleyellowDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleyellowDefault_0d7_KjU();
        long greenDarkFunctionGeneralPaleyellowSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleyellowSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleYellow yellow1 = new BonUiColorScheme.Green.Function.General.PaleYellow(greenDarkFunctionGeneralPaleyellowDefault_0d7_KjU,
                greenDarkFunctionGeneralPaleyellowSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPalegreenDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalegreenDefault_0d7_KjU();
        long greenDarkFunctionGeneralPalegreenSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalegreenSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleGreen green2 = new BonUiColorScheme.Green.Function.General.PaleGreen(greenDarkFunctionGeneralPalegreenDefault_0d7_KjU,
                greenDarkFunctionGeneralPalegreenSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPaletealDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaletealDefault_0d7_KjU();
        long greenDarkFunctionGeneralPaletealSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaletealSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleTeal teal1 = new BonUiColorScheme.Green.Function.General.PaleTeal(greenDarkFunctionGeneralPaletealDefault_0d7_KjU,
                greenDarkFunctionGeneralPaletealSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPaleblueDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleblueDefault_0d7_KjU();
        long greenDarkFunctionGeneralPaleblueSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPaleblueSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleBlue blue3 = new BonUiColorScheme.Green.Function.General.PaleBlue(greenDarkFunctionGeneralPaleblueDefault_0d7_KjU,
                greenDarkFunctionGeneralPaleblueSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPalenavyDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalenavyDefault_0d7_KjU();
        long greenDarkFunctionGeneralPalenavySubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalenavySubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleNavy navy = new BonUiColorScheme.Green.Function.General.PaleNavy(greenDarkFunctionGeneralPalenavyDefault_0d7_KjU,
                greenDarkFunctionGeneralPalenavySubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPalevioletDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalevioletDefault_0d7_KjU();
        long greenDarkFunctionGeneralPalevioletSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalevioletSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleViolet violet1 = new BonUiColorScheme.Green.Function.General.PaleViolet(greenDarkFunctionGeneralPalevioletDefault_0d7_KjU,
                greenDarkFunctionGeneralPalevioletSubtle_0d7_KjU, null);
        long greenDarkFunctionGeneralPalemagentaDefault_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalemagentaDefault_0d7_KjU();
        long greenDarkFunctionGeneralPalemagentaSubtle_0d7_KjU = tokens.getGreenDarkFunctionGeneralPalemagentaSubtle_0d7_KjU();
        BonUiColorScheme.Green.Function.General.PaleMagenta magenta1 = new BonUiColorScheme.Green.Function.General.PaleMagenta(greenDarkFunctionGeneralPalemagentaDefault_0d7_KjU,
                greenDarkFunctionGeneralPalemagentaSubtle_0d7_KjU, null);
        // General takes twenty-three groups in this order: Orange, Yellow, YellowGreen, Green_2,
        // NeonGreen, Teal, Red, OrangeRed, AquaBlue, Blue, CobaltBlue, Violet, Purple, Magenta,
        // then the nine pale groups. Each argument is a distinct type, so a misordered local fails
        // to compile.
        BonUiColorScheme.Green.Function.General general = new BonUiColorScheme.Green.Function.General(orange, yellow,
                green, generalGreen, green1, teal, red, red1, blue, blue1, blue2, violet, purple, magenta, red2, orange1,
                yellow1, green2, teal1, blue3, navy, violet1, magenta1);
        // Function takes common, specific, effect, general, all of them groups.
        BonUiColorScheme.Green.Function function = new BonUiColorScheme.Green.Function(common, specific, effect,
                general);
        // The extended section starts with Toparea. It is a single long read ahead of the effect
        // groups and passed as the first argument of Extended.
        long greenDarkExtendedToparea_0d7_KjU = tokens.getGreenDarkExtendedToparea_0d7_KjU();
        // The Profile gradation is a pair, stop 1 then stop 2.
        long greenDarkExtendedEffectGradationProfile1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationProfile1_0d7_KjU();
        long greenDarkExtendedEffectGradationProfile2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationProfile2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Profile profile = new BonUiColorScheme.Green.Extended.Effect.Gradation.Profile(greenDarkExtendedEffectGradationProfile1_0d7_KjU,
                greenDarkExtendedEffectGradationProfile2_0d7_KjU, null);
        // The Thumbnail gradation is a pair.
        long greenDarkExtendedEffectGradationThumbnail1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationThumbnail1_0d7_KjU();
        long greenDarkExtendedEffectGradationThumbnail2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationThumbnail2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Thumbnail thumbnail = new BonUiColorScheme.Green.Extended.Effect.Gradation.Thumbnail(greenDarkExtendedEffectGradationThumbnail1_0d7_KjU,
                greenDarkExtendedEffectGradationThumbnail2_0d7_KjU, null);
        // LnbContent takes four stops, 1 to 4, in order.
        long greenDarkExtendedEffectGradationLnbcontent1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbcontent1_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbcontent2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbcontent2_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbcontent3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbcontent3_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbcontent4_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbcontent4_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.LnbContent content = new BonUiColorScheme.Green.Extended.Effect.Gradation.LnbContent(greenDarkExtendedEffectGradationLnbcontent1_0d7_KjU,
                greenDarkExtendedEffectGradationLnbcontent2_0d7_KjU,
                greenDarkExtendedEffectGradationLnbcontent3_0d7_KjU,
                greenDarkExtendedEffectGradationLnbcontent4_0d7_KjU, null);
        // LnbShopping also takes four stops, 1 to 4.
        long greenDarkExtendedEffectGradationLnbshopping1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbshopping1_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbshopping2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbshopping2_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbshopping3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbshopping3_0d7_KjU();
        long greenDarkExtendedEffectGradationLnbshopping4_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationLnbshopping4_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.LnbShopping shopping = new BonUiColorScheme.Green.Extended.Effect.Gradation.LnbShopping(greenDarkExtendedEffectGradationLnbshopping1_0d7_KjU,
                greenDarkExtendedEffectGradationLnbshopping2_0d7_KjU,
                greenDarkExtendedEffectGradationLnbshopping3_0d7_KjU,
                greenDarkExtendedEffectGradationLnbshopping4_0d7_KjU, null);
        // The MainGreen gradation pair is held in the local green3.
        long greenDarkExtendedEffectGradationMaingreen1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMaingreen1_0d7_KjU();
        long greenDarkExtendedEffectGradationMaingreen2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMaingreen2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.MainGreen green3 = new BonUiColorScheme.Green.Extended.Effect.Gradation.MainGreen(greenDarkExtendedEffectGradationMaingreen1_0d7_KjU,
                greenDarkExtendedEffectGradationMaingreen2_0d7_KjU, null);
        // The OnePlus gradation pair is held in the local plus.
        long greenDarkExtendedEffectGradationOneplus1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationOneplus1_0d7_KjU();
        long greenDarkExtendedEffectGradationOneplus2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationOneplus2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.OnePlus plus = new BonUiColorScheme.Green.Extended.Effect.Gradation.OnePlus(greenDarkExtendedEffectGradationOneplus1_0d7_KjU,
                greenDarkExtendedEffectGradationOneplus2_0d7_KjU, null);
        // The ImageOverlay gradation pair is held in the local overlay.
        long greenDarkExtendedEffectGradationImageoverlay1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationImageoverlay1_0d7_KjU();
        long greenDarkExtendedEffectGradationImageoverlay2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationImageoverlay2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.ImageOverlay overlay = new BonUiColorScheme.Green.Extended.Effect.Gradation.ImageOverlay(greenDarkExtendedEffectGradationImageoverlay1_0d7_KjU,
                greenDarkExtendedEffectGradationImageoverlay2_0d7_KjU, null);
        // The EdgeFade gradation pair is held in the local fade.
        long greenDarkExtendedEffectGradationEdgefade1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationEdgefade1_0d7_KjU();
        long greenDarkExtendedEffectGradationEdgefade2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationEdgefade2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.EdgeFade fade = new BonUiColorScheme.Green.Extended.Effect.Gradation.EdgeFade(greenDarkExtendedEffectGradationEdgefade1_0d7_KjU,
                greenDarkExtendedEffectGradationEdgefade2_0d7_KjU, null);
        // The mobility gradations begin here. Home, HomeStroke, End and EndStroke each take three
        // stops; BriefingTitle and WeatherGraph each take two.
        long greenDarkExtendedEffectGradationMobilityHome1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHome1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityHome2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHome2_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityHome3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHome3_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.Home home = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.Home(greenDarkExtendedEffectGradationMobilityHome1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityHome2_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityHome3_0d7_KjU, null);
        // The HomeStroke stops are held in the local stroke2. This is not a stroke group, despite
        // the name.
        long greenDarkExtendedEffectGradationMobilityHomestroke1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHomestroke1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityHomestroke2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHomestroke2_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityHomestroke3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityHomestroke3_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.HomeStroke stroke2 = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.HomeStroke(greenDarkExtendedEffectGradationMobilityHomestroke1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityHomestroke2_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityHomestroke3_0d7_KjU, null);
        long greenDarkExtendedEffectGradationMobilityEnd1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEnd1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityEnd2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEnd2_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityEnd3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEnd3_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.End end = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.End(greenDarkExtendedEffectGradationMobilityEnd1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityEnd2_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityEnd3_0d7_KjU, null);
        // The EndStroke stops are held in the local stroke3.
        long greenDarkExtendedEffectGradationMobilityEndstroke1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEndstroke1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityEndstroke2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEndstroke2_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityEndstroke3_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityEndstroke3_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.EndStroke stroke3 = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.EndStroke(greenDarkExtendedEffectGradationMobilityEndstroke1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityEndstroke2_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityEndstroke3_0d7_KjU, null);
        long greenDarkExtendedEffectGradationMobilityBriefingtitle1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityBriefingtitle1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityBriefingtitle2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityBriefingtitle2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.BriefingTitle title = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.BriefingTitle(greenDarkExtendedEffectGradationMobilityBriefingtitle1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityBriefingtitle2_0d7_KjU, null);
        long greenDarkExtendedEffectGradationMobilityWeathergraph1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityWeathergraph1_0d7_KjU();
        long greenDarkExtendedEffectGradationMobilityWeathergraph2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMobilityWeathergraph2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.WeatherGraph graph = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility.WeatherGraph(greenDarkExtendedEffectGradationMobilityWeathergraph1_0d7_KjU,
                greenDarkExtendedEffectGradationMobilityWeathergraph2_0d7_KjU, null);
        // The mobility gradation takes home, stroke2, end, stroke3, title, graph. It has no longs,
        // so there is no trailing null.
        BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility mobility = new BonUiColorScheme.Green.Extended.Effect.Gradation.Mobility(home,
                stroke2, end, stroke3, title, graph);
        // This MainSearchBg gradation pair is separate from the single Mainsearchbg long passed
        // directly to Extended later.
        long greenDarkExtendedEffectGradationMainsearchbg1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMainsearchbg1_0d7_KjU();
        long greenDarkExtendedEffectGradationMainsearchbg2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationMainsearchbg2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.MainSearchBg bg = new BonUiColorScheme.Green.Extended.Effect.Gradation.MainSearchBg(greenDarkExtendedEffectGradationMainsearchbg1_0d7_KjU,
                greenDarkExtendedEffectGradationMainsearchbg2_0d7_KjU, null);
        // CalendarBtn and CalendarLine are each a pair of stops.
        long greenDarkExtendedEffectGradationCalendarbtn1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationCalendarbtn1_0d7_KjU();
        long greenDarkExtendedEffectGradationCalendarbtn2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationCalendarbtn2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarBtn btn = new BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarBtn(greenDarkExtendedEffectGradationCalendarbtn1_0d7_KjU,
                greenDarkExtendedEffectGradationCalendarbtn2_0d7_KjU, null);
        long greenDarkExtendedEffectGradationCalendarline1_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationCalendarline1_0d7_KjU();
        long greenDarkExtendedEffectGradationCalendarline2_0d7_KjU = tokens.getGreenDarkExtendedEffectGradationCalendarline2_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarLine line = new BonUiColorScheme.Green.Extended.Effect.Gradation.CalendarLine(greenDarkExtendedEffectGradationCalendarline1_0d7_KjU,
                greenDarkExtendedEffectGradationCalendarline2_0d7_KjU, null);
        // The extended Gradation takes twelve groups: profile, thumbnail, content, shopping,
        // green3, plus, overlay, fade, mobility, bg, btn, line.
        BonUiColorScheme.Green.Extended.Effect.Gradation gradation1 = new BonUiColorScheme.Green.Extended.Effect.Gradation(profile,
                thumbnail, content, shopping, green3, plus, overlay, fade, mobility, bg, btn, line);
        // The Shadow constructor takes the Mobilityfocus value first and the Mobility value
        // second, which matches the read order.
        long greenDarkExtendedEffectShadowMobilityfocus_0d7_KjU = tokens.getGreenDarkExtendedEffectShadowMobilityfocus_0d7_KjU();
        long greenDarkExtendedEffectShadowMobility_0d7_KjU = tokens.getGreenDarkExtendedEffectShadowMobility_0d7_KjU();
        BonUiColorScheme.Green.Extended.Effect.Shadow shadow1 = new BonUiColorScheme.Green.Extended.Effect.Shadow(greenDarkExtendedEffectShadowMobilityfocus_0d7_KjU,
                greenDarkExtendedEffectShadowMobility_0d7_KjU, null);
        // The extended Effect takes the gradation group, then the shadow group.
        BonUiColorScheme.Green.Extended.Effect effect1 = new BonUiColorScheme.Green.Extended.Effect(gradation1, shadow1);
        // Cliphomegray is a single long, the third argument of Extended. The four ClipVideoGray
        // levels read next form a group, which is the fourth argument.
        long greenDarkExtendedCliphomegray_0d7_KjU = tokens.getGreenDarkExtendedCliphomegray_0d7_KjU();
        long greenDarkExtendedClipvideogray1_0d7_KjU = tokens.getGreenDarkExtendedClipvideogray1_0d7_KjU();
        long greenDarkExtendedClipvideogray2_0d7_KjU = tokens.getGreenDarkExtendedClipvideogray2_0d7_KjU();
        long greenDarkExtendedClipvideogray3_0d7_KjU = tokens.getGreenDarkExtendedClipvideogray3_0d7_KjU();
        long greenDarkExtendedClipvideogray4_0d7_KjU = tokens.getGreenDarkExtendedClipvideogray4_0d7_KjU();
        BonUiColorScheme.Green.Extended.ClipVideoGray gray2 = new BonUiColorScheme.Green.Extended.ClipVideoGray(greenDarkExtendedClipvideogray1_0d7_KjU,
                greenDarkExtendedClipvideogray2_0d7_KjU, greenDarkExtendedClipvideogray3_0d7_KjU,
                greenDarkExtendedClipvideogray4_0d7_KjU, null);
        // This run of single values goes to Extended in read order, straight after the clip video
        // gray group, from argument 5 to argument 18.
        long greenDarkExtendedMainservicegroup_0d7_KjU = tokens.getGreenDarkExtendedMainservicegroup_0d7_KjU();
        long greenDarkExtendedToastblue_0d7_KjU = tokens.getGreenDarkExtendedToastblue_0d7_KjU();
        long greenDarkExtendedClipvideowhite_0d7_KjU = tokens.getGreenDarkExtendedClipvideowhite_0d7_KjU();
        long greenDarkExtendedClipnewgreen_0d7_KjU = tokens.getGreenDarkExtendedClipnewgreen_0d7_KjU();
        long greenDarkExtendedCliptextblue_0d7_KjU = tokens.getGreenDarkExtendedCliptextblue_0d7_KjU();
        long greenDarkExtendedNoticered_0d7_KjU = tokens.getGreenDarkExtendedNoticered_0d7_KjU();
        long greenDarkExtendedLoungegray_0d7_KjU = tokens.getGreenDarkExtendedLoungegray_0d7_KjU();
        long greenDarkExtendedLoungealpha_0d7_KjU = tokens.getGreenDarkExtendedLoungealpha_0d7_KjU();
        long greenDarkExtendedSeparatedalpha_0d7_KjU = tokens.getGreenDarkExtendedSeparatedalpha_0d7_KjU();
        long greenDarkExtendedMainadorangered_0d7_KjU = tokens.getGreenDarkExtendedMainadorangered_0d7_KjU();
        long greenDarkExtendedBrandpanblue_0d7_KjU = tokens.getGreenDarkExtendedBrandpanblue_0d7_KjU();
        long greenDarkExtendedBrandpanred_0d7_KjU = tokens.getGreenDarkExtendedBrandpanred_0d7_KjU();
        long greenDarkExtendedNewsblockgray_0d7_KjU = tokens.getGreenDarkExtendedNewsblockgray_0d7_KjU();
        long greenDarkExtendedClipthumbnailgray_0d7_KjU = tokens.getGreenDarkExtendedClipthumbnailgray_0d7_KjU();
        // The State group takes four values in the order Primarydefaultdown,
        // Primarydecorativedown, Secondarydefaultdown, Neutraldefaultdown. The group becomes
        // argument 19 of Extended.
        long greenDarkExtendedStatePrimarydefaultdown_0d7_KjU = tokens.getGreenDarkExtendedStatePrimarydefaultdown_0d7_KjU();
        long greenDarkExtendedStatePrimarydecorativedown_0d7_KjU = tokens.getGreenDarkExtendedStatePrimarydecorativedown_0d7_KjU();
        long greenDarkExtendedStateSecondarydefaultdown_0d7_KjU = tokens.getGreenDarkExtendedStateSecondarydefaultdown_0d7_KjU();
        long greenDarkExtendedStateNeutraldefaultdown_0d7_KjU = tokens.getGreenDarkExtendedStateNeutraldefaultdown_0d7_KjU();
        BonUiColorScheme.Green.Extended.State state = new BonUiColorScheme.Green.Extended.State(greenDarkExtendedStatePrimarydefaultdown_0d7_KjU,
                greenDarkExtendedStatePrimarydecorativedown_0d7_KjU, greenDarkExtendedStateSecondarydefaultdown_0d7_KjU,
                greenDarkExtendedStateNeutraldefaultdown_0d7_KjU, null);
        // The values from here on fill arguments 20 to 36 of Extended, in read order.
        long greenDarkExtendedCliptextgreen_0d7_KjU = tokens.getGreenDarkExtendedCliptextgreen_0d7_KjU();
        long greenDarkExtendedMainbookorangered_0d7_KjU = tokens.getGreenDarkExtendedMainbookorangered_0d7_KjU();
        long greenDarkExtendedMainadgray_0d7_KjU = tokens.getGreenDarkExtendedMainadgray_0d7_KjU();
        long greenDarkExtendedWidgetstrokegray_0d7_KjU = tokens.getGreenDarkExtendedWidgetstrokegray_0d7_KjU();
        long greenDarkExtendedKeypadslidergray_0d7_KjU = tokens.getGreenDarkExtendedKeypadslidergray_0d7_KjU();
        long greenDarkExtendedSportliveblue_0d7_KjU = tokens.getGreenDarkExtendedSportliveblue_0d7_KjU();
        long greenDarkExtendedSportpreblue_0d7_KjU = tokens.getGreenDarkExtendedSportpreblue_0d7_KjU();
        long greenDarkExtendedSportlivegreen_0d7_KjU = tokens.getGreenDarkExtendedSportlivegreen_0d7_KjU();
        long greenDarkExtendedSportpregreen_0d7_KjU = tokens.getGreenDarkExtendedSportpregreen_0d7_KjU();
        long greenDarkExtendedLoungebluealpha_0d7_KjU = tokens.getGreenDarkExtendedLoungebluealpha_0d7_KjU();
        // This single Mainsearchbg value is different from the MainSearchBg gradation pair above.
        // It is argument 30 of Extended.
        long greenDarkExtendedMainsearchbg_0d7_KjU = tokens.getGreenDarkExtendedMainsearchbg_0d7_KjU();
        long greenDarkExtendedCalendarviolet_0d7_KjU = tokens.getGreenDarkExtendedCalendarviolet_0d7_KjU();
        long greenDarkExtendedCalendarpurplealpha_0d7_KjU = tokens.getGreenDarkExtendedCalendarpurplealpha_0d7_KjU();
        long greenDarkExtendedCalendarlightpurplealpha_0d7_KjU = tokens.getGreenDarkExtendedCalendarlightpurplealpha_0d7_KjU();
        long greenDarkExtendedShoppingdarkgreen_0d7_KjU = tokens.getGreenDarkExtendedShoppingdarkgreen_0d7_KjU();
        long greenDarkExtendedShoppingorangered_0d7_KjU = tokens.getGreenDarkExtendedShoppingorangered_0d7_KjU();
        long greenDarkExtendedMainsearchgray_0d7_KjU = tokens.getGreenDarkExtendedMainsearchgray_0d7_KjU();
        // Extended takes thirty-six values plus the trailing null. Argument 1 is Toparea, 2 is the
        // effect group, 4 is the clip video gray group, 19 is the state group and 36 is
        // Mainsearchgray. The other thirty-two are interchangeable longs, so their order can only
        // be checked against this trace.
        BonUiColorScheme.Green.Extended extended = new BonUiColorScheme.Green.Extended(greenDarkExtendedToparea_0d7_KjU,
                effect1, greenDarkExtendedCliphomegray_0d7_KjU, gray2, greenDarkExtendedMainservicegroup_0d7_KjU,
                greenDarkExtendedToastblue_0d7_KjU, greenDarkExtendedClipvideowhite_0d7_KjU,
                greenDarkExtendedClipnewgreen_0d7_KjU, greenDarkExtendedCliptextblue_0d7_KjU,
                greenDarkExtendedNoticered_0d7_KjU, greenDarkExtendedLoungegray_0d7_KjU,
                greenDarkExtendedLoungealpha_0d7_KjU, greenDarkExtendedSeparatedalpha_0d7_KjU,
                greenDarkExtendedMainadorangered_0d7_KjU, greenDarkExtendedBrandpanblue_0d7_KjU,
                greenDarkExtendedBrandpanred_0d7_KjU, greenDarkExtendedNewsblockgray_0d7_KjU,
                greenDarkExtendedClipthumbnailgray_0d7_KjU, state, greenDarkExtendedCliptextgreen_0d7_KjU,
                greenDarkExtendedMainbookorangered_0d7_KjU, greenDarkExtendedMainadgray_0d7_KjU,
                greenDarkExtendedWidgetstrokegray_0d7_KjU, greenDarkExtendedKeypadslidergray_0d7_KjU,
                greenDarkExtendedSportliveblue_0d7_KjU, greenDarkExtendedSportpreblue_0d7_KjU,
                greenDarkExtendedSportlivegreen_0d7_KjU, greenDarkExtendedSportpregreen_0d7_KjU,
                greenDarkExtendedLoungebluealpha_0d7_KjU, greenDarkExtendedMainsearchbg_0d7_KjU,
                greenDarkExtendedCalendarviolet_0d7_KjU, greenDarkExtendedCalendarpurplealpha_0d7_KjU,
                greenDarkExtendedCalendarlightpurplealpha_0d7_KjU, greenDarkExtendedShoppingdarkgreen_0d7_KjU,
                greenDarkExtendedShoppingorangered_0d7_KjU, greenDarkExtendedMainsearchgray_0d7_KjU, null);
        // The secondary section mirrors primary in shape, except that its Background has no Static
        // slot. It takes Default, Decorative, the subtle pair and the alpha group.
        long greenDarkSecondaryBackgroundDefault_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundDefault_0d7_KjU();
        long greenDarkSecondaryBackgroundDecorative_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundDecorative_0d7_KjU();
        long greenDarkSecondaryBackgroundSubtle1_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundSubtle1_0d7_KjU();
        long greenDarkSecondaryBackgroundSubtle2_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundSubtle2_0d7_KjU();
        BonUiColorScheme.Green.Secondary.Background.Subtle subtle3 = new BonUiColorScheme.Green.Secondary.Background.Subtle(greenDarkSecondaryBackgroundSubtle1_0d7_KjU,
                greenDarkSecondaryBackgroundSubtle2_0d7_KjU, null);
        // The secondary alpha levels are numbered 0 to 2, like those of primary.
        long greenDarkSecondaryBackgroundAlpha0_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundAlpha0_0d7_KjU();
        long greenDarkSecondaryBackgroundAlpha1_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundAlpha1_0d7_KjU();
        long greenDarkSecondaryBackgroundAlpha2_0d7_KjU = tokens.getGreenDarkSecondaryBackgroundAlpha2_0d7_KjU();
        BonUiColorScheme.Green.Secondary.Background.Alpha alpha3 = new BonUiColorScheme.Green.Secondary.Background.Alpha(greenDarkSecondaryBackgroundAlpha0_0d7_KjU,
                greenDarkSecondaryBackgroundAlpha1_0d7_KjU, greenDarkSecondaryBackgroundAlpha2_0d7_KjU, null);
        // The secondary Background has four parts plus the trailing null, one fewer than the
        // primary Background.
        BonUiColorScheme.Green.Secondary.Background background2 = new BonUiColorScheme.Green.Secondary.Background(greenDarkSecondaryBackgroundDefault_0d7_KjU,
                greenDarkSecondaryBackgroundDecorative_0d7_KjU, subtle3, alpha3, null);
        // The secondary foreground has the same four flat longs as the primary one: Default,
        // Decorative, Subtle, Inverted.
        long greenDarkSecondaryForegroundDefault_0d7_KjU = tokens.getGreenDarkSecondaryForegroundDefault_0d7_KjU();
        long greenDarkSecondaryForegroundDecorative_0d7_KjU = tokens.getGreenDarkSecondaryForegroundDecorative_0d7_KjU();
        long greenDarkSecondaryForegroundSubtle_0d7_KjU = tokens.getGreenDarkSecondaryForegroundSubtle_0d7_KjU();
        long greenDarkSecondaryForegroundInverted_0d7_KjU = tokens.getGreenDarkSecondaryForegroundInverted_0d7_KjU();
        BonUiColorScheme.Green.Secondary.Foreground foreground2 = new BonUiColorScheme.Green.Secondary.Foreground(greenDarkSecondaryForegroundDefault_0d7_KjU,
                greenDarkSecondaryForegroundDecorative_0d7_KjU, greenDarkSecondaryForegroundSubtle_0d7_KjU,
                greenDarkSecondaryForegroundInverted_0d7_KjU, null);
        // The secondary stroke repeats the primary layout: Default, a two-level Decorative group,
        // then Subtle.
        long greenDarkSecondaryStrokeDefault_0d7_KjU = tokens.getGreenDarkSecondaryStrokeDefault_0d7_KjU();
        long greenDarkSecondaryStrokeDecorative1_0d7_KjU = tokens.getGreenDarkSecondaryStrokeDecorative1_0d7_KjU();
        long greenDarkSecondaryStrokeDecorative2_0d7_KjU = tokens.getGreenDarkSecondaryStrokeDecorative2_0d7_KjU();
        BonUiColorScheme.Green.Secondary.Stroke.Decorative decorative2 = new BonUiColorScheme.Green.Secondary.Stroke.Decorative(greenDarkSecondaryStrokeDecorative1_0d7_KjU,
                greenDarkSecondaryStrokeDecorative2_0d7_KjU, null);
        long greenDarkSecondaryStrokeSubtle_0d7_KjU = tokens.getGreenDarkSecondaryStrokeSubtle_0d7_KjU();
        BonUiColorScheme.Green.Secondary.Stroke stroke4 = new BonUiColorScheme.Green.Secondary.Stroke(greenDarkSecondaryStrokeDefault_0d7_KjU,
                decorative2, greenDarkSecondaryStrokeSubtle_0d7_KjU, null);
        // Secondary takes background, foreground, stroke, the same order as Neutral and Primary.
        BonUiColorScheme.Green.Secondary secondary = new BonUiColorScheme.Green.Secondary(background2, foreground2,
                stroke4);
        // The mobility section builds its foreground first. Red is read here and passed as the
        // first argument of Foreground. The static pair takes Green, then Cobaltblue.
        long greenDarkMobilityForegroundRed_0d7_KjU = tokens.getGreenDarkMobilityForegroundRed_0d7_KjU();
        long greenDarkMobilityForegroundStaticGreen_0d7_KjU = tokens.getGreenDarkMobilityForegroundStaticGreen_0d7_KjU();
        long greenDarkMobilityForegroundStaticCobaltblue_0d7_KjU = tokens.getGreenDarkMobilityForegroundStaticCobaltblue_0d7_KjU();
        BonUiColorScheme.Green.Mobility.Foreground.Static mobilityForegroundStatic = new BonUiColorScheme.Green.Mobility.Foreground.Static(greenDarkMobilityForegroundStaticGreen_0d7_KjU,
                greenDarkMobilityForegroundStaticCobaltblue_0d7_KjU, null);
        // The mobility foreground alpha group takes nine values: two numbered levels followed by
        // seven hues, Red, Orangered, Green, Teal, Blue, Violet, Purple.
        long greenDarkMobilityForegroundAlpha1_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlpha1_0d7_KjU();
        long greenDarkMobilityForegroundAlpha2_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlpha2_0d7_KjU();
        long greenDarkMobilityForegroundAlphaRed_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaRed_0d7_KjU();
        long greenDarkMobilityForegroundAlphaOrangered_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaOrangered_0d7_KjU();
        long greenDarkMobilityForegroundAlphaGreen_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaGreen_0d7_KjU();
        long greenDarkMobilityForegroundAlphaTeal_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaTeal_0d7_KjU();
        long greenDarkMobilityForegroundAlphaBlue_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaBlue_0d7_KjU();
        long greenDarkMobilityForegroundAlphaViolet_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaViolet_0d7_KjU();
        long greenDarkMobilityForegroundAlphaPurple_0d7_KjU = tokens.getGreenDarkMobilityForegroundAlphaPurple_0d7_KjU();
        BonUiColorScheme.Green.Mobility.Foreground.Alpha alpha4 = new BonUiColorScheme.Green.Mobility.Foreground.Alpha(greenDarkMobilityForegroundAlpha1_0d7_KjU,
                greenDarkMobilityForegroundAlpha2_0d7_KjU, greenDarkMobilityForegroundAlphaRed_0d7_KjU,
                greenDarkMobilityForegroundAlphaOrangered_0d7_KjU, greenDarkMobilityForegroundAlphaGreen_0d7_KjU,
                greenDarkMobilityForegroundAlphaTeal_0d7_KjU, greenDarkMobilityForegroundAlphaBlue_0d7_KjU,
                greenDarkMobilityForegroundAlphaViolet_0d7_KjU, greenDarkMobilityForegroundAlphaPurple_0d7_KjU, null);
        // These four hues are single longs passed after the alpha group, in the order Cobaltblue,
        // Blue, Orangered, Green. This is not the order of the same hues in the alpha group.
        long greenDarkMobilityForegroundCobaltblue_0d7_KjU = tokens.getGreenDarkMobilityForegroundCobaltblue_0d7_KjU();
        long greenDarkMobilityForegroundBlue_0d7_KjU = tokens.getGreenDarkMobilityForegroundBlue_0d7_KjU();
        long greenDarkMobilityForegroundOrangered_0d7_KjU = tokens.getGreenDarkMobilityForegroundOrangered_0d7_KjU();
        long greenDarkMobilityForegroundGreen_0d7_KjU = tokens.getGreenDarkMobilityForegroundGreen_0d7_KjU();
        // Foreground takes Red, the static group, the alpha group, then the four single hues. Red
        // is separated from the other singles by the two groups.
        BonUiColorScheme.Green.Mobility.Foreground foreground3 = new BonUiColorScheme.Green.Mobility.Foreground(greenDarkMobilityForegroundRed_0d7_KjU,
                mobilityForegroundStatic, alpha4, greenDarkMobilityForegroundCobaltblue_0d7_KjU, greenDarkMobilityForegroundBlue_0d7_KjU,
                greenDarkMobilityForegroundOrangered_0d7_KjU, greenDarkMobilityForegroundGreen_0d7_KjU, null);
        // The mobility background takes Default, Subtle, Lightgray and Briefing as longs, then the
        // dimmed group, then Button and Toast.
        long greenDarkMobilityBackgroundDefault_0d7_KjU = tokens.getGreenDarkMobilityBackgroundDefault_0d7_KjU();
        long greenDarkMobilityBackgroundSubtle_0d7_KjU = tokens.getGreenDarkMobilityBackgroundSubtle_0d7_KjU();
        long greenDarkMobilityBackgroundLightgray_0d7_KjU = tokens.getGreenDarkMobilityBackgroundLightgray_0d7_KjU();
        long greenDarkMobilityBackgroundBriefing_0d7_KjU = tokens.getGreenDarkMobilityBackgroundBriefing_0d7_KjU();
        // The mobility dimmed group takes Default, Clip, Briefing, Subtle. It has no backdrop and
        // shares no layout with the neutral Dimmed.
        long greenDarkMobilityBackgroundDimmedDefault_0d7_KjU = tokens.getGreenDarkMobilityBackgroundDimmedDefault_0d7_KjU();
        long greenDarkMobilityBackgroundDimmedClip_0d7_KjU = tokens.getGreenDarkMobilityBackgroundDimmedClip_0d7_KjU();
        long greenDarkMobilityBackgroundDimmedBriefing_0d7_KjU = tokens.getGreenDarkMobilityBackgroundDimmedBriefing_0d7_KjU();
        long greenDarkMobilityBackgroundDimmedSubtle_0d7_KjU = tokens.getGreenDarkMobilityBackgroundDimmedSubtle_0d7_KjU();
        BonUiColorScheme.Green.Mobility.Background.Dimmed dimmed1 = new BonUiColorScheme.Green.Mobility.Background.Dimmed(greenDarkMobilityBackgroundDimmedDefault_0d7_KjU,
                greenDarkMobilityBackgroundDimmedClip_0d7_KjU, greenDarkMobilityBackgroundDimmedBriefing_0d7_KjU,
                greenDarkMobilityBackgroundDimmedSubtle_0d7_KjU, null);
        long greenDarkMobilityBackgroundButton_0d7_KjU = tokens.getGreenDarkMobilityBackgroundButton_0d7_KjU();
        long greenDarkMobilityBackgroundToast_0d7_KjU = tokens.getGreenDarkMobilityBackgroundToast_0d7_KjU();
        // The mobility Background takes four longs, the dimmed group and two more longs, plus the
        // trailing null.
        BonUiColorScheme.Green.Mobility.Background background3 = new BonUiColorScheme.Green.Mobility.Background(greenDarkMobilityBackgroundDefault_0d7_KjU,
                greenDarkMobilityBackgroundSubtle_0d7_KjU, greenDarkMobilityBackgroundLightgray_0d7_KjU,
                greenDarkMobilityBackgroundBriefing_0d7_KjU, dimmed1, greenDarkMobilityBackgroundButton_0d7_KjU,
                greenDarkMobilityBackgroundToast_0d7_KjU, null);
        // The mobility stroke consists of three flat longs: Default, Widget, Focus.
        long greenDarkMobilityStrokeDefault_0d7_KjU = tokens.getGreenDarkMobilityStrokeDefault_0d7_KjU();
        long greenDarkMobilityStrokeWidget_0d7_KjU = tokens.getGreenDarkMobilityStrokeWidget_0d7_KjU();
        long greenDarkMobilityStrokeFocus_0d7_KjU = tokens.getGreenDarkMobilityStrokeFocus_0d7_KjU();
        BonUiColorScheme.Green.Mobility.Stroke stroke5 = new BonUiColorScheme.Green.Mobility.Stroke(greenDarkMobilityStrokeDefault_0d7_KjU,
                greenDarkMobilityStrokeWidget_0d7_KjU, greenDarkMobilityStrokeFocus_0d7_KjU, null);
        // Mobility takes foreground first, then background, then stroke, unlike Neutral, Primary
        // and Secondary, which take background first. Swapping them here fails to compile because
        // each slot has its own nested type.
        BonUiColorScheme.Green.Mobility mobility1 = new BonUiColorScheme.Green.Mobility(foreground3, background3,
                stroke5);
        // Green combines the six sections in the order neutral, primary, function, extended,
        // secondary, mobility, which is also the order they are built in.
        BonUiColorScheme.Green green4 = new BonUiColorScheme.Green(neutral, primary, function, extended, secondary,
                mobility1);
        // Each call returns a freshly built tree. A caller that needs one shared scheme has to
        // keep the result itself rather than calling this method again.
        return new BonUiColorScheme(green4);
    }
}
