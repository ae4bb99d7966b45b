/*
 * Holds a fixed tree of Compose Color values that UI code reads by path, such as
 * green.neutral.background.default. No member computes or converts anything, so each leaf is
 * exactly the Color passed to its constructor. Every node is a Kotlin data class with only val
 * properties, so each gains structural equals, hashCode, toString and a shallow copy. Because no
 * parameter has a default, a scheme must be built bottom-up with every leaf supplied, and changing
 * one leaf means rebuilding each ancestor with copy, e.g. s.copy(green = s.green.copy(primary =
 * s.green.primary.copy(foreground = newFg))).
 */
package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The BonUi colour scheme: one Green theme, grouped as neutral, primary, function, extended,
 * secondary and mobility colours. lightColorScheme() and darkColorScheme() fill it from
 * PaletteTokens; tone levels are named `1`, `2`, ... as in the tokens.
 */
@Immutable
data class BonUiColorScheme(
    val green: Green,
) {
    /**
     * All six groups are required. Within this class the simple name Function means the nested
     * group, so the built-in kotlin.Function interface must be written with its package. Inside
     * Function.General the name Green resolves to General.Green, not this class. Inside
     * Extended.Effect.Gradation the name Mobility resolves to Gradation.Mobility, not the sibling
     * group. Qualifying the name picks the intended type.
     */
    data class Green(
        val neutral: Neutral,
        val primary: Primary,
        val function: Function,
        val extended: Extended,
        val secondary: Secondary,
        val mobility: Mobility,
    ) {
        /**
         * Splits by role into background, foreground and stroke, the same split Primary and
         * Secondary use, though each Neutral role holds far more members.
         */
        data class Neutral(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke,
        ) {
            /**
             * Mixes plain Color leaves (default, disabled) with nested groups that each need their
             * own instance. The nine parameters' order fixes both positional construction and
             * component1..component9, so inserting a field shifts every later component.
             */
            data class Background(
                val default: Color,
                val alpha: Alpha,
                val disabled: Color,
                val inverted: Inverted,
                val base: Base,
                val raised: Raised,
                val separated: Separated,
                val dimmed: Dimmed,
                val static: Static,
            ) {
                /**
                 * Levels start at `1`, while Inverted.Alpha starts at `0`. Inside Inverted the
                 * name Alpha resolves to Inverted.Alpha, so the two cannot be swapped even though
                 * they share a simple name.
                 */
                data class Alpha(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )

                /**
                 * Three numbered levels plus its own alpha group. Foreground.Inverted below is a
                 * different type with only two single colours.
                 */
                data class Inverted(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                    val alpha: Alpha,
                ) {
                    /**
                     * Backtick names such as `0` are ordinary Kotlin identifiers; callers must
                     * write inverted.alpha.`0` with the backticks, because a bare digit parses as
                     * a number literal.
                     */
                    data class Alpha(
                        val `0`: Color,
                        val `1`: Color,
                        val `2`: Color,
                    )
                }

                /**
                 * Three named variants with no numeric levels. equals on two Base instances
                 * compares all three colours.
                 */
                data class Base(
                    val basic: Color,
                    val legacy: Color,
                    val mainHome: Color,
                )

                /**
                 * `1a` comes after `2` in the parameter list, so positional construction and
                 * destructuring treat it as the third value even though its name reads as a
                 * variant of `1`.
                 */
                data class Raised(
                    val `1`: Color,
                    val `2`: Color,
                    val `1a`: Color,
                )

                /**
                 * copy(`2` = c) returns a new instance with `1` kept and leaves the original
                 * unchanged, as with every class here.
                 */
                data class Separated(
                    val `1`: Color,
                    val `2`: Color,
                )

                /**
                 * Here default is the fourth parameter, after subtle, bold and backdrop, rather
                 * than first as in most groups. Named arguments keep constructor calls correct
                 * regardless of that order.
                 */
                data class Dimmed(
                    val subtle: Color,
                    val bold: Color,
                    val backdrop: Backdrop,
                    val default: Color,
                    val ghost: Color,
                ) {
                    /**
                     * Two backdrop levels, nested so they travel together when Dimmed is copied.
                     */
                    data class Backdrop(
                        val `1`: Color,
                        val `2`: Color,
                    )
                }

                /**
                 * Mixes the single colours white and black with grouped alpha and gray levels.
                 * Foreground.Static holds the same kinds of members in a different order and with
                 * different counts: three alpha levels and five grays there, against five and four
                 * here.
                 */
                data class Static(
                    val alphaBlack: AlphaBlack,
                    val alphaWhite: AlphaWhite,
                    val white: Color,
                    val black: Color,
                    val gray: Gray,
                ) {
                    /**
                     * Five levels. Foreground.Static.AlphaBlack has only three, so code mapping
                     * one onto the other cannot pair every level.
                     */
                    data class AlphaBlack(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )

                    /**
                     * Same shape as AlphaBlack, but a separate type: equals between an AlphaWhite
                     * and an AlphaBlack is false even when all five colours match, because the
                     * generated equals checks the class.
                     */
                    data class AlphaWhite(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )

                    /**
                     * Four gray levels here against five in Foreground.Static.Gray.
                     */
                    data class Gray(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                    )
                }
            }

            /**
             * Here alpha is a single Color, while Background.alpha is a three-level group. So
             * foreground.alpha and background.alpha.`1` look alike as paths but differ in shape.
             * dot is the last of the eight parameters.
             */
            data class Foreground(
                val default: Color,
                val alpha: Color,
                val disabled: Color,
                val subtle: Subtle,
                val decorative: Decorative,
                val inverted: Inverted,
                val static: Static,
                val dot: Color,
            ) {
                /**
                 * Subtle and Decorative have identical shapes but are distinct types, so one
                 * cannot be passed where the other is expected.
                 */
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )

                data class Decorative(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )

                /**
                 * Two single colours, unlike Background.Inverted, which has numbered levels and an
                 * alpha group.
                 */
                data class Inverted(
                    val default: Color,
                    val alpha: Color,
                )

                /**
                 * Parameter order alternates white, alphaWhite, black, alphaBlack, gray, which is
                 * not the order Background.Static uses; destructuring the two types position by
                 * position pairs different members.
                 */
                data class Static(
                    val white: Color,
                    val alphaWhite: AlphaWhite,
                    val black: Color,
                    val alphaBlack: AlphaBlack,
                    val gray: Gray,
                ) {
                    data class AlphaWhite(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    data class AlphaBlack(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    /**
                     * Five gray levels, one more than Background.Static.Gray.
                     */
                    data class Gray(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )
                }
            }

            /**
             * Eight parameters. Here disabled is a two-level group, whereas Background.disabled
             * and Foreground.disabled are single colours.
             */
            data class Stroke(
                val default: Color,
                val subtle: Subtle,
                val divider: Color,
                val disabled: Disabled,
                val keyboardFocus: Color,
                val static: Static,
                val activated: Activated,
                val emphasis: Color,
            ) {
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                    val `3`: Color,
                )

                data class Disabled(
                    val `1`: Color,
                    val `2`: Color,
                )

                /**
                 * default and subtle are single colours, while white needs its own five-level
                 * instance.
                 */
                data class Static(
                    val default: Color,
                    val subtle: Color,
                    val white: White,
                ) {
                    data class White(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                        val `5`: Color,
                    )
                }

                /**
                 * Two activated levels, stored as given; nothing here relates them to
                 * keyboardFocus or emphasis.
                 */
                data class Activated(
                    val `1`: Color,
                    val `2`: Color,
                )
            }
        }

        /**
         * Primary and Secondary use the same member names but are separate types.
         * Primary.Background also has a static colour that Secondary.Background lacks, so code
         * written against one cannot take the other.
         */
        data class Primary(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke,
        ) {
            /**
             * static is the only member with no counterpart in Secondary.Background; subtle and
             * alpha are groups, the rest single colours.
             */
            data class Background(
                val default: Color,
                val decorative: Color,
                val subtle: Subtle,
                val alpha: Alpha,
                val static: Color,
            ) {
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                )

                /**
                 * Starts at `0`, like Neutral's Inverted.Alpha and unlike Neutral's
                 * Background.Alpha.
                 */
                data class Alpha(
                    val `0`: Color,
                    val `1`: Color,
                    val `2`: Color,
                )
            }

            data class Foreground(
                val default: Color,
                val decorative: Color,
                val subtle: Color,
                val inverted: Color,
            )

            /**
             * decorative is a two-level group placed between the single colours default and
             * subtle.
             */
            data class Stroke(
                val default: Color,
                val decorative: Decorative,
                val subtle: Color,
            ) {
                data class Decorative(
                    val `1`: Color,
                    val `2`: Color,
                )
            }
        }

        /**
         * Four independent groups, each required; Effect here is a different type from
         * Extended.Effect despite the shared simple name.
         */
        data class Function(
            val common: Common,
            val specific: Specific,
            val effect: Effect,
            val general: General,
        ) {
            /**
             * Four status kinds with the same three member names, in two orders. Informative and
             * Negative list default, subtle, decorative; Attention and Positive list default,
             * decorative, subtle. So val (a, b, c) = attention binds b to decorative, while the
             * same line on informative binds b to subtle.
             */
            data class Common(
                val informative: Informative,
                val negative: Negative,
                val attention: Attention,
                val positive: Positive,
            ) {
                data class Informative(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Negative(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                /**
                 * Order differs from Informative and Negative above; named arguments avoid
                 * swapping subtle and decorative.
                 */
                data class Attention(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )

                data class Positive(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )
            }

            /**
             * Twenty-five required parameters, one of them the Link group, the rest single
             * colours. The generated equals and toString visit all of them, and copy(x = c)
             * replaces one while keeping the other twenty-four.
             */
            data class Specific(
                val like: Color,
                val link: Link,
                val clipPurple: Color,
                val clipGreen: Color,
                val entertainMagenta: Color,
                val npayGreen: Color,
                val bboomRed: Color,
                val newsBlue: Color,
                val newsCobaltBlue: Color,
                val calendarPurple: Color,
                val memoGreen: Color,
                val papagoBlue: Color,
                val clipBlue: Color,
                val dictionaryNavy: Color,
                val logisticsNavy: Color,
                val searchGreen: Color,
                val webtoonGreen: Color,
                val golfGreen: Color,
                val shoppingTodayViolet: Color,
                val keypadGreen: Color,
                val shoppingYellow: Color,
                val shoppingYellowGreen: Color,
                val shoppingRed: Color,
                val kurlyPurple: Color,
                val kurlyLightPurple: Color,
            ) {
                /**
                 * Three link colours held together so a single Link instance carries every link
                 * state.
                 */
                data class Link(
                    val mobile: Color,
                    val pc: Color,
                    val visited: Color,
                )
            }

            /**
             * A state-layer group and a gradation group; both must be supplied.
             */
            data class Effect(
                val stateLayer: StateLayer,
                val gradation: Gradation,
            ) {
                /**
                 * Soft and Solid share the hover/down shape but are distinct types, so a Soft
                 * cannot stand in for a Solid.
                 */
                data class StateLayer(
                    val soft: Soft,
                    val solid: Solid,
                ) {
                    data class Soft(
                        val hover: Color,
                        val down: Color,
                    )

                    data class Solid(
                        val hover: Color,
                        val down: Color,
                    )
                }

                /**
                 * Six groups of numbered colours. The class only stores them; turning them into a
                 * brush or gradient is left to the code that reads them.
                 */
                data class Gradation(
                    val placeholder: Placeholder,
                    val ai: Ai,
                    val greenDot: GreenDot,
                    val nLogo: NLogo,
                    val like: Like,
                    val imageShadow: ImageShadow,
                ) {
                    /**
                     * Two numbered colours plus a nested Static pair, which is a different type
                     * from every other Static in this scheme.
                     */
                    data class Placeholder(
                        val `1`: Color,
                        val `2`: Color,
                        val static: Static,
                    ) {
                        data class Static(
                            val `1`: Color,
                            val `2`: Color,
                        )
                    }

                    data class Ai(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    data class GreenDot(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                    )

                    data class NLogo(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class Like(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    /**
                     * base follows the numbered levels, so it is component3 when destructured.
                     */
                    data class ImageShadow(
                        val `1`: Color,
                        val `2`: Color,
                        val base: Color,
                    )
                }
            }

            /**
             * Twenty-three hue groups in three layouts. Orange through Teal list decorative,
             * default, subtle; Red through Purple list default, subtle, decorative; Magenta and
             * the pale groups hold default and subtle, except PaleOrange, which adds decorative
             * second. So component1() is decorative on Orange but default on Red.
             */
            data class General(
                val orange: Orange,
                val yellow: Yellow,
                val yellowGreen: YellowGreen,
                val green: Green,
                val neonGreen: NeonGreen,
                val teal: Teal,
                val red: Red,
                val orangeRed: OrangeRed,
                val aquaBlue: AquaBlue,
                val blue: Blue,
                val cobaltBlue: CobaltBlue,
                val violet: Violet,
                val purple: Purple,
                val magenta: Magenta,
                val paleRed: PaleRed,
                val paleOrange: PaleOrange,
                val paleYellow: PaleYellow,
                val paleGreen: PaleGreen,
                val paleTeal: PaleTeal,
                val paleBlue: PaleBlue,
                val paleNavy: PaleNavy,
                val paleViolet: PaleViolet,
                val paleMagenta: PaleMagenta,
            ) {
                data class Orange(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                data class Yellow(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                data class YellowGreen(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                /**
                 * Inside General this name shadows the outer BonUiColorScheme.Green, so a
                 * reference to Green here means this three-colour hue group.
                 */
                data class Green(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                data class NeonGreen(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                data class Teal(
                    val decorative: Color,
                    val default: Color,
                    val subtle: Color,
                )

                /**
                 * From here through Purple the order switches to default first, decorative last.
                 */
                data class Red(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class OrangeRed(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class AquaBlue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Blue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class CobaltBlue(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Violet(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                data class Purple(
                    val default: Color,
                    val subtle: Color,
                    val decorative: Color,
                )

                /**
                 * No decorative member, so code reading decorative across all hues must handle
                 * Magenta and most pale groups apart.
                 */
                data class Magenta(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleRed(
                    val default: Color,
                    val subtle: Color,
                )

                /**
                 * The only pale group with a decorative colour, and it sits between default and
                 * subtle.
                 */
                data class PaleOrange(
                    val default: Color,
                    val decorative: Color,
                    val subtle: Color,
                )

                data class PaleYellow(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleGreen(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleTeal(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleBlue(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleNavy(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleViolet(
                    val default: Color,
                    val subtle: Color,
                )

                data class PaleMagenta(
                    val default: Color,
                    val subtle: Color,
                )
            }
        }

        /**
         * Thirty-six parameters, mostly single colours, with the groups effect, clipVideoGray and
         * state at positions 2, 4 and 19. mainSearchBg here is a single Color, while
         * effect.gradation.mainSearchBg is a two-level group; the paths differ by one segment.
         */
        data class Extended(
            val topArea: Color,
            val effect: Effect,
            val clipHomeGray: Color,
            val clipVideoGray: ClipVideoGray,
            val mainServiceGroup: Color,
            val toastBlue: Color,
            val clipVideoWhite: Color,
            val clipNewGreen: Color,
            val clipTextBlue: Color,
            val noticeRed: Color,
            val loungeGray: Color,
            val loungeAlpha: Color,
            val separatedAlpha: Color,
            val mainAdOrangeRed: Color,
            val brandPanBlue: Color,
            val brandPanRed: Color,
            val newsBlockGray: Color,
            val clipThumbnailGray: Color,
            val state: State,
            val clipTextGreen: Color,
            val mainBookOrangeRed: Color,
            val mainAdGray: Color,
            val widgetStrokeGray: Color,
            val keypadSliderGray: Color,
            val sportLiveBlue: Color,
            val sportPreBlue: Color,
            val sportLiveGreen: Color,
            val sportPreGreen: Color,
            val loungeBlueAlpha: Color,
            val mainSearchBg: Color,
            val calendarViolet: Color,
            val calendarPurpleAlpha: Color,
            val calendarLightPurpleAlpha: Color,
            val shoppingDarkGreen: Color,
            val shoppingOrangeRed: Color,
            val mainSearchGray: Color,
        ) {
            /**
             * Gradation and shadow groups. This Effect is unrelated to Function.Effect and has no
             * state layers.
             */
            data class Effect(
                val gradation: Gradation,
                val shadow: Shadow,
            ) {
                /**
                 * Twelve gradient groups. Inside this class Mobility names the nested gradation
                 * group, not Green.Mobility.
                 */
                data class Gradation(
                    val profile: Profile,
                    val thumbnail: Thumbnail,
                    val lnbContent: LnbContent,
                    val lnbShopping: LnbShopping,
                    val mainGreen: MainGreen,
                    val onePlus: OnePlus,
                    val imageOverlay: ImageOverlay,
                    val edgeFade: EdgeFade,
                    val mobility: Mobility,
                    val mainSearchBg: MainSearchBg,
                    val calendarBtn: CalendarBtn,
                    val calendarLine: CalendarLine,
                ) {
                    data class Profile(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class Thumbnail(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    /**
                     * Four numbered levels, the same shape as LnbShopping but a separate type.
                     */
                    data class LnbContent(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                    )

                    data class LnbShopping(
                        val `1`: Color,
                        val `2`: Color,
                        val `3`: Color,
                        val `4`: Color,
                    )

                    data class MainGreen(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class OnePlus(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class ImageOverlay(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class EdgeFade(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    /**
                     * Six groups. Home and End each have a matching stroke group with three
                     * levels, and the two title and graph groups have two levels each.
                     */
                    data class Mobility(
                        val home: Home,
                        val homeStroke: HomeStroke,
                        val end: End,
                        val endStroke: EndStroke,
                        val briefingTitle: BriefingTitle,
                        val weatherGraph: WeatherGraph,
                    ) {
                        data class Home(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class HomeStroke(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class End(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class EndStroke(
                            val `1`: Color,
                            val `2`: Color,
                            val `3`: Color,
                        )

                        data class BriefingTitle(
                            val `1`: Color,
                            val `2`: Color,
                        )

                        data class WeatherGraph(
                            val `1`: Color,
                            val `2`: Color,
                        )
                    }

                    /**
                     * Same name as the single Extended.mainSearchBg colour, but a two-level group.
                     */
                    data class MainSearchBg(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class CalendarBtn(
                        val `1`: Color,
                        val `2`: Color,
                    )

                    data class CalendarLine(
                        val `1`: Color,
                        val `2`: Color,
                    )
                }

                /**
                 * Two single shadow colours, with mobilityFocus listed first.
                 */
                data class Shadow(
                    val mobilityFocus: Color,
                    val mobility: Color,
                )
            }

            /**
             * Four numbered grays, held apart from the single clipHomeGray and clipThumbnailGray
             * colours.
             */
            data class ClipVideoGray(
                val `1`: Color,
                val `2`: Color,
                val `3`: Color,
                val `4`: Color,
            )

            /**
             * Each is its own stored Color; nothing here derives it from the primary, secondary or
             * neutral defaults. So copying a new primary.background.default leaves
             * primaryDefaultDown unchanged.
             */
            data class State(
                val primaryDefaultDown: Color,
                val primaryDecorativeDown: Color,
                val secondaryDefaultDown: Color,
                val neutralDefaultDown: Color,
            )
        }

        /**
         * Same member names and nesting as Primary, minus Background.static, but a separate type
         * throughout.
         */
        data class Secondary(
            val background: Background,
            val foreground: Foreground,
            val stroke: Stroke,
        ) {
            /**
             * Four parameters; compared with Primary.Background only static is absent, and subtle
             * and alpha keep the same level names.
             */
            data class Background(
                val default: Color,
                val decorative: Color,
                val subtle: Subtle,
                val alpha: Alpha,
            ) {
                data class Subtle(
                    val `1`: Color,
                    val `2`: Color,
                )

                data class Alpha(
                    val `0`: Color,
                    val `1`: Color,
                    val `2`: Color,
                )
            }

            data class Foreground(
                val default: Color,
                val decorative: Color,
                val subtle: Color,
                val inverted: Color,
            )

            /**
             * Mirrors Primary.Stroke; decorative is again a two-level group between two single
             * colours.
             */
            data class Stroke(
                val default: Color,
                val decorative: Decorative,
                val subtle: Color,
            ) {
                data class Decorative(
                    val `1`: Color,
                    val `2`: Color,
                )
            }
        }

        /**
         * Lists foreground before background, unlike Neutral, Primary and Secondary. So val (bg,
         * fg, st) = mobility would bind foreground to bg; named access avoids the mix-up.
         */
        data class Mobility(
            val foreground: Foreground,
            val background: Background,
            val stroke: Stroke,
        ) {
            /**
             * Seven parameters with the static and alpha groups placed among single hue colours,
             * so positional construction must follow this exact order.
             */
            data class Foreground(
                val red: Color,
                val static: Static,
                val alpha: Alpha,
                val cobaltBlue: Color,
                val blue: Color,
                val orangeRed: Color,
                val green: Color,
            ) {
                data class Static(
                    val green: Color,
                    val cobaltBlue: Color,
                )

                /**
                 * Nine colours in one class: two numbered levels followed by seven named hues, all
                 * required.
                 */
                data class Alpha(
                    val `1`: Color,
                    val `2`: Color,
                    val red: Color,
                    val orangeRed: Color,
                    val green: Color,
                    val teal: Color,
                    val blue: Color,
                    val violet: Color,
                    val purple: Color,
                )
            }

            /**
             * Seven parameters. dimmed is a group, unlike Neutral's Dimmed type, which has a
             * different member set.
             */
            data class Background(
                val default: Color,
                val subtle: Color,
                val lightGray: Color,
                val briefing: Color,
                val dimmed: Dimmed,
                val button: Color,
                val toast: Color,
            ) {
                /**
                 * Four single colours; no backdrop group as in the neutral Dimmed.
                 */
                data class Dimmed(
                    val default: Color,
                    val clip: Color,
                    val briefing: Color,
                    val subtle: Color,
                )
            }

            /**
             * Three single stroke colours, with no nested groups.
             */
            data class Stroke(
                val default: Color,
                val widget: Color,
                val focus: Color,
            )
        }
    }
}
