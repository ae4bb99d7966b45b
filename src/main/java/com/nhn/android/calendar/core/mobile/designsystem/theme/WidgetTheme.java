/*
 * Defines eighteen widget color themes and a way to look one up by a stored integer index. Each
 * theme is a singleton. It builds its background, foreground, divider and specific palettes once,
 * in a static initializer, from Compose Color values, and every getter returns those same objects.
 * The Companion holds all the singletons in a fixed order. findByIndex scans that list for the
 * first theme whose getIndex matches and otherwise returns Rose. Themes compare by class: equals
 * accepts any instance of the same class, and hashCode is a constant for each class.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adds an integer index to the palette contract, and findByIndex matches on that index alone. Each
 * theme in the Companion list therefore needs an index no other entry uses; if two entries shared
 * one, only the earlier entry could ever be found.
 */
public interface WidgetTheme extends WidgetColorPalette {
	int VERSION = 0;
	/**
	 * Gives callers the single Companion object through the interface, so getThemes and
	 * findByIndex can be reached without holding a theme. Reading it initializes Companion, and
	 * building its list initializes every listed theme class.
	 */
	@NotNull
	Companion COMPANION = Companion.INSTANCE;

	/**
	 * Identifier that a stored value is matched against. The themes shown return 1 through 18 in
	 * the same order as the Companion list, and none of them uses 0.
	 */
	int getIndex();

	final class Companion {
		public static final int VERSION = 0;
		/**
		 * The only Companion object, since the constructor below is private; COMPANION on the
		 * interface points at this same instance.
		 */
		static final Companion INSTANCE = new Companion();
		/**
		 * This order is the order getThemes returns and the order findByIndex searches. It matches
		 * getIndex, so zero-based position p holds index p + 1: position 0 is Rose with index 1,
		 * and position 17 is Fog with index 18. Reading each INSTANCE here forces that theme class
		 * to run its static block, so all eighteen palettes are built once Companion has loaded.
		 */
		@NotNull
		private static final List<WidgetTheme> themes = CollectionsKt.listOf(Rose.INSTANCE, Peach.INSTANCE, Lime.INSTANCE, Sage.INSTANCE, Mint.INSTANCE, Ice.INSTANCE, Lilac.INSTANCE, Lavender.INSTANCE, Pink.INSTANCE, Sand.INSTANCE, Gray.INSTANCE, HotPink.INSTANCE, Yellow.INSTANCE, Green.INSTANCE, Sky.INSTANCE, Cobalt.INSTANCE, Purple.INSTANCE, Fog.INSTANCE);

		private Companion() {
		}

		/**
		 * Returns the shared static list itself rather than building a new one per call, so every
		 * caller sees the same eighteen singletons in the same order.
		 */
		@NotNull
		public final List<WidgetTheme> getThemes() {
			return themes;
		}

		/**
		 * Finds a theme with a linear scan of themes and never returns null. For example,
		 * findByIndex(5) checks Rose(1), Peach(2), Lime(3) and Sage(4), then stops at Mint(5). An
		 * input of 0, a negative number or 19 runs past the end of the list without a match.
		 */
		@NotNull
		public final WidgetTheme findByIndex(int index) {
			Iterator<WidgetTheme> iterator = themes.iterator();
			Object candidate;
			// When the iterator is exhausted, the break leaves candidate null and skips the while
			// condition, so getIndex is never called on null. On a match, the loop ends through
			// the condition with candidate still holding that theme.
			do {
				if (!iterator.hasNext()) {
					candidate = null;
					break;
				}

				candidate = iterator.next();
			} while (((WidgetTheme) candidate).getIndex() != index);

			// candidate is now either the first theme whose index matched or null after a full
			// pass with no match.
			WidgetTheme it = (WidgetTheme) candidate;
			// Unknown indices fall back to Rose
			return it == null ? Rose.INSTANCE : it;
		}
	}

	/**
	 * First entry in the list, index 1, and the theme findByIndex returns for any index no theme
	 * matches. Like every theme here it keeps no per-instance state: all of its colors sit in
	 * static fields shared by every use.
	 */
	@StabilityInferred(parameters = 1)
	final class Rose implements WidgetTheme {
		public static final int VERSION = 0;
		/**
		 * Created before the static block at the end of the class assigns the palette fields,
		 * because static initializers run in textual order; the private constructor must therefore
		 * not read those fields.
		 */
		@NotNull
		public static final Rose INSTANCE = new Rose();
		/**
		 * The four palette parts of this theme. The static block assigns each one exactly once,
		 * and the getters hand back the same object on every call.
		 */
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		/**
		 * Private, so INSTANCE stays the only Rose; that is what keeps the type-based equals and
		 * the constant hashCode in agreement.
		 */
		private Rose() {
		}

