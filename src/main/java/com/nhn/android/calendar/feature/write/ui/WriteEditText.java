/*
 * An AppCompatEditText that reports the soft keyboard closing while the field has focus as a back
 * key press. A global layout listener is added on attach and removed on detach. On each layout
 * pass it reads the root window insets and compares IME visibility with the value saved from the
 * previous pass. A change from visible to hidden calls the optional listener.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WriteEditText
extends AppCompatEditText {
    /**
     * IME visibility seen at the last layout pass. It starts false, so a keyboard that is already
     * hidden at attach triggers nothing.
     */
    private boolean keyboardVisible = false;
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> this.checkKeyboardVisibility();
    private OnBackKeyPressedListener backKeyPressedListener;

    public WriteEditText(Context context) {
        super(context);
    }

    public WriteEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WriteEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // A focused field whose insets go from visible to hidden is treated as a back key press.
    private void checkKeyboardVisibility() {
        WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(this);
        // While no root insets are available, the saved state is left unchanged and no callback
        // fires.
        if (windowInsetsCompat != null) {
            boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
            if (this.keyboardVisible && !visible && this.hasFocus() && this.backKeyPressedListener != null) {
                this.backKeyPressedListener.onBackKeyPressed();
            }
            // Updated on every pass, even when no listener is set, so the next pass compares
            // against the current state.
            this.keyboardVisible = visible;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same listener instance that was added on attach, so layout passes no longer
        // reach this view after it leaves the window.
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
    }

    public void setOnBackKeyPressedListener(OnBackKeyPressedListener onBackKeyPressedListener) {
        this.backKeyPressedListener = onBackKeyPressedListener;
    }

    public static interface OnBackKeyPressedListener {
        public void onBackKeyPressed();
    }
}
