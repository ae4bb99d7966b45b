package com.nhn.android.calendar.feature.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.nhn.android.calendar.support.util.DelayedRunner;
import com.nhn.android.calendar.support.util.ViewUtils;

/**
 * Edit text that is focusable only while editing and reports the back key to a listener during IME
 * input.
 */
public class StickerEditText extends AppCompatEditText {

    private StickerEditText.OnKeyPressedListener listener;

    public StickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 어플리케이션 EditText View 로 바뀌기
     */
    public void enableEditing() {
        // Both focus flags must be on before showKeyboard, because a non-focusable view cannot
        // take input focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
        ViewUtils.showKeyboard(this);
        selectAll();
    }

    /**
     * 에디트 텍스트 뷰로 부터 포커스 놓기
     */
    public void clearEditFocus() {
        // Focus is dropped before focusability is turned off, so the view gives up focus first.
        clearFocus();
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * 에디트 텍스트 입력 키패드 숨기기
     */
    public void hideKeyboard() {
        // Only while editing is enabled. After clearEditFocus this does nothing.
        if (isFocusable()) {
            ViewUtils.hideKeyboard(this);
        }
    }

    /**
     * Key 입력 중 Back 키를 감지
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // back key 를 무시 하지 않도록 super 호출.
        final boolean result = super.onKeyPreIme(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only UP matches, so one back press schedules the callback once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // With no listener registered, nothing is posted.
                if (listener != null) {
                    // Runs 300 ms later through DelayedRunner, not inside the key event.
                    DelayedRunner.postDelayed(() -> notifyKeyPressed(), 300L);
                }
            }
        }
        return result;
    }

    private void notifyKeyPressed() {
        listener.onKeyPressed();
    }

    /**
     * Back 키 동작을 확인하기 위한 리스너를 등록한다.
     */
    public void setOnKeyPressedListener(StickerEditText.OnKeyPressedListener listener) {
        this.listener = listener;
    }

    /**
     * Back 키 동작을 확인하기 위한 리스너
     */
    public interface OnKeyPressedListener {

        /**
         * 키를 눌렀을 때
         */
        void onKeyPressed();
    }


}
