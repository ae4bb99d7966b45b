package com.nhn.android.calendar.feature.mobile.sticker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.core.common.support.util.UiUtils;

public class StickerEditText extends AppCompatEditText {

    private OnKeyPressedListener keyListener;
    private boolean keyboardVisible = false;
    /**
     * Kept in a field so onDetachedFromWindow removes the same listener instance that
     * onAttachedToWindow added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> checkKeyboardVisibility();

    public StickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reached only through the delayed call in checkKeyboardVisibility, which checks keyListener
     * for null before posting.
     */
    private void notifyKeyPressed() {
        keyListener.onKeyPressed();
    }

    /**
     * Notifies only on a change of the ime() inset from visible to hidden while this view has focus,
     * running the callback 300 ms later. Without root insets the stored state stays unchanged.
     */
    private void checkKeyboardVisibility() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        if (insets != null) {
            boolean shown = insets.isVisible(WindowInsetsCompat.Type.ime());

            if (keyboardVisible && !shown && hasFocus()) {
                if (keyListener != null) {
                    UiUtils.runOnUiThread(this::notifyKeyPressed, 300);
                }
            }
            keyboardVisible = shown;
        }
    }

    /**
     * Clears focus first so the view gives up input before it becomes unfocusable.
     */
    public void disableEditing() {
        clearFocus();
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Restores focusability before requesting the keyboard. selectAll makes typed text replace the
     * current content.
     */
    public void enableEditing() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        SoftKeyBoardUtils.showKeyboard(this);

        selectAll();
    }

    /**
     * Does nothing while editing is disabled, since disableEditing turns focusability off.
     */
    public void requestKeyboard() {
        if (isFocusable()) {
            SoftKeyBoardUtils.showKeyboardWithDelayed(this);
        }
    }

    /*
      Observes global layout changes to track soft keyboard visibility.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public void setOnKeyPressedListener(OnKeyPressedListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Callback listener for key pressing.
     *
     * <p>
     * This callback will be called when soft keyboard is hidden.
     * </p>
     */
    public interface OnKeyPressedListener {
        void onKeyPressed();
    }
}
