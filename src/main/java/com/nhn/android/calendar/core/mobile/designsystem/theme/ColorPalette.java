/*
 * Defines a palette of seven color tones and six fixed palettes that supply it: one for text and
 * five numbered categories. Each implementation is a stateless singleton reached through its
 * INSTANCE field. Its tone getters pass a fixed long constant to
 * androidx.compose.ui.graphics.ColorKt.d and return the long result, computing it again on every
 * call. Code holding a ColorPalette can ask any palette for tone1 through tone7 without knowing
 * which one it has. Each class writes its own equals, hashCode and toString, so a palette equals
 * only instances of its own class and prints its simple name.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The interface declares no default methods, so every new palette has to define all seven getters
 * itself.
 */
public interface ColorPalette {
    /**
     * Tone numbers run from 1 to 7 and carry no other meaning in the interface; a given tone uses
     * the same getter name in every palette.
     */
    long getTone1();

    long getTone2();

    long getTone3();

    long getTone4();

    long getTone5();

    long getTone6();

    long getTone7();

    @StabilityInferred(parameters = 1)
    public static final class Text implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Text INSTANCE = new Text();

        private Text() {
        }

        @Override
        public long getTone1() {
            // Returns a new long on each call by passing the constant to ColorKt.d. Nothing is
            // cached, so changing the constant changes this tone everywhere it is read.
            return androidx.compose.ui.graphics.ColorKt.d(4287172396L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4279377274L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4281666673L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4287640588L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4281743681L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4286470154L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4279456598L);
        }

        /**
         * Equal to itself and to any other Text object, since the class is the only check.
         * equals(null) returns false because null is not an instance of Text, and a Category1
         * returns false in the same way.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Text)) {
                return false;
            }
            return true;
        }

        /**
         * A constant hash keeps the hash contract, because every Text object is equal to every
         * other one.
         */
        @Override
        public int hashCode() {
            return 946282788;
        }

        /**
         * Returns the simple class name, so logs show Text instead of the default identity-based
         * string.
         */
        @Override
        @NotNull
        public String toString() {
            return "Text";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Category1 implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Category1 INSTANCE = new Category1();

        private Category1() {
        }

        @Override
        public long getTone1() {
            return androidx.compose.ui.graphics.ColorKt.d(4292028497L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4280699056L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4284684997L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4291446551L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4283454812L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4291003136L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4279794030L);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category1)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 502393180;
        }

        @Override
        @NotNull
        public String toString() {
            return "Category1";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Category2 implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Category2 INSTANCE = new Category2();

        private Category2() {
        }

        @Override
        public long getTone1() {
            return androidx.compose.ui.graphics.ColorKt.d(4293546099L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4282216934L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4286464231L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4293421373L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4285627008L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4292976384L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4279478922L);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category2)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 502393181;
        }

        @Override
        @NotNull
        public String toString() {
            return "Category2";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Category3 implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Category3 INSTANCE = new Category3();

        private Category3() {
        }

        @Override
        public long getTone1() {
            return androidx.compose.ui.graphics.ColorKt.d(4294934429L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4285375743L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4289889535L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4294938732L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4288522668L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4294425873L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4283746465L);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category3)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 502393182;
        }

        @Override
        @NotNull
        public String toString() {
            return "Category3";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Category4 implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Category4 INSTANCE = new Category4();

        private Category4() {
        }

        @Override
        public long getTone1() {
            return androidx.compose.ui.graphics.ColorKt.d(4294954972L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4290632703L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4292855551L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4294957758L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4291613137L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4294634640L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4290637265L);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category4)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 502393183;
        }

        @Override
        @NotNull
        public String toString() {
            return "Category4";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Category5 implements ColorPalette {
        public static final int stable = 0;
        @NotNull
        public static final Category5 INSTANCE = new Category5();

        private Category5() {
        }

        @Override
        public long getTone1() {
            // Each tone getter stands alone, so editing one tone's constant leaves the other six
            // tones unchanged.
            return androidx.compose.ui.graphics.ColorKt.d(4294829291L);
        }

        @Override
        public long getTone2() {
            return androidx.compose.ui.graphics.ColorKt.d(4292668927L);
        }

        @Override
        public long getTone3() {
            return androidx.compose.ui.graphics.ColorKt.d(4294107902L);
        }

        @Override
        public long getTone4() {
            return androidx.compose.ui.graphics.ColorKt.d(4294962389L);
        }

        @Override
        public long getTone5() {
            return androidx.compose.ui.graphics.ColorKt.d(4293519847L);
        }

        @Override
        public long getTone6() {
            return androidx.compose.ui.graphics.ColorKt.d(4294571706L);
        }

        @Override
        public long getTone7() {
            return androidx.compose.ui.graphics.ColorKt.d(4292802782L);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category5)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 502393184;
        }

        @Override
        @NotNull
        public String toString() {
            return "Category5";
        }
    }
}
