/*
 * Describes how the AI schedule-write layout should be measured, as one of several immutable value
 * cases that callers compare or branch on by type. Three cases carry heights and animation state,
 * and keyboard input is one shared instance. Equality compares class and field values, and copy
 * and componentN follow Kotlin data-class rules. The interface is package-private, so only code in
 * this package can name or implement it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

interface LayoutMeasureCase {

    /**
     * Case that carries only the height to animate back to keyboard input; two instances with the
     * same height are equal and hash alike.
     */
    @StabilityInferred(parameters = 1)
    public static final class BackToKeyboardInputWithAnimation implements LayoutMeasureCase {
        public static final int STABILITY = 0;
        private final int animationHeight;

        public BackToKeyboardInputWithAnimation(int animationHeight) {
            this.animationHeight = animationHeight;
        }

        public final int getAnimationHeight() {
            return this.animationHeight;
        }

        public final int component1() {
            return this.animationHeight;
        }

        @NotNull
        public final BackToKeyboardInputWithAnimation copy(int animationHeight) {
            return new BackToKeyboardInputWithAnimation(animationHeight);
        }

        /**
         * Default-argument helper: bit 1 of mask keeps the existing animationHeight, so
         * copy$default(c, 0, 1, null) returns a copy equal to c. handler is ignored.
         */
        public static BackToKeyboardInputWithAnimation copy$default(BackToKeyboardInputWithAnimation backToKeyboardInputWithAnimation, int animationHeight, int mask, Object handler) {
            if ((mask & 1) != 0) {
                animationHeight = backToKeyboardInputWithAnimation.animationHeight;
            }
            return backToKeyboardInputWithAnimation.copy(animationHeight);
        }

        @Override
        @NotNull
        public String toString() {
            return "BackToKeyboardInputWithAnimation(animationHeight=" + this.animationHeight + ")";
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.animationHeight);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BackToKeyboardInputWithAnimation)) {
                return false;
            }
            BackToKeyboardInputWithAnimation backToKeyboardInputWithAnimation = (BackToKeyboardInputWithAnimation) other;
            return this.animationHeight == backToKeyboardInputWithAnimation.animationHeight;
        }
    }

    /**
     * Case with a minimum height plus a flag for whether an animation is running; the constructor
     * takes minHeight first, matching component1.
     */
    @StabilityInferred(parameters = 1)
    public static final class ConfirmScreen implements LayoutMeasureCase {
        public static final int STABILITY = 0;
        private final boolean animationInProgress;
        private final int minHeight;

        public ConfirmScreen(int minHeight, boolean animationInProgress) {
            this.minHeight = minHeight;
            this.animationInProgress = animationInProgress;
        }

        public final int getMinHeight() {
            return this.minHeight;
        }

        public final boolean getAnimationInProgress() {
            return this.animationInProgress;
        }

        public final int component1() {
            return this.minHeight;
        }

        public final boolean component2() {
            return this.animationInProgress;
        }

        @NotNull
        public final ConfirmScreen copy(int minHeight, boolean animationInProgress) {
            return new ConfirmScreen(minHeight, animationInProgress);
        }

        /**
         * Each mask bit keeps one field: bit 1 keeps minHeight and bit 2 keeps
         * animationInProgress. For example, mask 1 with animationInProgress true copies minHeight
         * from the original and sets the flag to true.
         */
        public static ConfirmScreen copy$default(ConfirmScreen confirmScreen, int minHeight, boolean animationInProgress, int mask, Object handler) {
            if ((mask & 1) != 0) {
                minHeight = confirmScreen.minHeight;
            }
            if ((mask & 2) != 0) {
                animationInProgress = confirmScreen.animationInProgress;
            }
            return confirmScreen.copy(minHeight, animationInProgress);
        }

        @Override
        @NotNull
        public String toString() {
            return "ConfirmScreen(minHeight=" + this.minHeight + ", animationInProgress=" + this.animationInProgress + ")";
        }

        /**
         * Combines the fields as minHeight*31 plus Boolean.hashCode, which is 1231 for true and
         * 1237 for false; minHeight 10 with false gives 310 + 1237 = 1547.
         */
        @Override
        public int hashCode() {
            return (Integer.hashCode(this.minHeight) * 31) + Boolean.hashCode(this.animationInProgress);
        }

        /**
         * Equality needs the same class, so a ConfirmScreen never equals a VoiceInput with
         * identical fields.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfirmScreen)) {
                return false;
            }
            ConfirmScreen confirmScreen = (ConfirmScreen) other;
            if (this.minHeight != confirmScreen.minHeight) {
                return false;
            }
            return this.animationInProgress == confirmScreen.animationInProgress;
        }
    }

    /**
     * Same fields and rules as ConfirmScreen but a distinct type, so voice input can be told apart
     * by class alone.
     */
    @StabilityInferred(parameters = 1)
    public static final class VoiceInput implements LayoutMeasureCase {
        public static final int STABILITY = 0;
        private final boolean animationInProgress;
        private final int minHeight;

        public VoiceInput(int minHeight, boolean animationInProgress) {
            this.minHeight = minHeight;
            this.animationInProgress = animationInProgress;
        }

        public final int getMinHeight() {
            return this.minHeight;
        }

        public final boolean getAnimationInProgress() {
            return this.animationInProgress;
        }

        public final int component1() {
            return this.minHeight;
        }

        public final boolean component2() {
            return this.animationInProgress;
        }

        @NotNull
        public final VoiceInput copy(int minHeight, boolean animationInProgress) {
            return new VoiceInput(minHeight, animationInProgress);
        }

        /**
         * Same mask rule as ConfirmScreen: bit 1 keeps minHeight and bit 2 keeps
         * animationInProgress.
         */
        public static VoiceInput copy$default(VoiceInput voiceInput, int minHeight, boolean animationInProgress, int mask, Object handler) {
            if ((mask & 1) != 0) {
                minHeight = voiceInput.minHeight;
            }
            if ((mask & 2) != 0) {
                animationInProgress = voiceInput.animationInProgress;
            }
            return voiceInput.copy(minHeight, animationInProgress);
        }

        @Override
        @NotNull
        public String toString() {
            return "VoiceInput(minHeight=" + this.minHeight + ", animationInProgress=" + this.animationInProgress + ")";
        }

        @Override
        public int hashCode() {
            return (Integer.hashCode(this.minHeight) * 31) + Boolean.hashCode(this.animationInProgress);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoiceInput)) {
                return false;
            }
            VoiceInput voiceInput = (VoiceInput) other;
            if (this.minHeight != voiceInput.minHeight) {
                return false;
            }
            return this.animationInProgress == voiceInput.animationInProgress;
        }
    }

    /**
     * Case with no fields, kept as the single INSTANCE.
     */
    @StabilityInferred(parameters = 1)
    public static final class KeyboardInput implements LayoutMeasureCase {
        public static final int STABILITY = 0;
        @NotNull
        public static final KeyboardInput INSTANCE = new KeyboardInput();

        /**
         * Private, so INSTANCE stays the only object of this class.
         */
        private KeyboardInput() {
        }

        @Override
        @NotNull
        public String toString() {
            return "KeyboardInput";
        }

        /**
         * A fixed hash is enough because every instance has the same, empty state; it stays
         * consistent with equals, which accepts any KeyboardInput.
         */
        @Override
        public int hashCode() {
            return 1697289230;
        }

        /**
         * Any KeyboardInput compares equal, so callers may compare against INSTANCE or test the
         * type.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof KeyboardInput;
        }
    }
}