		/**
		 * Index 1 is the value a stored setting must hold to select Rose. Rose is also what
		 * findByIndex returns for unmatched values, so changing this number would still leave Rose
		 * reachable through the fallback.
		 */
		@Override
		public int getIndex() {
			return 1;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		/**
		 * Compares by type: any Rose equals this one, and null or any other theme fails the
		 * instanceof test.
		 */
		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Rose)) {
				return false;
			}
			return true;
		}

		/**
		 * A constant hash meets the hashCode contract because all objects that are equal are Rose
		 * instances. The value differs from the constant of every other theme in this file.
		 */
		@Override
		public int hashCode() {
			return 1754335863;
		}

		/**
		 * Returns only the theme's name, with neither its index nor its colors.
		 */
		@Override
		@NotNull
		public String toString() {
			return "Rose";
		}

		static {
			// Each ColorKt.Color argument is a packed long as Compose's Color(Long) expects. This
			// background value reappears as the first Inverted color and as the second Specific
			// argument, so changing the background means changing all three.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294762985L)));
			// Foreground takes one primary color, a Subtle group of four colors and an Inverted
			// group of three. The third Subtle value reappears as the first ListLine color in
			// specific.
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294718833L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439080817L), ColorKt.Color(3002873201L), ColorKt.Color(2164012401L), ColorKt.Color(654062961)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294762985L), ColorKt.Color(3439124969L), ColorKt.Color(2164056553L))));
			// Same value as the third Specific argument below, so in Rose the divider and that
			// specific color match.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452736369)));
			// Arguments in order are a color, the background value, the divider value, a two-color
			// ListLine whose first color is the third Subtle color, and a final color.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4294924683L), ColorKt.Color(4294762985L), ColorKt.Color(452736369), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164012401L), ColorKt.Color(536622449)), ColorKt.Color(352073073)));
		}
	}

	/**
	 * Second theme in the list, reached from a stored index of 2. Its palette follows the same
	 * pattern as Rose: a light background with a darker primary foreground.
	 */
	@StabilityInferred(parameters = 1)
	final class Peach implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Peach INSTANCE = new Peach();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Peach() {
		}

		@Override
		public int getIndex() {
			// Must stay distinct from the other seventeen indices, or findByIndex would return
			// whichever matching theme comes first in the list.
			return 2;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			// The class is final, so the instanceof test accepts exactly Peach instances and
			// rejects null.
			if (!(o instanceof WidgetTheme.Peach)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1452325303;
		}

		@Override
		@NotNull
		public String toString() {
			return "Peach";
		}

		static {
			// Background value that is reused as the first Inverted color and the second Specific
			// argument below.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294962134L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294928896L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439290880L), ColorKt.Color(3003083264L), ColorKt.Color(2164222464L), ColorKt.Color(654273024)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294962134L), ColorKt.Color(3439324118L), ColorKt.Color(2164255702L))));
			// Same value as Specific's third argument, as in Rose.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452946432)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4294936335L), ColorKt.Color(4294962134L), ColorKt.Color(452946432), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164222464L), ColorKt.Color(536832512)), ColorKt.Color(352283136)));
		}
	}

	/**
	 * Third theme in the list and in index order. It keeps the same links between its colors as
	 * Rose and Peach.
	 */
	@StabilityInferred(parameters = 1)
	final class Lime implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Lime INSTANCE = new Lime();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Lime() {
		}

		@Override
		public int getIndex() {
			// Stored index 3 selects Lime through findByIndex.
			return 3;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Lime)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1754151165;
		}

		@Override
		@NotNull
		public String toString() {
			return "Lime";
		}

		static {
			// As in the themes before it, this background is repeated inside the Inverted group
			// and the Specific arguments, so all three copies must change together.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294179533L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4282298892L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3426660876L), ColorKt.Color(2990453260L), ColorKt.Color(2151592460L), ColorKt.Color(641643020)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294179533L), ColorKt.Color(3438541517L), ColorKt.Color(2163473101L))));
			// Divider and the third Specific argument share this value.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(440316428)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4285779022L), ColorKt.Color(4294179533L), ColorKt.Color(440316428), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2151592460L), ColorKt.Color(524202508)), ColorKt.Color(339653132)));
		}
	}

	/**
	 * Fourth theme, index 4. Its colors have the same structure as the themes above, with the
	 * background repeated in Inverted and Specific.
	 */
	@StabilityInferred(parameters = 1)
	final class Sage implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Sage INSTANCE = new Sage();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Sage() {
		}

		@Override
		public int getIndex() {
			// Stored index 4 selects Sage; an index of 0 or above 18 never reaches it and yields
			// Rose instead.
			return 4;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Sage)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash for the class, distinct from the other themes' constants; equality
			// stays type-based as in every theme here.
			return 1754351828;
		}

		@Override
		@NotNull
		public String toString() {
			return "Sage";
		}

		static {
			// Reused below as the first Inverted color and the second Specific argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4292869324L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4278693210L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3423055194L), ColorKt.Color(2986847578L), ColorKt.Color(2147986778L), ColorKt.Color(638037338)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4292869324L), ColorKt.Color(3437231308L), ColorKt.Color(2162162892L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(436710746)));
			// The ListLine's first color equals the third Subtle color in foreground, and the
			// third argument equals the divider.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4280924786L), ColorKt.Color(4292869324L), ColorKt.Color(436710746), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2147986778L), ColorKt.Color(520596826)), ColorKt.Color(336047450)));
		}
	}

	/**
	 * Fifth theme, the one the findByIndex example stops at for index 5.
	 */
	@StabilityInferred(parameters = 1)
	final class Mint implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Mint INSTANCE = new Mint();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Mint() {
		}

		@Override
		public int getIndex() {
			// Stored index 5; position 4 in the zero-based Companion list.
			return 5;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Mint)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1754181002;
		}

		@Override
		@NotNull
		public String toString() {
			return "Mint";
		}

		static {
			// Background value, repeated in the Inverted group and as Specific's second argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4292343799L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4278232488L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3422594472L), ColorKt.Color(2986386856L), ColorKt.Color(2147526056L), ColorKt.Color(637576616)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4292343799L), ColorKt.Color(3436705783L), ColorKt.Color(2161637367L))));
			// Shared with the third Specific argument, as in the light themes above.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(436250024)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4279552460L), ColorKt.Color(4292343799L), ColorKt.Color(436250024), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2147526056L), ColorKt.Color(520136104)), ColorKt.Color(335586728)));
		}
	}

	/**
	 * Sixth theme, index 6, built the same way as the themes before it.
	 */
	@StabilityInferred(parameters = 1)
	final class Ice implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Ice INSTANCE = new Ice();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Ice() {
		}

		@Override
		public int getIndex() {
			// Stored index 6 selects Ice.
			return 6;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Ice)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1996245091;
		}

		@Override
		@NotNull
		public String toString() {
			return "Ice";
		}

		static {
			// Background value, reused as the first Inverted color and the second Specific
			// argument below.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4292801791L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4278231280L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3422593264L), ColorKt.Color(2986385648L), ColorKt.Color(2147524848L), ColorKt.Color(637575408)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4292801791L), ColorKt.Color(3437163775L), ColorKt.Color(2162095359L))));
			// Same value as the third Specific argument.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(436248816)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4280398844L), ColorKt.Color(4292801791L), ColorKt.Color(436248816), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2147524848L), ColorKt.Color(520134896)), ColorKt.Color(335585520)));
		}
	}

	/**
	 * Seventh theme, index 7. It follows the pattern of the themes above: light background, darker
	 * primary foreground.
	 */
	@StabilityInferred(parameters = 1)
	final class Lilac implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Lilac INSTANCE = new Lilac();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Lilac() {
		}

		@Override
		public int getIndex() {
			// Stored index 7 selects Lilac.
			return 7;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Lilac)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1455889719;
		}

		@Override
		@NotNull
		public String toString() {
			return "Lilac";
		}

		static {
			// Repeated as the first Inverted color and the second Specific argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4293127679L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4284119533L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3428481517L), ColorKt.Color(2992273901L), ColorKt.Color(2153413101L), ColorKt.Color(643463661)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4293127679L), ColorKt.Color(3437489663L), ColorKt.Color(2162421247L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(442137069)));
			// The ListLine's first color is the third Subtle color, and the third argument is the
			// divider value.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4286092021L), ColorKt.Color(4293127679L), ColorKt.Color(442137069), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2153413101L), ColorKt.Color(526023149)), ColorKt.Color(341473773)));
		}
	}

	/**
	 * Eighth theme, index 8, with the same links between its colors as Lilac.
	 */
	@StabilityInferred(parameters = 1)
	final class Lavender implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Lavender INSTANCE = new Lavender();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Lavender() {
		}

		@Override
		public int getIndex() {
			// Stored index 8 selects Lavender.
			return 8;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Lavender)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash that differs from the other themes'; type-based equals keeps it
			// consistent.
			return -50545937;
		}

		@Override
		@NotNull
		public String toString() {
			return "Lavender";
		}

		static {
			// Background value, reused in Inverted and Specific.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294107644L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4290271981L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3434633965L), ColorKt.Color(2998426349L), ColorKt.Color(2159565549L), ColorKt.Color(649616109)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294107644L), ColorKt.Color(3438469628L), ColorKt.Color(2163401212L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(448289517)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4291330544L), ColorKt.Color(4294107644L), ColorKt.Color(448289517), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2159565549L), ColorKt.Color(532175597)), ColorKt.Color(347626221)));
		}
	}

	/**
	 * Ninth theme, index 9. Its background is repeated in the Inverted group and the Specific
	 * arguments, as in Rose.
	 */
	@StabilityInferred(parameters = 1)
	final class Pink implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Pink INSTANCE = new Pink();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Pink() {
		}

		@Override
		public int getIndex() {
			// Stored index 9 selects Pink.
			return 9;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Pink)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1754270366;
		}

		@Override
		@NotNull
		public String toString() {
			return "Pink";
		}

		static {
			// Background value, reused as the first Inverted color and the second Specific
			// argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294763000L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294919605L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439281589L), ColorKt.Color(3003073973L), ColorKt.Color(2164213173L), ColorKt.Color(654263733)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294763000L), ColorKt.Color(3439124984L), ColorKt.Color(2164056568L))));
			// Same value as the third Specific argument.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452937141)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4294931912L), ColorKt.Color(4294763000L), ColorKt.Color(452937141), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164213173L), ColorKt.Color(536823221)), ColorKt.Color(352273845)));
		}
	}

	/**
	 * Tenth theme, index 10, built on the same pattern as the themes above.
	 */
	@StabilityInferred(parameters = 1)
	final class Sand implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Sand INSTANCE = new Sand();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Sand() {
		}

		@Override
		public int getIndex() {
			// Stored index 10 selects Sand.
			return 10;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Sand)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1754352044;
		}

		@Override
		@NotNull
		public String toString() {
			return "Sand";
		}

		static {
			// Reused below in the Inverted group and as Specific's second argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4293782492L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4286215267L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3430577251L), ColorKt.Color(2994369635L), ColorKt.Color(2155508835L), ColorKt.Color(645559395)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4293782492L), ColorKt.Color(3438144476L), ColorKt.Color(2163076060L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(444232803)));
			// The third argument repeats the divider, and the ListLine's first color repeats the
			// third Subtle color.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4288255370L), ColorKt.Color(4293782492L), ColorKt.Color(444232803), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2155508835L), ColorKt.Color(528118883)), ColorKt.Color(343569507)));
		}
	}

	/**
	 * Eleventh theme, index 11, and the last one whose Specific second argument is its own
	 * background.
	 */
	@StabilityInferred(parameters = 1)
	final class Gray implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Gray INSTANCE = new Gray();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Gray() {
		}

		@Override
		public int getIndex() {
			// Stored index 11 selects Gray.
			return 11;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Gray)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1754010507;
		}

		@Override
		@NotNull
		public String toString() {
			return "Gray";
		}

		static {
			// Background value, repeated as the first Inverted color and the second Specific
			// argument.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294111986L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4285427310L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3429789294L), ColorKt.Color(2993581678L), ColorKt.Color(2154720878L), ColorKt.Color(644771438)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294111986L), ColorKt.Color(3438473970L), ColorKt.Color(2163405554L))));
			// Same value as the third Specific argument.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(443444846)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4286743170L), ColorKt.Color(4294111986L), ColorKt.Color(443444846), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2154720878L), ColorKt.Color(527330926)), ColorKt.Color(342781550)));
		}
	}

	/**
	 * Twelfth theme, index 12. Here the Specific second argument is the foreground primary rather
	 * than the background, and the same foreground primary and Subtle values appear again in
	 * Green, Sky, Cobalt, Purple and Fog.
	 */
	@StabilityInferred(parameters = 1)
	final class HotPink implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final HotPink INSTANCE = new HotPink();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private HotPink() {
		}

		@Override
		public int getIndex() {
			// Stored index 12 selects HotPink.
			return 12;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.HotPink)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash distinct from the other themes'; equality is type-based.
			return 1972937019;
		}

		@Override
		@NotNull
		public String toString() {
			return "HotPink";
		}

		static {
			// Background is repeated only as the first Inverted color, not in Specific.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294793629L)));
			// Identical primary and Subtle values to Green, Sky, Cobalt, Purple and Fog; only the
			// Inverted group, which begins with each theme's background, differs.
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294793629L), ColorKt.Color(3439155613L), ColorKt.Color(2164087197L))));
			// Equal to the fourth Subtle color and to Specific's third argument.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(654311423)));
			// Its second argument repeats the foreground primary, and the ListLine's second color
			// equals the final argument.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4294261640L), ColorKt.Color(4294967295L), ColorKt.Color(654311423), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(536870911)));
		}
	}

	/**
	 * Thirteenth theme, index 13. Its colors break the shared pattern: the divider does not repeat
	 * Specific's third argument, and the first ListLine color does not repeat the third Subtle
	 * color.
	 */
	@StabilityInferred(parameters = 1)
	final class Yellow implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Yellow INSTANCE = new Yellow();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Yellow() {
		}

		@Override
		public int getIndex() {
			// Stored index 13 selects Yellow.
			return 13;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Yellow)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1814412388;
		}

		@Override
		@NotNull
		public String toString() {
			return "Yellow";
		}

		static {
			// Background value, reused only as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4294761284L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4279900698L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3424262682L), ColorKt.Color(2988055066L), ColorKt.Color(2149194266L), ColorKt.Color(639244826)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4294761284L), ColorKt.Color(3439123268L), ColorKt.Color(2164054852L))));
			// Equal to the final Specific argument rather than to the third.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(219814426)));
			// The second argument repeats the foreground primary; the third and the first ListLine
			// color appear nowhere else in this theme.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4294960496L), ColorKt.Color(4279900698L), ColorKt.Color(1090519039), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(857348634), ColorKt.Color(521804314)), ColorKt.Color(219814426)));
		}
	}

	/**
	 * Fourteenth theme, index 14. Its foreground primary and Subtle values match HotPink's.
	 */
	@StabilityInferred(parameters = 1)
	final class Green implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Green INSTANCE = new Green();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Green() {
		}

		@Override
		public int getIndex() {
			// Stored index 14 selects Green.
			return 14;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Green)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash distinct from the other themes'; equality is type-based.
			return -1460245797;
		}

		@Override
		@NotNull
		public String toString() {
			return "Green";
		}

		static {
			// Background value, reused as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4279548526L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4279548526L), ColorKt.Color(3423910510L), ColorKt.Color(2148842094L))));
			// This divider differs from Specific's third argument, which here equals the fourth
			// Subtle color.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452984831)));
			// The second argument repeats the foreground primary, and the ListLine's second color
			// equals the final argument; Sky, Cobalt and Purple use this same tail.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4278233956L), ColorKt.Color(4294967295L), ColorKt.Color(654311423), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(536870911)));
		}
	}

	/**
	 * Fifteenth theme, index 15. It shares Green's foreground, divider and Specific tail and
	 * differs in its background, its Inverted group and its first Specific color.
	 */
	@StabilityInferred(parameters = 1)
	final class Sky implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Sky INSTANCE = new Sky();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Sky() {
		}

		@Override
		public int getIndex() {
			// Stored index 15 selects Sky.
			return 15;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Sky)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1996254969;
		}

		@Override
		@NotNull
		public String toString() {
			return "Sky";
		}

		static {
			// Background value, reused only as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4283088631L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4283088631L), ColorKt.Color(3427450615L), ColorKt.Color(2152382199L))));
			// Same divider value as Green, Cobalt and Purple.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452984831)));
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4280332277L), ColorKt.Color(4294967295L), ColorKt.Color(654311423), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(536870911)));
		}
	}

	/**
	 * Sixteenth theme, index 16, on the same pattern as Sky.
	 */
	@StabilityInferred(parameters = 1)
	final class Cobalt implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Cobalt INSTANCE = new Cobalt();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Cobalt() {
		}

		@Override
		public int getIndex() {
			// Stored index 16 selects Cobalt.
			return 16;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Cobalt)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1859640219;
		}

		@Override
		@NotNull
		public String toString() {
			return "Cobalt";
		}

		static {
			// Repeated as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4284777202L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4284777202L), ColorKt.Color(3429139186L), ColorKt.Color(2154070770L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452984831)));
			// Only the first argument differs from Sky's and Purple's Specific.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4283528176L), ColorKt.Color(4294967295L), ColorKt.Color(654311423), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(536870911)));
		}
	}

	/**
	 * Seventeenth theme, index 17, with the same pattern as Sky and Cobalt.
	 */
	@StabilityInferred(parameters = 1)
	final class Purple implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Purple INSTANCE = new Purple();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Purple() {
		}

		@Override
		public int getIndex() {
			// Stored index 17 selects Purple.
			return 17;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Purple)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash distinct from the other themes'; equality is type-based.
			return -2057115932;
		}

		@Override
		@NotNull
		public String toString() {
			return "Purple";
		}

		static {
			// Background value, reused as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4291201023L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4291201023L), ColorKt.Color(3435563007L), ColorKt.Color(2160494591L))));
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(452984831)));
			// Matches Cobalt's Specific apart from the first argument.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4290278647L), ColorKt.Color(4294967295L), ColorKt.Color(654311423), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(536870911)));
		}
	}

	/**
	 * Last theme in the list, index 18, so findByIndex compares every other theme before reaching
	 * it. It shares the foreground with Green but has its own divider and Specific values.
	 */
	@StabilityInferred(parameters = 1)
	final class Fog implements WidgetTheme {
		public static final int VERSION = 0;
		@NotNull
		public static final Fog INSTANCE = new Fog();
		@NotNull
		private static final WidgetColorPalette.Background background;
		@NotNull
		private static final WidgetColorPalette.Foreground foreground;
		@NotNull
		private static final WidgetColorPalette.Divider divider;
		@NotNull
		private static final WidgetColorPalette.Specific specific;

		private Fog() {
		}

		@Override
		public int getIndex() {
			// Index 18 is the highest of the shown themes; any larger stored value finds no match
			// and yields Rose.
			return 18;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Background getBackground() {
			return background;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Divider getDivider() {
			return divider;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Foreground getForeground() {
			return foreground;
		}

		@Override
		@NotNull
		public WidgetColorPalette.Specific getSpecific() {
			return specific;
		}

		@Override
		public boolean equals(@Nullable Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof WidgetTheme.Fog)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash distinct from the other themes'; equality is type-based.
			return 1996242582;
		}

		@Override
		@NotNull
		public String toString() {
			return "Fog";
		}

		static {
			// Background value, repeated only as the first Inverted color.
			background = (WidgetColorPalette.Background.of(ColorKt.Color(4285100662L)));
			foreground = (WidgetColorPalette.Foreground.of(ColorKt.Color(4294967295L), WidgetColorPalette.Foreground.Subtle.of(ColorKt.Color(3439329279L), ColorKt.Color(3003121663L), ColorKt.Color(2164260863L), ColorKt.Color(654311423)), WidgetColorPalette.Foreground.Inverted.of(ColorKt.Color(4285100662L), ColorKt.Color(3429462646L), ColorKt.Color(2154394230L))));
			// A divider value that no other theme uses.
			divider = (WidgetColorPalette.Divider.of(ColorKt.Color(318767103)));
			// The third argument here equals the divider of Green, Sky, Cobalt and Purple, and the
			// final argument is unique to Fog.
			specific = (WidgetColorPalette.Specific.of(ColorKt.Color(4284245353L), ColorKt.Color(4294967295L), ColorKt.Color(452984831), WidgetColorPalette.Specific.ListLine.of(ColorKt.Color(2164260863L), ColorKt.Color(536870911)), ColorKt.Color(234881023)));
		}
	}
}
